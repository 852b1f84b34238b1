/*
 * Runs the phone registration screen, which signs a user in with a mobile number, an SMS code and
 * a password. Edits in the three fields re-check the register button. Tapping the code button
 * starts a 60-second countdown thread that posts to timeHanlder, then fetches the server time and
 * requests a code. Registering runs a chain of requests: loginWithCaptch, then getUserInfo, then
 * setUserInfo when needed, then getOldUserInfo, which stores the profile and opens AtMain.
 * finalNationCode is filled by the code response and sent with the login, so requesting a code
 * should come before registering.
 */
package com.albetix.migrate.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.LoginWrapper;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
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

public class HouseReigsterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.phone_et)
    EditText phoneEt;

    @BindView(R.id.clean_phoneEt)
    ImageView cleanPhone;

    @BindView(R.id.captcha_et)
    EditText captchaEt;

    @BindView(R.id.password_et)
    EditText passwordEt;

    @BindView(R.id.register_btn)
    TextView registerBtn;

    @BindView(R.id.getCaptcha)
    TextView getCaptcha;

    @BindView(R.id.tv_user_terms)
    TextView tv_user_terms;

    @BindView(R.id.cb_login_agree_protocol)
    CheckBox cb_login_agree_protocol;

    BaseWrapper wrapper;
    /**
     * Seconds left in the code countdown. The worker thread, the code response callback and
     * onDestroy all write it, and the handler reads it on the main thread, so it is volatile to
     * keep those writes visible.
     */
    private volatile int captchaTime = 60;
    private Handler timeHanlder;
    /**
     * Starts as "86" and is replaced by "mobile_nation" from a successful code response. Only the
     * login request sends this value.
     */
    private String finalNationCode = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The white status bar is drawn over the content, so on Lollipop and later the back icon
        // is pushed down by the status bar height to stay clear of it.
        Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
            params.topMargin = DensityUtil.getStatusHeight(this);
            iv_back.setLayoutParams(params);
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        setTextWatch();
        // This Handler is built on the main thread without a Looper argument, so it runs there. It
        // redraws the code button each time the worker thread posts. At 9 seconds it shows
        // "重新发送(09)" and at 12 it shows "重新发送(12)". At 0 or below, the countdown text is set first
        // and then replaced by the idle label and colour, and the button is re-enabled.
        timeHanlder = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (getCaptcha != null) {
                    getCaptcha.setText(new StringBuilder().append("重新发送(").append(captchaTime >= 10 ? captchaTime
                            : "0" + captchaTime).append(")").toString());
                    getCaptcha.setTextColor(Color.parseColor("#CCCCCC"));

                    if (captchaTime <= 0) {
                        getCaptcha.setEnabled(true);
                        getCaptcha.setText("获取验证码");
                        getCaptcha.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        };
        UtilUI.policy(this, tv_user_terms);
    }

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
        return R.layout.activity_register;
    }

    /**
     * Every change to any of the three fields re-runs setRegisterBtnEnable. The phone field also
     * controls the clear icon and whether the code button can be seen.
     */
    private void setTextWatch() {

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    cleanPhone.setVisibility(View.VISIBLE);
                    setRegisterBtnEnable();
                    // The code button appears only for a number that passes UtilStr.isMobile.
                    // INVISIBLE keeps its space in the layout. When the field is emptied, the
                    // button keeps the visibility it was last given.
                    if (UtilStr.isMobile(charSequence.toString())) {
                        getCaptcha.setVisibility(View.VISIBLE);
                    } else {
                        getCaptcha.setVisibility(View.INVISIBLE);
                    }
                } else {
                    cleanPhone.setVisibility(View.INVISIBLE);
                    setRegisterBtnEnable();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        captchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setRegisterBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setRegisterBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    @OnClick({R.id.getCaptcha, R.id.goto_login, R.id.iv_back, R.id.clean_phoneEt, R.id.register_btn, R.id.tv_user_terms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.clean_phoneEt:
                phoneEt.setText("");
                break;

            case R.id.register_btn:
                // The button is disabled before the request so it cannot be submitted twice. The
                // failure paths re-enable it through setNormal, and so does the getUserInfo
                // response.
                if (cb_login_agree_protocol.isChecked()) {
                    registerBtn.setEnabled(false);
                    loginWithCaptch();
                } else {
                    ToastUtil.showMessage("还未同意海那边《用户协议》和《隐私政策》");
                }
                break;

            case R.id.goto_login:
                UtilUI.startActivity(HouseReigsterActivity.this, LoginWithPassWordActivity.class);
                finish();
                break;

            case R.id.getCaptcha:
                // The count is reset to 60 and the button disabled, so a second countdown cannot
                // start while one is running. The thread posts once and then decrements each
                // second. It posts one last time after the loop, at 0, which is what re-enables
                // the button. The code request below runs alongside the countdown.
                captchaTime = 60;
                getCaptcha.setEnabled(false);
                new Thread() {
                    public void run() {
                        super.run();

                        while (captchaTime > 0) {
                            timeHanlder.sendEmptyMessage(0);
                            captchaTime--;
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        timeHanlder.sendEmptyMessage(0);
                    }
                }.start();
                getServerTime();
                break;
        }
    }

    /**
     * Both outcomes go on to getVerifyCode with whatever string the listener gives, so failing to
     * get the server time does not block the code request.
     */
    private void getServerTime() {
        UtilWeb.getServerTime(new STaskNetListener() {
            @Override
            public void onTaskCompleted(String mTime) {
                getVerifyCode(phoneEt.getText().toString().trim(), mTime);
            }

            @Override
            public void onTaskFailed(String mTime) {
                getVerifyCode(phoneEt.getText().toString().trim(), mTime);
            }
        });
    }

    /**
     * Time is sent in seconds. The sign is added last because it is computed over every parameter
     * already on the request. If the response state is not 0 and has a "data" message, that
     * message is shown and the countdown is ended at once: captchaTime is set to 0 and a message
     * is posted. If "data" is null, the countdown keeps running. A missing "state" throws
     * JSONException, which shows the network error toast.
     */
    private void getVerifyCode(String mobile, String mTime) {
        UtilStr.getEncryptAppKey(mTime);
        HttpRequest req = new HttpRequest("https://user.app-service.example/user/index/vcode", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getInt("state") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
                        if (data != null && data.has("mobile_nation")) {
                            finalNationCode = data.optString("mobile_nation");
                        }
                    } else {
                        if (!jsonObject.isNull("data")) {
                            ToastUtil.showNotice(jsonObject.optString("data"));
                            captchaTime = 0;
                            timeHanlder.sendEmptyMessage(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showNetWorkError();
                }
            }

            @Override
            public void onError(HttpException e, JSONObject jsonObject) {
                LogUtil.d("AuthCode", "reqVcodeError:" + e.getMessage());
                showNetErrorToast(e);
            }
        });
        req.addParam("time", System.currentTimeMillis() / 1000 + "");
        req.addParam("business", AppConfig.business + "");
        req.addParam("mobile", mobile);
        req.addParam("mobile_nation", "86");
        req.addParam("sign", UtilList.getSign(req.getParams()));
        req.start();
    }

    /**
     * If the response state is 0, the uid is stored under "hHOUSE_WEB_PLAN" and getUserInfo is
     * called. The loading dialog and the disabled button stay as they are until the getUserInfo
     * callbacks finish. On any other state or on a network error, both are restored and the server
     * message is shown. Parse failures there are ignored without a message.
     */
    private void loginWithCaptch() {
        HttpRequest req = new HttpRequest("https://user.app-service.example/user/index/loginMobile",
                new JSONObjectCallback() {

                    @Override
                    public void onSuccess(JSONObject object) {
                        Log.e("TAGSSS", object.toString());
                        if (object != null && object.optInt("state") == 0) {
                            LoginWrapper loginWrapper = new Gson().fromJson(object.toString(), LoginWrapper.class);
                            if (loginWrapper.getState() == 0) {
                                AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", loginWrapper.getData().getUid());
                                getUserInfo(loginWrapper.getData().getUid(), loginWrapper.getData().getIsNew());
                            }
                        } else {
                            dismissLoadingDialog();
                            setNormal();
                            try {
                                BaseWrapper baseWrapper = new Gson().fromJson(object.toString(), BaseWrapper.class);
                                ToastUtil.showNotice(baseWrapper.getMsg());
                            } catch (Exception e) {

                            }
                        }

                    }

                    @Override
                    public void onError(HttpException e, JSONObject jsonObject) {
                        dismissLoadingDialog();
                        setNormal();
                        try {
                            BaseWrapper baseWrapper = new Gson().fromJson(jsonObject.toString(), BaseWrapper.class);
                            ToastUtil.showNotice(baseWrapper.getMsg());
                        } catch (Exception e1) {

                        }
                    }
                });
        long mTime = System.currentTimeMillis();
        req.addParam("business", AppConfig.business + "");
        req.addParam("time", mTime + "");
        req.addParam("mobile", phoneEt.getText().toString().trim());
        req.addParam("mobile_nation", finalNationCode);
        req.addParam("vcode", captchaEt.getText().toString().trim());
        req.addParam("password", passwordEt.getText().toString().trim());
        // MUST_CID works as a one-shot flag: only the first login request after it is set carries
        // the source parameter, because the flag is cleared right after.
        if (AppConfig.MUST_CID) {
            req.addParam("source[cid]", "CurrencyConverter.app.PersonalCenter_toolbar.20210527");
            AppConfig.MUST_CID = false;
        }
        req.addParam("sign", UtilList.getSign(req.getParams()));
        req.start();
    }

    /**
     * On state 0 the raw JSON is stored, the stored uid is overwritten with ym_uid, and the
     * server's user_state is compared with the locally chosen status. Any parse failure, including
     * a null data object, shows the network error toast.
     */
    public void getUserInfo(final String hnbUserId, int isNew) {
        HttpRequest req = new HttpRequest("https://user.app-service.example/user/index/getInfo",
                new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        setNormal();
                        dismissLoadingDialog();
                        try {
                            UserInfoWrapper userInfoWrapper = new Gson().fromJson(object.toString(), UserInfoWrapper.class);
                            if (userInfoWrapper.getState() == 0) {
                                AgSP.putStringToSP(context, AppConfig.USER_INFO_JSON, object.toString());
                                String strHnbUserId = userInfoWrapper.getData().getYm_uid();
                                AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", strHnbUserId);
                                String use_status = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
                                String user_state = userInfoWrapper.getData().getUser_state();
                                // For example, a user_state of "1" or "0" maps to WANT_IM, while
                                // "2" or null maps to WANT_HF.
                                String real_status = "1".equals(user_state) || "0".equals(user_state) ? "WANT_IM" : "WANT_HF";
                                // Sync the server-side state when it differs from the locally chosen one
                                if (!real_status.equals(use_status)) {
                                    setUserInfo(strHnbUserId);
                                } else {
                                    getOldUserInfo(strHnbUserId);
                                }
                            } else if (userInfoWrapper.getState() == 110001) {
                                ToastUtil.showNotice(userInfoWrapper.getMsg());
                            } else {
                                ToastUtil.showNotice(userInfoWrapper.getMsg());
                                AgSP.putStringToSP(context, "key_user_phone", "");
                            }
                        } catch (Exception e) {
                            ToastUtil.showNetWorkError();
                        }
                    }

                    @Override
                    public void onError(HttpException e, JSONObject jsonObject) {
                        dismissLoadingDialog();
                        setNormal();
                        showNetErrorToast(e);
                    }
                });
        req.addParam("business", AppConfig.business + "");
        req.addParam("time", System.currentTimeMillis() / 1000 + "");
        req.addParam("uid", hnbUserId);
        req.addParam("sign", UtilList.getSign(req.getParams()));
        req.start();
    }

    /**
     * Sends the locally chosen status to the server: WANT_IM becomes "1", and any other value
     * becomes "2". Only a state-0 reply moves on to getOldUserInfo. Any other reply or a network
     * error ends the chain with no message.
     */
    private void setUserInfo(String hnbUserId) {
        String userStatus = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
        HttpRequest req = new HttpRequest("https://user.app-service.example/user/index/setInfo",
                new JSONObjectCallback() {

                    @Override
                    public void onSuccess(JSONObject object) {
                        if (object != null && object.optInt("state") == 0) {
                            getOldUserInfo(hnbUserId);
                        }
                    }

                    @Override
                    public void onError(HttpException e, JSONObject jsonObject) {
                    }
                });
        req.addParam("business", AppConfig.business + "");
        req.addParam("time", System.currentTimeMillis() / 1000 + "");
        req.addParam("user_state", userStatus.equals("WANT_IM") ? "1" : "2");
        req.addParam("sign", UtilList.getSign(req.getParams()));
        req.start();
    }

    /**
     * This request carries no sign, unlike the others. On state 0 it posts a PageRefreshEvent,
     * stores the login flag and the profile JSON, and opens AtMain with the back stack cleared. If
     * "data" is missing, getJSONObject throws before anything is stored or opened, and the
     * exception is only printed.
     */
    private void getOldUserInfo(String hnbUserId){
        HttpRequest req = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject!= null && jsonObject.optInt("state") == 0) {
                        //登录成功
                        EventBus.getDefault().post(new PageRefreshEvent());
                        ToastUtil.showSuccess(getString(R.string.menu_in_login));
                        AgSP.putBooleanToSP(context, "ƒ", true);
                        JSONObject data = jsonObject.getJSONObject("data");
                        UtilStr.setPrefUserInfo(context, jsonObject.toString());
                        AgSP.putStringToSP("key_user_info_json", jsonObject.toString());
                        UtilUI.startAtClearTop(activity, AtMain.class, 0);
                    } else {
                        //登录失败
                        ToastUtil.showNotice(jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpException e, JSONObject jsonObject) {
                LogUtil.e("LOGIN", "ERROR");
            }
        });
        req.addParam("u_id", hnbUserId);
        req.addParam("type", "self");
        req.addParam("ver", "5.9.5");
        req.start();
    }

    /**
     * The button is enabled only when all three rules pass: the untrimmed phone passes isMobile,
     * the trimmed code is not empty, and the trimmed password is 6 to 16 characters long. For
     * example, "abc12" (5 characters) keeps the button off, while "abc123" turns it on.
     */
    private void setRegisterBtnEnable() {

        boolean checkMobile = UtilStr.isMobile(phoneEt.getText().toString());
        boolean hasAuthCode = captchaEt.getText().toString().trim().length() > 0;
        boolean hasPassword = passwordEt.getText().toString().trim().length() > 5 && passwordEt.getText().toString().trim().length() <= 16;

        if (checkMobile && hasAuthCode && hasPassword) {
            setNormal();
        } else {
            setUnEnable();
        }
    }

    /**
     * Enabling and disabling also swap the background drawable, so the button's look always
     * matches whether it can be tapped.
     */
    private void setNormal() {
        registerBtn.setEnabled(true);
        registerBtn.setBackgroundResource(R.drawable.house_login_normal_button);
    }

    private void setUnEnable() {
        registerBtn.setEnabled(false);
        registerBtn.setBackgroundResource(R.drawable.house_login_button);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the count to 0 makes the worker loop stop after its current sleep. Removing
        // queued messages stops the handler from handling any already-queued updates after the
        // activity is gone.
        captchaTime = 0;
        timeHanlder.removeCallbacksAndMessages(null);
    }
}
