/*
 * A composite input view for a phone number, a country calling code and a six-digit SMS
 * verification code. Construction inflates the layout and wires the clear, area-code and send
 * listeners. It then loads the calling-code list, locally or after a download, into a bottom
 * popup. Tapping send checks the number, fetches the server time, then posts a signed code
 * request. On success it starts a 60-second resend countdown and, when third-party binding is set,
 * asks whether that account and phone are already bound, leaving the answer in errorCode and
 * errorTips for the host. The host reads the entered values after isCanToNext passes and cancels
 * the countdown through resetAuthCodeState.
 */
package com.albetix.migrate.view.hnbview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.AdNationCode;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.ObjNationCode;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: HnbPhoneCodeView
 * @Description: 手机号和验证码输入组件
 */
public class HnbPhoneCodeView extends FrameLayout implements View.OnClickListener{

    private View contentView;
    private TextView tvAuth;
    private TextView tvNationCode;
    private EditText etPhoneNum;
    private HnbInputEditView hievPhoneCode;
    private ImageView ivClear;
    private CountDownTimer mTimer;
    private PopupWindow popWindow;
    private ListView modeList;
    /**
     * Taken from the construction context by a cast, so this view must be inflated in a
     * BaseActivity or construction throws ClassCastException; the loading dialog and finish calls
     * go through it.
     */
    private BaseActivity mActivity;
    /**
     * Calling-code entries shown in the popup; replaced by whatever UtilList returns, which may be
     * null.
     */
    private List<ObjNationCode> nations = new ArrayList<>();
    /**
     * Code sent as mobile_nation in the code request; starts at "86" and changes only through a
     * popup tap or lockNation.
     */
    private String mNationCode = "86";
    /**
     * Simple class name of the hosting activity, compared in getClickID to pick the click event
     * ID.
     */
    private String mActName;
    /**
     * Captured in clickSendSMS so the asynchronous time callback sends the number that was just
     * checked.
     */
    private String mPhoneNum;

    //绑定验证需要字段
    private boolean isThird;
    /**
     * Account type sent with the bind check; only stored while isThird is true.
     */
    private String thirdType;
    /**
     * Calling code echoed by the server after a successful code request; starts at "86" and is
     * what the bind check sends and getFinalNationCode returns.
     */
    private String finalNationCode = "86";
    /**
     * Set to 1, with errorTips set to the server text, when the bind check reports errorCode 1;
     * showCommonDialog displays errorTips.
     */
    public int errorCode = 0;
    public String errorTips = "";

    private View areaView;
    private boolean isFindPsw = false;

    private boolean isSendedSMS = false;
    private String vcodeType = "anyway";

