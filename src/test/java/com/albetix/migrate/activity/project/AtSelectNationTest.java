/*
 * Starts the main screen on tab index 2 and opens the condition-test screen from its 条件测试 text. It
 * picks 葡萄牙 and then one of its projects. The check is that the started activity's extras name
 * that project's test page.
 */
package com.albetix.migrate.activity.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.activity.home.AtMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The condition test from the 移民 tab's 条件测试 menu: pick a country, then a project; its test page opens. */
@RunWith(RobolectricTestRunner.class)
public class AtSelectNationTest {
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void projectOfTheCountryOpensItsTestPage() throws Exception {
        run = new AppRun();
        run.consentGiven();
        // Extra value 2 sets the main screen's starting tab.
        Activity main = run.launch(AtMain.class, new Intent(ApplicationProvider.getApplicationContext(), AtMain.class)
                .putExtra("com.albetix.albetix.intent_paramter_key", 2));
        run.settle(3000);
        AppRun.click(main.getWindow().getDecorView(), "条件测试");
        Activity at = run.follow();
        run.settle(2000);
        List<String> texts = AppRun.texts(at);
        assertTrue(texts.toString(), texts.contains("葡萄牙"));
        ArrayList<View> country = new ArrayList<>();
        // findViewsWithText gathers every view whose text contains 葡萄牙; the first one found is
        // tapped as the country entry.
        at.getWindow().getDecorView().findViewsWithText(country, "葡萄牙", View.FIND_VIEWS_WITH_TEXT);
        AppRun.click(country.get(0));
        run.settle(1000);
        // Saves a screenshot of the country's project list; it asserts nothing.
        AppRun.screenshot(at, "condition-test");
        AppRun.click(at.getWindow().getDecorView(), "葡萄牙黄金居留基金投资");
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        // The extras must carry the test path with the project's id, 311.
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("project/test/311"));
    }
}
