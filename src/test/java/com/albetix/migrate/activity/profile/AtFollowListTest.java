package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J52: fans and following lists of a user. */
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

    private String open(String type) {
        // FragMe ll_fans / ll_care: [uid, type]
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtFollowList.class)
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{"3100100", type});
        Activity list = run.launch(AtFollowList.class, intent);
        run.settle(1500);
        return AppRun.texts(list).toString();
    }

    @Test
    public void fansAndFollowing() {
        String fans = open("fans");
        assertTrue(fans, fans.contains("示例用户"));
        assertTrue(fans, fans.contains("悉尼小王"));
        String follow = open("follow");
        assertTrue(follow, follow.contains("示例用户"));
        assertFalse(follow, follow.contains("悉尼小王"));
    }
}
