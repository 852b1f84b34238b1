/*
 * Drives the main screen with Robolectric against the backend server that AppRun owns, covering
 * the first-launch path, recreation, the Me-tab unread badge, the forced and optional update
 * dialogs and the notification prompt. Each test gets a fresh AppRun in setUp and stops it in
 * tearDown, and run.settle lets queued work and server replies finish between actions. Tests that
 * need earlier consent call agreedBefore first. The update tests edit the server's live JSON
 * through serverData before launching, so the main screen fetches the changed record. login posts
 * straight to the server and keeps the returned cookie in HttpManager, so the app's later requests
 * carry that session.
 */
package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.albetix.migrate.AppConfig;
import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.UtilList;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeMap;

import backend.BackendServer;

/** AtMain: reached from the first launch with its five tabs, badges and prompt, update dialog and download. */
@RunWith(RobolectricTestRunner.class)
public class AtMainTest {
    /**
     * The harness for one test: it launches and follows activities, advances time and owns the
     * server; a new one per test keeps screens and server state from leaking between tests.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    /** 之前已同意隐私协议：应用启动时的初始化 */
    private void agreedBefore() {
        // Consent is recorded before any activity starts, then the settle lets the start-up work
        // that consent triggers run before a test launches the main screen.
        run.consentGiven();
        run.settle(500);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The main screen as the guide starts it (assess state 2). */
    private AtMain launchMain() {
        // The value 2 under this key matches what AtWelcomeTest expects the welcome countdown to
        // pass to AtMain when local_assess_state is 2.
        return run.launch(AtMain.class, new Intent().putExtra("com.albetix.albetix.intent_paramter_key", 2));
    }

    @Test
    public void fromFirstLaunchSkipReachesMainAndEachTabShowsItsFirstList() {
        // 首次启动：欢迎页 -> 引导页同意隐私协议并跳过 -> 评估引导页跳过
        run.launch(AtWelcome.class, new Intent(Intent.ACTION_MAIN));
        // follow returns the activity the previous screen started, here the guide page that the
        // welcome screen opens.
        Activity splash = run.follow();
        // The privacy prompt shows as an overlay on that page, so its agree button is looked up
        // through AppRun.overlay rather than in the activity.
        AppRun.overlay().findViewById(R.id.agree).performClick();
        run.settle(1000);
        // The services that consent started are run here, so their work is done before the skip
        // button is pressed.
        run.runStartedServices();
        splash.findViewById(R.id.bt_skip).performClick();
        Activity guide = run.follow();
        guide.findViewById(R.id.rbtnLogin).performClick();
        AtMain main = (AtMain) run.follow();
        run.settle(2000);
        // 默认选中“移民”：国家标签来自服务端
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("加拿大"));
        // The array is indexed by tab position. Entry 2 is null because the loop skips tab 2, so
        // it is never read. Tab 0 is tapped again even though it is selected by default.
        String[] expected = {"海外公司", "海外新房", null, "EB-5排期最新进展", "登录"};
        for (int i : new int[]{0, 1, 3, 4}) {
            main.mNavTab.getChildAt(i).performClick();
            run.settle(2000);
            // Texts are read from the pager only, so a label in the nav bar itself can't satisfy
            // the check.
            List<String> texts = AppRun.texts(main.findViewById(R.id.pager));
            assertTrue(i + ": " + texts, texts.toString().contains(expected[i]));
        }
    }

