/*
 * Second step of a password reset. It takes the phone number and code passed by AtFindPswOne,
 * reads the new password twice and posts to resetPwdSafe. The phone number and both passwords are
 * sent through RSAHelper.encrypt, and the code is sent as is. State 0 shows success and opens the
 * password login screen if the login flag is false, or otherwise the settings screen, both through
 * startAtClearTop. Any other state shows the server's data text.
 */
package com.albetix.migrate.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.activity.login.LoginWithPassWordActivity;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.service.RSAHelper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AtFindPswTwo extends BaseActivity {
	@BindView(R.id.hiev_psw_first)
	HnbInputEditView hievPswFirst;
	@BindView(R.id.hiev_psw_second)
	HnbInputEditView hievPswSecond;
	@BindView(R.id.btn_change_psw)
	Button btnChangePsw;
	/**
	 * These stay empty strings unless the starting intent carries the array.
	 */
	private String mPhoneNumber="";
	private String mAuthCode="";

	@OnClick(R.id.btn_change_psw)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_change_psw:
			HnbAgent.onClickEvent("147013");
			String formerPsw = hievPswFirst.getText().toString();
			String lastPsw = hievPswSecond.getText().toString();
			// Only the first entry is run through isPasswordLegal; the second only has to equal
			// it, so it needs no separate check.
			if(!UtilStr.isPasswordLegal(formerPsw)){
				return;
			}
			// Uses exact, case-sensitive equality, so entries differing only in letter case are
			// rejected here.
			if(!formerPsw.equals(lastPsw)){
				ToastUtil.showNotice(R.string.text_find_psw_psw_not_same);
				return;
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("login_type", "mobile");
			params.put("mobile_num", RSAHelper.encrypt(mPhoneNumber));
			params.put("Email", "");
			params.put("vcode_type", "need_exist");
			params.put("vcode", mAuthCode);
			params.put("password", RSAHelper.encrypt(formerPsw));
			params.put("password_confirm", RSAHelper.encrypt(lastPsw));
			HttpRequest request  = new HttpRequest(
					"https://www.migrate-service.example/user_register/resetPwdSafe", new JSONObjectCallback(){
				@Override
				public void onError(HttpException e, JSONObject response) {
					dismissLoadingDialog();
					ToastUtil.showMessage(R.string.net_error_remind);
				}
				@Override
				public void onSuccess(JSONObject response) {
					dismissLoadingDialog();
					LogUtil.d("resetPsw", "response:" + response.toString());
					try {
						JSONObject jsonObject = response;
						if (jsonObject.getInt("state") == 0) {
							ToastUtil.showSuccess(R.string.password_succeed);
							// The stored login flag chooses the destination: not logged in goes to
							// login, logged in goes back to settings.
							boolean login = AgSP.getBooleanFromSP(
									activity.getApplication(),
									"\u0192", false);
							if (!login) {
								UtilUI.startAtClearTop(activity,
										LoginWithPassWordActivity.class,0);
								// The flag is set on LoginWithCaptchaActivity right after the
								// password login screen is started.
								LoginWithCaptchaActivity.isNeedFinish = true;
							}else {
								UtilUI.startAtClearTop(activity,
										AtSettings.class,0);
							}
						} else {
							ToastUtil.showNotice(jsonObject.getString("data"));
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
			request.setParams(params);
			// The dialog appears only after both checks pass and just before the request starts;
			// both callbacks dismiss it.
			showLoadingDialog("");
			request.start();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent phoneNumber = getIntent();
		String[] customData = phoneNumber
				.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
		// The array is read in the order AtFindPswOne fills it: index 0 is the phone number and
		// index 1 is the code.
		if (customData != null&&customData.length>0) {
			mPhoneNumber = customData[0];
			mAuthCode= customData[1];
		}
		hievPswFirst.setClearIconShowing(true);
		hievPswSecond.setClearIconShowing(true);
		 // EditEmptyControl links the change button to both password fields.
		 new EditEmptyControl().addHnbInputEditView((hievPswFirst))
		                       .addHnbInputEditView(hievPswSecond)
		                       .setButton(btnChangePsw);
		 
		 if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
				AndroidWorkaround.assistActivity( findViewById(android.R.id.content));
			}
	}

	@Override
	public String getActionBarTitle() {

		return getString(R.string.title_activity_at_find_psw);
	}
	@Override
	public int getContentViewId() {

		return R.layout.layout_at_find_psw_two;
	}
}
