/*
 * Lets a user who arrived through a third-party sign-in attach a mobile number to the account,
 * with the passed nickname and avatar shown at the top. Edits to the phone and captcha fields
 * decide when the captcha trigger and the bind button are usable, and a background countdown
 * drives the resend label through a UI-thread Handler. Pressing bind first asks hasMobile about
 * the number; state 0 goes to bindMobile, while state 1 offers either logging in with that number
 * or binding anyway. Every successful path ends in getUserInfo, which saves user data to shared
 * preferences and then navigates according to the source tag read from the launch intent.
 * finalNationCode is shared by these requests and can be replaced by the verification-code
 * response.
 */
package com.albetix.migrate.activity.login;

import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.profile.AtPhoneDetail;
import com.albetix.migrate.activity.profile.login.ThirdPartyLogin;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.LoginWrapper;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.BindMobileErrorDialog;
import com.albetix.migrate.view.BindPhoneBack;
import com.albetix.migrate.view.hnb3D.Loader;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the one onClick method can be both the ButterKnife click
 * target for the four bound ids and an ordinary listener.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.captcha_et)
    EditText captchaEt;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    @BindView(R.id.clean_phoneEt)
    ImageView cleanPhone;
    @BindView(R.id.getCaptcha)
    TextView getCaptcha;
    @BindView(R.id.hpcv_phone_code)
    HnbPhoneCodeView hpcvAuthCode;
    @BindView(R.id.user_icon)
    ImageView userIcon;

    /**
     * Created in onCreate and set to null in onDestroy; nothing else in this class touches it.
     */
    private ThirdPartyLogin thirdLogin;
    /**
     * Source tag taken from element 0 of the launch extra; getUserInfo compares it with three tags
     * to choose where to go, and any other value leaves this screen open after success.
     */
    private String mFromActivity;
    /**
     * Sent as "type" to hasMobile and bindMobile; it is set only when the extra array has at least
     * three elements, otherwise it stays null.
     */
    private String bindType;
    private String nickName;
    private String userIconUrl;
    /**
     * Built in onCreate with no Looper argument, so it is tied to the main thread; the countdown
     * thread posts to it instead of touching views directly.
     */
    private Handler timeHanlder;
    /**
     * Static and preset to "AtMain"; onNewIntent replaces and persists it, while the navigation in
     * getUserInfo reads LoginWithCaptchaActivity.previousAct instead.
     */
    public static String previousAct = "AtMain";
    private String log_key;
    /**
     * Written by the countdown thread and read by the handler on the UI thread; volatile makes
     * each decrement visible to the handler. Reset to 60 on every captcha click.
     */
    private volatile int captchaTime = 60;
    /**
     * Held so onDestroy can interrupt it; the interrupt makes Thread.sleep throw, and run then
     * returns.
     */
    private Thread captchaThread;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent(getIntent());
        // invasionStatusBar lets the layout draw under the status bar, which is why the back
        // button is pushed down just below.
        Sofia.with(this)
                .statusBarBackground(Color.WHITE)
                .invasionStatusBar();  //activity全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 返回按钮下移状态栏高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
            layoutParams.topMargin = DensityUtil.getStatusHeight(this);
            iv_back.setLayoutParams(layoutParams);
        }
        /*有导航栏的设备调整内容布局*/
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        setTextWatcher();

        thirdLogin = new ThirdPartyLogin(this);
        // Every message re-renders the label from the current captchaTime, so the message content
        // does not matter. For example 7 shows "重新发送(07)" and 12 shows "重新发送(12)"; at 0 or below
        // the button is re-enabled and gets its original text and colour back.
        timeHanlder = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (getCaptcha != null) {
                    getCaptcha.setText("重新发送(" + (captchaTime >= 10 ? captchaTime : ("0" + captchaTime)) + ")");
                    getCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
                    if (captchaTime <= 0) {
                        getCaptcha.setEnabled(true);
                        getCaptcha.setText("获取验证码");
                        getCaptcha.setTextColor(Color.parseColor("#666666"));
                    }
                }

            }

        };
    }

    /**
     * The extra is a positional array: [0] source tag, [1] bind type, [2] log key, [3] nickname,
     * [4] avatar URL. Fields are filled only in groups, so a length of 4 yields the same result as
     * a length of 3 and index 3 is ignored. A null intent returns before the header views are
     * filled.
     */
    private void initIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String[] intentInfo = intent
                .getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        if (intentInfo != null && intentInfo.length > 0) {
            mFromActivity = intentInfo[0];
            if (intentInfo.length > 2) {
                bindType = intentInfo[1];
                log_key = intentInfo[2];
            }
            if (intentInfo.length > 4) {
                nickName = intentInfo[3];
                userIconUrl = intentInfo[4];
            }

        }
        // Runs even when the array is missing, so the image URL and the nickname may be null here.
        ImageLoader.getInstance().displayImage(userIconUrl, userIcon, Loader.MyDisplayImageOptions(360));
        userName.setText(nickName);
    }

    /**
     * Preset to "86" and sent as mobile_nation by hasMobile, bindMobile and loginMobile; a vcode
     * reply whose msg object has a mobile_nation key overwrites it.
     */
    private String finalNationCode = "86";

    private void setTextWatcher() {
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon and re-checks the button rules; empty text
                // disables bind and hides both the clear icon and the captcha trigger.
                if (s.toString().length() > 0) {
                    cleanPhone.setVisibility(View.VISIBLE);
                    setButtonEnable();
                } else {
                    setUnEnable();
                    cleanPhone.setVisibility(View.INVISIBLE);
                    getCaptcha.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        captchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any captcha change re-runs the same check, which also validates the phone, so
                // both fields are needed before bind becomes active.
                setButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bind_btn, R.id.clean_phoneEt, R.id.getCaptcha})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bind_btn:
                // The loading dialog and the disabled button block a second submit until a failure
                // path calls setNormal. When the code view reports errorCode 1, the user must
                // confirm its errorTips in a dialog before the bind proceeds.
                showLoadingDialog("");
                setUnEnable();
                HnbAgent.onClickEvent("148012");
                if (hpcvAuthCode.errorCode == 1) {
                    showCommonDialog();
                } else {
                    bindPhoneThird();
                }
                break;
            case R.id.clean_phoneEt:
                phoneEt.setText("");
                break;
            case R.id.getCaptcha:
                // The trigger stays disabled until the handler sees zero, and only the handler
                // re-enables it, so a second countdown thread cannot be started by clicking while
                // one is running.
                captchaTime = 60;
                getCaptcha.setEnabled(false);
                captchaThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Trace: the first tick shows 60, then the value drops to 59 and the
                        // thread sleeps a second, and so on; after the tick showing 1 it drops to
                        // 0 and the loop ends. The final message after the loop lets the handler
                        // see 0 and restore the button, which gives about sixty seconds in all.
                        while (captchaTime > 0) {
                            timeHanlder.sendEmptyMessage(0);
                            captchaTime--;
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        timeHanlder.sendEmptyMessage(0);
                    }
                };
                captchaThread.start();
                // Both callbacks go on to request the code, so a failed time lookup does not block
                // it; the phone number is read when the callback fires, not at the time of the
                // click.
                UtilWeb.getServerTime(new STaskNetListener() {
                    @Override
                    public void onTaskCompleted(String result) {
                        getVerifyCode(phoneEt.getText().toString().trim(), result);
                    }

                    @Override
                    public void onTaskFailed(String result) {
                        getVerifyCode(phoneEt.getText().toString().trim(), result);
                    }
                });
                break;
        }
    }

    /**
     * A reply with state 0 shows the sent toast. A non-zero state that has a msg shows the same
     * toast and may take a new nation code from the msg object. A non-zero state with null msg
     * shows nothing. A missing "state" makes getInt throw, and that is shown as a network error.
     */
    private void getVerifyCode(String phone, String serverTime) {

        HttpRequest reqVeryCode = new HttpRequest("https://user.migrate-service.example/user/index/vcode", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getInt("state") == 0) {
                        ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
                    } else if (!response.isNull("msg")) {
                        JSONObject register_commit = response
                                .optJSONObject("msg");
                        ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
                        if (register_commit != null && register_commit.has("mobile_nation")) {
                            finalNationCode = register_commit.optString("mobile_nation");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showNetWorkError();
                }
            }

            @Override
            public void onError(HttpException exception, JSONObject orgJson) {
                LogUtil.d("AuthCode", "reqVcodeError:" + exception.getMessage());
                showNetErrorToast(exception);
            }
        });
        // Time is sent in seconds here, as in the bind and getInfo requests; loginWithCaptch sends
        // milliseconds instead. The server time is used when it is a number, else the device clock.
        reqVeryCode.addParam("time", UtilWeb.serverSeconds(serverTime) + "");
        reqVeryCode.addParam("business", AppConfig.business + "");
        reqVeryCode.addParam("mobile", phone);
        // This request always sends "86" as the nation code, while the later requests send
        // finalNationCode.
        reqVeryCode.addParam("mobile_nation", "86");
        // The sign is computed from the params present at this point, so it is added after all the
        // others; anything added later would not be part of it.
        reqVeryCode.addParam("sign", UtilList.getSign(reqVeryCode.getParams()));
        reqVeryCode.start();
    }

    public void showCommonDialog() {
        // Sure carries on with bindPhoneThird, while cancel closes the whole screen rather than
        // just the dialog.
        DialogFactory.showDialogCommon(this, false, 0, 0, hpcvAuthCode.errorTips,
                DensityUtil.getStringResId(R.string.sure_to_bind), DensityUtil.getStringResId(R.string.cancel),
                new OnDialogClickListener() {

                    @Override
                    public void onSureClick(Object obj) {
                        bindPhoneThird();
                    }

                    @Override
                    public void onCancleClick(Object obj) {
                        finish();
                    }
                });
    }

    /**
     * State 0 goes straight to bindMobile and keeps the loading dialog up. State 1 hides the
     * dialog and offers unBind, which logs in with this number and captcha, or change, which binds
     * anyway. Any other state shows the server message and re-enables the button.
     */
    public void bindPhoneThird() {
        showLoadingDialog("");
        final HashMap<String, String> nameValuePairs = new HashMap<>();
        // Seconds, from the device clock; the server time fetched for the code request is not
        // reused here.
        nameValuePairs.put("time", System.currentTimeMillis() / 1000 + "");
        nameValuePairs.put("business", AppConfig.business + "");
        nameValuePairs.put("type", bindType);
        nameValuePairs.put("mobile", phoneEt.getText().toString().trim());
        nameValuePairs.put("mobile_nation", finalNationCode);

        HttpRequest request = new HttpRequest("https://user.migrate-service.example/user/third/hasMobile", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.optInt("state") == 0) {
                        startBindPhone();
                    } else if (result.optInt("state") == 1) {
                        dismissLoadingDialog();
                        BindMobileErrorDialog.show(BindPhoneActivity.this, getWindow().getDecorView().getRootView(), new BindPhoneBack() {
                            @Override
                            public void unBind() {
                                showLoadingDialog("");
                                loginWithCaptch();
                            }

                            @Override
                            public void change() {
                                showLoadingDialog("");
                                startBindPhone();
                            }
                        });
                    } else {
                        dismissLoadingDialog();
                        setNormal();
                        ToastUtil.showNotice(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    dismissLoadingDialog();
                    setNormal();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpException exception, JSONObject erroJson) {
                dismissLoadingDialog();
                setNormal();
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        });
        // setParams replaces the request's params with the map, so the sign must be added after it
        // to cover them.
        request.setParams(nameValuePairs);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }


    /**
     * Logs in with the typed phone and captcha. On state 0 the uid is stored and getUserInfo runs
     * without the bind toast. A null or non-zero reply restores the button and shows the parsed
     * msg, with any parse failure silently ignored.
     */
    private void loginWithCaptch() {
        HttpRequest request = new HttpRequest("https://user.migrate-service.example/user/index/loginMobile", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data == null || data.optInt("state") != 0) {
                    dismissLoadingDialog();
                    setNormal();
                    try {
                        BaseWrapper baseWrapper = new Gson().fromJson(data.toString(), BaseWrapper.class);
                        ToastUtil.showNotice(baseWrapper.getMsg());
                    } catch (Exception e) {

                    }
                } else {
                    //登陆成功
                    LoginWrapper loginWrapper = new Gson().fromJson(data.toString(),LoginWrapper.class);
                    if (loginWrapper.getState() == 0) {

                        //把返回的数据放到SP
                        AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", loginWrapper.getData().getUid());

                        //再次请求用户信息
                        getUserInfo(loginWrapper.getData().getUid(),false);
                    }
                }
            }

            @Override
            public void onError(HttpException error, JSONObject errObject) {
                dismissLoadingDialog();
                setNormal();
                try {
                    BaseWrapper baseWrapper = new Gson().fromJson(errObject.toString(), BaseWrapper.class);
                    ToastUtil.showNotice(baseWrapper.getMsg());
                } catch (Exception e) {

                }
            }
        });
        long time = System.currentTimeMillis();

        request.addParam("business", AppConfig.business + "");
        request.addParam("time", time + "");
        request.addParam("mobile", phoneEt.getText().toString().trim());
        request.addParam("mobile_nation", finalNationCode);
        request.addParam("vcode", captchaEt.getText().toString().trim());
        // One-shot: the source field is attached to this request only, and the flag is then
        // cleared so that later logins omit it.
        if (AppConfig.MUST_CID) {
            request.addParam("source[cid]", "CurrencyConverter.app.PersonalCenter_toolbar.20210527");
            AppConfig.MUST_CID = false;
        }
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }


    /**
     * Requires a captcha, unlike hasMobile. The reply is parsed into UserInfoWrapper before the
     * state is checked, so a state 0 reply without usable data lands in the catch and shows msg.
     * On success getUserInfo is asked to show the bind toast.
     */
    private void startBindPhone() {
        final HashMap<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("time", System.currentTimeMillis() / 1000 + "");
        nameValuePairs.put("business", AppConfig.business + "");
        nameValuePairs.put("type", bindType);
        nameValuePairs.put("mobile", phoneEt.getText().toString().trim());
        nameValuePairs.put("mobile_nation", finalNationCode);
        nameValuePairs.put("vcode", captchaEt.getText().toString().trim());

        HttpRequest request = new HttpRequest("https://user.migrate-service.example/user/third/bindMobile", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject jobject) {
                try {
                    UserInfoWrapper userInfoWrapper = new Gson().fromJson(jobject.toString(), UserInfoWrapper.class);
                    if (jobject.optInt("state") == 0) {
                        getUserInfo(userInfoWrapper.getData().getUid(),true);
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.showNotice(jobject.getString("msg"));
                    }
                } catch (Exception exception) {
                    dismissLoadingDialog();
                    try {
                        ToastUtil.showNotice(jobject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HttpException exception, JSONObject erroJson) {
                dismissLoadingDialog();
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        });
        request.setParams(nameValuePairs);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    //获取并保存用户信息，然后按来源页面跳转
    private void getUserInfo(String uid, boolean showBindToast) {
        // Two stages: this signed getInfo call saves the raw reply under USER_INFO_JSON and stores
        // ym_uid under "hHOUSE_WEB_PLAN", replacing the uid that loginWithCaptch wrote. A second
        // call then loads the detailed profile by ym_uid, and only its success hides the loading
        // dialog and navigates.
        HttpRequest request = new HttpRequest("https://user.migrate-service.example/user/index/getInfo", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                UserInfoWrapper userInfoWrapper = new Gson().fromJson(response.toString(), UserInfoWrapper.class);
                if (userInfoWrapper.getState() == 0) {
                    //网络请求成功
                    AgSP.putStringToSP(BasicApplication.getContext(), AppConfig.USER_INFO_JSON, response.toString());
                    String ym_uid = userInfoWrapper.getData().getYm_uid();
                    AgSP.putStringToSP(BasicApplication.getContext(), "hHOUSE_WEB_PLAN", ym_uid);

                    // This second request carries only u_id, type and ver, with no time, business
                    // or sign.
                    HttpRequest request = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            dismissLoadingDialog();
                            try {
                                // Navigation by source tag: the settings tag opens the phone
                                // detail screen with the number and closes this one; the
                                // password-reset tag opens SettingPasswordActivity and finishes;
                                // the three_first tag returns to AtMain with clear-top only when
                                // the login screen came from AtAssessGuide, then sets
                                // LoginWithCaptchaActivity.isNeedFinish and finishes. Any other
                                // tag stays on this screen.
                                if (data != null && data.optInt("state") == 0) {
                                        if (showBindToast) {
                                            ToastUtil.showSuccess(R.string.text_bind_phone_ok);
                                        }
                                    AgSP.putStringToSP(context, "key_user_info_json", data.toString());
                                    AgSP.putBooleanToSP(context, "\u0192", true);
                                    AgSP.putBooleanToSP(context, "key_user_login_head_refresh", true);
                                    UtilStr.setPrefUserInfo(context, data.toString());
                                    AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", ym_uid);
                                    if ("tag_pre_key_setting".equals(mFromActivity)) {
                                        UtilUI.startActivity(activity, AtPhoneDetail.class, phoneEt.getText().toString().trim());
                                        finish();
                                    } else if ("tag_pre_key_psw_reset".equals(mFromActivity)) {
                                        UtilUI.startActivityAndFinish(activity, SettingPasswordActivity.class);
                                    } else if ("tag_pre_key_three_first".equals(mFromActivity)) {

                                        if (AtAssessGuide.class.getSimpleName().equals(LoginWithCaptchaActivity.previousAct)) {
                                            UtilUI.startAtClearTop(activity, AtMain.class, 0);
                                        }

                                        LoginWithCaptchaActivity.isNeedFinish = true;
                                        finish();
                                    }
                                } else {
                                    dismissLoadingDialog();
                                    ToastUtil.showNotice(data.getString("data"));
                                }
                            } catch (Exception e) {
                                dismissLoadingDialog();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(HttpException error, JSONObject errObject) {
                            try {
                                dismissLoadingDialog();
                                BaseWrapper baseWrapper = new Gson().fromJson(errObject.toString(), BaseWrapper.class);
                                ToastUtil.showNotice(baseWrapper.getMsg());
                            } catch (Exception e) {

                            }
                        }
                    });
                    request.addParam("u_id", ym_uid);
                    request.addParam("type", "self");
                    request.addParam("ver", "5.9.5");
                    request.start();
                } else {
                    dismissLoadingDialog();
                    ToastUtil.showNotice(response.optString("msg"));
                }
            }

            @Override
            public void onError(HttpException error, JSONObject errObject) {
                Log.e("TAG",String.valueOf(errObject));
                try {
                    dismissLoadingDialog();
                    BaseWrapper baseWrapper = new Gson().fromJson(errObject.toString(), BaseWrapper.class);
                    ToastUtil.showNotice(baseWrapper.getMsg());
                } catch (Exception e) {

                }

            }
        });
        request.addParam("business", AppConfig.business + "");
        request.addParam("time", System.currentTimeMillis() / 1000 + "");
        request.addParam("uid", uid);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            setIntent(intent);
            previousAct = intent.getStringExtra("com.albetix.albetix.intent_extra_key");
            AgSP.putStringToSP(context,"key_previous_act",previousAct);

        }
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
    protected void onDestroy() {
        super.onDestroy();
        if (thirdLogin != null) {
            thirdLogin = null;
        }
        if (captchaThread != null) {
            captchaThread.interrupt();
        }
        timeHanlder.removeCallbacksAndMessages(null);
    }

    /**
     * The captcha trigger is shown only for a number that passes UtilStr.isMobile, and bind is
     * enabled only when such a number is paired with a captcha that is non-empty after trimming.
     * For example, a valid number with a captcha of "   " trims to length 0 and leaves bind
     * disabled.
     */
    private void setButtonEnable() {
        if (UtilStr.isMobile(phoneEt.getText().toString())) {
            getCaptcha.setVisibility(View.VISIBLE);
            if (captchaEt.getText().toString().trim().length() > 0) {
                setNormal();
            } else {
                setUnEnable();
            }
        } else {
            setUnEnable();
            getCaptcha.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Enabled state and background change together, so the button's look always matches whether it
     * can be pressed.
     */
    private void setNormal() {
        bindBtn.setEnabled(true);
        bindBtn.setBackgroundResource(R.drawable.house_login_normal_button);
    }

    private void setUnEnable() {
        bindBtn.setEnabled(false);
        bindBtn.setBackgroundResource(R.drawable.house_login_button);
    }

    /**
     * Annotation type used only as a holder; its fields are implicitly public static final String
     * constants, "1" and "2".
     */
    public @interface ThirdLoginType {
        String WEIXIN = "1";
        String QQ = "2";
    }

}
