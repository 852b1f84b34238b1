/*
 * Opens the news flash screen and records how many items its adapter holds after the first load.
 * It then scrolls to the end twice, expecting the count to grow by 10 and then by 3, and finally
 * finds item 23 on screen. Each test gets a fresh AppRun that is stopped afterwards.
 */
package com.albetix.migrate.activity.home.subpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news flash shows its first page and loads the next ones as the user scrolls to the end. */
@RunWith(RobolectricTestRunner.class)
public class AtNewsFlashTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void pagesThroughWithLoadMore() {
        Steps.consented();
        Activity flash = run.launch(AtNewsFlash.class, new Intent());
        run.settle(1500);
        assertTrue(AppRun.texts(flash).toString(), AppRun.texts(flash).contains("快讯1：各国移民与置业动态"));
        RecyclerView list = flash.findViewById(R.id.recycler_sub);
        // The adapter is read through HnbRecyclerView's own getAdapter and kept, so every later
        // count comes from the same adapter as it grows.
        RecyclerView.Adapter<?> items = ((com.albetix.migrate.view.hnbview.recyclerview.HnbRecyclerView) list).getAdapter();
        int first = items.getItemCount();

        // Scrolling to the last loaded row is what makes the screen load the next page; settle
        // waits for it.
        list.smoothScrollToPosition(first - 1);
        run.settle(1500);
        // The expected counts assume the second page adds 10 rows and the third adds 3, so the
        // final total is first + 13.
        assertEquals(first + 10, items.getItemCount());
        list.smoothScrollToPosition(items.getItemCount() - 1);
        run.settle(1500);
        assertEquals(first + 13, items.getItemCount());
        // scrollToPosition jumps without animation, so the new last row is laid out before its
        // text is read after the short settle.
        list.scrollToPosition(items.getItemCount() - 1);
        run.settle(300);
        assertTrue(AppRun.texts(flash).contains("快讯23：各国移民与置业动态"));
    }
}
