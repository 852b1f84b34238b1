/*
 * Opens AtHomePage with a one-element String array holding the uid. The first test checks that
 * another user's page shows that user's name and post but not a different post. It then unfollows
 * from the page's button after confirming in the overlay, and reopens the page for a post's author
 * to check the name, a post and the article count. The second test opens user 3000000's page,
 * selects the comments tab and recreates the activity. It expects the favorites and comments
 * fragments to show the same sorted texts as before.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.fragment.userinfo.FragComment;
import com.albetix.migrate.fragment.userinfo.FragFavorite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        // This post must not be listed on this user's page.
        assertFalse(texts, texts.contains("多伦多租房注意事项"));

        // The page's follow button; unfollowing asks first
        MeRun.tap(run, page.findViewById(R.id.btn_care));
        // The unfollow confirmation is an overlay here, not a ShadowDialog as in the follow list.
        assertTrue(MeRun.click(AppRun.overlay(), "确定"));
        run.settle(800);
        assertFalse(CommunityApi.following(run.server, "3000000").contains("3100100"));
        // On this page the follow text has no space after the plus sign, unlike the follow list's
        // button.
        assertTrue(AppRun.texts(page).contains("+关注"));

        // 帖子 10001 的作者老王：主页打开，文章数即其帖子数
        intent.putExtra("com.albetix.albetix.intent_extra_key", new String[]{"100201"});
        // The same intent is reused with its extra replaced, so a second page is launched for the
        // other uid.
        page = run.launch(AtHomePage.class, intent);
        run.settle(2000);
        texts = AppRun.texts(page).toString();
        assertTrue(texts, texts.contains("老王") && texts.contains("EB-5排期最新进展") && texts.contains("文章5"));
    }

    @Test
    public void recreatedPageStillListsTheUsersCommentsAndFavorites() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtHomePage.class)
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{"3000000"});
        Activity page = run.launch(AtHomePage.class, intent);
        run.settle(2000);
        // The comments tab is found by its label prefix, since more text follows the name; get
        // throws if no such tab is shown.
        String commentsTab = AppRun.texts(page).stream().filter(t -> t.startsWith("评论")).findFirst().get();
        AppRun.click(page.getWindow().getDecorView(), commentsTab);
        run.settle(1500);
        List<String> before = pageTexts((FragmentActivity) page);
        // More than two texts must be present, so the pages hold content before the recreation.
        assertTrue(before.toString(), before.size() > 2);

        // 系统重建页面（如旋转屏幕）：收藏和评论页由系统重新创建，仍列出这位用户的
        FragmentActivity again = (FragmentActivity) run.screens.get(run.screens.size() - 1).recreate().get();
        run.settle(2000);
        // Sorted lists are compared, so the check does not depend on the order in which fragments
        // are attached.
        assertEquals(before, pageTexts(again));
    }

    /** The texts of the favorites and comments pages that are up. */
    private static List<String> pageTexts(FragmentActivity page) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragFavorite || f instanceof FragComment) {
                texts.addAll(AppRun.texts(f.getView()));
            }
        }
        // sort(null) uses the natural String order, so fragment and row order do not change the
        // result.
        texts.sort(null);
        return texts;
    }
}
