/*
 * Screen that binds a phone number to the signed-in account, using the number and code entered in
 * HnbPhoneCodeView. initIntent runs before any other setup and reads the launching screen's tag,
 * plus a bind type and log_key for third-party logins, from a string-array extra. The finish
 * button sends either a normal combine request or, when the tag marks a first third-party login, a
 * bindPhone request that adds the device token and cached assessment ids. On a state of 0, both
 * paths save the returned JSON as the user info and navigate according to the source tag. Any
 * other state shows the server's "data" text.
 */
package com.albetix.migrate.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.activity.login.SettingPasswordActivity;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.EditEmptyControl;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AtBindPhone extends BaseActivity {
	@BindView(R.id.tv_no_bind_phone)
	TextView tvNoBindTip;
	@BindView(R.id.btn_finish)
	Button btnFinish;
	@BindView(R.id.hpcv_phone_code)
	HnbPhoneCodeView hpcvAuthCode;
	private String mFromActivity;
	private boolean isThird;

	private String bindType;
	private String log_key;

	@Override
	public String getActionBarTitle() {
		return getString(R.string.title_activity_bind_phone);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initIntent(getIntent());
		// The "no phone bound" tip appears only when the screen is opened from password reset and
		// the stored mobile is "" or "0". The code view's top margin is then zeroed so it sits
		// right under the tip.
		String currentPhone = UtilStr.getUser().getMobile();
		if ("tag_pre_key_psw_reset".equals(mFromActivity)
				&& ("".equals(currentPhone) || "0".equals(currentPhone))) {
			tvNoBindTip.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) hpcvAuthCode.getLayoutParams();
			layoutParams.topMargin = 0;
			hpcvAuthCode.setLayoutParams(layoutParams);
		} else {
			tvNoBindTip.setVisibility(View.GONE);
		}
		if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		// isThird starts false and is set only here, so it decides the code type, the bind type
		// passed to the view, and which request the finish button sends.
		if ("tag_pre_key_three_first".equals(mFromActivity)){
			isThird = true;
		}
		hpcvAuthCode.setVcodeType(isThird ? "anyway" : "need_new");
		hpcvAuthCode.setBindType(isThird,bindType);
		EditEmptyControl btnControl = new EditEmptyControl();
		// Links the code view to the finish button through EditEmptyControl.
		btnControl.addHnbPhoneCodeView(hpcvAuthCode).setButton(btnFinish);
	}

	/**
	 * 读取来源页面，以及第三方登录的绑定类型和 log_key。
	 */
	private void initIntent(Intent intent) {
		if (null == intent){
			return;
		}
		// Expected layout is [source tag, bind type, log_key]. With {"tag_pre_key_setting"} only
		// mFromActivity is set, and bindType and log_key stay null unless at least three elements
		// are present.
		String[] extra = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
		if (null != extra && extra.length > 0){
			mFromActivity = extra[0];
			if (extra.length > 2){
				bindType = extra[1];
				log_key = extra[2];
			}
		}
	}

	@OnClick(R.id.btn_finish)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			HnbAgent.onClickEvent("148012");
			if (isThird) {
				// An errorCode of 1 shows errorTips in a dialog instead of binding at once.
				// Confirming still calls bindPhoneThird, and cancelling closes the screen.
				if (hpcvAuthCode.errorCode == 1){
					showCommonDialog();
				}else {
					bindPhoneThird();
				}
			} else {
				bindPhoneNormal();
			}
			break;
		default:
			break;
		}
	}

	public void showCommonDialog() {
		DialogFactory.showDialogCommon(this, false, 0, 0,
				hpcvAuthCode.errorTips,
				DensityUtil.getStringResId(R.string.sure_to_bind),
				DensityUtil.getStringResId(R.string.cancel), new
						OnDialogClickListener() {
					@Override
					public void onCancleClick(Object o) {
						finish();
					}

					@Override
					public void onSureClick(Object o) {
						bindPhoneThird();
					}
				});
	}

	/**
	 * 正常用户模式，则绑定用户手机号。
	 */
	private void bindPhoneNormal() {
		// When the code view does not report ready, nothing is sent and no message is shown here.
		if (hpcvAuthCode.isCanToNext()){
			// Final because the success callback passes this number on to AtPhoneDetail.
			final String mPhone = hpcvAuthCode.getPhoneNumber();
			String mAuthCode = hpcvAuthCode.getAuthCode();
			showLoadingDialog("");
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("mobile_num", mPhone);
			map.put("mobile_nation", hpcvAuthCode.getFinalNationCode());
			map.put("vcode", mAuthCode);
			HttpRequest httpRequest = new HttpRequest("https://www.migrate.example/user_register/appCombineThirdUser", new JSONObjectCallback() {
				@Override
				public void onSuccess(JSONObject jsonObject) {
					dismissLoadingDialog();
					try {
						// optInt returns 0 when "state" is absent, so such a reply also takes the
						// success path.
						if (jsonObject.optInt("state") == 0) {
							ToastUtil.showSuccess(R.string.text_bind_phone_ok);
							AgSP.putStringToSP(context,
									"key_user_info_json" ,
									jsonObject
									.toString());
							AgSP.putBooleanToSP(context,
									"\u0192", true);
							AgSP.putBooleanToSP(context,
									"key_user_login_head_refresh", true);
							UtilStr.setPrefUserInfo(context, jsonObject.toString());
							// Navigation depends on the source. From settings it opens
							// AtPhoneDetail with the number and closes, and from password reset it
							// replaces this screen with SettingPasswordActivity. On a first
							// third-party login it flags the login screen to finish, and it clears
							// to AtMain first when the previous screen was AtAssessGuide. Any
							// other tag leaves this screen open.
							if ("tag_pre_key_setting".equals(mFromActivity)) {
								UtilUI.startActivity(activity, AtPhoneDetail.class, new String[]{mPhone});
								finish();
							} else if ("tag_pre_key_psw_reset".equals(mFromActivity)) {
								UtilUI.startActivityAndFinish(activity, SettingPasswordActivity.class, new String[]{});
							} else if ("tag_pre_key_three_first".equals(mFromActivity)) {
								if (AtAssessGuide.class.getSimpleName()
										.equals(LoginWithCaptchaActivity.previousAct)){
									//需要清除栈顶activity
									UtilUI.startAtClearTop(activity, AtMain.class, 0);
								}
								LoginWithCaptchaActivity.isNeedFinish = true;
								finish();
							}
						} else {
							// getString throws when "data" is missing; the catch below only prints
							// it, and the loading dialog is already dismissed.
							ToastUtil
									.showNotice(jsonObject.getString("data")
									);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(HttpException error, JSONObject result) {
					dismissLoadingDialog();
					ToastUtil.showMessage(R.string.net_error_remind);
				}
			});
			httpRequest.setParams(map);
			httpRequest.start();
		}
	}

	/**
	 * 第三方用户的绑定手机的操作。
	 */
	public void bindPhoneThird() {
		if (hpcvAuthCode.isCanToNext()){
			final String mPhone = hpcvAuthCode.getPhoneNumber();
			String mAuthCode = hpcvAuthCode.getAuthCode();
			showLoadingDialog("");
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("mobile_num", mPhone);
			params.put("mobile_nation", hpcvAuthCode.getFinalNationCode());

			params.put("vcode", mAuthCode);
			// Both values come from initIntent and are null when the extra had fewer than three
			// elements.
			params.put("log_key", log_key);
			params.put("type", bindType);
			params.put("devicetoken", BasicApplication.getDeviceToken());
			// im_state, country_id and city_id are added only when their cached values are
			// non-empty.
			String imNationState = NationTipsControl.getYimingStateValueFromCache();
			if (!TextUtils.isEmpty(imNationState)) {
				params.put("im_state", imNationState);
			}
			// 上传用户最近一次的测评结果
			final String countryId = UtilStr.getValueFromJson("country_id");
			String cityID = UtilStr.getValueFromJson("city_id");
			if(!TextUtils.isEmpty(countryId)) {
				params.put("country_id", countryId);
			}
			if(!TextUtils.isEmpty(cityID)) {
				params.put("city_id", cityID);
			}
			HttpRequest httpRequest = new HttpRequest("https://www.migrate.example/Api_ThirdLogin/bindPhone.html", new JSONObjectCallback() {

				@Override
				public void onSuccess(JSONObject jsonObject) {
					dismissLoadingDialog();
					try {
						if (jsonObject.optInt("state") == 0) {
							ToastUtil.showSuccess(R.string.text_bind_phone_ok);
							// 当绑定手机的时候保存用户信息。同样修改用户信息时的操作。
							AgSP.putStringToSP(
									context,
									"key_user_info_json",
									jsonObject
											.toString());
							AgSP.putBooleanToSP(
									context,
									"\u0192", true);
							AgSP.putBooleanToSP(
									context,
									"key_user_login_head_refresh", true);
							UtilStr.setPrefUserInfo(context, jsonObject.toString());
							//上传后清空*
							if (!TextUtils.isEmpty(countryId)) {
								// Empties the stored assessment result only when a country_id was
								// actually uploaded.
								AgSP.putStringToSP("assess_result", "");
							}
							// Only a first third-party login navigates on success here; from other
							// sources the screen stays open.
							if ("tag_pre_key_three_first".equals(mFromActivity)) {
								LoginWithCaptchaActivity.isNeedFinish = true; //第三方登录时才需要
								UtilUI.startAtClearTop(activity, AtMain.class, 0);
							}
						} else {
							ToastUtil
									.showNotice(jsonObject.getString("data"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(HttpException error, JSONObject result) {
					dismissLoadingDialog();
					ToastUtil.showMessage(R.string.net_error_remind);
				}
			});
			httpRequest.setParams(params);
			httpRequest.start();
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.layout_at_bind_phone_new;
	}

	/**
	 * The two third-party login type strings, held as constants of an annotation type.
	 */
	public @interface ThirdLoginType{
		String QQ = "qq";
		String WEIXIN = "weixin";
	}
}
