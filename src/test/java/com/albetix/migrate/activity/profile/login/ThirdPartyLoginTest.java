/*
 * Checks third-party login on the captcha login screen. setUp records that the privacy agreement
 * was accepted, runs the app's after-agreement init, and then builds and starts the service that
 * init queued. bindScreenAfterQq ticks the agreement box, taps QQ login and returns the bind-phone
 * screen that an account without a phone lands on. submitPhone fills a phone, requests a code,
 * reads it back from the in-test server and submits. The tests check the server's third_2 field,
 * the login flag and that the bind screen finishes; a WeChat test checks the view-intent fallback.
 */
package com.albetix.migrate.activity.profile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.BindPhoneActivity;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.service.InitializeService;
import com.albetix.migrate.utils.AgSP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** QQ login of an account with no phone, bound to a phone by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // 之前的启动已同意隐私协议：应用初始化，InitializeService跑一遍
        AgSP.putBooleanToSP("key_user_launch_first", false);
        Application app = ApplicationProvider.getApplicationContext();
        ((BasicApplication) app).initAfterAgree();
        // Robolectric does not run started services on its own, so the service intent queued by
        // initAfterAgree is turned into a live InitializeService here and given one start command.
        Robolectric.buildService(InitializeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        run.settle(1000);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** 登录页点QQ登录，没绑定手机的账号来到绑定手机页 */
    private Activity bindScreenAfterQq() {
        Intent intent = new Intent().putExtra("com.albetix.albetix.intent_extra_key", "AtMain_ME");
        Activity login = run.launch(LoginWithCaptchaActivity.class, intent);
        ((CheckBox) login.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        // The agreement box is ticked just before this tap, the same order the WeChat test uses.
        login.findViewById(R.id.login_qq).performClick();
        run.settle(2000);
        // The class check makes the helper fail early if the QQ tap started anything but the bind
        // screen.
        Activity bind = run.follow();
        assertEquals(BindPhoneActivity.class, bind.getClass());
        return bind;
    }

    private void submitPhone(Activity bind, String mobile) {
        ((EditText) bind.findViewById(R.id.phone_et)).setText(mobile);
        bind.findViewById(R.id.getCaptcha).performClick();
        run.settle(1500);
        ((EditText) bind.findViewById(R.id.captcha_et)).setText(run.server.lastSmsCode(mobile));
        // The code typed above is the in-test server's last SMS for this number.
        bind.findViewById(R.id.bind_btn).performClick();
        run.settle(3000);
    }

    @Test
    public void qqAccountWithoutPhoneBindsOneAndLogsIn() {
        Activity bind = bindScreenAfterQq();
        assertTrue(AppRun.texts(bind).toString().contains("QQ用户0001"));
        submitPhone(bind, "13912345678");

        // Once bound, the QQ open id is stored in the account's third_2 field.
        assertEquals("LOCALTESTQQOPENID0001", run.server.userField("13912345678", "third_2"));
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void phoneBoundToAnotherQqAsksAndContinueMovesTheBinding() {
        Activity bind = bindScreenAfterQq();
        // 13800138000 已绑定另一个QQ账号
        submitPhone(bind, "13800138000");
        // The conflict question comes up in an overlay; byText finds its 继续绑定 button by exact
        // text.
        View dialog = AppRun.overlay();
        assertTrue(AppRun.texts(dialog).contains("该手机号已绑定其他账号"));
        byText(dialog, "继续绑定").performClick();
        run.settle(3000);

        // Continuing moves the QQ open id onto this phone's existing account.
        assertEquals("LOCALTESTQQOPENID0001", run.server.userField("13800138000", "third_2"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void weChatWithoutTheWeChatAppOpensItsSite() {
        Activity login = run.launch(LoginWithCaptchaActivity.class,
                new Intent().putExtra("com.albetix.albetix.intent_extra_key", "AtMain_ME"));
        ((CheckBox) login.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        // No WeChat app is installed under Robolectric, so the tap falls back to a view intent for
        // the WeChat site, read below from the application's shadow.
        login.findViewById(R.id.login_wechat).performClick();
        run.settle(300);
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://weixin.qq.com", next.getDataString());
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; it returns
     * null if none matches and, unlike MeRun.find, does not skip hidden views.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
