/*
 * Robolectric tests of the property tab in AtMain: the menu and houses from the fake server, the
 * error page while the server is down and the retry once it returns, the matched consultant for a
 * logged-in user, and the consult popup's phone and online options. houseTab writes two
 * preferences, launches AtMain, and returns the first FragHouseHome it finds, or null.
 * openHouseTab records consent through Steps first; tests that need a different state set it up
 * themselves and then call houseTab directly.
 */
package com.albetix.migrate.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.UserState;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.activity.profile.MeRun;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.view.LoadingLayout;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The property tab shows the server's menu and houses. Its consult button offers customer service or the phone. */
@RunWith(RobolectricTestRunner.class)
public class FragHouseHomeTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private FragHouseHome openHouseTab() {
        Steps.consented();
        return houseTab();
    }

    /** The property tab for a user who already consented. */
    private FragHouseHome houseTab() {
        // Both preferences are written before AtMain is launched, so they are already stored when
        // the tab is created.
        AgSP.putStringToSP(" key_user_status", "WANT_HF");
        // 二楼提示是 GIF（android-gif-drawable 的本地库在 JVM 上载入不了）：当作已看过
        AgSP.putBooleanToSP("is_show_house_second_floor_tips", false);
        AtMain main = run.launch(AtMain.class, new Intent().putExtra("com.albetix.albetix.intent_paramter_key", 2));
        run.settle(2000);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragHouseHome) return (FragHouseHome) f;
        }
        return null;
    }

    @Test
    public void houseTabShowsMenuAndHouses() throws Exception {
        FragHouseHome house = openHouseTab();
        List<String> texts = AppRun.texts(house.getView());
        assertTrue(texts.toString(), texts.contains("地图找房"));
        assertTrue(texts.contains("白皮书"));
        // 100万特卖：85万、95万的房子；高租金里 260万（租金回报前三）；680万的不在首页
        assertTrue(texts.toString(), texts.contains("85万") && texts.contains("95万") && texts.contains("260万"));
        assertFalse(texts.contains("680万"));
        assertTrue("房产的悬浮活动", texts.contains("日本置业沙龙"));
        AppRun.screenshot(house.getActivity(), "house-tab");
    }

    @Test
    public void houseTabWithoutNetworkShowsTheErrorPageWhoseTapLoadsIt() throws Exception {
        Steps.consented();
        // The port is saved before the stop so the server can come back on the same address; a
        // different port would leave the app's retry pointed at nothing.
        int port = java.net.URI.create(run.server.url()).getPort();
        run.server.stop();
        FragHouseHome house = houseTab();
        LoadingLayout loading = house.getView().findViewById(R.id.loading_hice);
        // With no server, the loading layout must end on its error view rather than on content or
        // a spinner.
        assertEquals(R.id.loading_error_view, loading.getCurrentId());

        // 网络恢复后点错误页重试
        run.server.start(port);
        // Tapping the error view retries the load; the wait gives the requests time to finish
        // before the menu text is checked.
        AppRun.click(loading.findViewById(R.id.loading_error_view));
        run.settle(2000);
        assertTrue(AppRun.texts(house.getView()).contains("地图找房"));
    }

    @Test
    public void loggedInUserSeesMatchedConsultant() throws Exception {
        // The demo user is logged in before the tab opens, so the header is built for that user.
        UserState.loggedIn(run, MeRun.DEMO);
        View head = houseTab().getView();
        List<String> texts = AppRun.texts(head);
        assertTrue(texts.toString(), texts.contains("陈静 Jing Chen") && texts.contains("加拿大置业顾问"));
        View consult = head.findViewById(R.id.tv_exclusive_consultant_consult);
        // The consult button lies further down the recycler, so it is scrolled into view before
        // the screenshot and the click.
        Steps.scrollTo(head.findViewById(R.id.recycler), consult);
        run.settle(300);
        AppRun.screenshot(consult.getRootView(), "house-consultant");
        AppRun.click(consult);
        // The overlay is the consult popup, identified by its prompt text.
        assertTrue(AppRun.texts(AppRun.overlay()).toString(), AppRun.texts(AppRun.overlay()).contains("您可以通过以下方式免费获得海外房产咨询"));
    }

    @Test
    public void consultOffersServiceOrPhone() {
        View consult = openHouseTab().getView().findViewById(R.id.consult_bottom);
        AppRun.click(consult);
        View popup = AppRun.overlay();
        assertTrue(AppRun.texts(popup).contains("您可以通过以下方式免费获得海外房产咨询"));
        // Phone consult starts an ACTION_DIAL intent with a fixed tel: number, which opens the
        // dialer without placing a call.
        AppRun.click(popup.findViewById(R.id.tv_phone_consult));
        Intent dial = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // The popup is opened again for the second option, and overlay() is read again to reach
        // the new instance.
        AppRun.click(consult);
        AppRun.click(AppRun.overlay().findViewById(R.id.tv_online_consult));
        Intent kefu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // With the consult switch unset, online consult goes straight to the customer-service
        // SDK's conversation screen.
        assertEquals(MQConversationActivity.class.getName(), kefu.getComponent().getClassName());
    }

    @Test
    public void guestConsultGoesToLoginWhenConfigAsks() {
        AgSP.putIntToSP("consult_activity", 1); // 开屏时服务端下发的咨询开关
        View consult = openHouseTab().getView().findViewById(R.id.consult_bottom);
        AppRun.click(consult);
        // With the switch at 1, the same guest tap starts captcha login instead, and the extra
        // carries CONSULT as the reason.
        AppRun.click(AppRun.overlay().findViewById(R.id.tv_online_consult));
        Intent login = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(LoginWithCaptchaActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("CONSULT", login.getStringExtra("com.albetix.albetix.intent_extra_key"));
    }
}
