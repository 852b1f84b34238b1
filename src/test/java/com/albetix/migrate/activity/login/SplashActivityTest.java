/*
 * Runs a first launch: AtWelcome finishes itself and starts SplashActivity, which setup follows
 * and lets settle before each test. The privacy dialog is driven through AppRun.overlay. Declining
 * shows a short second dialog from which the user can look again and agree, or exit. Agreeing must
 * store that the first launch is over, raise no push/share version-mismatch toast and close the
 * dialog. Then, on the last intro page the skip button is hidden and the next button opens the
 * assessment guide with "0" as the first extra. Exiting finishes the splash and leaves the
 * first-launch flag true or unset.
 */
package com.albetix.migrate.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.AtWelcome;
import com.albetix.migrate.activity.profile.MeRun;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** First launch, intro pages and privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppRun run;
    /**
     * The SplashActivity reached in setup, used by both tests.
     */
    private Activity splash;

    @Before
    public void firstLaunch() throws Exception {
        run = new AppRun();
        Activity welcome = run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        // On a first launch AtWelcome is expected to finish at once and hand over to the splash.
        assertTrue(welcome.isFinishing());
        splash = run.follow();
        assertEquals(SplashActivity.class, splash.getClass());
        run.settle(500);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void agreeStoresConsentAndNextLeadsToGuide() {
        // The privacy dialog is already up right after launch, before any tap.
        assertTrue(AppRun.texts(AppRun.overlay()).toString().contains("《隐私政策》"));
        AppRun.overlay().findViewById(R.id.not_agree).performClick();
        run.settle(500);
        // not agree shows the second, short dialog; looking again brings the detail back
        AppRun.overlay().findViewById(R.id.watch_again).performClick();
        run.settle(500);
        AppRun.overlay().findViewById(R.id.agree).performClick();
        run.settle(3000);
        // With true as the default, this passes only if agreeing wrote false for the first-launch
        // flag.
        assertFalse(AgSP.getBooleanFromSP("key_user_launch_first", true));
        // 同意后初始化友盟：基础组件库与推送、分享SDK版本相配，不提示版本不符
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
        // The dialog is gone: either there is no overlay, or the overlay has no agree button.
        assertFalse(AppRun.overlay() != null && AppRun.overlay().findViewById(R.id.agree) != null);

        // paged through the intro: the last page trades 跳过 for the next button
        ViewPager pager = splash.findViewById(R.id.viewPager);
        // Starts at 1 because the pager opens on page 0, and ends on the last page. An adapter
        // with one page skips the loop.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
        }
        run.settle(300);
        assertFalse(splash.findViewById(R.id.bt_skip).isShown());
        MeRun.tap(run, splash.findViewById(R.id.button_next));
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(AtAssessGuide.class.getName(), next.getComponent().getClassName());
        // The guide receives a String array extra whose first element is "0".
        assertEquals("0", next.getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);
    }

    @Test
    public void notAgreeThenExitEndsTheApp() {
        AppRun.overlay().findViewById(R.id.not_agree).performClick();
        run.settle(500);
        AppRun.overlay().findViewById(R.id.exit_app).performClick();
        // Exiting finishes the splash without storing consent.
        assertTrue(splash.isFinishing());
        assertTrue(AgSP.getBooleanFromSP("key_user_launch_first", true));
    }
}
