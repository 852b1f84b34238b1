/*
 * Logs in as the demo user and opens my posts from the me tab. One test deletes the first row
 * through its swipe menu and confirm dialog, then checks that the server lost only that post and
 * that the list no longer shows it. The other test first adds seven posts over HTTP with the login
 * cookie, so the list runs past its first page. It then scrolls to the end twice and finds the
 * post that only the next page holds.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.CommunityApi;

/** My posts are listed and one is deleted by its swipe menu. */
@RunWith(RobolectricTestRunner.class)
public class AtArticleListTest {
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
    public void deleteOneOfMyPosts() throws Exception {
        AtArticleList list = (AtArticleList) MeRun.open(run, MeRun.meTab(run), R.id.ll_article);
        run.settle(1500);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("美国绿卡面谈准备清单"));
        RecyclerView rv = list.findViewById(R.id.loading_pager_success);
        // The delete button is found inside the first row and clicked directly; no swipe gesture
        // is performed.
        assertTrue(MeRun.click(rv.getChildAt(0), "删除"));
        run.settle(300);
        // Deleting asks for confirmation in a dialog, and the latest dialog's confirm button is
        // clicked.
        assertTrue(MeRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        run.settle(1500);
        // Post 10003 is gone while 5001 remains, so only the chosen post was deleted.
        assertFalse(MeRun.me(run).hasTheme("10003"));
        assertTrue(MeRun.me(run).hasTheme("5001"));
        assertFalse(AppRun.texts(list).toString(), AppRun.texts(list).contains("美国绿卡面谈准备清单"));
    }

    @Test
    public void loadMoreShowsTheLastPost() throws Exception {
        // 我原有4帖，再发7帖：共11帖，比第一页的10条多一条
        String cookie = CommunityApi.login(run.server, MeRun.DEMO);
        // Each post is a GET to /theme/save with tribe 11, title postN and content textN, sent
        // with the session cookie. A reply containing "state":0 counts as saved.
        for (int i = 1; i <= 7; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(run.server.url()
                    + "/theme/save?tribe_id=11&title=post" + i + "&content=text" + i).openConnection();
            c.setRequestProperty("Cookie", cookie);
            try (InputStream in = c.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"state\":0"));
            }
        }
        AtArticleList list = (AtArticleList) MeRun.open(run, MeRun.meTab(run), R.id.ll_article);
        run.settle(1500);
        RecyclerView rv = list.findViewById(R.id.loading_pager_success);
        // The first scroll to the end loads the next page. The second moves to the new last row so
        // it is laid out before the texts are read.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        run.settle(1500);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        run.settle(300);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("枫叶卡续签材料清单"));
    }
}
