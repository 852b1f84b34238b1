/*
 * Launches the level detail screen directly, passing a hand-built person and an empty certified
 * bean as extras. It checks that the level shows as Lv3, then taps the level row and checks the
 * URL handed to the next activity. No login is needed; setUp only makes a fresh AppRun and
 * re-enables ButterKnife clicks.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.model.tribe.ObjOtherPersonInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The level row opens the level introduction page. */
@RunWith(RobolectricTestRunner.class)
public class AtSignificanceDetailTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // ButterKnife's debounce flag may still be off from an earlier test, which would swallow
        // the tap below; MeRun.resetClicks turns it back on.
        MeRun.resetClicks();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void levelRowOpensItsUrl() {
        ObjOtherPersonInfo.DataBean.PersonInfoBean person = new ObjOtherPersonInfo.DataBean.PersonInfoBean();
        person.name = "温哥华老李";
        person.motto = "";
        person.hobby = "";
        person.indroduction = "";
        person.levelInfo = new ObjOtherPersonInfo.DataBean.PersonInfoBean.LevelInfoBean();
        // Level "3" is what produces the Lv3 text asserted below.
        person.levelInfo.level = "3";
        ObjOtherPersonInfo.DataBean.SpecialInfoBean special = new ObjOtherPersonInfo.DataBean.SpecialInfoBean();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtSignificanceDetail.class)
                .putExtra("significanceDetail", person).putExtra("certifiedDetail", special);
        Activity page = run.launch(AtSignificanceDetail.class, intent);
        assertTrue(AppRun.texts(page).contains("Lv3"));
        MeRun.tap(run, page.findViewById(R.id.ll_ta_degree));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        // The URL travels as the first element of a string-array extra under this key; if that
        // extra is missing, extra[0] throws.
        String[] extra = next.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        assertTrue(Arrays.toString(extra), extra[0].startsWith("https://m.portal.example/native/mylevel/levelintroduce/"));
    }
}
