/*
 * Drives the login screens against an in-process backend reached through run.server: SMS-code
 * login, password login, registration, password reset, the first password after an SMS login, the
 * legacy account screen and the one-key entry from settings. Public static helpers type text into
 * views, click and settle, poll the server for the SMS code it issued, read the last toast and
 * take the next started activity, so any AppRun can use them. Each test starts from a fresh AppRun
 * with the first-launch flag cleared. Success is checked through shared preferences, server state,
 * and which activity is started or finished.
 */
package com.albetix.migrate.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.profile.AtSettings;
import com.albetix.migrate.activity.profile.login.AtLoginByAccount;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.HnbInputEditView;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;

import backend.BackendServer;

/** Logging in by SMS code, by password and the legacy way, registering, resetting a forgotten password, setting a first password, one-key login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every test here registers or logs in with this number; the server's users, codes and fields
     * are looked up by it.
     */
    public static final String PHONE = "13912345678";
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Marks the launch as not the first before each test; the splash test shows that agreeing
        // to the privacy terms stores the same value.
        AgSP.putBooleanToSP("key_user_launch_first", false);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Sets the text straight on the TextView with this id, with no key events.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks and then waits 1500, so a request started by the click can answer before the caller
     * checks the result.
     */
    public static void click(AppRun run, Activity a, int id) {
        a.findViewById(id).performClick();
        run.settle(1500);
    }

    /** The SMS code the server made for the phone, once the app's request has reached it. */
    public static String smsCode(AppRun run, String phone) {
        // Polls at most 50 times with a settle of 200 each while the server has no code for the
        // phone. It returns null if no code has arrived by then.
        for (int i = 0; i < 50 && run.server.lastSmsCode(phone) == null; i++) {
            run.settle(200);
        }
        return run.server.lastSmsCode(phone);
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    public static String toast() {
        // Reads the message from tv_message in the latest toast's custom view. This throws if no
        // toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    public static Intent next() {
        // Takes the next activity intent started from the application context off Robolectric's
        // queue. Each call consumes one intent and returns null when none is left.
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /** Logs in on the password screen, as LoginWithCaptchaActivity opens it. */
    public static Activity logIn(AppRun run, String phone, String password) {
        // Launches the password screen with an empty intent and hands off to the overload below.
        return logIn(run, run.launch(LoginWithPassWordActivity.class, new Intent()), phone, password);
    }

    public static Activity logIn(AppRun run, Activity a, String phone, String password) {
        type(a, R.id.input_mobileOrEmail, phone);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        click(run, a, R.id.loginWithPhoneOrEmail);
        // Waits 3000 on top of the 1500 in click for the login to finish.
        run.settle(3000);
        return a;
    }

    @Test
    public void smsCodeLogsInStoresProfileAndReturnsToCaller() {
        run.server.createUser(PHONE, "secret1");
        // the guide's 登录 button: UtilUI.startAtLogin(this, "AtAssessGuide")
        Activity a = run.launch(LoginWithCaptchaActivity.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", "AtAssessGuide"));
        type(a, R.id.phone_et, PHONE);
        ((CheckBox) a.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        click(run, a, R.id.getCaptcha);
        String code = smsCode(run, PHONE);
        // Types a code that cannot be the real one: 111111 if the server's code is 000000,
        // otherwise 000000.
        type(a, R.id.captcha_et, code.equals("000000") ? "111111" : "000000");
        click(run, a, R.id.login_btn);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(AgSP.getBooleanFromSP("\u0192", false));

        type(a, R.id.captcha_et, code);
        click(run, a, R.id.login_btn);
        run.settle(3000);
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
        // The server's ym_uid for the user is expected under hHOUSE_WEB_PLAN, and its nickname
        // under name.
        assertEquals(run.server.userField(PHONE, "ym_uid"), AgSP.getStringFromSP("hHOUSE_WEB_PLAN", ""));
        assertTrue(AgSP.getStringFromSP(AppConfig.USER_INFO_JSON, "").contains(PHONE));
        assertEquals(run.server.userField(PHONE, "nickname"), AgSP.getStringFromSP("name", ""));
        // 页面按 {state, data} 读取保存的资料
        assertEquals(run.server.userField(PHONE, "ym_uid"),
                UtilStr.getUserInfoFromJson(AgSP.getStringFromSP("key_user_info_json", ""), "id"));
        assertEquals(AtMain.class.getName(), next().getComponent().getClassName());
    }

    /** Logs in with the SMS code the server sent, on the code screen as the guide's 登录 button opens it. */
    private Activity smsLogIn() {
        Activity a = run.launch(LoginWithCaptchaActivity.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", "AtAssessGuide"));
        type(a, R.id.phone_et, PHONE);
        ((CheckBox) a.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        click(run, a, R.id.getCaptcha);
        // Types whatever smsCode returns, so a code that never arrives shows up as a failed login
        // rather than a wait.
        type(a, R.id.captcha_et, smsCode(run, PHONE));
        click(run, a, R.id.login_btn);
        run.settle(3000);
        return a;
    }

    @Test
    public void smsLoginWhoseProfileFailsToLoadLetsTheUserTryAgain() {
        run.server.createUser(PHONE, "secret1");
        // 登录成功后取资料的接口出错（服务端 500）
        run.server.route("/user/index/getInfo", (BackendServer.Handler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BackendServer.Handler.class}, (proxy, method, args) -> {
                    // Every method of the proxied handler throws, so the profile request fails
                    // after the code itself was accepted.
                    throw new IOException("down");
                }));
        Activity a = smsLogIn();
        // The failure appears as the network_not_ok toast, and the login button is left enabled so
        // the user can try again.
        assertEquals(a.getString(R.string.network_not_ok), toast());
        assertTrue(a.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void newUserSetsAPasswordAfterTheFirstSmsLogin() {
        // No user is created first, so the phone has no account on the server, and the
        // password-setup screen is expected next.
        smsLogIn();
        Activity set = run.follow();
        assertEquals(SettingPasswordActivity.class, set.getClass());
        type(set, R.id.password_et, "first123");
        type(set, R.id.password_et_sure, "first123");
        click(run, set, R.id.next_btn);
        assertTrue(run.server.checkPassword(PHONE, "first123"));
        // Saving the first password stores it on the server and closes the setup screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndAcceptsRightOne() {
        run.server.createUser(PHONE, "secret1");
        // The server holds secret1 for this phone, so secret2 must be refused.
        Activity a = logIn(run, PHONE, "secret2");
        assertEquals("账号或密码错误", toast());
        // A wrong password leaves the screen open; the right one later finishes it with RESULT_OK.
        assertFalse(a.isFinishing());

        type(a, R.id.et_password, "secret1");
        click(run, a, R.id.loginWithPhoneOrEmail);
        run.settle(3000);
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerThenLogInWithThePassword() {
        // The registration screen is opened directly for a phone with no account on the server
        // yet.
        Activity a = run.launch(HouseReigsterActivity.class, new Intent());
        type(a, R.id.phone_et, PHONE);
        click(run, a, R.id.getCaptcha);
        type(a, R.id.captcha_et, smsCode(run, PHONE));
        type(a, R.id.password_et, "mypass9");
        ((CheckBox) a.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        click(run, a, R.id.register_btn);
        run.settle(3000);
        assertTrue(run.server.checkPassword(PHONE, "mypass9"));
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
        assertEquals(run.server.userField(PHONE, "ym_uid"),
                UtilStr.getUserInfoFromJson(AgSP.getStringFromSP("key_user_info_json", ""), "id"));
        assertEquals(AtMain.class.getName(), next().getComponent().getClassName());

        AgSP.putBooleanToSP("\u0192", false);
        assertTrue(logIn(run, PHONE, "mypass9").isFinishing());
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenLogsIn() {
        run.server.createUser(PHONE, "oldpass1");
        Activity a = run.launch(ForgetPasswordActivity.class, new Intent());
        type(a, R.id.phone_et, PHONE);
        click(run, a, R.id.getCaptcha);
        type(a, R.id.captcha_et, smsCode(run, PHONE));
        click(run, a, R.id.next_btn);
        // The code check leads to the new-password screen, which follow returns.
        Activity set = run.follow();
        assertEquals(SettingNewPasswordActivity.class, set.getClass());
        type(set, R.id.password_et, "newpass2");
        type(set, R.id.password_et_sure, "newpass2");
        click(run, set, R.id.next_btn);
        assertTrue(run.server.checkPassword(PHONE, "newpass2"));

        // Saving the new password opens the password login screen, where the test logs in with it.
        Activity login = run.follow();
        assertEquals(LoginWithPassWordActivity.class, login.getClass());
        assertTrue(logIn(run, login, PHONE, "newpass2").isFinishing());
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
    }

    @Test
    public void legacyAccountLoginIsRefusedWithoutTheNativeKey() {
        run.server.createUser(PHONE, "secret1");
        Activity a = run.launch(AtLoginByAccount.class, new Intent());
        ((HnbInputEditView) a.findViewById(R.id.hiev_account)).getEditView().setText(PHONE);
        ((HnbInputEditView) a.findViewById(R.id.hiev_pwd)).getEditView().setText("secret1");
        click(run, a, R.id.btn_login);
        // log_key is RSA-encrypted with the key of the native library, which returns none
        assertEquals("登录信息不能为空", toast());
        assertFalse(AgSP.getBooleanFromSP("\u0192", false));
    }

    @Test
    public void oneKeyLoginWithoutOperatorTokenOpensSmsLogin() {
        Activity settings = run.launch(AtSettings.class, new Intent());
        ((BaseItemLayout) settings.findViewById(R.id.base_layout)).getItem(0).performClick();
        // The first settings item starts the SMS code screen, with AtSettings passed as the caller
        // extra.
        Intent login = next();
        assertEquals(LoginWithCaptchaActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("AtSettings", login.getStringExtra("com.albetix.albetix.intent_extra_key"));
    }
}
