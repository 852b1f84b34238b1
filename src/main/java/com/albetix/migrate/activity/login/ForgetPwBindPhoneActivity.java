/*
 * Drives a phone-binding screen that works in two modes: a plain bind-and-verify flow, and a bind
 * that completes a QQ or WeChat login. initIntent reads a string-array extra whose first entry
 * picks the mode and where to go after a bind, and whose next two entries supply the bind type and
 * login key. Tapping getCaptcha starts a 60-second background countdown that posts to timeHanlder
 * once a second, then fetches a server key through UtilWeb before requesting a code. Text watchers
 * on the phone and code fields decide when the bind button is usable, and a successful bind caches
 * the response in shared preferences before moving on according to mFromActivity.
 */
package com.albetix.migrate.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号界面
 *
 */
public class ForgetPwBindPhoneActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.clean_phoneEt)
	ImageView cleanPhone;
	@BindView(R.id.phone_et)
	EditText phoneEt;
	@BindView(R.id.getCaptcha)
	TextView getCaptcha;
	@BindView(R.id.captcha_et)
	EditText captchaEt;
	@BindView(R.id.bind_btn)
	TextView bindBtn;
	@BindView(R.id.hpcv_phone_code)
	HnbPhoneCodeView hpcvAuthCode;
	// 点击注册或登录界面标记
	@SuppressWarnings("all")
	public static String previousAct = "AtMain";
	/**
	 * 倒计时时间
	 */
	private volatile int captchaTime = 60;
	/**
	 * 此文件主要用于：
	 *  1.忘记密码绑定手机
	 *  2.第三方登录绑定
	 *
	 */
	private boolean isThird;
	/**
	 * Second entry of the intent extra array; sent as "type" by bindPhoneThird and passed to
	 * hpcvAuthCode in onCreate.
	 */
	private String bindType;
	/**
	 * First entry of the intent extra array; compared with the tag_pre_key_* strings to choose the
	 * mode in onCreate and the next screen after a successful bind.
	 */
	private String mFromActivity;
	/**
	 * Created in onCreate, before any click can start the countdown thread that posts to it; its
	 * pending messages are dropped in onDestroy.
	 */
	private Handler timeHanlder;
	/** 国家编码 */
	private String finalNationCode = "86";
	private ThirdPartyLogin thirdLogin;
	/**
	 * Third entry of the intent extra array, sent as log_key by bindPhoneThird; stays null when
	 * the array has fewer than three entries.
	 */
	private String log_key;

	// 绑定的第三方
	public @interface ThirdLoginType{
		String QQ = "qq";
		String WEIXIN = "weixin";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initIntent must run before the mode check further down, because isThird is derived from
		// mFromActivity.
		initIntent(getIntent());
		Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();

		// From API 21 the back icon's top margin is set to the status-bar height, pushing it below
		// the status bar that Sofia lets the content extend under.
		if(Build.VERSION.SDK_INT >= 21){
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
			params.topMargin = DensityUtil.getStatusHeight(this);
			iv_back.setLayoutParams(params);
		}

		if(AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		}
		//输入监听
		setTextWatcher();
		thirdLogin = new ThirdPartyLogin(this);
		//倒计时
		timeHanlder = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Skips updates once getCaptcha is null, which is the case after the view
				// binding's unbind has cleared it.
				if(getCaptcha != null){
					// Single digits are zero-padded: captchaTime 9 shows 重新发送(09), and 12 shows
					// 重新发送(12).
					getCaptcha.setText("重新发送("+(captchaTime>=10?captchaTime : ("0"+captchaTime))+")");
					getCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
					// At zero the button is enabled again, and the countdown text just set is
					// replaced by the original label and colour.
					if(captchaTime <= 0){
						getCaptcha.setEnabled(true);
						getCaptcha.setText("获取验证码");
						getCaptcha.setTextColor(Color.parseColor("#666666"));
					}
				}
			};
		};

		// 获取第三方登录返回信息
		if ("tag_pre_key_three_first".equals(mFromActivity)) {
			isThird = true;
		}
		// Third-party mode asks the code view for "anyway" codes and plain mode for "need_new";
		// the view also receives the mode and bind type.
		hpcvAuthCode.setVcodeType(isThird ? "anyway" : "need_new");// 获取验证码的方式
		hpcvAuthCode.setBindType(isThird, bindType);
	}

	/**
	 * With one or two array entries only mFromActivity is set; bindType and log_key need at least
	 * three entries.
	 */
	private void initIntent(Intent intent) {
		if (intent == null) return;
		String[] array = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
		if (array != null && array.length > 0) {
			mFromActivity = array[0];
			if(array.length > 2) {
				// 绑定时是 qq还是微信
				bindType = array[1];
				log_key = array[2];
			}
		}
	}

	@Override
	public String getActionBarTitle() {
		return null;
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_forgetpw_bind_phone;
	}

	@Override
	protected boolean needToolbar() {
		return false;
	}

	@Override
	@OnClick({R.id.iv_back,R.id.clean_phoneEt,R.id.getCaptcha,R.id.bind_btn})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.clean_phoneEt:
				phoneEt.setText("");
				break;
			case R.id.getCaptcha:
				// Resets the shared counter before the thread starts, so every tap counts down
				// from 60 again.
				captchaTime = 60;
				// 点击发送验证后，按钮不可再用，启动倒计时，倒计时结束后可再次发送
				getCaptcha.setEnabled(false);
				// Decrements captchaTime and posts a message once a second until it reaches zero;
				// captchaTime is volatile so writes made on the UI thread, such as the zero set in
				// onDestroy, are seen by this loop.
				new Thread(){
					public void run() {
						super.run();
						while (captchaTime>0) {
							captchaTime--;
							timeHanlder.sendEmptyMessage(0);
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}.start();
				// The code is requested from both the completion and the failure callback, passing
				// whatever appKey that callback supplies.
				UtilWeb.getServerTime(new STaskNetListener() {
					@Override
					public void onTaskCompleted(String appKey) {
						getVerifyCode(phoneEt.getText().toString().trim(),appKey);
					}

					@Override
					public void onTaskFailed(String appKey) {
						getVerifyCode(phoneEt.getText().toString().trim(),appKey);
					}
				});
				break;
			case R.id.bind_btn:
				// Shows loading and disables the bind button before choosing the bind path.
				showLoadingDialog("");
				setUnEnable();
				HnbAgent.onClickEvent("148012");
				if (isThird) {
					// 第三方登录绑定手机号
					if(hpcvAuthCode.errorCode == 1){
						showCommonDialog();
					}else{
						bindPhoneThird();
					}
				} else {
					// 忘记密码验证
					bindPhoneNormal();
				}
				break;
		}

	}

	/**
	 * 请求验证码
	 * @param mobile            手机号
	 * @param appKey            appkey
	 */
	private void getVerifyCode(String mobile,String appKey) {

		// Both the raw appKey and the form UtilStr derives from it are sent with the request.
		String encryptAppKey = UtilStr.getEncryptAppKey(appKey);
		HttpRequest req = new HttpRequest("https://www.app-portal.example/user_register/vcodeSafe", new JSONObjectCallback() {

			@Override
			public void onSuccess(JSONObject response) {
				try {
					// State 0 shows the sent toast; a non-zero state shows it only when data is
					// present, and then a mobile_nation in data replaces finalNationCode, which
					// the later bind requests send.
					if (response.getInt("state") == 0) {
						ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
					} else {
						if (!response.isNull("data")) {
							JSONObject data = response.optJSONObject("data");
							ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
							//get the code refresh the nationcode
							if(data != null && data.has("mobile_nation")){
								finalNationCode = data.optString("mobile_nation");
							}
						}
					}
				}
				catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.showNetWorkError();
				}
			}

			@Override
			public void onError(HttpException e, JSONObject errorMsg) {
				LogUtil.d("AuthCode","reqVcodeError:"+e.getMessage());
				showNetErrorToast(e);
			}
		});
		req.addParam("login_type", "mobile");
		req.addParam("mobile_num",mobile);
		req.addParam("vcode_type","anyway");
		req.addParam("mobile_nation", "86");
		req.addParam("appkey", appKey);
		req.addParam("encryptappkey", encryptAppKey);
		req.addParam("port_version",AppConfig.PORT_VERSION);
		req.start();
	}

	public void showCommonDialog(){
		DialogFactory.showDialogCommon(this,false,0, 0,hpcvAuthCode.errorTips, DensityUtil.getStringResId(R.string.sure_to_bind), DensityUtil.getStringResId(R.string.cancel), new OnDialogClickListener() {
			@Override
			public void onSureClick(Object o) {
				bindPhoneThird();
			}
			@Override
			public void onCancleClick(Object o) {
				finish();
			}
		});
	}
	// 普通方式绑定手机号
	private void bindPhoneNormal(){
		showLoadingDialog("");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile_num", phoneEt.getText().toString().trim());
		params.put("mobile_nation", finalNationCode);
		params.put("vcode", captchaEt.getText().toString().trim());
		HttpRequest request = new HttpRequest("https://www.app-portal.example/user_register/appCombineThirdUser", new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				dismissLoadingDialog();
				try {
					if (response.optInt("state") == 0) {
						ToastUtil.showSuccess(R.string.text_bind_phone_ok);

						// On success the whole response is stored as the cached user info and
						// login flags are set, and then the extracted hnb_user_id is saved.
						AgSP.putStringToSP(context, "key_user_info_json", response.toString());
						AgSP.putBooleanToSP(context, "\u0192", true);
						AgSP.putBooleanToSP(context, "key_user_login_head_refresh", true);
						UtilStr.setPrefUserInfo(context,response.toString());
						String user_id = UtilStr.getUserInfoFromJson(response.toString(), "hnb_user_id");
						AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", user_id);

						// The next step depends on mFromActivity: settings opens the phone detail
						// screen with the number, password reset moves on to setting a password,
						// and first third-party use closes this screen; any other value stays
						// here.
						if ("tag_pre_key_setting".equals(mFromActivity)) {
							UtilUI.startActivity(activity, AtPhoneDetail.class, new String[] { phoneEt.getText().toString().trim() });
							finish();
						}
						else if ("tag_pre_key_psw_reset".equals(mFromActivity)) {
							// 忘记密码
							UtilUI.startActivityAndFinish(activity, SettingPasswordActivity.class, new String[] {});
						}
						else if ("tag_pre_key_three_first".equals(mFromActivity)) {
							// 初次使用，第三方登录绑定手机
							if(AtAssessGuide.class.getSimpleName().equals(LoginWithCaptchaActivity.previousAct)) {
								UtilUI.startAtClearTop(activity, AtMain.class, 0);
							}
							LoginWithCaptchaActivity.isNeedFinish =true;
							finish();
						}
					} else {
						// A non-zero state shows the data string; if data is absent, getString
						// throws JSONException, which is only printed.
						ToastUtil.showNotice(response.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(HttpException e, JSONObject response) {
				dismissLoadingDialog();
				ToastUtil.showMessage(R.string.net_error_remind);
			}
		});
		request.setParams(params);
		request.start();
	}
	// 用第三方登录来绑定手机
	public void bindPhoneThird() {
		String phone = phoneEt.getText().toString().trim();
		String captcha = captchaEt.getText().toString().trim();
		showLoadingDialog("");
		HashMap<String, String> params = new HashMap<>();
		params.put("mobile_num", phone);
		params.put("mobile_nation", finalNationCode);
		params.put("vcode", captcha);
		params.put("log_key", log_key);
		params.put("type", bindType);
		params.put("devicetoken", BasicApplication.getDeviceToken());
		params.put("ad_channel", RoleUitls.getPrams());
		//获取移民状态
		String mcbState = NationTipsControl.getYimingStateValueFromCache();
		if(!TextUtils.isEmpty(mcbState)){//不为空就传值
			params.put("im_state", mcbState);
		}
		// Final so the success callback can check whether a country id was sent.
		final String countryId = UtilStr.getValueFromJson("country_id");
		String cityId = UtilStr.getValueFromJson("city_id");
		if(!TextUtils.isEmpty(countryId)){
			params.put("country_id", countryId);
		}
		if(!TextUtils.isEmpty(cityId)){
			params.put("city_id", cityId);
		}
		HttpRequest req = new HttpRequest("https://www.app-portal.example/Api_ThirdLogin/bindPhone.html", new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				dismissLoadingDialog();
				try {
					if (response.optInt("state") == 0) {
						ToastUtil.showSuccess(R.string.text_bind_phone_ok);
						AgSP.putStringToSP(context, "key_user_info_json", response.toString());
						AgSP.putBooleanToSP(context, "\u0192", true);
						AgSP.putBooleanToSP(context, "key_user_login_head_refresh", true);
						UtilStr.setPrefUserInfo(context,response.toString());
						// The cached assess result is cleared only when a country id was sent.
						if(!TextUtils.isEmpty(countryId)){
							AgSP.putStringToSP("assess_result", "");
						}
						String user_id = UtilStr.getUserInfoFromJson(response.toString(), "hnb_user_id");

						AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", user_id);
						// Only the first-use third-party flow moves on, clearing the stack back to
						// AtMain.
						if ("tag_pre_key_three_first".equals(mFromActivity)) {
							// 初次使用，第三方登录绑定手机
							LoginWithCaptchaActivity.isNeedFinish =true;
							UtilUI.startAtClearTop(activity, AtMain.class, 0);
						}
					} else {
						ToastUtil.showNotice(response.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.showNetWorkError();
				}
			}

			@Override
			public void onError(HttpException e, JSONObject response) {
				dismissLoadingDialog();
				ToastUtil.showMessage(R.string.net_error_remind);
			}

		});

		req.setParams(params);
		req.start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps the new intent and records its string extra as previousAct, both in the static
		// field and in preferences; previousAct becomes null when that extra is absent or not a
		// single string.
		if(intent != null){
			setIntent(intent);
			previousAct = intent.getStringExtra("com.albetix.albetix.intent_extra_key");
			AgSP.putStringToSP(context, "key_previous_act", previousAct);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Zeroing captchaTime ends the countdown thread at its next loop check, and removing
		// pending messages stops timeHanlder from touching views after destruction.
		captchaTime = 0;
		timeHanlder.removeCallbacksAndMessages(null);
		if (thirdLogin != null) {
			thirdLogin = null;
		}
	}

	/**
	 * The code link shows only for a phone that UtilStr accepts as mobile, and binding is enabled
	 * only when that holds and the trimmed code is non-empty; a valid phone with the code "  "
	 * leaves the button disabled.
	 */
	private void setButtonEnable() {
		boolean isRightPhone = UtilStr.isMobile(phoneEt.getText().toString());
		if (isRightPhone) {
			getCaptcha.setVisibility(View.VISIBLE);
			if (captchaEt.getText().toString().trim().length() > 0) {
				setNormal();
			}
			else {
				setUnEnable();
			}
		}
		else {
			setUnEnable();
			getCaptcha.setVisibility(View.INVISIBLE);
		}
	}

	private void setTextWatcher() {
		// Emptying the phone field hides the clear icon and the code link and disables binding;
		// any other text runs setButtonEnable again.
		phoneEt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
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
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Every edit of the code field runs the button check again.
		captchaEt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				setButtonEnable();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	/**
	 * Each state sets the enabled flag together with its matching background.
	 */
	private void setNormal() {
		bindBtn.setEnabled(true);
		bindBtn.setBackgroundResource(R.drawable.house_login_normal_button);
	}
	private void setUnEnable() {
		bindBtn.setEnabled(false);
		bindBtn.setBackgroundResource(R.drawable.house_login_button);
	}
}
