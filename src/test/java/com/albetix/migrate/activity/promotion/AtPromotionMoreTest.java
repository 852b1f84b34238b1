/*
 * Checks the promotions screen, whose ViewPager holds one FragPromotionMore page per promotion
 * type. page picks a fragment whose user-visible hint matches the flag, and shown returns the
 * visible page's list. The test loads the first type and asks for one more page on both the
 * visible and the off-screen fragment. It checks the items appended to each, then switches to the
 * second type and reads its first item.
 */
package com.albetix.migrate.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.promotion.AdPromotion;
import com.albetix.migrate.fragment.FragPromotionMore;
import com.albetix.migrate.model.tribe.ObjPromotion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Promotions by type, and the next page of a type. */
@RunWith(RobolectricTestRunner.class)
public class AtPromotionMoreTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static FragPromotionMore page(AtPromotionMore promo, boolean shown) {
        for (Fragment f : promo.getSupportFragmentManager().getFragments()) {
            // The visible hint tells the page on screen from its neighbour held by the pager; the
            // first match is returned.
            if (f instanceof FragPromotionMore && f.getUserVisibleHint() == shown) {
                return (FragPromotionMore) f;
            }
        }
        // Thrown when no page has the wanted visibility, so the test fails with a message instead
        // of a null.
        throw new AssertionError("no such page");
    }

    private static RecyclerView shown(AtPromotionMore promo) {
        return page(promo, true).getRecyclerView();
    }

    @Test
    public void promotionsByTypeAndNextPage() {
        AppRun.consented();
        // UtilUI.startAtPromotionMore(ctx, 0)
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtPromotionMore.class)
                .putExtra("promotion_more2_index", 0);
        AtPromotionMore promo = run.launch(AtPromotionMore.class, intent);
        run.settle(1500);
        String texts = AppRun.texts(promo).toString();
        assertTrue(texts, texts.contains("加拿大移民政策解读会"));

        RecyclerView list = shown(promo);
        AdPromotion adapter = (AdPromotion) list.getAdapter();
        // The first load brings five items for this type.
        assertEquals(5, adapter.getData().size());
        // the list's load-more calls the screen's loadMore; the page off screen asks at once too
        FragPromotionMore next = page(promo, false);
        // Two requests: loadMore for the shown list, as its own load-more would call it, and
        // onLoadMoreRequested on the off-screen page directly.
        promo.loadMore(list);
        next.onLoadMoreRequested();
        run.settle(1500);
        // Five items plus the two from the next page make seven, so the last one sits at index 6.
        assertEquals(7, adapter.getData().size());
        assertEquals("新西兰投资移民说明会", adapter.getData().get(6).getTitle());
        List<ObjPromotion.DataBean.InfoListBean> classes = ((AdPromotion) next.getRecyclerView().getAdapter()).getData();
        // The off-screen page's list must also end with its next-page item, so its request went
        // through too.
        assertEquals("海外房产贷款基础", classes.get(classes.size() - 1).getTitle());

        ((ViewPager) promo.findViewById(R.id.viewpager)).setCurrentItem(1);
        run.settle(1000);
        // After switching to index 1, the shown page's list starts with that type's first item.
        assertEquals("移民前必知的税务常识", ((AdPromotion) shown(promo).getAdapter()).getData().get(0).getTitle());
    }
}
