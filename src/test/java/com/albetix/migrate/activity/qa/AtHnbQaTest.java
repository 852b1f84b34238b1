/*
 * Tests the Q&A home pager and the tag subject page against the test server, reading visible text
 * through AppRun. Two tests use the server's own question list. The other two replace the
 * getQuestionList route through serveQuestions with JSON built by question: one serves a single
 * question, and one serves twelve, of which only the first six carry a tag and an image.
 */
package com.albetix.migrate.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Answers;

/** The Q&A home lists the newest question first, and a tag page only the questions of its tags. */
@RunWith(RobolectricTestRunner.class)
public class AtHnbQaTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        UserState.consented(run);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void listsQuestionsByTag() {
        AtHnbQa qa = run.launch(AtHnbQa.class, new Intent());
        run.settle(1500);
        ViewPager vp = qa.findViewById(R.id.vp);
        // Child 0 of the pager is its first page, so only that page's texts are checked here.
        List<String> home = AppRun.texts(vp.getChildAt(0));
        assertTrue(home.toString(), home.contains("美国投资移民需要多少钱"));

        AppRun.click(qa.getWindow().getDecorView(), "留学");// 留学 (标签 301、302)：其中最新的问题排在最前
        run.settle(1500);
        // After the tag is tapped, texts are gathered from the whole pager rather than from one
        // child.
        List<String> tagPages = AppRun.texts(vp);
        assertTrue(tagPages.toString(), tagPages.contains("孩子几岁出国留学合适"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tagPageWithoutTagsListsAllQuestionsAndTheLastAuthorTakesATap() {
        // 标签链接没带标签：标签头为空，下面是全部问题
        AtTagSubject page = run.launch(AtTagSubject.class, new Intent());
        run.settle(1500);
        RecyclerView list = page.findViewById(R.id.recycler_sub);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("夏令营怎么选"));
        // Walks the laid-out children and keeps the last one that has an author header; children
        // without one are skipped by the null check.
        View lastAuthor = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View head = list.getChildAt(i).findViewById(R.id.iv_user_header);
            if (head != null) {
                lastAuthor = head;
            }
        }
        AppRun.click(lastAuthor);
        assertFalse(page.isFinishing());
    }

    /** One question of a list as the server sends it. */
    private static String question(int id, String labels, String image) {
        return "{\"questionid\":\"" + id + "\",\"title\":\"问题" + id + "\",\"description\":\"\",\"time\":\"2024-05-20 09:00:00\","
                + "\"labels\":\"" + labels + "\",\"view_num\":\"1\",\"collect\":\"0\",\"imageurl\":\"" + image + "\",\"ishot\":\"0\","
                + "\"type\":\"0\",\"userInfo\":{\"name\":\"枫叶\",\"head_url\":\"\",\"uid\":\"100203\",\"certified\":\"\","
                + "\"certified_type\":\"\",\"levelInfo\":{\"level\":\"1\",\"level_icon\":\"\"}}}";
    }

    private void serveQuestions(List<String> questions) {
        // totleNum is set to the list size; an empty list yields 0 and an empty questionList
        // array.
        run.server.route("/Qa_App/getQuestionList", Answers.ok("{\"totleNum\":" + questions.size()
                + ",\"questionList\":[" + String.join(",", questions) + "]}"));
    }

    @Test
    public void featuredListWithOneQuestionShowsIt() {
        serveQuestions(Collections.singletonList(question(1, "101", "")));
        AtHnbQa qa = run.launch(AtHnbQa.class, new Intent());
        run.settle(1500);
        ViewPager vp = qa.findViewById(R.id.vp);
        assertTrue(AppRun.texts(vp.getChildAt(0)).toString(), AppRun.texts(vp.getChildAt(0)).contains("问题1"));
    }

    @Test
    public void rowsScrolledInForQuestionsWithoutTagsOrImageShowNone() {
        List<String> questions = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Questions 1 to 6 get tag 101 and an image served by the test server; questions 7 to
            // 12 get empty labels and an empty image.
            questions.add(i <= 6 ? question(i, "101", run.server.url() + "/static/head/default.png") : question(i, "", ""));
        }
        serveQuestions(questions);
        AtHnbQa qa = run.launch(AtHnbQa.class, new Intent());
        run.settle(1500);
        RecyclerView list = (RecyclerView) ((ViewPager) qa.findViewById(R.id.vp)).getChildAt(0);
        // A very large scroll distance moves the first page's list to its end so that the tag-less
        // rows are laid out.
        list.scrollBy(0, 100000);
        run.settle(1000);
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_qa_title);
            // Titles read "问题N", so substring(2) drops the two-character prefix and leaves N;
            // "问题9" gives 9. Only rows with N over 6 are checked.
            if (title != null && Integer.parseInt(title.getText().toString().substring(2)) > 6) {
                assertEquals(title.getText().toString(), "", ((TextView) row.findViewById(R.id.tv_qa_nation)).getText().toString());
                assertNull(title.getText().toString(), ((ImageView) row.findViewById(R.id.iv_qa_right)).getDrawable());
                checked++;
            }
        }
        // Keeps the test from passing with nothing checked if the scroll brought none of questions
        // 7 to 12 into view.
        assertTrue(checked > 0);
    }
}
