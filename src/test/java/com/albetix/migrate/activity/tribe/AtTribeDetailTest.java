/*
 * Robolectric test that logs a user in, opens tribe 11 through the string-array extra, and checks
 * that the page lists that tribe's posts and no others. It then taps the follow button and
 * confirms both the new button label and the fake server's member list, so the join is verified on
 * the server side as well as in the UI.
 */
package com.albetix.migrate.activity.tribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.UserState;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.CommunityApi;

/** A tribe page shows its posts; joining it makes the user a member on the server. */
@RunWith(RobolectricTestRunner.class)
public class AtTribeDetailTest {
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
    public void joinTribeAndListItsPosts() {
        UserState.loggedIn(run, "13800138000");
        AtTribeDetail tribe = run.launch(AtTribeDetail.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", new String[]{"11"}));
        // The wait lets the tribe and post requests to the fake server finish before the visible
        // texts are collected.
        run.settle(1500);
        List<String> texts = AppRun.texts(tribe);
        assertTrue(texts.toString(), texts.contains("美国移民"));
        assertTrue(texts.toString(), texts.contains("EB-5排期最新进展"));
        // A post expected under a different tribe must be absent, which shows the list is filtered
        // by the tribe id passed in.
        assertTrue(texts.toString(), !texts.contains("加拿大快速通道打分心得"));

        AppRun.click(tribe.findViewById(R.id.btn_tribe_care));
        run.settle(1000);
        assertEquals("已关注", ((TextView) tribe.findViewById(R.id.btn_tribe_care)).getText().toString());
        // The member list is read straight from the fake server, so this passes only if the follow
        // tap sent a join request and did not merely relabel the button.
        assertTrue(CommunityApi.members(run.server, "11").contains("3000000"));
    }
}
