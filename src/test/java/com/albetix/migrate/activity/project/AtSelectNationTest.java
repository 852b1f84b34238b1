package com.albetix.migrate.activity.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J20: the condition test from a country page (extra [nationId]): pick a project, its test page opens. */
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
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtSelectNation.class);
        intent.putExtra("com.albetix.albetix.intent_extra_key", new String[]{"31"});
        Activity at = run.launch(AtSelectNation.class, intent);
        run.settle(2000);
        List<String> texts = AppRun.texts(at);
        assertTrue(texts.toString(), texts.contains("葡萄牙"));
        AppRun.click(at.getWindow().getDecorView(), "葡萄牙黄金居留基金投资");
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("project/test/311"));
    }
}
