/*
 * Checks the coupon screen for the demo user. The first tab lists one coupon and not another, and
 * the tab at index 2 shows the other. A promo code entered in the exchange dialog comes back
 * refused with a toast. Each test logs in on a fresh AppRun and stops it afterwards.
 */
package com.albetix.migrate.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Coupons by state; a promo code the server cannot read is refused. */
@RunWith(RobolectricTestRunner.class)
public class AtMyTicketTest {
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
    public void couponsByStateAndUnknownCodeRefused() throws Exception {
        AtMyTicket tickets = run.launch(AtMyTicket.class, new Intent(ApplicationProvider.getApplicationContext(), AtMyTicket.class));
        run.settle(1500);
        // Saves a screenshot of the first tab under the name tickets; it asserts nothing.
        AppRun.screenshot(tickets, "tickets");
        String texts = AppRun.texts(tickets).toString();
        assertTrue(texts, texts.contains("移民服务费抵扣券"));
        assertFalse(texts, texts.contains("签证服务抵扣券"));
        ((ViewPager) tickets.findViewById(R.id.view_pager)).setCurrentItem(2);
        run.settle(800);
        texts = AppRun.texts(tickets).toString();
        // The coupon missing from the first tab must appear on tab 2, so the coupons are split by
        // state, not merely hidden.
        assertTrue(texts, texts.contains("签证服务抵扣券"));

        ((ViewPager) tickets.findViewById(R.id.view_pager)).setCurrentItem(0);
        run.settle(500);
        tickets.findViewById(R.id.rl_exchange_ticket).performClick();
        run.settle(300);
        ((EditText) AppRun.overlay().findViewById(R.id.et_input_tid)).setText("HNB2026");
        // The code box and this button sit in the exchange dialog, so both are found through
        // AppRun.overlay and not on the activity.
        AppRun.overlay().findViewById(R.id.btn_exchange).performClick();
        run.settle(1500);
        // The refusal shows only as a toast, so the latest toast's view is searched for the
        // invalid-code text.
        assertTrue(AppRun.texts(ShadowToast.getLatestToast().getView()).contains("兑换码无效"));
    }
}
