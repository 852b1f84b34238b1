/*
 * Logs in as the demo user, opens messages from the me tab, and switches its pager to the second
 * page. It checks the notices shown there and that the server's read value for notices 8001 and
 * 8002 drops to 1 once they are listed. Tapping a notice must start AtTheme. A fresh AppRun is
 * made and logged in before each test.
 */
package com.albetix.migrate.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.profile.MeRun;
import com.albetix.migrate.activity.theme.AtTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notices tab lists my notices, marks them read, and a notice opens its post. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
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
    public void noticesListedAndMarkedRead() {
        // Before the page opens, the server reports 2 for notice 8001. Reading 1 afterwards is how
        // the test tells that the app marked the notices read.
        assertEquals(2, MeRun.me(run).noticeRead("8001"));
        MessageActivity msg = (MessageActivity) MeRun.open(run, MeRun.meTab(run), R.id.message);
        ((ViewPager) msg.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Turning to page 1 is what loads the notices; settle waits for that request.
        run.settle(1500);
        String texts = AppRun.texts(msg).toString();
        assertTrue(texts, texts.contains("冬天不算冷，多雨"));
        assertTrue(texts, texts.contains("最新"));
        assertEquals(1, MeRun.me(run).noticeRead("8001"));
        assertEquals(1, MeRun.me(run).noticeRead("8002"));

        RecyclerView list = msg.findViewById(R.id.rec_notice);
        assertTrue(MeRun.click(list, "冬天不算冷，多雨"));
        // The post is started from the message activity itself, so its intent is taken from that
        // activity's shadow rather than the application's.
        Intent next = shadowOf(msg).getNextStartedActivity();
        assertEquals(AtTheme.class.getName(), next.getComponent().getClassName());
    }
}
