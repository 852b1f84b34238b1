package com.albetix.migrate.activity.profile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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

/** J13: QQ login of an account with no phone, bound to a phone by SMS code. */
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
        Robolectric.buildService(InitializeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        run.settle(1000);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void qqAccountWithoutPhoneBindsOneAndLogsIn() {
        Intent intent = new Intent().putExtra("com.albetix.albetix.intent_extra_key", "AtMain_ME");
        Activity login = run.launch(LoginWithCaptchaActivity.class, intent);
        ((CheckBox) login.findViewById(R.id.cb_login_agree_protocol)).setChecked(true);
        login.findViewById(R.id.login_qq).performClick();
        run.settle(2000);

        Activity bind = run.follow();
        assertEquals(BindPhoneActivity.class, bind.getClass());
        assertTrue(AppRun.texts(bind).toString().contains("QQ用户0001"));
        ((EditText) bind.findViewById(R.id.phone_et)).setText("13912345678");
        bind.findViewById(R.id.getCaptcha).performClick();
        run.settle(1500);
        ((EditText) bind.findViewById(R.id.captcha_et)).setText(run.server.lastSmsCode("13912345678"));
        bind.findViewById(R.id.bind_btn).performClick();
        run.settle(3000);

        assertEquals("LOCALTESTQQOPENID0001", run.server.userField("13912345678", "third_2"));
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
        assertTrue(bind.isFinishing());
    }
}
