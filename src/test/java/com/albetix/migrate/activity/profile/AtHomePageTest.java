package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CommunityApi;

/** Another user's home page lists that user's posts, also a post's author's; following from it. */
@RunWith(RobolectricTestRunner.class)
public class AtHomePageTest {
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
    public void otherUsersPageListsTheirPosts() throws Exception {
        // UtilUI.startOthersActivity(ctx, uid)
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtHomePage.class)
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{"3100100"});
        Activity page = run.launch(AtHomePage.class, intent);
        run.settle(2000);
        AppRun.screenshot(page, "homepage");
        String texts = AppRun.texts(page).toString();
        assertTrue(texts, texts.contains("温哥华老李"));
        assertTrue(texts, texts.contains("温哥华十年生活感受"));
        assertFalse(texts, texts.contains("多伦多租房注意事项"));

        // The page's follow button; unfollowing asks first
        MeRun.tap(run, page.findViewById(R.id.btn_care));
        assertTrue(MeRun.click(AppRun.overlay(), "确定"));
        run.settle(800);
        assertFalse(CommunityApi.following(run.server, "3000000").contains("3100100"));
        assertTrue(AppRun.texts(page).contains("+关注"));

        // 帖子 10001 的作者老王：主页打开，文章数即其帖子数
        intent.putExtra("com.albetix.albetix.intent_extra_key", new String[]{"100201"});
        page = run.launch(AtHomePage.class, intent);
        run.settle(2000);
        texts = AppRun.texts(page).toString();
        assertTrue(texts, texts.contains("老王") && texts.contains("EB-5排期最新进展") && texts.contains("文章5"));
    }
}
