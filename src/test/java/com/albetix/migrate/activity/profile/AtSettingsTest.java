/*
 * Runs settings flows for a freshly registered phone user. Before each test a user with password
 * secret1 is created on the in-test server, logged in through the real login screen, and the
 * settings page is opened from the Me tab. Tests open rows of the settings list by index through
 * openRow and fill custom input fields through type. Each test then checks the result on the
 * server, in shared preferences and in the next started activity. LoginTest supplies the phone
 * number, the click and login helpers, the SMS code and the latest toast.
 */
package com.albetix.migrate.activity.profile;

import static com.albetix.migrate.activity.login.LoginTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.login.LoginTest;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.view.hnbview.HnbInputEditView;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password, log out, delete account and bound phone, from the settings screen of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class AtSettingsTest {
    private AppRun run;
    private Activity settings;

    @Before
    public void logInAndOpenSettings() throws Exception {
        run = new AppRun();
        AgSP.putBooleanToSP("key_user_launch_first", false);
        run.server.createUser(PHONE, "secret1");
        LoginTest.logIn(run, PHONE, "secret1");
        // The login must have set this flag; the log-out and deletion tests later expect it
        // cleared.
        assertTrue(AgSP.getBooleanFromSP("\u0192", false));
        settings = MeRun.open(run, MeRun.meTab(run), R.id.setting);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Clicks the settings row at this index and returns the activity that click started, via
     * run.follow.
     */
    private Activity openRow(int index) {
        ((BaseItemLayout) settings.findViewById(R.id.base_layout)).getItem(index).performClick();
        return run.follow();
    }

    /**
     * Text goes into the inner edit view of the HnbInputEditView, not into the wrapper.
     */
    private static void type(Activity a, int id, String text) {
        ((HnbInputEditView) a.findViewById(id)).getEditView().setText(text);
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        Activity reset = openRow(1);
        assertEquals(AtPswReset.class, reset.getClass());
        type(reset, R.id.hiev_psw_old, "secret1");
        type(reset, R.id.hiev_psw_first, "secret9");
        type(reset, R.id.hiev_psw_second, "secret9");
        LoginTest.click(run, reset, R.id.btn_change_psw);
        assertTrue(run.server.checkPassword(PHONE, "secret9"));
        // After a change made with the old password, the next started activity must be AtSettings.
        assertEquals(AtSettings.class.getName(), LoginTest.next().getComponent().getClassName());
    }

    @Test
    public void logOutEndsSessionAndClearsProfile() {
        // Exactly one session exists after setup, so the drop to zero below shows that log-out
        // ended it on the server.
        assertEquals(1, run.server.sessionCount());
        LoginTest.click(run, settings, R.id.tv_login_out);
        // Log-out asks for confirmation in an overlay, and tv_sure accepts it.
        AppRun.overlay().findViewById(R.id.tv_sure).performClick();
        run.settle(3000);
        assertEquals(0, run.server.sessionCount());
        assertFalse(AgSP.getBooleanFromSP("\u0192", false));
        // Log-out must reset both the stored profile JSON and the hHOUSE_WEB_PLAN value to empty.
        assertEquals("", AgSP.getStringFromSP(AppConfig.USER_INFO_JSON, ""));
        assertEquals("", AgSP.getStringFromSP("hHOUSE_WEB_PLAN", ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountIsDeletedAfterACode() {
        // Row 9 opens the account deletion screen, AtLogout.
        Activity logout = openRow(9);
        assertEquals(AtLogout.class, logout.getClass());
        LoginTest.click(run, logout, R.id.tv_confirm_logout);
        AppRun.overlay().findViewById(R.id.tv_cancel).performClick();
        // After tv_cancel in the dialog, the next started screen is the code entry screen used
        // below.
        Activity verify = run.follow();
        LoginTest.click(run, verify, R.id.tv_logout_get_verification_code);
        ((TextView) verify.findViewById(R.id.et_verification_code)).setText(LoginTest.smsCode(run, PHONE));
        // The code typed above is read back from the in-test server's SMS record for this phone.
        LoginTest.click(run, verify, R.id.tv_confirm_logout);
        run.settle(3000);
        assertNull(run.server.user(PHONE));
        assertEquals(AtMain.class.getName(), LoginTest.next().getComponent().getClassName());
        assertFalse(AgSP.getBooleanFromSP("\u0192", false));

        // Logging in again with the old password must now fail with the wrong-credentials toast
        // and leave the flag off, so the account is gone.
        LoginTest.logIn(run, PHONE, "secret1");
        assertEquals("账号或密码错误", LoginTest.toast());
        assertFalse(AgSP.getBooleanFromSP("\u0192", false));
    }

    @Test
    public void boundPhoneIsShown() {
        Activity detail = openRow(0);
        assertEquals(AtPhoneDetail.class, detail.getClass());
        // Row 0 shows the bound phone number after a fixed prefix.
        assertEquals("已绑定手机号：" + PHONE, ((TextView) detail.findViewById(R.id.tv_bind_phone_num)).getText().toString());
    }
}
