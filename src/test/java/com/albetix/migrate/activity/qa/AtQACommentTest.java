/*
 * Opens a question's detail page with a logged-in user and reports the web page's load as
 * finished. It then reports the question id, an empty answer id and the favourite flag through the
 * local_obj bridge, sends an answer and taps favourite. Both results are read back from the test
 * server: the answer list must hold exactly the sent text, and the favourites list only the id
 * "3000000".
 */
package com.albetix.migrate.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;
import com.albetix.migrate.webview.HnbWebView;
import com.albetix.migrate.webview.InJavaScriptLocalObj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import backend.QaApi;

/** On a question's page the user answers it and favourites it. */
@RunWith(RobolectricTestRunner.class)
public class AtQACommentTest {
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
    public void answerAndFavourite() {
        AtQAComment page = run.launch(AtQAComment.class, new Intent().putExtra("com.albetix.albetix.intent_extra_key",
                new String[]{"https://m.ask-app.example/qa_question/detail/60002.html", "", ""}));
        HnbWebView web = page.findViewById(R.id.web_view);
        // 像浏览器内核一样：页面加载完成，页面脚本里的 Q_ID、A_ID、APP_IS_FAVORITE 通过 local_obj 报给 App
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        run.settle(300);
        // The ids reported through the bridge have to be in place before send and favourite are
        // tapped, so these calls come before any click.
        InJavaScriptLocalObj js = (InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("local_obj");
        js.getQuestionID("60002");
        js.getAnswerID("");
        js.getAppIsFavorite("0");

        EditText answer = page.findViewById(R.id.et_answer);
        answer.requestFocus();
        answer.setText("雅思或思培都可以");
        page.findViewById(R.id.tv_send).performClick();
        run.settle(800);
        page.findViewById(R.id.iv_collect).performClick();
        run.settle(800);

        assertEquals(Arrays.asList("雅思或思培都可以"), QaApi.question(run.server, "60002").get("answers"));
        // The favourite is stored under id 3000000, the same id AtThemeTest expects for the
        // logged-in user.
        assertEquals(Collections.singletonList("3000000"), QaApi.question(run.server, "60002").get("favorites"));
    }
}
