/*
 * Lets a user sign in with a phone number or email plus a password, then loads their profile and
 * finishes with RESULT_OK. Text and checkbox listeners keep the login button enabled only while
 * the account looks valid and a password is present. A click, gated on the agreement box, fetches
 * server time and then runs a chain of signed requests: loginByAccount, getUserInfo, optionally
 * setUserInfo, then getOldUserInfo. Each step starts the next from its success callback, and
 * shared preferences carry the phone, uid and user JSON between steps. The loading dialog opened
 * by loginByAccount is closed in getUserInfo's callbacks or on an earlier failure.
 */
package com.albetix.migrate.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.LoginWrapper;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.yanzhenjie.sofia.Sofia;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithPassWordActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These fields are assigned by LoginWithPassWordActivity_ViewBinding, which also routes the
     * listed clicks to onClick.
     */
    @BindView(R.id.input_mobileOrEmail)
    EditText mobilelOrEmail;
    @BindView(R.id.et_password)
    EditText passWorld;
    @BindView(R.id.loginWithPhoneOrEmail)
    TextView loginWithPhoneOrEmail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_user_terms)
    TextView tv_user_terms;
    @BindView(R.id.cb_login_agree_protocol)
    CheckBox cb_login_agree_protocol;
    @BindView(R.id.clean_phoneEt)
    ImageView cleanPhone;

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        // This layout must contain every bound id, because the binding throws on any missing view.
        return R.layout.activity_loginwithpassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar white and lets content draw beneath it, which is why the back icon
        // needs the top margin set below.
        Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();
        if (Build.VERSION.SDK_INT >= 21) { //为状态栏留出顶部距离
            // The cast requires iv_back's parent to be a LinearLayout; with any other parent it
            // throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
            lp.topMargin = DensityUtil.getStatusHeight(this);
            iv_back.setLayoutParams(lp);
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        setTextWatch();
        UtilUI.policy(this, tv_user_terms);
    }

    /**
     * Wires three triggers (the agreement box, the account text and the password text) to
     * re-evaluate the login button; each ends in setButtonEnable or setUnEnable.
     */
    private void setTextWatch() {
        cb_login_agree_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setButtonEnable();
            }
        });
        mobilelOrEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty account text disables the button outright and hides the clear icon, while
                // any text shows the icon and reruns the full check; for example, deleting the
                // last character disables the button even when the password is filled.
                if (s.toString().length() > 0) {
                    cleanPhone.setVisibility(View.VISIBLE);
                    setButtonEnable();
                } else {
                    setUnEnable();
                    cleanPhone.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passWorld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Password edits always re-check both fields, because validity also depends on the
                // account text.
                setButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.login_with_phoneAndCaptcha, R.id.loginWithPhoneOrEmail, R.id.forget_pw, R.id.register_label, R.id.clean_phoneEt})
    @Override
    public void onClick(View view) {
        // Picks the action by view id; an id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                FuntionReport.Report_103("250010");
                finish();
                break;
            case R.id.login_with_phoneAndCaptcha:
                // Switching to captcha login finishes this screen, so the two login screens
                // replace each other instead of stacking.
                UtilUI.startActivity(this, LoginWithCaptchaActivity.class);
                finish();
                break;
            case R.id.loginWithPhoneOrEmail:
                // Login is refused with a toast unless the agreement box is checked, because the
                // button's enabled state does not depend on it.
                if (cb_login_agree_protocol.isChecked()) {
                    FuntionReport.Report_103("250013");
                    // The trimmed account is saved before any request; loginByAccount's onError
                    // clears it again.
                    AgSP.putStringToSP(context, "key_user_phone", mobilelOrEmail.getText().toString().trim());
                    // Both the success and failure callbacks go on to loginByAccount, so a failed
                    // time fetch does not block the login.
                    UtilWeb.getServerTime(new STaskNetListener() {
                        @Override
                        public void onTaskCompleted(String info) {
                            String params = mobilelOrEmail.getText().toString() + ":" + passWorld.getText().toString() + ":" + info;
                            loginByAccount(params);
                        }

                        @Override
                        public void onTaskFailed(String info) {
                            String params = mobilelOrEmail.getText().toString() + ":" + passWorld.getText().toString() + ":" + info;
                            loginByAccount(params);
                        }
                    });
                } else {
                    ToastUtil.showMessage("还未同意示例应用《用户协议》和《隐私政策》");
                }
                break;
            case R.id.forget_pw:
                HnbAgent.onClickEvent("146012");
                // Unlike the other navigation cases, this one does not finish, so pressing back
                // returns to this screen.
                UtilUI.startActivity(this, ForgetPasswordActivity.class);
                break;
            case R.id.clean_phoneEt:
                // Setting empty text fires the account watcher, which hides this icon and disables
                // the login button.
                mobilelOrEmail.setText("");
                break;

            case R.id.register_label:
                FuntionReport.Report_103("250011");
                UtilUI.startActivity(this, HouseReigsterActivity.class);
                finish();
        }
    }

    /**
     * Shows the loading dialog and posts the trimmed account and password with a signed timestamp;
     * on success the dialog stays up, because getUserInfo's callbacks close it.
     */
    private void loginByAccount(final String params) {
        showLoadingDialog("");
            HttpRequest request = new HttpRequest("https://user.service.example/user/index/login", new JSONObjectCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // A null response takes the else branch, where getString throws and the
                        // catch below still dismisses the dialog and re-enables the button.
                        if (response != null && response.optInt("state") == 0) {
                            LoginWrapper loginWrapper = new Gson().fromJson(response.toString(), LoginWrapper.class);
                            if (loginWrapper.getState() == 0){
                                // The login uid is stored under hHOUSE_WEB_PLAN; getUserInfo later
                                // overwrites that key with the profile's ym_uid.
                                AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", loginWrapper.getData().getUid());
                                getUserInfo(loginWrapper.getData().getUid());
                            }
                        }
                        else {
                            dismissLoadingDialog();
                            setNormal();
                            ToastUtil.showNotice(response.getString("msg"));
                        }
                    } catch (Exception e){
                        // Checks the dialog state first, because the else branch may already have
                        // dismissed it before throwing.
                        if (getLoadingDialogState()){
                            dismissLoadingDialog();
                        }
                        setNormal();
                    }
                }

                @Override
                public void onError(HttpException error, JSONObject response) {
                    showNetErrorToast(error);
                    if (getLoadingDialogState()){
                        dismissLoadingDialog();
                    }
                    AgSP.putStringToSP(context, "key_user_phone","");
                }
            });

            // Seconds since the epoch: for example, 1700000000123 ms becomes 1700000000.
            long time = System.currentTimeMillis() / 1000;
            request.addParam("business", "" + AppConfig.business);
            request.addParam("time", "" + time);
            request.addParam("account", mobilelOrEmail.getText().toString().trim());
            request.addParam("password", passWorld.getText().toString().trim());
            // The signature is built from request.getParams() at this point, which is why it is
            // added after every other parameter.
            request.addParam("sign", UtilList.getSign(request.getParams()));
            request.start();
    }

    /**
     * Fetches the profile for the uid and decides whether the server's user state must be set
     * before the final user-info load; both callbacks reset the button and close the dialog opened
     * by loginByAccount.
     */
    public void getUserInfo(String uid){
            HttpRequest request = new HttpRequest("https://user.service.example/user/index/getInfo", new JSONObjectCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    setNormal();
                    dismissLoadingDialog();
                    try {
                        UserInfoWrapper userInfoWrapper = new Gson().fromJson(response.toString(), UserInfoWrapper.class);
                        if (userInfoWrapper.getState() == 0){
                            AgSP.putStringToSP(context, AppConfig.USER_INFO_JSON, response.toString());
                            String ym_uid = userInfoWrapper.getData().getYm_uid();
                            AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", ym_uid);

                            // Compares the stored status flag, which defaults to WANT_IM, with one
                            // derived from user_state: "1" or "0" give WANT_IM, and anything else,
                            // including null, gives WANT_HF.
                            String flag = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
                            String stringFromSP = "";
                            String status = userInfoWrapper.getData().getUser_state();
                            if ("1".equals(status) || "0".equals(status)){
                                stringFromSP = "WANT_IM";
                            } else {
                                stringFromSP = "WANT_HF";
                            }
                            // Example: user_state "2" with the default flag gives WANT_HF against
                            // WANT_IM, so setUserInfo runs first and getOldUserInfo follows only
                            // if that update succeeds.
                            if (stringFromSP.equals(flag)){
                                getOldUserInfo(ym_uid);
                            } else {
                                setUserInfo(ym_uid);
                            }
                        } else if (userInfoWrapper.getState() == 110001){
                            ToastUtil.showNotice(userInfoWrapper.getMsg());
                        } else {
                            ToastUtil.showNotice(userInfoWrapper.getMsg());
                            AgSP.putStringToSP(context, "key_user_phone", "");
                        }
                    } catch (Exception e){

                    }
                }

                @Override
                public void onError(HttpException error, JSONObject response) {
                    Log.e("TAG", String.valueOf(response));

                    try {
                        // Any failure while parsing the error body, including a null response, is
                        // caught, so the dialog is still dismissed below.
                        BaseWrapper baseWrapper = new Gson().fromJson(response.toString(), BaseWrapper.class);
                        ToastUtil.showNotice(baseWrapper.getMsg());
                    } catch (Exception e){

                    }
                    dismissLoadingDialog();
                    setNormal();
                }
            });
            request.addParam("business", "" + AppConfig.business);
            request.addParam("time", "" + System.currentTimeMillis() / 1000);
            request.addParam("uid", uid);
            request.addParam("sign", UtilList.getSign(request.getParams()));
            request.start();
    }

    /**
     * Reads the same stored flag as getUserInfo and sends it as user_state, with WANT_IM becoming
     * "1" and anything else "2"; only a response with state 0 continues to getOldUserInfo, and
     * errors end the chain with no message.
     */
    private void setUserInfo(final String hnbUserId) {
        String stringFromSP = AgSP.getStringFromSP(" key_user_status", "WANT_IM");

        HttpRequest request = new HttpRequest("https://user.service.example/user/index/setInfo", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response != null && response.optInt("state") == 0) {
                    //请求用户信息
                    getOldUserInfo(hnbUserId);
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
            }
        });

        request.addParam("business", "" + AppConfig.business);
        request.addParam("time", "" + System.currentTimeMillis() / 1000);
        request.addParam("user_state", stringFromSP.equals("WANT_IM") ? "1" : "2");
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    /**
     * Final step: on state 0 it posts a PageRefreshEvent, shows a success toast, stores the user
     * JSON in preferences and through UtilStr, sets a boolean flag and finishes with RESULT_OK;
     * otherwise it toasts the response's data field, and network errors are only logged.
     */
    private void getOldUserInfo(String id) {

        HttpRequest request = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response != null && response.optInt("state") == 0) {
                    //更新首页
                    EventBus.getDefault().post(new PageRefreshEvent());
                    ToastUtil.showSuccess(getString(R.string.menu_in_login));
                    AgSP.putStringToSP(context, "key_user_info_json", response.toString());
                    AgSP.putBooleanToSP(context, "\u0192", true);
                    UtilStr.setPrefUserInfo(context, response.toString());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    try {
                        ToastUtil.showNotice(response.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
                LogUtil.e("TAG", String.valueOf(response));
            }
        });

        request.addParam("u_id", id);
        request.addParam("type", "self");
        request.addParam("ver", "5.9.5");
        request.start();
    }

    private void setButtonEnable() {
        // Enables the button only when the account passes UtilStr's mobile or email check and the
        // trimmed password is non-empty; for example, a valid email with a password of three
        // spaces stays disabled.
        if ((UtilStr.isMobile(mobilelOrEmail.getText().toString()) || UtilStr.isEmail(mobilelOrEmail.getText().toString())) && passWorld.getText().toString().trim().length() > 0) {
            setNormal();
        } else {
            setUnEnable();
        }
    }

    private void setNormal() {
        // Also called after a failed login to restore the button, whatever the current field
        // contents.
        loginWithPhoneOrEmail.setEnabled(true);
        loginWithPhoneOrEmail.setBackgroundResource(R.drawable.house_login_normal_button);
    }

    private void setUnEnable() {
        loginWithPhoneOrEmail.setEnabled(false);
        loginWithPhoneOrEmail.setBackgroundResource(R.drawable.house_login_button);
    }
}
