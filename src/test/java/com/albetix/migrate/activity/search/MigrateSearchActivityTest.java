/*
 * Runs the migration search screen. Typing a country keyword must list only the matching project,
 * and tapping it must store the keyword in the key_migrate_search preference and start a screen
 * whose extras mention project detail 461. Clearing the box must drop the results while the
 * history still shows the keyword. Clearing the history through the confirm dialog must then leave
 * the preference as an empty string.
 */
package com.albetix.migrate.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Keywords find the matching project and country; the keyword goes into the history. */
@RunWith(RobolectricTestRunner.class)
public class MigrateSearchActivityTest {
    /**
     * Created inside the test method rather than in a setup method; tearDown stops it.
     */
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void keywordsFindProjectAndAreKept() throws Exception {
        run = new AppRun();
        run.consentGiven();
        Activity at = run.launch(MigrateSearchActivity.class, new Intent(ApplicationProvider.getApplicationContext(), MigrateSearchActivity.class));
        EditText search = at.findViewById(R.id.et_search);
        search.setText("希腊");
        run.settle(1500);
        List<String> texts = AppRun.texts(at);
        assertTrue(texts.toString(), texts.contains("希腊购房移民"));
        // A project for another country is listed on the server too, so its absence shows that
        // results are filtered by the keyword.
        assertFalse(texts.toString(), texts.contains("葡萄牙黄金居留基金投资"));
        AppRun.click(at.getWindow().getDecorView(), "希腊购房移民");
        assertTrue(AgSP.getStringFromSP("key_migrate_search", "").contains("希腊"));
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        // String.valueOf keeps the message and the check working on a null intent, so a missing
        // start fails the assertion instead of throwing.
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("project/detail/461"));

        // 清空关键词不再搜索，结果清空，历史仍在
        AppRun.click(at.findViewById(R.id.iv_delete));
        run.settle(500);
        texts = AppRun.texts(at);
        assertFalse(texts.toString(), texts.contains("希腊购房移民"));
        assertTrue(texts.toString(), texts.contains("希腊"));
        AppRun.screenshot(at, "search-history");

        // 清空历史：确认后历史不再保留
        AppRun.click(at.findViewById(R.id.iv_history_delete));
        AppRun.click(AppRun.overlay(), "确认");
        assertTrue(AppRun.texts(at).contains("暂无历史搜索记录"));
        // A null default tells an empty stored string apart from a missing key; the assertion
        // expects the key to be kept with empty content.
        assertEquals("", AgSP.getStringFromSP("key_migrate_search", null));
    }
}
