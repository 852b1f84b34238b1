/*
 * First step of a password reset. The user enters a phone number and an SMS code in
 * HnbPhoneCodeView, and the next button posts both to checkVcode. A response state of 0 starts
 * AtFindPswTwo with the number and the code and finishes this screen. Any other state shows the
 * server's data text as a notice. For a logged-in user with a stored number, onCreate locks the
 * phone and nation fields to that account.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AtFindPswOne extends BaseActivity {
	@BindView(R.id.hpcv_phone_code)
	HnbPhoneCodeView hpcvAuthCode;
	@BindView(R.id.btn_next_step)
	Button btnNext;
	@OnClick(R.id.btn_next_step)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next_step:
			HnbAgent.onClickEvent("147012");
			// The view decides whether its input is complete; if it is not, nothing is sent and no
			// loading dialog appears.
			if (!hpcvAuthCode.isCanToNext()) {
				return;
			}
			final String phoneNumber=hpcvAuthCode.getPhoneNumber();
			final String authCode=hpcvAuthCode.getAuthCode();
			// The dialog is shown before the request starts and is dismissed in both callbacks.
			showLoadingDialog("");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("login_type", "mobile");
			params.put("mobile_num", phoneNumber);
			params.put("Email", "");
			params.put("vcode_type", "need_exist");
			params.put("vcode", authCode);
			HttpRequest mHttpRequest  = new HttpRequest("https://www.migrate-service.example/user_register/checkVcode", new JSONObjectCallback(){
				@Override
				public void onError(HttpException e, JSONObject response) {
					dismissLoadingDialog();
					ToastUtil.showMessage(R.string.net_error_remind);
				}
				@Override
				public void onSuccess(JSONObject response) {
					dismissLoadingDialog();
					LogUtil.d("checkVcode", "response:" + response.toString());
					try {
						JSONObject jsonObject = response;
						if (jsonObject.getInt("state") == 0) {
							// The array order is phone first, then code; AtFindPswTwo reads
							// indexes 0 and 1 in that order.
							UtilUI.startActivityAndFinish(AtFindPswOne.this,
									AtFindPswTwo.class,new String[]{phoneNumber,authCode});
						} else {
							ToastUtil.showNotice(jsonObject.getString("data"));
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
			mHttpRequest .setParams(params);
			mHttpRequest .start();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AgSP.getStringFromSP(context, "key_user_info_json", "");
		
		String phone = UtilStr.getUser().getMobile();
		String nation = UtilStr.getUser().getMobile_nation();
		boolean isLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
		// Both an empty string and "0" count as having no number, so the fields stay editable in
		// those cases or when the login flag is false.
		if (isLogin&&(!"".equals(phone))&&(!"0".equals(phone))) {
			hpcvAuthCode.lockPhoneNum(phone);
			hpcvAuthCode.lockNation(nation);
		}
		hpcvAuthCode.setIsFindPsw(true);
		// Matches the vcode_type value sent in the request, so the code is checked against an
		// existing account.
		hpcvAuthCode.setVcodeType("need_exist");
		 // EditEmptyControl links the next button to the code view's input.
		 new EditEmptyControl().addHnbPhoneCodeView(hpcvAuthCode).setButton(btnNext);
		 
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

		return R.layout.layout_at_find_psw_one;
	}
}