    @Test
    public void recreatedMainShowsEachTabPageOnce() {
        agreedBefore();
        launchMain();
        run.settle(1500);
        // 系统重建页面（如旋转屏幕）：恢复的标签页不能和新加的叠在一起
        AtMain main = (AtMain) run.screens.get(run.screens.size() - 1).recreate().get();
        run.settle(1500);
        long pages = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.pager).count();
        assertEquals(1, pages);
    }

    @Test
    public void j5UnreadCountsFromServerReachTheMeBadge() throws Exception {
        agreedBefore();
        // Logging in before the launch means the unread-count requests already carry the session
        // cookie.
        login("13800138000", "demo1234");
        AtMain main = launchMain();
        run.settle(1500);
        // 项目1 + 通知3 + 优惠券2
        View tabMe = main.mNavTab.getChildAt(4);
        assertTrue(AppRun.texts(tabMe).toString(), AppRun.texts(tabMe).contains("6"));
        // Only the notice part of that sum is stored in preferences. A default of -1 makes a
        // missing write fail the check instead of passing as 0.
        assertEquals(3, AgSP.getIntFromSP(AppConfig.NOTICE_UNREAD_NUM, -1));
    }

    @Test
    public void j6ForcedNewerVersionShowsUpdateDialogThatCannotBeDismissed() throws Exception {
        agreedBefore();
        // serverData hands back the server's own object, so editing the first app_update entry
        // changes what the next request returns; this must happen before launchMain.
        JsonObject update = serverData().getAsJsonArray("app_update").get(0).getAsJsonObject();
        update.addProperty("ver_code", "6.1.0");
        // ver_code 6.1.0 is newer than the 5.9.5 the notification test records as the app version,
        // and update_type "2" is the value this test pairs with a dialog that stays open.
        update.addProperty("update_type", "2");
        AtMain main = launchMain();
        run.settle(1500);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateDialog");
        assertNotNull(dialog);
        assertTrue(AppRun.texts(dialog.getDialog().getWindow().getDecorView()).contains("发现新版本 V6.1.0"));
        // The back press goes to the dialog itself, and the dialog must still be showing after the
        // settle.
        dialog.getDialog().onBackPressed();
        run.settle(300);
        assertTrue(dialog.getDialog().isShowing());

        // 立即更新：安装包从服务端下载完成后交给安装程序
        View view = dialog.getDialog().getWindow().getDecorView();
        AppRun.click(view, "立即更新");
        run.settle(1500);
        // The download-finished text appears in the same decor view, which shows the dialog stayed
        // up while the file was fetched.
        assertTrue(AppRun.texts(view).toString(), AppRun.texts(view).toString().contains("下载完成"));
        // The next started activity is the installer intent, recognised by the APK MIME type.
        Intent install = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void j6OptionalUpdateCanBeDismissedAndWaitsItsFrequency() throws Exception {
        agreedBefore();
        JsonObject update = serverData().getAsJsonArray("app_update").get(0).getAsJsonObject();
        // Only ver_code changes here, so update_type keeps the server's value, which gives a
        // cancelable dialog.
        update.addProperty("ver_code", "6.1.0");
        AtMain main = launchMain();
        run.settle(1500);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateDialog");
        assertTrue(dialog.isCancelable());

        // popup_frequency 3 天内不再弹出
        AtMain again = launchMain();
        run.settle(1500);
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("updateDialog"));
    }

    @Test
    public void j5NotificationPromptIsAskedOncePerVersion() {
        agreedBefore();
        // Notifications are switched off in the shadow NotificationManager, so the app sees them
        // as disabled and asks.
        shadowOf((NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        launchMain();
        View prompt = notificationPrompt();
        assertTrue(prompt != null);
        // Tapping the later button must store the app version under notification_show_version. The
        // second launch finds that version and shows no prompt.
        click(prompt, "以后再说");
        assertEquals("5.9.5", AgSP.getStringFromSP("notification_show_version", ""));

        launchMain();
        assertEquals(null, notificationPrompt());
    }

    /** The showing dialog that asks for the notification permission, or null. */
    private static View notificationPrompt() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains("开启消息通知权限")) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Walks the tree depth-first and clicks each TextView whose whole text equals text. It does
     * not stop at the first match, so duplicate labels all get clicked.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Reads BackendServer's private data field by reflection and returns that same object, so
     * edits made through it reach the running server.
     */
    private JsonObject serverData() throws ReflectiveOperationException {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("data");
        f.setAccessible(true);
        return (JsonObject) f.get(run.server);
    }

    /** 用密码登录接口拿到会话cookie，存进应用的cookie里 */
    private void login(String mobile, String password) throws Exception {
        // The TreeMap keeps keys sorted, so getSign sees account, business, password and time in
        // that order, and the body later lists them with sign, e.g.
        // account=…&business=1&password=…&sign=…&time=…; time is in whole seconds.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("account", mobile);
        params.put("password", password);
        params.put("business", "1");
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", UtilList.getSign(params));
        StringBuilder body = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : params.entrySet()) {
            // The ampersand goes only before the second and later pairs, giving a=1&b=2 with no
            // leading separator.
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(run.server.url() + "/user/index/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply; anything but 200 fails the
        // test before a cookie is read.
        assertEquals(200, c.getResponseCode());
        // The reply's Set-Cookie header is saved for the server URL, so requests the app makes
        // through HttpManager carry this session; the assert confirms a cookie was kept.
        HttpManager.getInstance().saveCookies(c.getHeaderField("Set-Cookie"), run.server.url());
        assertFalse(HttpManager.getInstance().getCookies().isEmpty());
    }
}