    /**
     * Each constructor passes straight to initView, so every inflation path gets the same wiring.
     */
    public HnbPhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public HnbPhoneCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public HnbPhoneCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView( Context context, AttributeSet attrs) {
        mActivity = (BaseActivity) context;

        String actName = context.getClass().getName();
        // Keeps only the part after the last dot, e.g. "a.b.AtLogin" becomes "AtLogin".
        actName = actName.substring(actName.lastIndexOf(".")+1,actName.length());
        mActName = actName;

        // Passing this as the root attaches the layout as this view's child, which is why the
        // findViewById call on this below also finds the clear icon.
        contentView = View.inflate(context, R.layout.view_phone_code, this);
        tvAuth = (TextView) contentView.findViewById(R.id.tv_auth);
        tvNationCode = (TextView) contentView.findViewById(R.id.tv_phone_code);
        etPhoneNum = (EditText) contentView.findViewById(R.id.et_phone_number);
        hievPhoneCode = (HnbInputEditView) contentView.findViewById(R.id.hiev_phone_code);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        areaView = contentView.findViewById(R.id.rl_area_code);
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field holds text.
                ivClear.setVisibility((editable.length()>0)?VISIBLE:GONE);
            }
        });

        etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus changes re-check the rule, so the icon also hides when the field loses
                // focus.
                ivClear.setVisibility((hasFocus && etPhoneNum.getText().length() > 0) ? VISIBLE : GONE);
            }
        });
        ivClear.setOnClickListener(this);
        tvAuth.setOnClickListener(this);
        areaView.setOnClickListener(this);
        hievPhoneCode.setClearIconShowing(true);
        // Six matches the exact length isCanToNext requires.
        hievPhoneCode.setMaxLenght(6);
        initData();
    }

    private void initData() {
        // Layout previews skip loading, since the list lookup and download need a running app.
        if (isInEditMode()) {
            return;
        }
        // A non-empty local list builds the popup at once; otherwise the download runs and its
        // callback re-reads the same list rather than parsing the response.
        nations = UtilList.getPhoneNationCodeList(getContext());
        if (nations != null && nations.size() > 0) {
            initAllNationCode(nations);
            LogUtil.d("nationcode", "string: " + nations.toString());
        } else {
            UtilWeb.downloadTAG(getContext(), "https://www.app-host.example/user_register/appGetMobileNation"
                    , new STaskNetListener() {
                        @Override
                        public void onTaskCompleted(String response) {
                            nations = UtilList.getPhoneNationCodeList(getContext());
                            initAllNationCode(nations);
                            LogUtil.d("nationcode", "onTaskCompleted: " + nations.toString());
                        }

                        @Override
                        public void onTaskFailed(String error) {
                            // On failure no popup is built, so popWindow stays null and the next
                            // area-code tap retries initData.
                            ToastUtil.showMessage(R.string.net_error_remind);
                        }
                    });
        }
    }

    private void initAllNationCode(final List<ObjNationCode> list) {

        // An empty or null list builds nothing, which leaves popWindow null for the retry in
        // chooserAreaCode.
        if (list == null || list.size() == 0) {
            return;
        }
        modeList = new ListView(getContext());
        modeList.setDivider(new ColorDrawable(getResources().getColor(R.color.gray)));
        modeList.setDividerHeight(DensityUtil.dip2px(getContext(), 0.5f));
        popWindow = UtilUI.initBottomPopWindow((Activity) getContext(), modeList);
        //滚动条不显示
        modeList.setVerticalScrollBarEnabled(false);
        final AdNationCode adNationCode = new AdNationCode((Activity) getContext(), list);
        // The first entry is highlighted at first; mNationCode itself changes only on a tap.
        adNationCode.setSelectedCode(list.get(0).getName());
        adNationCode.setOnItemClickListener(new AdNationCode.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A tap stores the code, moves the highlight, updates the label and closes the
                // popup; an entry without a code shows "+ 86".
                mNationCode = list.get(position).getNationCode();
                adNationCode.setSelectedCode(list.get(position).getName());
                tvNationCode.setText(mNationCode == null ? "+ 86" : "+ " + mNationCode);
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        modeList.setAdapter(adNationCode);
    }

    @Override
    public void onClick(View view) {
        // Clicks from the clear icon, the area-code row and the send button all arrive here, told
        // apart by view ID.
        switch (view.getId()) {
            case R.id.iv_clear:
                etPhoneNum.setText("");
                break;
            case R.id.rl_area_code:
                chooserAreaCode();
                break;
            case R.id.tv_auth:
                clickSendSMS();
                // The event is logged after clickSendSMS returns, whether or not the request was
                // started.
                HnbAgent.onClickEvent(getClickID()); //点击数据采集
                break;
        }
    }

    //点击数据采集
    private String getClickID() {
        // Maps the hosting screen to its event ID; any other screen gets "".
        if ("AtLogin".equals(mActName)){
            return "113012";
        }else if ("AtFindPswOne".equals(mActName)){
            return "147011";
        }else if ("AtBindPhone".equals(mActName)){
            return "148011";
        }else if ("AtAccountRegister".equals(mActName)){
            return "114011";
        }
        return "";
    }


    private void clickSendSMS() {

        // Assignment inside the test stores the trimmed number for the callbacks below.
        if (TextUtils.isEmpty(mPhoneNum=getPhoneNumber())){
            ToastUtil.showNotice(R.string.login_phone_hit);
            return;
        }

        if (!UtilStr.isPhoneNumber(mPhoneNum)){
            ToastUtil.showNotice(R.string.text_find_psw_phone_not_ok);
            return;
        }


        if (!UtilWeb.isOnline(getContext())) {
            ToastUtil.showMessage(R.string.net_error_remind);
            return;
        }
        // Shown before the asynchronous chain; each callback of getVerifyCode dismisses it.
        mActivity.showLoadingDialog("");
        hievPhoneCode.setRequestFocus();
        // Both outcomes request the code; on failure the error text stands in for the time, and
        // serverSeconds then uses the device clock.
        UtilWeb.getServerTime(new STaskNetListener() {
            @Override
            public void onTaskCompleted(String response) {
                getVerifyCode(mPhoneNum,response);
            }
            @Override
            public void onTaskFailed(String error) {
                getVerifyCode(mPhoneNum,error);
            }
        });
    }

    public void showCountDownTimer() {
        // The button is disabled at once, before the first tick arrives; ticks then show the whole
        // seconds left, e.g. 45300 ms shows "45s后可重发".
        changAuthTextState(0L, true);
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                changAuthTextState(millisUntilFinished, true);
            }
            @Override
            public void onFinish() {
                changAuthTextState(0L, false);
            }
        }.start();
    }

    /**
     * While counting, the text shows the seconds left and the button is disabled; otherwise it
     * offers resend and is enabled.
     */
    public void changAuthTextState(long mis, boolean isCountDown) {
        tvAuth.setText(isCountDown ? mis / 1000 + "s后可重发" : "重发验证码");
        tvAuth.setEnabled(!isCountDown);
    }

    private void chooserAreaCode() {
        //弹出软键盘情况处理
        UtilUI.hideKeyboard2((Activity) getContext());
        // A popup that failed to build is retried here before showing.
        if (popWindow == null) {
            initData();
        }
        //选择地区代码
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                // Shown at the bottom of the parent view, then the activity window background is
                // changed while it is open.
                popWindow.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                UtilUI.setWindowBackground((Activity) getContext());
            }
        }
    }

    /**
     * Posts the code request; both callbacks close the loading dialog.
     */
    private void getVerifyCode(final String phoneNum,String serverTime) {
        HttpRequest request = new HttpRequest("https://user.migrate-app.example/user/index/vcode", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                mActivity.dismissLoadingDialog();
                try {
                    // State 0 means the code was sent; a missing state makes getInt throw, which
                    // ends in the network-error toast.
                    if (json.getInt("state") == 0) {
                        JSONObject object2= json.optJSONObject("data");
                        ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
                        showCountDownTimer();
                        // The server's own calling code, when returned, replaces finalNationCode
                        // before the bind check uses it.
                        if (object2 != null && object2.has("mobile_nation")){
                            finalNationCode = object2.optString("mobile_nation");
                        }
                        // The bind check needs the server's calling code, so it runs only after a
                        // successful send.
                        if (isThird){
                            checkHasBindThirdAndPhone(phoneNum,thirdType);
                        }
                    } else {
                        // Any other state shows the server message, if one is present.
                        if (!json.isNull("msg")) {
                            ToastUtil.showNotice(json.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showNetWorkError();
                }
            }

            @Override
            public void onError(HttpException exc, JSONObject json) {
                LogUtil.d("AuthCode", "reqVcodeError:" + exc.getMessage());
                showNetErrorToast(exc);
                mActivity.dismissLoadingDialog();
            }
        });
        // The time is in whole seconds from the server time when it is a number; otherwise from
        // the device clock, e.g. 1234567 ms becomes "1234".
        request.addParam("time", UtilWeb.serverSeconds(serverTime) + "");
        // The sign is computed from the parameters already added, so it must come after every
        // other addParam and before start.
        request.addParam("business", AppConfig.business + "");
        request.addParam("mobile", phoneNum);
        request.addParam("mobile_nation", mNationCode);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    /**
     * Stores its result without showing it on success; the host reads errorCode and may call
     * showCommonDialog.
     */
    private void checkHasBindThirdAndPhone(final String phone,String type){
        HttpRequest request = new HttpRequest("https://www.migrate-app.example/Api_ThirdLogin/hasPhoneAndThird.html",new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    if (json.optInt("state")==0){
                        // errorCode 1 inside a successful reply marks an existing binding, and its
                        // data text becomes the dialog message.
                        if (json.optInt("errorCode")==1){
                            errorTips = json.getString("data");
                            errorCode = 1;
                        }

                    }else{
                        // A failed state shows the data text; if data is missing, getString throws
                        // and the exception is only printed.
                        ToastUtil.showNotice(json.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpException exc, JSONObject json) {
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        });
        request.addParam("type",type);
        request.addParam("mobile_num",phone);
        request.addParam("mobile_nation",finalNationCode);
        request.start();
    }

    /**
     * Shows errorTips with confirm and cancel buttons; confirm does nothing here, and cancel
     * finishes the hosting activity.
     */
    public void showCommonDialog() {
        DialogFactory.showDialogCommon(
                mActivity, false, 0, 0,
                errorTips,
                DensityUtil.getStringResId(R.string.sure_to_bind),
                DensityUtil.getStringResId(R.string.cancel), new OnDialogClickListener() {
                    @Override
                    public void onSureClick(Object sender) {
                    }

                    @Override
                    public void onCancleClick(Object sender) {
                        if (mActivity!=null){
                            mActivity.finish();
                        }
                    }
                }
        );
    }
    /**
     * Only stops the countdown; the button keeps whatever text and enabled state it had.
     */
    public void resetAuthCodeState() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Checks run in order (number present, number valid, code exactly six characters after
     * trimming), and the first failure shows its notice and returns false.
     */
    public boolean isCanToNext(){
        if (TextUtils.isEmpty(getPhoneNumber())) {
            ToastUtil.showNotice(R.string.login_phone_hit);
            return false;
        }

        if (!UtilStr.isPhoneNumber(getPhoneNumber())){
            ToastUtil.showNotice(R.string.text_find_psw_phone_not_ok);
            return false;
        }

        if (TextUtils.isEmpty(getAuthCode()) || getAuthCode().length() != 6) {
            ToastUtil.showNotice(R.string.text_find_psw_code_not_ok);
            return false;
        }
        return true;
    }

    public String getAuthCode(){
        return hievPhoneCode.getText().toString().trim();
    }

    public String getPhoneNumber(){
        return etPhoneNum.getText().toString().trim();
    }

    public String getFinalNationCode(){
        return finalNationCode;
    }

    public void setVcodeType(String vcodeType){
        this.vcodeType = vcodeType;
    }

    /**
     * When is_third is false the stored thirdType is left as it was.
     */
    public void setBindType(boolean is_third,String thirdType){
        isThird = is_third;
        if (isThird){
            this.thirdType = thirdType;
        }
    }

    public void setPhoneNum(String number){
        etPhoneNum.setText(number);
    }

    /**
     * The number is set first because setText runs the text watcher, which shows the clear icon;
     * hiding it afterwards keeps it hidden.
     */
    public void lockPhoneNum(String phoneNum){
        setPhoneNum(phoneNum);
        etPhoneNum.setEnabled(false);
        etPhoneNum.setFocusable(false);
        ivClear.setVisibility(View.INVISIBLE);
    }


    /**
     * The code is stored even when empty, while the label falls back to "+ 86"; disabling the row
     * stops the popup from opening.
     */
    public void lockNation(String number){
        mNationCode = number;
        tvNationCode.setText( TextUtils.isEmpty(mNationCode)?"+ 86":"+ "+mNationCode );
        areaView.setEnabled(false);
        areaView.setClickable(false);

    }

    public void setIsFindPsw(boolean isFindPsw){
        this.isFindPsw = isFindPsw;
    }


    public EditText getPhoneNumEditText(){
        return etPhoneNum;
    }


    public HnbInputEditView getAuthCodeHnbInputView(){
        return hievPhoneCode;
    }


}
