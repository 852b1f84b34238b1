/*
 * Signs a user in with an account name and password. startLogin checks the two inputs and stores
 * the account, then asks for the server time. Whether that call succeeds or fails, the account,
 * the password and the returned string are joined and handed to loginByAccount. loginByAccount
 * encrypts that string with RSAHelper and posts it with device and location parameters. On a zero
 * state it saves the returned user JSON under several preference keys, posts a refresh event and
 * closes with RESULT_OK, while a failed request clears the stored account again.
 */
package com.albetix.migrate.activity.profile.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.profile.AtFindPswOne;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.service.RSAHelper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AtLoginByAccount extends BaseActivity implements View.OnClickListener {

    public static String previousAct = "AtMain";
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.hiev_account)
    HnbInputEditView mHievAccount;
    @BindView(R.id.hiev_pwd)
    HnbInputEditView mHievPwd;

    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.login_by_account);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields show a clear icon, and EditEmptyControl then links the login button to the
        // two fields.
        mHievAccount.setClearIconShowing(true);
        mHievPwd.setClearIconShowing(true);
        new EditEmptyControl().addHnbInputEditView(mHievAccount).addHnbInputEditView(mHievPwd).setButton(btnLogin);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_login_by_account;
    }

    /**
     * Bound through ButterKnife and also an override of View.OnClickListener, so both paths land
     * here and switch on the view id.
     */
    @OnClick({R.id.btn_login,R.id.tv_forget_pwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://账号密码登录 统计
                HnbAgent.onClickEvent("146011");
                startLogin();
                break;
            case R.id.tv_forget_pwd:
                HnbAgent.onClickEvent("146012");
                UtilUI.startActivity(this, AtFindPswOne.class);
                break;
            default:break;
        }
    }

    private void startLogin() {
        // Returns without doing anything if the fields are not bound.
        if (mHievAccount == null || mHievPwd == null) {
            return;
        }
        final String strAccount = mHievAccount.getText().toString();
        final String strEtPsw = mHievPwd.getText().toString();
        // An empty account or password shows a notice and stops. isPasswordLegal is checked only
        // after both are non-empty, and on false no request is made.
        if (TextUtils.isEmpty(strAccount) || TextUtils.isEmpty(strEtPsw)) {
            ToastUtil.showNotice("帐号或者密码不能为空");
            return;
        }
        if (!UtilStr.isPasswordLegal(strEtPsw)) {//密码不合法
            return;
        }
        // The account is saved before the request, and onError resets it to an empty string.
        AgSP.putStringToSP(context, "key_user_phone",strAccount);
        UtilWeb.getServerTime(new STaskNetListener() {
            @Override
            public void onTaskCompleted(String s) {
                // Joins the three values with colons. For example, account "alice", password
                // "pw12345" and reply "12345" give "alice:pw12345:12345".
                String loginInfo = strAccount + ":" + strEtPsw + ":" + s;
                loginByAccount(loginInfo);
            }

            @Override
            public void onTaskFailed(String s) {
                // The failure path still logs in, with the failure string in place of the time, so
                // the login does not wait on the time request succeeding.
                String loginInfo = strAccount + ":" + strEtPsw + ":" + s;
                loginByAccount(loginInfo);
            }
        });
    }
    private void loginByAccount(String loginInfo) {
        // Only this encrypted string carries the credentials, sent as log_key.
        String encryptInfo = RSAHelper.encrypt(loginInfo);
        showLoadingDialog("");
        HttpRequest request = new HttpRequest("https://www.app.example/user_login/loginSafe", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                dismissLoadingDialog();
                // If getInt throws, the catch skips every branch, so a reply without a numeric
                // state only dismisses the dialog.
                int state = 0;
                try {
                    state = json.getInt("state");
                    if (state == 0) {
                        // On success the event is posted and the toast shown first. Then the raw
                        // user JSON is saved, passed to setPrefUserInfo and its user id extracted
                        // and stored, all before the result is set and the screen closes.
                        EventBus.getDefault().post(new PageRefreshEvent());
                        ToastUtil.showSuccess(R.string.menu_in_login);
                        AgSP.putStringToSP(context, "key_user_info_json", json.toString());
                        AgSP.putBooleanToSP(context, "\u0192", true);
                        UtilStr.setPrefUserInfo(context, json.toString());
                        String userId = UtilStr.getUserInfoFromJson(json.toString(), "hnb_user_id");
                        AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", userId);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if(state == 110001){
                        ToastUtil.showNotice(json.getString("data"));
                    }else{
                        ToastUtil.showNotice(json.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpException e, JSONObject json) {
                showNetErrorToast(e);
                // The dialog is dismissed only if it is still showing.
                if (getLoadingDialogState()) {
                    dismissLoadingDialog();
                }
                AgSP.putStringToSP(context, "key_user_phone","");//错误就置空用户名信息
            }
        });
        request.addParam("log_key", encryptInfo);
        request.addParam("login15", "");
        request.addParam("port_version", AppConfig.PORT_VERSION);
        request.addParam("devicetoken", BasicApplication.getDeviceToken());
        request.addParam("im_state", NationTipsControl.getYimingStateValueFromCache());
        // country_id and city_id are added only when non-empty, so empty values are left out of
        // the request.
        String countryId = UtilStr.getValueFromJson("country_id");
        String cityId = UtilStr.getValueFromJson("city_id");
        if (!TextUtils.isEmpty(countryId)) {
            request.addParam("country_id", countryId);
        }

        if (!TextUtils.isEmpty(cityId)) {
            request.addParam("city_id", cityId);
        }
        request.start();
    }
}
