/*
 * Launches the specialists list with privacy consent already given and checks that a specialist's
 * name and title from the test server appear among the screen's visible texts. The settle call
 * sits between the launch and the reading so that the list's load comes before the assertions.
 */
package com.albetix.migrate.activity.qa;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.UserState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The specialists list shows the server's specialists. */
@RunWith(RobolectricTestRunner.class)
public class AtSpecialistListsTest {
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
    public void listsSpecialists() {
        AtSpecialistLists list = run.launch(AtSpecialistLists.class, new Intent());
        run.settle(1000);
        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("陈律师"));
        assertTrue(texts.toString(), texts.contains("加拿大移民律师"));
    }
}
