package com.albetix.migrate.fragment;

import static org.junit.Assert.assertTrue;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.profile.MeRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J47: the Me tab of the main screen shows the logged-in user from the server. */
@RunWith(RobolectricTestRunner.class)
public class FragNewMeTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        MeRun.login(run, MeRun.DEMO);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void meTabShowsTheUser() throws Exception {
        AtMain main = MeRun.meTab(run);
        AppRun.screenshot(main, "J47_me");
        String texts = AppRun.texts(main).toString();
        assertTrue(texts, texts.contains("示例用户"));
    }
}
