/*
 * Tests the ask-question flow against the test server with a logged-in user. Submitting with no
 * title first must show the title toast. A tag is then chosen on a separate screen and sent back,
 * the title and description are filled in, and the question is submitted. The result is checked on
 * the server through QaApi: the stored question must carry labels "301" and the description, and
 * AtQAComment must start with a first extra ending in the question's detail path.
 */
package com.albetix.migrate.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.QaApi;

/** Pick a tag, ask a question; it is stored with its tag and its page opens. An empty title is refused. */
@RunWith(RobolectricTestRunner.class)
public class AtAskTest {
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

    @Test
    public void askWithTag() {
        ActivityController<AtAsk> asking = Robolectric.buildActivity(AtAsk.class, new Intent()).setup();
        AtAsk ask = asking.get();
        // Submits before any title is typed; the latest toast must show the _question_title
        // string, so an empty title is refused with that prompt.
        shadowOf(ask).clickMenuItem(R.id.action_text);
        run.settle(200);
        assertEquals(ask.getString(R.string._question_title), AppRun.texts(ShadowToast.getLatestToast().getView()).get(0));

        AppRun.click(ask.findViewById(R.id.rl_tag_container));
        // The tag picker opened by the container click is reached through run.follow and driven
        // directly.
        Activity tag = run.follow();
        AppRun.click(tag.getWindow().getDecorView(), "低龄留学");
        shadowOf(tag).clickMenuItem(R.id.action_text);
        // AtAsk 是 singleTask：选好的标签送回已打开的提问页
        asking.newIntent(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity());
        assertTrue(AppRun.texts(ask).toString(), AppRun.texts(ask).contains("低龄留学"));

        ((EditText) ask.findViewById(R.id.et_question_title)).setText("孩子几岁去留学好");
        run.settle(800);
        ((EditText) ask.findViewById(R.id.et_question_describe)).setText("小学还是初中出去？");
        shadowOf(ask).clickMenuItem(R.id.action_text);
        run.settle(1000);

        List<String> ids = QaApi.questionIds(run.server, "孩子几岁去留学好");
        assertEquals(1, ids.size());
        Map<String, Object> q = QaApi.question(run.server, ids.get(0));
        // The chosen tag is stored as its id, "301", not as the label text.
        assertEquals("301", q.get("labels"));
        assertEquals("小学还是初中出去？", q.get("description"));
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(AtQAComment.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringArrayExtra("com.albetix.albetix.intent_extra_key")[0].endsWith("/qa_question/detail/" + ids.get(0) + ".html"));
    }
}
