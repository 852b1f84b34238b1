/*
 * Launches the main screen, switches to the community tab, waits for the first page of posts, then
 * drives the list's load-more by scrolling to its last row until a post that only the second page
 * holds appears. Each scroll binds the final row, which the adapter treats as a request for the
 * next page, and settle gives that request and its reply time to run.
 */
package com.albetix.migrate.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;
import com.albetix.migrate.activity.home.AtMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community tab lists the server's hot posts; scrolling to the end loads the second page. */
@RunWith(RobolectricTestRunner.class)
public class FragTribeTest {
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
    public void feedListsPostsAndLoadsSecondPage() {
        AtMain main = run.launch(AtMain.class, new Intent().putExtra("com.albetix.albetix.intent_paramter_key", 2));
        AppRun.click(main.getWindow().getDecorView(), "圈子");
        run.settle(2000);
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("EB-5排期最新进展"));
        // The list is taken from whichever FragTribe the fragment manager holds, so the tab must
        // already be showing or requireView throws.
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragTribe) {
                list = f.requireView().findViewById(R.id.recycler);
            }
        }
        assertFalse(AppRun.texts(list).contains("低龄留学的利与弊"));
        // Each round targets the current last row again, because the row count grows as a page
        // arrives.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            run.settle(800);
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run.settle(300);
        assertTrue(list.getAdapter().getItemCount() > 11);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("低龄留学的利与弊"));
    }
}
