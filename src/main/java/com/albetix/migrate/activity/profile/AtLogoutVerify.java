/*
 * Second step of account cancellation: the user requests an SMS code, types it and confirms.
 * Requesting a code disables the send button and, on success, starts a 60-second countdown whose
 * finish listener re-enables it; a non-zero state or a network error re-enables it at once.
 * Confirming verifies the code, and only a zero state leads to logoutUser. On success, logoutUser
 * clears cookies, stored user data and the unread count, then opens AtMain and finishes. The
 * loading dialog shown in checkVerificationCode stays up across both requests until one of them
 * ends.
 */
package com.albetix.migrate.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.theme.observer.NotifyChange;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.CountDownTimerUtils;
import com.albetix.migrate.utils.HideKeyBroadUtils;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.LogoutHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.text.MediumTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AtLogoutVerify extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_logout_get_verification_code)
    MediumTextView mTvLogoutGetVerificationCode;
    @BindView(R.id.iv_logout_clear_verification_code)
    ImageView mIvLogoutClearVerificationCode;
    @BindView(R.id.tv_verification_code_tips)
    TextView mTvVerificationCodeTips;
    @BindView(R.id.tv_confirm_logout)
    TextView mTvConfirmLogout;
    /**
     * Created only after a code is sent successfully, so it stays null until then; onDestroy
     * cancels it if present.
     */
    private CountDownTimerUtils countDownTimer;
    private boolean isSendVerification = false;
    /**
     * Shared by every countdown this screen creates; when one ends, it re-enables the send-code
     * button.
     */
    private CountDownTimerUtils.OnTimerFinishListener timerFinishListener = new CountDownTimerUtils.OnTimerFinishListener() {
        @Override
        public void onFinish() {
            setSendVerification(false);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_logout_verify;
    }

    @Override
    public String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTvPhone.setText("请发送验证码至\t\t" + UtilStr.getUser().getMobile() + "\t\t的手机进行验证");
        mEtVerificationCode.addTextChangedListener(new EditChangedListener());
    }


    @OnClick({R.id.iv_logout_clear_verification_code, R.id.tv_confirm_logout, R.id.tv_logout_get_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_logout_clear_verification_code:
                // Clearing the text also triggers the watcher, which hides the clear icon and
                // disables confirm, since the length is no longer six.
                mEtVerificationCode.setText("");
                mEtVerificationCode.clearComposingText();
                mTvVerificationCodeTips.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_logout:
                checkVerificationCode();
                break;
            case R.id.tv_logout_get_verification_code:
                getVerificationCodeSms();
                break;
        }
    }

    private void getVerificationCodeSms() {
        // Disabled before the request so repeated taps cannot send a second code while this one is
        // in flight.
        setSendVerification(true);
        HttpRequest requestVcode = new HttpRequest("https://user.appservice.example/user/index/vcode", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Parsing through Gson means a malformed body ends in the catch below and
                    // shows a network error toast.
                    BaseWrapper wrapper = new Gson().fromJson(response.toString(), BaseWrapper.class);

                    if (wrapper.getState() == 0) {
                        ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
                        //开启倒计时
                        countDownTimer = new CountDownTimerUtils(60000, 1000, mTvLogoutGetVerificationCode);
                        countDownTimer.setFinishListener(timerFinishListener);
                        countDownTimer.start();
                    } else {
                        setSendVerification(false);
                        ToastUtil.showMessage(wrapper.getMsg(), Gravity.CENTER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showNetWorkError();
                }
            }

            @Override
            public void onError(HttpException error, JSONObject msg) {
                LogUtil.d("AuthCode", "reqVcodeError:" + error.getMessage());
                showNetErrorToast(error);
                setSendVerification(false);
            }

        });
        // Seconds since the epoch, for example 1234567 ms becomes "1234".
        requestVcode.addParam("time", "" + System.currentTimeMillis() / 1000);
        requestVcode.addParam("business", "" + AppConfig.business);
        // The sign is computed from the params added so far, here time and business, and is added
        // last so it does not cover itself.
        requestVcode.addParam("sign", UtilList.getSign(requestVcode.getParams()));
        requestVcode.start();
    }

    /**
     * Sends the typed code with business and time. On state 0 the tips line is hidden and
     * logoutUser runs with the loading dialog still shown. On any other state the dialog closes,
     * and the server msg is shown both as a toast and in the tips line.
     */
    private void checkVerificationCode() {
        String vcode = mEtVerificationCode.getText().toString().trim();
        showLoadingDialog("");

        Map<String, String> params = new HashMap<>();
        params.put("business", "" + AppConfig.business);
        params.put("time", "" + System.currentTimeMillis() / 1000);
        params.put("vcode", vcode);
        HttpRequest vcodeRequest = new HttpRequest("https://user.appservice.example/user/index/verifyVcode",
                new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        LogUtil.d("checkVcode", "response:" + response.toString());
                        try {
                            int state = response.getInt("state");
                            if (state == 0) {
                                mTvVerificationCodeTips.setVisibility(View.GONE);
                                logoutUser();
                            } else {
                                dismissLoadingDialog();
                                ToastUtil.showNotice(response.getString("msg"));
                                mTvVerificationCodeTips.setVisibility(View.VISIBLE);
                                mTvVerificationCodeTips.setText(response.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(HttpException error, JSONObject msg) {
                        dismissLoadingDialog();
                        ToastUtil.showMessage(R.string.net_error_remind);
                    }
                });
        vcodeRequest.setParams(params);
        // Added after setParams so the signature is computed over business, time and vcode.
        vcodeRequest.addParam("sign", UtilList.getSign(vcodeRequest.getParams()));
        vcodeRequest.start();
    }

    //注销账号
    private void logoutUser() {
        // Signed the same way as the code request, from time and business only; no user id or code
        // is added to this request.
        HttpRequest requestVcode = new HttpRequest("https://user.appservice.example/user/index/logoutUser", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissLoadingDialog();
                try {
                    BaseWrapper wrapper = new Gson().fromJson(response.toString(), BaseWrapper.class);

                    if (wrapper.getState() == 0) {
                        // On success, local session state is reset before leaving: cookies, a
                        // login flag, cached user info, stored JSON strings and the unread message
                        // count, and observers are told that user info changed.
                        HttpManager.getInstance().clearCookies();
                        AgSP.putBooleanToSP(context, "\u0192", false);
                        NotifyChange.getInstance().NotifyActivity("modifyUserInfo", true);
                        UtilStr.clearPrefUserInfo(context);
                        LogoutHelper.logout();
                        AgSP.putStringToSP("hHOUSE_WEB_PLAN", "");
                        AgSP.putStringToSP(AppConfig.USER_INFO_JSON, "");
                        AgSP.putStringToSP("key_user_info_json", "");
                        AgSP.putIntToSP(AppConfig.IM_MESSAGE_UNREAD_NUM, 0);

                        // Opens AtMain with a slide transition and finishes this screen.
                        Intent intent = new Intent(activity, AtMain.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        activity.finish();
                    } else {
                        ToastUtil.showMessage(wrapper.getMsg(), Gravity.CENTER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showNetWorkError();
                }

            }

            @Override
            public void onError(HttpException error, JSONObject msg) {
                dismissLoadingDialog();
                LogUtil.d("AuthCode", "reqVcodeError:" + error.getMessage());
                showNetErrorToast(error);
                // Also re-enables the send-code button so a new code can be requested after a
                // failed cancellation.
                setSendVerification(false);
            }

        });
        requestVcode.addParam("time", "" + System.currentTimeMillis() / 1000);
        requestVcode.addParam("business", "" + AppConfig.business);
        requestVcode.addParam("sign", UtilList.getSign(requestVcode.getParams()));
        requestVcode.start();
    }

    /**
     * Stores the flag and sets the send-code view's enabled state to its opposite, so true means a
     * request or countdown is running.
     */
    public void setSendVerification(boolean isSendVerification) {
        this.isSendVerification = isSendVerification;
        mTvLogoutGetVerificationCode.setEnabled(!isSendVerification);
    }

    /**
     * Runs on every text change. The clear icon shows for any non-blank input, and confirm is
     * enabled only at exactly six characters after trimming; for example "12345 " trims to five
     * characters and stays disabled.
     */
    private void checkBtStatus() {
        String verification_code = mEtVerificationCode.getText().toString().trim();

        if (TextUtils.isEmpty(verification_code)) {
            mTvVerificationCodeTips.setVisibility(View.GONE);
            mIvLogoutClearVerificationCode.setVisibility(View.GONE);
        } else {
            mIvLogoutClearVerificationCode.setVisibility(View.VISIBLE);
        }
        if (verification_code.length() == 6) {
            mTvConfirmLogout.setEnabled(true);
        } else {
            mTvConfirmLogout.setEnabled(false);
        }
    }

    private class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkBtStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity rather than a child view hide the soft keyboard before
        // normal handling.
        HideKeyBroadUtils.hide(this, event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep ticking into a destroyed view.
        if (countDownTimer != null) countDownTimer.cancel();

    }
}
