/*
 * Collects a phone number, a name, a six-character verification code and a sex choice, and asks
 * the server to send the code by SMS. Typing a number that UtilStr.isChinaPhoneLegal accepts
 * reveals the code row. Tapping the send control checks the number and connectivity, fetches the
 * server time, then posts a signed request. A success response starts a 60-second cooldown on the
 * control and may replace the nation code that getFinalNationCode returns. Hosts call isCanToNext
 * to validate the entries and then read them through the getters.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class HnbVerifyCodeView extends FrameLayout implements View.OnClickListener, View.OnFocusChangeListener {

    private TextView tvAuth, tvNationCode;
    private View contentView;
    private FixedEditText etPhoneNum;
    private FixedEditText etUsername;
    private FixedEditText etVerifyCode;

    private String mActName;
    private String mPhoneNum;
    private CountDownTimer mTimer;
    private String mNationCode = "86";
    private String verifyCode,username;
    /**
     * Starts as "86" and changes only when a successful send response carries mobile_nation.
     */
    private String finalNationCode = "86";
    /**
     * Stays "MALE" until the radio group reports rb_woman; any other checked id keeps the last
     * value.
     */
    private String sex = "MALE";
    private boolean isSendedSMS = false;
    private String vcodeType = "mobile:collect";

    private RadioGroup radioGroup;
    private LinearLayout mLlVcode;


    public HnbVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HnbVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    public HnbVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        String cn = context.getClass().getName();
        // Simple class name of the hosting context, e.g. "a.b.MainActivity" gives "MainActivity";
        // a name with no dot is kept whole because lastIndexOf returns -1 and the substring starts
        // at 0.
        mActName = cn.substring(cn.lastIndexOf(".") + 1, cn.length());

        // Inflating with this view as the root attaches the layout to this FrameLayout, so each
        // findViewById below searches the inflated children.
        contentView = View.inflate(context, R.layout.view_verify_code, this);
        tvAuth = (TextView) contentView.findViewById(R.id.tv_auth);
        etUsername = (FixedEditText)contentView.findViewById(R.id.et_name);
        etPhoneNum = (FixedEditText) contentView.findViewById(R.id.et_phone);
        radioGroup = (RadioGroup)contentView.findViewById(R.id.radioGroup);
        mLlVcode = (LinearLayout) contentView.findViewById(R.id.ll_vcode);


        etVerifyCode = (FixedEditText)contentView.findViewById(R.id.et_verify_code);

        etPhoneNum.setFixedText("手机号");
        etUsername.setFixedText("姓名");
        etVerifyCode.setFixedText("验证码");
        // initEvent must run after the lookups above, because its listeners use etPhoneNum,
        // etUsername, etVerifyCode and mLlVcode.
        initEvent();

        tvAuth.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) contentView.findViewById(checkedId);
                if(checkedId == R.id.rb_man){
                    sex = "MALE";
                }else if(checkedId == R.id.rb_woman){
                    sex = "FEMALE";
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_auth:
                clickSendSMS();
                HnbAgent.onClickEvent("200028");
                break;
            default:
                break;
        }
    }


    private void initEvent() {
        etPhoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code row follows every edit. It shows as soon as the trimmed text passes the
                // check and hides again when an edit makes it fail, including text set through
                // setPhoneNum.
                boolean isLegal = UtilStr.isChinaPhoneLegal(etPhoneNum.getText().toString().trim());
                mLlVcode.setVisibility(isLegal ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPhoneNum.setOnFocusChangeListener(this);
        etUsername.setOnFocusChangeListener(this);
        etVerifyCode.setOnFocusChangeListener(this);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Events are logged only when a field gains focus, so leaving a field logs nothing.
        if(hasFocus) {
            switch (v.getId()) {
                case R.id.et_phone:
                    HnbAgent.onClickEvent("200025");
                    break;
                case R.id.et_name:
                    HnbAgent.onClickEvent("200024");
                    break;
                case R.id.et_verify_code:
                    HnbAgent.onClickEvent("200029");
                    break;
            }
        }
    }

    /**
     * 点击发送短信
     */
    private void clickSendSMS() {
        // The trimmed number is kept in mPhoneNum, which the server-time callbacks below pass on.
        // An empty field and a malformed one log the same event but show different notices.
        mPhoneNum = this.getPhoneNumber();
        if (!UtilStr.isChinaPhoneLegal(mPhoneNum)) {
            if (TextUtils.isEmpty(mPhoneNum)) {
                HnbAgent.onClickEvent("200031");
                ToastUtil.showNotice(R.string.login_phone_hit);
            } else {
                HnbAgent.onClickEvent("200031");
                ToastUtil.showNotice(R.string.register_pls_enter_right_phone_num);
            }
            return;
        }
        if (!UtilWeb.isOnline(getContext())) {
            ToastUtil.showMessage(R.string.net_error_remind);
            return;
        }
        etVerifyCode.requestFocus();
        //成功发送pin后，开启请求pin的冷却期
        // 先获取服务器时间戳
        UtilWeb.getServerTime(new STaskNetListener() {
            @Override
            public void onTaskCompleted(String response) {
                getVerifyCode(mPhoneNum, response);
            }

            @Override
            public void onTaskFailed(String response) {
                // 获取服务器时间失败，还是尝试重发短信
                getVerifyCode(mPhoneNum, response);
            }
        });
    }


    /**
     * 倒计时
     */
    public void showCountDownTimer() {
        // Disables the control at once, before the timer's ticks replace the text.
        changAuthTextState(0, true);
        // Runs 60 000 ms in 1 000 ms steps. Each tick shows the whole seconds left, truncated, so
        // 59 400 ms shows "59s". onFinish re-enables the control and shows the resend label.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                changAuthTextState(millisUntilFinished, true);
            }

            @Override
            public void onFinish() {
                changAuthTextState(0, false);
            }
        };
        mTimer.start();
    }

    /**
     * When waitingForRetry is true, shows the remaining seconds and disables tvAuth. When false,
     * shows the resend label and enables it.
     */
    public void changAuthTextState(long millisUntilFinished, boolean waitingForRetry) {
        tvAuth.setText(
                waitingForRetry
                        ?
                        (millisUntilFinished / 1000 + "s后可重发")
                        : "重发验证码"
        );
        tvAuth.setEnabled(!waitingForRetry);
    }

    private void getVerifyCode(final String phoneNum, String serverTime) {
        isSendedSMS = true;
        HttpRequest request = new HttpRequest("https://user.vendor.example/user/index/vcode", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // getInt throws when "state" is missing or not numeric. That lands in the
                    // catch, which shows the generic network error instead of a server message.
                    if (result.getInt("state") == 0) {
                        JSONObject data = result.optJSONObject("data");
                        ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
                        // The cooldown starts only on state 0. Any other state leaves tvAuth
                        // enabled, so the user can request again at once.
                        showCountDownTimer();
                        if (data != null && data.has("mobile_nation")) {
                            finalNationCode = data.optString("mobile_nation");
                        }
                    } else {
                        // A failure with no msg, or a null msg, shows no notice.
                        if (!result.isNull("msg")) {
                            ToastUtil.showNotice(result.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showNetWorkError();
                }
            }

            @Override
            public void onError(HttpException e, JSONObject result) {
                LogUtil.d("AuthCode", "reqVcodeError:" + e.getMessage());
                showNetErrorToast(e);
            }
        });
        // Seconds since the epoch from the server time when it is a number; otherwise from the
        // device clock, e.g. 1700000000123 ms gives "1700000000".
        request.addParam("business", AppConfig.business + "");
        request.addParam("time", UtilWeb.serverSeconds(serverTime) + "");
        request.addParam("mobile", phoneNum);
        // The sign is computed last, from the params added so far, so it covers business, time and
        // mobile. A param added after this line would not be included.
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }


    public void resetAuthCodeState() {
        // Only stops further ticks. tvAuth keeps whatever text and enabled state the last tick
        // set.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


    /**
     * Checks run in the order phone, code, name. The first failure shows its notice and returns
     * false, so at most one notice appears per call. An invalid phone logs two events.
     */
    public boolean isCanToNext() {
        if (!UtilStr.isChinaPhoneLegal(getPhoneNumber())) {
            HnbAgent.onClickEvent("200027");
            if (TextUtils.isEmpty(getPhoneNumber())) {
                HnbAgent.onClickEvent("200031");
                ToastUtil.showNotice(R.string.login_phone_hit);
            } else {
                HnbAgent.onClickEvent("200031");
                ToastUtil.showNotice(R.string.register_pls_enter_right_phone_num);
            }
            return false;
        } else if (TextUtils.isEmpty(getAuthCode()) || getAuthCode().length() != 6) {
            HnbAgent.onClickEvent("200032");
            ToastUtil.showNotice(R.string.text_find_psw_code_not_ok);
            return false;
        } else if (TextUtils.isEmpty(getUserName())) {
            HnbAgent.onClickEvent("200030");
            ToastUtil.showNotice(R.string.text_username_not_ok);
            return false;
        }
        return true;
    }

    public String getAuthCode() {
        return etVerifyCode.getText().toString().trim();
    }

    public String getPhoneNumber() {
        return etPhoneNum.getText().toString().trim();
    }

    public String getUserName(){
        return etUsername.getText().toString().trim();
    }

    public String getUserSex(){
        return sex;
    }

    public String getFinalNationCode() {
        return finalNationCode;
    }

    public void setVcodeType(String vcodeType) {
        this.vcodeType = vcodeType;
    }

    public void setPhoneNum(String phoneNum) {
       etPhoneNum.setText(phoneNum);
    }

    /**
     * setPhoneNum triggers the text watcher first, so a valid locked number still shows the code
     * row. Disabling the field and removing its focusability then keep the user from editing it.
     */
    public void lockPhoneNum(String phoneNum) {
        setPhoneNum(phoneNum);
        etPhoneNum.setEnabled(false);
        etPhoneNum.setFocusable(false);
    }

    /**
     * Returns the live field, so changes made through it bypass the checks this view runs.
     */
    public EditText getPhoneNumEditText() {
        return etPhoneNum;
    }

}
