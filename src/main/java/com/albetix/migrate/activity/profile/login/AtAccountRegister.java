/*
 * Drives the phone-number registration screen, which has a phone and verification-code view, a
 * password field, a terms checkbox and a register button. onCreate configures the inputs and links
 * the button to them through EditEmptyControl, and every click goes through onClick, which
 * switches on the view id. The isAgree flag is the state shared between the terms checkbox and
 * whether the button can be clicked. dealWithRegister reads and checks the inputs in order and
 * stops at the first check that fails.
 */
package com.albetix.migrate.activity.profile.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbInputEditView;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

public class AtAccountRegister extends BaseActivity{

    private final String TAG = AtAccountRegister.class.getSimpleName();

    @BindView(R.id.btn_register) Button btn_register;//注册按钮
    @BindView(R.id.tv_user_terms) TextView tv_user_terms;//阅读条款
    @BindView(R.id.rb_agree) RadioButton rb_agree;//同意条款
    @BindView(R.id.hpcv_phone_code) HnbPhoneCodeView hpcv_phone_code;
    @BindView(R.id.hiev_psw_second) HnbInputEditView hiev_psw_second;

    /**
     * Starts true, so the terms count as accepted until the user taps the checkbox.
     */
    private boolean isAgree = true;//使用条款同意状态;

    @Override
    public String getActionBarTitle() {
        return getString(R.string.account_register_by_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read after super.onCreate returns, and the null checks skip setup for a
        // view that was not bound.
        if(hpcv_phone_code!=null)
            hpcv_phone_code.setVcodeType("need_new");
        if(hiev_psw_second!=null){
            hiev_psw_second.setPswIconShowing(true);
        }
        new EditEmptyControl().addHnbPhoneCodeView(hpcv_phone_code).addHnbInputEditView(hiev_psw_second).setButton(btn_register);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_account_register;
    }

    /**
     * Sets the checkbox and the button from one value so they cannot disagree. A RadioButton click
     * on its own only ever checks it, so setChecked is what lets a second tap uncheck it.
     */
    private void setUserTerms(boolean isAgree) {
        rb_agree.setChecked(isAgree);
        btn_register.setClickable(isAgree);//注册按钮 同意条款时可用,不同意时不可用
    }

    @OnClick({R.id.btn_register, R.id.rb_agree, R.id.tv_user_terms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                dealWithRegister();
                break;
            case R.id.rb_agree:
                // Each tap flips the flag: true becomes false on the first tap and true again on
                // the second.
                isAgree = !isAgree;
                setUserTerms(isAgree);
                break;
            case R.id.tv_user_terms:
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{"https://m.app.example/rule/user_agreement?_is_show_native_top_menu_share=0"});
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void dealWithRegister() {
        //统计账号注册
        HnbAgent.onClickEvent("114012");
        if(hpcv_phone_code==null || hiev_psw_second == null)
            return;
        String phoneNumber = hpcv_phone_code.getPhoneNumber();
        String authCode = hpcv_phone_code.getAuthCode();
        String password = hiev_psw_second.getText().toString();

        // Stops if the phone view reports that its input cannot go on, and password legality is
        // checked only after that.
        if(!hpcv_phone_code.isCanToNext())
            return;

        if(!UtilStr.isPasswordLegal(password)){
            return;
        }
        // The phone number is saved only once both checks have passed.
        AgSP.putStringToSP(context,"key_user_phone",phoneNumber);
        String countryCode = hpcv_phone_code.getFinalNationCode();
        showLoadingDialog("");
        long timeMillis = System.currentTimeMillis();
    }
}
