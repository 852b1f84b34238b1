/*
 * Launches AtProject on its own after consent. It checks that the screen lists the first country's
 * projects and has no 推荐 entry. It then taps one project and checks that the next activity's
 * extras point at that project's detail page.
 */
package com.albetix.migrate.activity.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** A country's projects (AtProject as JumpHelper starts it), then a project's page. */
@RunWith(RobolectricTestRunner.class)
public class AtProjectTest {
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void countryListsItsProjectsAndOpensOne() throws Exception {
        run = new AppRun();
        // Consent is given before launch so the screen starts as it would after the privacy
        // agreement.
        run.consentGiven();
        Activity at = run.launch(AtProject.class, new Intent(ApplicationProvider.getApplicationContext(), AtProject.class));
        run.settle(2000);
        List<String> texts = AppRun.texts(at);
        // 独立页不含"推荐"，第一个国家美国的项目
        assertFalse(texts.toString(), texts.contains("推荐"));
        // Both the channel entry and the project name must show, so the list for that country has
        // loaded.
        assertTrue(texts.toString(), texts.contains("进入美国频道") && texts.contains("人才移民"));
        AppRun.click(at.getWindow().getDecorView(), "人才移民");
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        // The extras' string form must contain the detail path with the project's id, 102.
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("project/detail/102"));
    }
}
