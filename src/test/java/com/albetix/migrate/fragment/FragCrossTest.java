/*
 * Robolectric test of the cross-border services tab inside AtMain. The server's categories appear
 * as tabs, the first tab lists one page of services and grows when load-more fires, and choosing
 * another category replaces the list with that category's services. page() reads the view of the
 * pager's current item, which relies on the ViewPager adapter being an AdTribeDetail. run is
 * created inside the test, and tearDown stops it.
 */
package com.albetix.migrate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.adapter.tribe.AdTribeDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The cross-border tab: categories become tabs, a tab lists its services, the next page loads. */
@RunWith(RobolectricTestRunner.class)
public class FragCrossTest {
    private AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    /** The page shown in the cross-border tab. */
    private static View page(View cross) {
        ViewPager pager = cross.findViewById(R.id.viewpager);
        // getItem is called with the current position, so the result follows tab switches; getView
        // returns null until that fragment's view exists.
        return ((AdTribeDetail) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void categoriesAreTabsWithPagedServices() throws Exception {
        run = new AppRun();
        run.consentGiven();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtMain.class);
        intent.putExtra("com.albetix.albetix.intent_paramter_key", 2);
        AtMain main = run.launch(AtMain.class, intent);
        AppRun.click(main.findViewById(R.id.nav_tab), "跨境服务");
        run.settle(2000);
        View cross = null;
        // The fragment is found by type among all of AtMain's fragments; if none matches, cross
        // stays null and the text lookup below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragCross) {
                cross = f.getView();
            }
        }
        List<String> texts = AppRun.texts(cross);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("全部", "海外公司", "海外金融")));
        View all = page(cross);
        assertTrue(AppRun.texts(all).toString(), AppRun.texts(all).contains("香港公司注册"));
        RecyclerView list = all.findViewById(R.id.rv_cross);
        // The first load shows 10 services; after autoLoadMore and a wait, one more arrives,
        // giving 11.
        assertEquals(10, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        ((SmartRefreshLayout) all.findViewById(R.id.loading_pager_success)).autoLoadMore();
        run.settle(2000);
        assertEquals(11, ((BaseQuickAdapter) list.getAdapter()).getData().size());

        // The category is switched through the tab layout by its label, and page(cross) is called
        // again because the current item has changed.
        AppRun.click(cross.findViewById(R.id.tabLayout), "海外金融");
        run.settle(1500);
        List<String> bank = AppRun.texts(page(cross));
        assertTrue(bank.toString(), bank.containsAll(Arrays.asList("全部服务", "银行开户", "香港银行个人开户")));
        // A company-registration service must be gone, which shows the list was replaced rather
        // than appended to.
        assertFalse(bank.toString(), bank.contains("香港公司注册"));
    }
}
