/*
 * Opens follow lists the way FragMe does, with a String array extra holding [uid, type], and reads
 * their texts. The first test checks who appears under fans and under follow for user 3100100. The
 * second opens the demo user's own fans list from the me tab, unfollows a mutual follow after
 * confirming and follows a fan back. It checks both the button text and the server's following
 * list for user 3000000. careOf climbs from a name's view up to the row that holds the follow
 * button.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.CommunityApi;

/** Fans and following lists of a user; unfollow and follow back from my fans list. */
@RunWith(RobolectricTestRunner.class)
public class AtFollowListTest {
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

    private Activity open(String uid, String type) {
        // FragMe ll_fans / ll_care: [uid, type]
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtFollowList.class)
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{uid, type});
        Activity list = run.launch(AtFollowList.class, intent);
        // Waits 1500 for the list to load before the screen is returned.
        run.settle(1500);
        return list;
    }

    private String open(String type) {
        // Always lists user 3100100, and joins the screen's texts into one string for contains
        // checks.
        return AppRun.texts(open("3100100", type)).toString();
    }

    /** The follow button on the row of the fan with this name. */
    private static TextView careOf(Activity list, String name) {
        // Climbs ancestors until one contains a tv_care view, so the name must sit in a row that
        // has its own follow button. Otherwise the first ancestor holding any tv_care wins.
        View row = MeRun.find(list.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.tv_care) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_care);
    }

    @Test
    public void fansAndFollowing() {
        String fans = open("fans");
        assertTrue(fans, fans.contains("示例用户"));
        assertTrue(fans, fans.contains("悉尼小王"));
        String follow = open("follow");
        assertTrue(follow, follow.contains("示例用户"));
        // This fan appears among the followers but is not followed back.
        assertFalse(follow, follow.contains("悉尼小王"));
    }

    @Test
    public void unfollowAndFollowBackFans() {
        Activity list = MeRun.open(run, MeRun.meTab(run), R.id.ll_fans);
        run.settle(1500);
        TextView mutual = careOf(list, "温哥华老李");
        // A mutual follow shows the text "相互关注" on its button.
        assertEquals("相互关注", mutual.getText().toString().trim());
        mutual.performClick();
        run.settle(300);
        // 取消关注先确认
        assertTrue(MeRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        run.settle(800);
        // After confirming, the button offers to follow again and the server no longer lists
        // 3100100 among the follows of 3000000.
        assertEquals("+ 关注", mutual.getText().toString().trim());
        assertFalse(CommunityApi.following(run.server, "3000000").contains("3100100"));

        TextView back = careOf(list, "悉尼小王");
        // Following back takes no confirmation; the button turns mutual and the server lists
        // 3100200.
        back.performClick();
        run.settle(800);
        assertEquals("相互关注", back.getText().toString().trim());
        assertTrue(CommunityApi.following(run.server, "3000000").contains("3100200"));
    }
}
