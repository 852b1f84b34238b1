/*
 * Lets a user change their password by entering the old one and the new one twice. onCreate ties
 * the three inputs to the submit button through EditEmptyControl. onClick checks the inputs and
 * calls request, which posts a signed form and, on state 0, returns to AtSettings with the
 * activities above it cleared. Every outcome records the request duration with HnbAgent and shows
 * a toast. The same handler also routes the auth-code view to password recovery or to phone
 * binding, depending on whether a mobile number is on file.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.BindPhoneActivity;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

import org.json.JSONObject;

/**
 * Title: AtPswReset
 * <p/>
 * Description: 重置密码
 * <p/>
 */
public class AtPswReset extends BaseActivity {

    @BindView(R.id.hiev_psw_old)
    HnbInputEditView hievPswOld;
    @BindView(R.id.hiev_psw_first)
    HnbInputEditView hievPswFirst;
    @BindView(R.id.hiev_psw_second)
    HnbInputEditView hievPswSecond;
    @BindView(R.id.btn_change_psw)
    Button btnChangerPsw;

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_psw_reset;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.change_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hievPswOld.setClearIconShowing(true);
        hievPswFirst.setClearIconShowing(true);
        hievPswSecond.setClearIconShowing(true);

        // EditEmptyControl receives the three inputs and the button through chained calls.
        EditEmptyControl editEmptyControl = new EditEmptyControl();
        editEmptyControl.addHnbInputEditView(hievPswOld).addHnbInputEditView(hievPswFirst)
                .addHnbInputEditView(hievPswSecond).setButton(btnChangerPsw);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            View root = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(root);
        }
    }

    /**
     * Dispatches on the clicked view's id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_auth_code:
                AgSP.getStringFromSP(context,
                        "key_user_info_json", "");
                // A mobile of "" or "0" counts as none and sends the user to BindPhoneActivity
                // with a tag string; any other value opens AtFindPswOne.
                String phone = UtilStr.getUser().getMobile();
                if (!"".equals(phone) && !"0".equals(phone))
                    UtilUI.startActivity(this, AtFindPswOne.class, new String[]{});
                else
                    UtilUI.startActivity(this, BindPhoneActivity.class, new String[]{"tag_pre_key_psw_reset"});
                break;
            case R.id.btn_change_psw:
                HnbAgent.onClickEvent("149011");
                // All three fields must be non-empty; otherwise the click does nothing.
                if (hievPswOld.getText() != null && hievPswFirst.getText() != null &&
                        !hievPswOld.getText().toString().isEmpty() && !hievPswFirst.getText().toString().isEmpty() &&
                        !hievPswSecond.getText().toString().isEmpty()) {
                    String old = hievPswOld.getText().toString();
                    String firstNew = hievPswFirst.getText().toString();
                    String secondNew = hievPswSecond.getText().toString();
                    // Only the old and first new passwords go through isPasswordLegal; the second
                    // needs no check because it must equal the first. If either check fails,
                    // nothing is sent.
                    boolean success = UtilStr.isPasswordLegal(old);
                    success = success && UtilStr.isPasswordLegal(firstNew);
                    if (success) {
                        if (!firstNew.equals(secondNew)) {
                            ToastUtil.showNotice(R.string.text_find_psw_psw_not_same);
                        } else {
                            request(old, firstNew, secondNew);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Times the request in seconds as a double: for example, a start of 100.25 and an end of
     * 101.75 record 1.5.
     */
    private void request(String old, String firstNew, String secondNew) {
        showLoadingDialog("");
        final double mStartTime = (double) System.currentTimeMillis() / 1000;
        HttpRequest request = new HttpRequest("https://user.migrateapp.example/user/index/setPwd",
                new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        dismissLoadingDialog();
                        double mEndTime = (double) System.currentTimeMillis() / 1000;
                        // Only state 0 counts as success. Any other state, or a null response, is
                        // recorded as a failure, and the server's msg is shown when a response
                        // exists.
                        if (response != null && response.optInt("state") == 0) {
                            HnbAgent.onRecordNet(activity, "https://www.migrateapp.example/personal_setpwd/resetPwdSafe", mEndTime - mStartTime, true);
                            ToastUtil.showSuccess(R.string.password_succeed);
                            // Clears the activities above AtSettings, so Back does not return to
                            // this form.
                            UtilUI.startAtClearTop(activity, AtSettings.class, 0);
                        } else {
                            HnbAgent.onRecordNet(activity, "https://www.migrateapp.example/personal_setpwd/resetPwdSafe", mEndTime - mStartTime, false);
                            ToastUtil.showNotice(response != null ? response.optString("msg")
                                    : activity.getString(R.string.net_error_remind));
                        }
                    }

                    @Override
                    public void onError(HttpException e, JSONObject errorResponse) {
                        dismissLoadingDialog();
                        double mEndTime = (double) System.currentTimeMillis() / 1000;
                        HnbAgent.onRecordNet(activity, "https://www.migrateapp.example/personal_setpwd/resetPwdSafe", mEndTime - mStartTime, false);
                        ToastUtil.showNotice(activity.getString(R.string.net_error_remind));
                    }
                });
        // The sign is computed from the parameters added before it, so every field must be added
        // first; a field added after the sign would be left out of it.
        request.addParam("business", AppConfig.business + "");
        request.addParam("time", System.currentTimeMillis() + "");
        request.addParam("pwd", old);
        request.addParam("new_pwd", firstNew);
        request.addParam("confirm_pwd", secondNew);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }
}
