/*
 * Lets a user choose a new password for the phone number handed in by the launching screen, then
 * sends it to the server. onCreate places the back arrow below the status bar, attaches two text
 * watchers and reads the phone number from an intent extra array. The watchers enable the next
 * button only while both password fields hold 6 to 16 characters. A click on the next button
 * validates the input, builds a parameter map, signs it and posts it to the setPwdByMobile
 * endpoint. On success, a stored boolean decides whether the user lands on the password login
 * screen or the settings screen. The companion _ViewBinding class fills the view fields and routes
 * their clicks to onClick.
 */
package com.albetix.migrate.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.profile.AtSettings;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves both the back arrow and the next button, because the _ViewBinding class
 * forwards clicks from both views to it.
 */
public class SettingNewPasswordActivity extends BaseActivity implements
        View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.password_et)
    EditText newPw;
    @BindView(R.id.password_et_sure)
    EditText surePw;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.hpcv_phone_code)
    HnbPhoneCodeView hpcvAuthCode;

    /**
     * Sent as the "mobile" parameter. It stays an empty string when the intent carries no extra
     * array.
     */
    private String mPhoneNumber = "";
    /**
     * Taken from the second element of the intent extra array.
     */
    private String mAuthCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is painted white and content is drawn underneath it, which is why the
        // back arrow gets a top margin below.
        Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0以上
            // The cast requires iv_back's parent to be a LinearLayout. The margin equals the
            // status bar height, so the arrow sits just below the bar.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_back
                    .getLayoutParams();
            params.topMargin = DensityUtil.getStatusHeight(this);
            iv_back.setLayoutParams(params);
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            // 全面屏android手机键盘挤压页面内容
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // The button state changes only when text changes, so until the first edit it keeps
        // whatever state the layout gives it.
        setTextWatcher();
        // Index 0 must hold the phone number and index 1 the auth code. With no extra, or an empty
        // array, both fields keep their "" defaults.
        String[] intentStringArr = getIntent().getStringArrayExtra(
                "com.albetix.albetix.intent_extra_key");
        if (intentStringArr != null && intentStringArr.length > 0) {
            mPhoneNumber = intentStringArr[0];
            mAuthCode = intentStringArr[1];
        }
    }

    private void setTextWatcher() {
        newPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This gate uses the trimmed length of the edited field only. For example, "
                // 12345" trims to 5 characters and disables the button. setButtonEnable then
                // rechecks both fields, so newPw "123456" with surePw "12" still leaves the button
                // disabled.
                if (s.toString().trim().length() > 5
                        && s.toString().trim().length() <= 16) {
                    setButtonEnable();
                } else {
                    setUnEnable();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        surePw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Mirrors the newPw watcher. Whichever field changes last re-evaluates both fields
                // through setButtonEnable.
                if (s.toString().trim().length() > 5
                        && s.toString().trim().length() <= 16) {
                    setButtonEnable();
                } else {
                    setUnEnable();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.next_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.next_btn:
                // The click event is recorded before validation, so it is counted even when the
                // input is rejected.
                HnbAgent.onClickEvent("147013");
                final String str1 = newPw.getText().toString().trim();
                String str2 = surePw.getText().toString().trim();
                // An illegal password returns here without any toast from this method.
                if (!UtilStr.isPasswordLegal(str1)) {
                    return;
                } else {
                    // The comparison is done on trimmed text, so "abc123 " and "abc123" count as
                    // equal.
                    if (!str1.equals(str2)) {
                        ToastUtil.showNotice(R.string.text_find_psw_psw_not_same);
                        return;
                    } else {
                        // This loading dialog is dismissed in both onSuccess and onError.
                        showLoadingDialog("");
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("business", AppConfig.business + "");
                        // The time is sent in whole seconds: 1234567 ms becomes "1234".
                        params.put("time",
                                System.currentTimeMillis() / 1000 + "");
                        params.put("mobile", mPhoneNumber);
                        params.put("new_pwd", str1); // 新密码

                        HttpRequest req = new HttpRequest(
                                "https://user.service.example/user/index/setPwdByMobile",
                                new JSONObjectCallback() {
                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        // The dialog is dismissed before parsing, so it closes
                                        // even if reading the response throws.
                                        dismissLoadingDialog();
                                        LogUtil.d("resetPsw", "response:"
                                                + response.toString());
                                        try {
                                            // State 0 means success. If "state" is missing, getInt
                                            // throws JSONException, which is only printed, so no
                                            // toast appears.
                                            if (response.getInt("state") == 0) {
                                                ToastUtil
                                                        .showSuccess(R.string.password_succeed);
                                                // Reads a stored boolean under the key shown,
                                                // defaulting to false. False sends the user to the
                                                // password login screen; true returns them to
                                                // settings.
                                                boolean onekey_login = AgSP
                                                        .getBooleanFromSP(
                                                                activity.getApplication(), "ƒ", false);
                                                if (!onekey_login) {
                                                    // 1.如果系统用户未登录，启动登录界面
                                                    UtilUI.startAtClearTop(activity,
                                                            LoginWithPassWordActivity.class, 0);
                                                    // Sets a static flag on LoginWithCaptchaActivity
                                                    // together with the clear-top start of the login
                                                    // screen.
                                                    LoginWithCaptchaActivity.isNeedFinish = true;
                                                } else {
                                                    // 2.如果一键登录，返回设置页面
                                                    UtilUI.startAtClearTop(
                                                            activity,
                                                            AtSettings.class, 0);
                                                }
                                            } else {

                                                // For a non-zero state, the server's "msg" text is
                                                // shown unchanged.
                                                ToastUtil.showNotice(response.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(HttpException e,
                                                        JSONObject response) {
                                        dismissLoadingDialog();
                                        // Any request failure shows the same generic network
                                        // notice; the response argument is not read.
                                        ToastUtil.showMessage(R.string.net_error_remind);
                                    }
                                });
                        // The order matters. The params are set first, the sign is computed over
                        // exactly those values, and only then is "sign" added, so it is not part
                        // of its own input.
                        req.setParams(params);
                        String sign = UtilList.getSign(req.getParams());
                        req.addParam("sign", sign);
                        req.start();
                    }
                }
                break;
        }
    }

    private void setButtonEnable() {
        // Unlike the watchers, this check uses untrimmed lengths, so spaces count here. Both
        // fields must be 6 to 16 characters long for the button to turn on.
        if (newPw.length() > 5 && newPw.length() <= 16) {
            if (surePw.length() > 5 && surePw.length() <= 16) {
                setNormal();
            } else {
                setUnEnable();
            }
        } else {
            setUnEnable();
        }
    }

    private void setNormal() {
        // The enabled flag and the background drawable always change together, so the look matches
        // the clickability.
        nextBtn.setEnabled(true);
        nextBtn.setBackgroundResource(R.drawable.house_login_normal_button);
    }

    private void setUnEnable() {
        nextBtn.setEnabled(false);
        nextBtn.setBackgroundResource(R.drawable.house_login_button);
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // This layout must contain every id bound in the _ViewBinding class; findRequiredView
        // fails otherwise.
        return R.layout.activity_setting_new_pw;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }
}
