/*
 * Runs the welcome screen twice against AppRun's server. The first launch fetches the splash ad
 * and caches its image; the second must show the ad from that cache and, when its countdown ends,
 * start AtMain. The user status and local_assess_state stored beforehand choose that route and the
 * extra it carries.
 */
package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A later launch shows the splash ad the launch before cached, then the countdown routes by the stored state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtWelcomeTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void storedAdShowsAndCountdownRoutesToMain() {
        // Consent and stored state are written before any launch; with local_assess_state 2 the
        // countdown opens AtMain with 2 as its extra.
        run.consentGiven();
        AgSP.putStringToSP(" key_user_status", "WANT_IM");
        AgSP.putIntToSP("local_assess_state", 2);
        // 上一次启动：取闪屏广告，存下广告信息并缓存图片
        run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        run.settle(1500);
        // Clearing what the first launch started leaves getNextStartedActivity below seeing only
        // what the second launch opens.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).clearNextStartedActivities();

        Activity welcome = run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        run.settle(2500);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ad_layout).getVisibility());
        // The extra 500 ms gives the image time to load from the cached file after the ad layout
        // appears.
        run.settle(500);
        assertNotNull("ad image from the cached file", ((ImageView) welcome.findViewById(R.id.iv_shanping)).getDrawable());
        // Another 4000 ms lets the countdown run out, at which point the skip label's text ends in
        // 0.
        run.settle(4000);
        assertTrue(((TextView) welcome.findViewById(R.id.tv_jump)).getText().toString().endsWith("0"));

        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(AtMain.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("com.albetix.albetix.intent_paramter_key", 0));
        // The welcome screen finishes itself after starting AtMain, so back does not return to it.
        assertTrue(welcome.isFinishing());
    }
}
