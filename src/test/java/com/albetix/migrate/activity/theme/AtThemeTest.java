/*
 * Tests the post detail page with a logged-in user against the test server. Helpers open a post as
 * the feed does, tap an item of the share menu, gather comment texts, find a comment row, read the
 * last started screen and publish a comment. The checks cover the shown author and comments, like
 * and favourite counts, deleting the user's own post, comment and reply storage with the
 * 220-character limit, and following the author.
 */
package com.albetix.migrate.activity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;
import com.albetix.migrate.activity.profile.AtFollowList;
import com.albetix.migrate.activity.profile.AtHomePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.CommunityApi;

/** A post page opened as the feed opens it: its author and comments, like and favourite, comments and replies, following its author. */
@RunWith(RobolectricTestRunner.class)
public class AtThemeTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        UserState.loggedIn(run, "13800138000");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Every test opens posts through this method. The post id goes into the url path, and the
     * content WebView is found in the head view returned by getHeadView.
     */
    private AtTheme open(String id) {
        AtTheme theme = run.launch(AtTheme.class, new Intent().putExtra("com.albetix.albetix.intent_extra_key",
                new String[]{"https://m.site.example/theme/detail/" + id + ".html"}));
        run.settle(1500);
        // 正文由 WebView 渲染：像浏览器内核一样报告加载完成
        WebView web = theme.getHeadView().findViewById(R.id.web_content);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        run.settle(300);
        return theme;
    }

    /**
     * Share-menu items live in an overlay opened by the share button, so the button is clicked
     * first; the settle afterwards comes before callers read the server.
     */
    private void tapMenu(AtTheme theme, int item) {
        theme.findViewById(R.id.ib_share).performClick();
        AppRun.overlay().findViewById(item).performClick();
        run.settle(800);
    }

    /**
     * Scrolling to the last adapter position and idling the main looper makes the list bind the
     * rows near its end. Rows scrolled out of view can be recycled, which is why
     * opensWithContentAndComments adds these texts to the page's own.
     */
    private static List<String> comments(AtTheme theme) {
        RecyclerView list = theme.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return AppRun.texts(list);
    }

    /** The comment row showing this text, as laid out in the list now. */
    private static View row(AtTheme theme, String text) {
        RecyclerView list = theme.findViewById(R.id.recyclerView);
        // Only rows that are laid out now are searched, so a comment scrolled out of view is not
        // found even if the adapter holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + AppRun.texts(list));
    }

    /** The extras of the last screen the app started. */
    private static String[] opened() {
        Intent next = null;
        // Drains the started-activity queue and keeps the last intent; if nothing was started,
        // next stays null and the class-name check fails the test.
        for (Intent i; (i = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        assertEquals(AtHomePage.class.getName(), next.getComponent().getClassName());
        return next.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
    }

    private void publish(AtTheme theme, String text) {
        ((EditText) theme.findViewById(R.id.et_comment_two)).setText(text);
        theme.findViewById(R.id.btn_publish).performClick();
        run.settle(1000);
    }

    /** The post opens with its author and comments. */
    @Test
    public void opensWithContentAndComments() {
        AtTheme theme = open("10001");
        List<String> texts = AppRun.texts(theme);
        texts.addAll(comments(theme));
        assertTrue(texts.toString(), texts.contains("老王"));
        assertTrue(texts.toString(), texts.contains("我也在等，已经两年了"));
        assertTrue(texts.toString(), texts.contains("感谢分享"));
    }

    /** Like and favourite reach the server; the author deletes, others get report instead. */
    @Test
    public void likeFavouriteAndAuthorDelete() {
        AtTheme theme = open("10001");
        theme.findViewById(R.id.btn_zan).performClick();
        run.settle(800);
        tapMenu(theme, R.id.tv_theme_edit);// 收藏
        Map<String, Object> stored = CommunityApi.theme(run.server, "10001");
        // The expected 14 and 1 are the counts after this user's single like and single favourite
        // on post 10001 as the test server holds it.
        assertEquals(14, ((Number) stored.get("like_num")).intValue());
        assertEquals(1, ((Number) stored.get("favorite_num")).intValue());
        theme.findViewById(R.id.ib_share).performClick();
        // On post 10001 the menu offers 举报 (report); post 10003 is deleted below as the user's own
        // post.
        assertTrue(AppRun.texts(AppRun.overlay()).contains("举报"));

        AtTheme mine = open("10003");
        tapMenu(mine, R.id.tv_theme_delete);
        // Deletion asks for confirmation in a second overlay, and tv_sure confirms it.
        AppRun.overlay().findViewById(R.id.tv_sure).performClick();
        run.settle(800);
        assertNull(CommunityApi.theme(run.server, "10003"));
        assertNotNull(CommunityApi.theme(run.server, "10001"));
    }

    /** A comment and a reply are stored and shown; a comment over 220 characters is refused. */
    @Test
    public void commentAndReply() {
        AtTheme theme = open("10001");
        publish(theme, "请问排期多久了？");
        AppRun.click(row(theme, "我也在等，已经两年了").findViewById(R.id.tv_floor_comment));// 第1楼的“回复”
        publish(theme, "回复一楼：加油");
        // 221 characters is one over the limit, so the toast must name 220 and the server list
        // below must not contain the long text.
        char[] tooLong = new char[221];
        Arrays.fill(tooLong, '长');
        publish(theme, new String(tooLong));
        assertEquals("最多只能输入220个字符哦", AppRun.texts(ShadowToast.getLatestToast().getView()).get(0));

        // Comments are stored in order: the two already on the post first, then the new comment
        // and the reply, with the refused long text absent.
        assertEquals(Arrays.asList("我也在等，已经两年了", "感谢分享", "请问排期多久了？", "回复一楼：加油"),
                CommunityApi.theme(run.server, "10001").get("comments"));
        // Reopening the post reads the reply back from the server rather than from the list built
        // before.
        AtTheme again = open("10001");
        List<String> shown = comments(again);
        assertTrue(shown.toString(), shown.contains("回复一楼：加油"));
        AppRun.click(row(again, "回复一楼：加油").findViewById(R.id.tv_second_name));// 引用的第1楼作者
        assertEquals("100202", opened()[0]);
    }

    /** The author at the top of the post opens their page; following them is stored for the user and shows in 我的关注. */
    @Test
    public void followAuthor() {
        AtTheme theme = open("10001");
        AppRun.click(theme.findViewById(R.id.rl_lz_info));
        assertEquals("100201", opened()[0]);
        // add_care shows before following and must be gone once the follow is stored.
        assertEquals(View.VISIBLE, theme.findViewById(R.id.add_care).getVisibility());
        theme.findViewById(R.id.add_care).performClick();
        run.settle(800);
        assertEquals(View.GONE, theme.findViewById(R.id.add_care).getVisibility());
        // The follow is recorded under the logged-in user's id 3000000 and lists the author id
        // 100201.
        assertTrue(CommunityApi.following(run.server, "3000000").contains("100201"));
        // 我的关注里有他
        AtFollowList list = run.launch(AtFollowList.class, new Intent().putExtra("com.albetix.albetix.intent_extra_key",
                new String[]{"3000000", "follow"}));
        run.settle(1500);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("老王"));
    }
}
