/*
 * Checks the favourites screen against the demo user's data on the in-test server, one kind of
 * favourite per ViewPager tab, by reading the on-screen text after each tab switch. The second
 * test stops the server before switching to the Mr海 tab so that tab lands on its error page. It
 * then restarts the server on the same port and taps the error page to retry. Each test logs in on
 * a fresh AppRun and stops it afterwards.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.fragment.userinfo.FragMrHai;
import com.albetix.migrate.view.LoadingLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My favourites by kind, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class AtMyFavoriteTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        MeRun.login(run, MeRun.DEMO);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void favouritesByKind() throws Exception {
        AtMyFavorite fav = run.launch(AtMyFavorite.class, new Intent(ApplicationProvider.getApplicationContext(), AtMyFavorite.class));
        run.settle(1500);
        String texts = AppRun.texts(fav).toString();
        assertTrue(texts, texts.contains("温哥华十年生活感受"));
        // One title must show and another must not, so the first tab holds only its own kind; the
        // LV check also catches a level rendered from a missing value as LVnull.
        assertFalse(texts, texts.contains("加拿大快速通道打分经验"));
        assertTrue(texts, texts.contains("LV3") && !texts.contains("LVnull"));
        ViewPager pager = fav.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        run.settle(1500);
        texts = AppRun.texts(fav).toString();
        // the project card shows its type, not its name
        assertTrue(texts, texts.contains("购房移民"));
        assertFalse(texts, texts.contains("技术移民"));
        // Tab index 3 is the Mr海 column, whose article title is checked next.
        pager.setCurrentItem(3);
        run.settle(1500);
        texts = AppRun.texts(fav).toString();
        assertTrue(texts, texts.contains("Mr海：移民前要想清楚的五件事"));
    }

    @Test
    public void mrHaiTabThatFailedToLoadShowsTheListAfterATapOnTheErrorPage() throws Exception {
        AtMyFavorite fav = run.launch(AtMyFavorite.class, new Intent(ApplicationProvider.getApplicationContext(), AtMyFavorite.class));
        run.settle(1500);
        // The port is kept so the server can come back at the address the app already uses.
        int port = java.net.URI.create(run.server.url()).getPort();
        run.server.stop();
        // 无动画切到 Mr海专栏 页，错误页才在屏幕上
        ((ViewPager) fav.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        run.settle(1500);
        LoadingLayout loading = null;
        // Looks for the FragMrHai among the screen's fragments; if that tab was never created,
        // loading stays null and the next assert throws.
        for (androidx.fragment.app.Fragment f : fav.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragMrHai) loading = f.getView().findViewById(R.id.loading_layout);
        }
        // The loading layout's current child id tells which state it shows; here it must be the
        // error view.
        assertEquals(R.id.loading_error_view, loading.getCurrentId());

        // 网络恢复后点错误页重试
        run.server.start(port);
        // Tapping the error view retries, and the article text appearing proves the reload reached
        // the restarted server.
        AppRun.click(loading.findViewById(R.id.loading_error_view));
        run.settle(1500);
        assertTrue(AppRun.texts(loading).toString(), AppRun.texts(loading).contains("Mr海：移民前要想清楚的五件事"));
    }
}
