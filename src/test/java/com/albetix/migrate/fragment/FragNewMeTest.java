/*
 * Robolectric test that logs the demo user in before each test, opens the Me tab of AtMain through
 * MeRun, and checks the user's name and four counters. The counters must match the lists the fake
 * server returns for the same user, so any change to that data means updating these numbers.
 */
package com.albetix.migrate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.profile.MeRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab of the main screen shows the logged-in user from the server. */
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
        // The screenshot comes before the assertions, so it is saved even if one of them fails.
        AppRun.screenshot(main, "me");
        String texts = AppRun.texts(main).toString();
        assertTrue(texts, texts.contains("示例用户"));
        // 数字与列表同源：帖子 10003、5001-5003，评论 5101、5102 下各一条，关注 1，粉丝 2
        assertEquals("4", ((TextView) main.findViewById(R.id.article_num)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.comment_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_ticket_num)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.fansCountView)).getText().toString());
    }
}
