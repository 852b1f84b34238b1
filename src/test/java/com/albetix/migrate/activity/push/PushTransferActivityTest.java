/*
 * Drives PushTransferActivity with notification payloads, each passed as a JSON string in the
 * "body" extra, and checks which screen it starts next. The first payload has an extra url whose
 * query names a tribe detail target with value 2. The test expects AtTribeDetail to start with
 * that value as the first element of the string-array extra. The second part launches AtMain,
 * empties the started-activity queue, then sends a payload with no extra url and expects nothing
 * to start.
 */
package com.albetix.migrate.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.tribe.AtTribeDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A notification click reaches PushTransferActivity and opens the screen its url names; one without a link opens nothing new while the app runs. */
@RunWith(RobolectricTestRunner.class)
public class PushTransferActivityTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // 之前已同意隐私协议：应用启动时的初始化
        run.consentGiven();
        run.settle(500);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void pushClickOpensItsLinkAndNoNewStartWhileTheAppRuns() {
        // The assertions below expect the value parameter "2" in this query to reach AtTribeDetail
        // as the first string of the extra.
        String url = "https://m.migrate-app.example/tribe/2.html?_is_jump_native=1&_jump_native_obj=tribe_detail&_jump_native_obj_value=2";
        String body = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"加拿大圈子\",\"text\":\"新帖\",\"after_open\":\"go_custom\"},"
                + "\"extra\":{\"url\":\"" + url + "\"}}";
        Activity push = run.launch(PushTransferActivity.class, new Intent().putExtra("body", body));
        // The transfer screen is expected to finish itself once it has dispatched, so isFinishing
        // already holds right after launch.
        assertTrue(push.isFinishing());
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(AtTribeDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0]);

        // 应用运行中（首页在）：没有链接的推送不再打开欢迎页
        run.launch(AtMain.class, new Intent().putExtra("com.albetix.albetix.intent_paramter_key", 2));
        // Clearing the queue drops the AtMain start and anything queued before it, so the null
        // check below sees only what the second push starts.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).clearNextStartedActivities();
        run.launch(PushTransferActivity.class, new Intent().putExtra("body",
                "{\"msg_id\":\"m2\",\"display_type\":\"notification\",\"body\":{\"title\":\"移民\",\"text\":\"新消息\",\"after_open\":\"go_app\"}}"));
        assertNull(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity());
    }
}
