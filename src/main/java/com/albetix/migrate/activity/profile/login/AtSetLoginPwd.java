/*
 * Sets a login password for the current user id after the user types it twice. onClick checks that
 * the two trimmed entries are non-empty and equal. It then sends both, each encrypted with
 * RSAHelper, along with the user id and the current time. A zero state marks the user as having a
 * password and closes with RESULT_OK, and the back key shows a dialog instead of leaving.
 */
package com.albetix.migrate.activity.profile.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.service.RSAHelper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

import org.json.JSONObject;

public class AtSetLoginPwd extends BaseActivity{
    private static final String TAG = AtSetLoginPwd.class.getSimpleName();

    @Override
    public String getActionBarTitle() {
        return getString(R.string.set_login_pwd_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The confirm button is linked to both password fields through EditEmptyControl.
        new EditEmptyControl().addHnbInputEditView(mHievSetPsw).addHnbInputEditView(mHievConfirmPsw).setButton(mBtnConfirmPsw);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_set_login_psw;
    }

    /**
     * Acts only for the confirm button and ignores any other view id.
     */
    public void onClick(View view){
        if(view.getId() == R.id.btn_confirm_psw){
            HnbAgent.onClickEvent("145011");
            // Both entries are trimmed, so "abc " and "abc" count as equal, and the trimmed text
            // is what gets encrypted.
            String pwd = mHievSetPsw.getText().toString().trim();
            String rePsw = mHievConfirmPsw.getText().toString().trim();
            if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(rePsw)){
                ToastUtil.showNotice(getString(R.string.register_psw_input_remind));
                return;
            }

            if(!pwd.equals(rePsw)){
                ToastUtil.showNotice(getString(R.string.pwd_dif));
                return;
            }
            HttpRequest request = new HttpRequest("https://www.app.example/personal_setpwd/resetPwdSafe", new JSONObjectCallback() {
                @Override
                public void onSuccess(JSONObject json) {
                    // optInt yields 0 for a missing or non-numeric state, which takes the success
                    // branch.
                    int state = json.optInt("state");
                    if(state == 0){
                        ToastUtil.showSuccess(getString(R.string.set_pwd_success));
                        // Records has_password as "1" in the stored user info.
                        UtilStr.setUserInfo("has_password","1");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        ToastUtil.showNotice(json.optString("data"));
                    }
                }

                @Override
                public void onError(HttpException e, JSONObject json) {
                    // Any network error shows one fixed notice, and the reply JSON is not read.
                    ToastUtil.showNotice(R.string.net_error_remind);
                }
            });
            request.addParam("id", UtilStr.getUserID());
            request.addParam("newpwd", RSAHelper.encrypt(pwd));
            request.addParam("confirmpwd", RSAHelper.encrypt(rePsw));
            // The time is sent as milliseconds since the epoch, written as decimal text.
            request.addParam("time", System.currentTimeMillis() + "");
            request.start();
        }
    }

    @Override
    public void onBackPressed() {
        DialogFactory.showDialogSettings(AtSetLoginPwd.this,getString(R.string.set_pwd_tips));
    }

    @BindView(R.id.hiev_set_psw) HnbInputEditView mHievSetPsw;
    @BindView(R.id.hiev_confirm_psw) HnbInputEditView mHievConfirmPsw;
    @BindView(R.id.btn_confirm_psw) Button mBtnConfirmPsw;
}
