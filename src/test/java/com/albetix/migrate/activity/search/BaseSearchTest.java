/*
 * Builds the generic search screen from an extra holding a base results url that ends in "words="
 * and a second string naming the search kind. It types a word, checks the suggestion overlay and
 * then presses the search action. The results WebView must load the base url with the word
 * percent-encoded, and once the activity is stopped and destroyed, the history preference must
 * hold the word as a one-element JSON array.
 */
package com.albetix.migrate.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Typing shows related words; searching opens the results page and keeps the words in history. */
@RunWith(RobolectricTestRunner.class)
public class BaseSearchTest {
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
    public void relatedWordsSearchAndHistory() {
        ActivityController<BaseSearch> c = Robolectric.buildActivity(BaseSearch.class, new Intent().putExtra(
                "com.albetix.albetix.intent_extra_key",
                new String[]{"https://m.migrate-site.example/search/qa?words=", "AtQaSearch"})).setup();
        BaseSearch search = c.get();
        run.settle(500);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("留学");
        run.settle(1000);
        // Related words show in an overlay window rather than in the activity's own views, so
        // AppRun.overlay is read.
        List<String> words = AppRun.texts(AppRun.overlay());
        assertTrue(words.toString(), words.contains("孩子几岁出国留学合适"));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.settle(500);
        WebView web = search.findViewById(R.id.web_view);
        // The two typed Chinese characters become six %XX groups, three UTF-8 bytes each, appended
        // straight after "words=".
        assertEquals("https://m.migrate-site.example/search/qa?words=%E7%95%99%E5%AD%A6", shadowOf(web).getLastLoadedUrl());
        // History is asserted only after pause, stop and destroy, so it is read once the
        // activity's lifecycle has run to its end.
        c.pause().stop().destroy();
        assertEquals("[\"留学\"]", AgSP.getStringFromSP("search_history", ""));
    }
}
