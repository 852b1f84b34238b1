/*
 * Runs a phone-number login screen that uses an SMS verification code, alongside third-party
 * logins and links to password login and registration. Text watchers decide when the captcha and
 * login buttons are usable. Tapping the captcha button starts a 60-step countdown on a background
 * thread that posts to timeHanlder, then requests a code. Login sends the phone and code, then
 * chains getUserInfo, optionally setUserInfo, and then getOldUserInfo, each started from the
 * previous call's success callback. After login, and after a successful registration or password
 * screen, jumpToPreviousActivity picks the next screen from the previousAct string that
 * onNewIntent reads from the launching intent.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.profile.login.ThirdPartyLogin;
import com.albetix.migrate.activity.qa.AtAsk;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.LoginWrapper;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithCaptchaActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Static, so it outlives the instance. onNewIntent overwrites it from each launching intent,
	 * which leaves it null when the extra is absent. jumpToPreviousActivity reads it to choose the
	 * destination.
	 */
	public static String previousAct = "AtMain";
	/**
	 * Static flag read in onResume: when true, the screen routes onward through
	 * jumpToPreviousActivity as soon as it returns to the foreground. onDestroy resets it to
	 * false.
	 */
	public static Boolean isNeedFinish=false;
	private Gson gson = new Gson();
	/**
	 * Set to null in onDestroy, so the click handlers and onActivityResult check for null before
	 * using it.
	 */
	private ThirdPartyLogin thirdLogin;
	/**
	 * JSON object of string values taken from the launching intent; loginWithCaptch reads only its
	 * "cid" entry.
	 */
	private String loginParams;
	/**
	 * Shared between the countdown thread, which decrements it, and timeHanlder, which displays
	 * it. It is volatile so that each thread sees the other's writes. Any value below zero ends
	 * the thread's loop.
	 */
	private volatile int captchaTime = 60;
	private Handler timeHanlder;
	/**
	 * Request codes for startActivityForResult. onActivityResult treats a RESULT_OK under any of
	 * these three as a finished login and routes onward.
	 */
	private final int CODE_REGISTER = 1100;
	private final int CODE_LOGIN_ACCOUNT = 1200;
	private final int CODE_SET_PWD = 1300;
	/**
	 * Sent as mobile_nation with both the code request and the login request; nothing in this
	 * class changes it.
	 */
	private String finalNationCode = "86";

	@BindView(R.id.iv_back) ImageView iv_back;
	@BindView(R.id.cb_login_agree_protocol) CheckBox cb_login_agree_protocol;
	@BindView(R.id.phone_et) EditText phoneEt;
	@BindView(R.id.captcha_et) EditText captchaEt;
	@BindView(R.id.clean_phoneEt) ImageView cleanPhone;
	@BindView(R.id.getCaptcha) TextView getCaptcha;
	@BindView(R.id.login_btn) TextView loginBtn;
	@BindView(R.id.tv_user_terms) TextView tv_user_terms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sofia.with(this)
				.statusBarBackground(Color.WHITE)
				.invasionStatusBar();
		// Shifts the back button down by the status bar height on API 21 and later, after the
		// status bar styling applied just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_back
					.getLayoutParams();
			lp.topMargin = DensityUtil.getStatusHeight(LoginWithCaptchaActivity.this);
			iv_back.setLayoutParams(lp);
		}
		if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		}
		// Reads the launch extras through the same path used for later intents, so previousAct and
		// loginParams are also set on first start.
		onNewIntent(getIntent());
		setTextWatcher();
		thirdLogin = new ThirdPartyLogin(LoginWithCaptchaActivity.this);
		// Updates the resend countdown shown on the captcha button
		timeHanlder = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (null != getCaptcha) {
					// Pads the count to two digits: captchaTime 9 shows as "(09)" and 42 as
					// "(42)". At 0 or below, the block underneath replaces this label with the
					// initial prompt and re-enables the button.
					getCaptcha.setText("重新发送(" + (captchaTime >= 10 ? captchaTime : ("0" + captchaTime))
							+ ")");
					getCaptcha.setTextColor(Color.parseColor("#CCCCCC"));
					if (captchaTime <= 0) {
						getCaptcha.setEnabled(true);
						getCaptcha.setText("获取验证码");
						getCaptcha.setTextColor(Color.parseColor("#666666"));
					}
				}
			}
		};
		DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(),true,0L,null,"0","103","");
		UtilUI.policy(this,tv_user_terms);
	}

	@Override
	protected void onTextAction() {
		super.onTextAction();
		HnbAgent.onClickEvent("113011");
		// Registration opens for a result; a RESULT_OK returned under CODE_REGISTER lets
		// onActivityResult route onward.
		startActivityForResult(new Intent(activity, HouseReigsterActivity.class), CODE_REGISTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics resume is reported only after privacy consent has been given.
		if(PrivacyConsent.isAgreed()){
			MobclickAgent.onResume(this);
		}
		if(isNeedFinish){
			jumpToPreviousActivity();
		}
	}

	@Override
	public Intent getParentActivityIntent(){
		// Finishing here and returning the main screen's intent makes up-navigation leave this
		// screen for AtMain with a slide transition.
		finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
		return new Intent(LoginWithCaptchaActivity.this, AtMain.class);
	}

	private void setTextWatcher() {
		// Toggling the agreement box re-runs the button gating.
		cb_login_agree_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setButtonEnable();
			}
		});
		phoneEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A non-empty phone number shows the clear icon and re-runs the gating. An empty
				// one disables login directly and hides both the clear icon and the captcha
				// button.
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
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		captchaEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any edit to the captcha re-checks whether both fields now allow login.
				setButtonEnable();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@OnClick(value = {R.id.register_label, R.id.login_qq, R.id.login_wechat,
			R.id.iv_back, R.id.clean_phoneEt, R.id.getCaptcha, R.id.login_with_phoneAndPassWord,
			R.id.login_btn})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				FuntionReport.Report_103("250010");
				finish();
				break;
			case R.id.register_label:
				FuntionReport.Report_103("250011");
				UtilUI.startActivity(this,HouseReigsterActivity.class);
				finish();
				break;
			case R.id.login_qq:
				// Both third-party logins and the code login require the agreement box to be
				// checked; otherwise a notice toast is shown and nothing is sent.
				if(!cb_login_agree_protocol.isChecked()){
					ToastUtil.showMessage("还未同意示例平台《用户协议》和《隐私政策》");
					return;
				}
				FuntionReport.Report_103("250014");
				if (thirdLogin != null) {
					thirdLogin.startLoginByQQ(SHARE_MEDIA.QQ);
				}
				break;
			case R.id.login_wechat:
				if(!cb_login_agree_protocol.isChecked()){
					ToastUtil.showMessage("还未同意示例平台《用户协议》和《隐私政策》");
					return;
				}
				FuntionReport.Report_103("250015");
				if (thirdLogin != null) {
					thirdLogin.loginByWeChatOrigin();
				}
				break;
			case R.id.clean_phoneEt:
				phoneEt.setText("");
				break;
			case R.id.getCaptcha:
				// Resets the count to 60 and disables the button before the thread starts. Further
				// taps therefore cannot start a second countdown until the handler re-enables the
				// button at zero.
				captchaTime = 60;
				getCaptcha.setEnabled(false);
				new Thread() {
					@Override
					public void run() {
						super.run();
						// Posts one update per second, then decrements. Starting from 60 it sends
						// 61 messages (60 down to 0) and exits once the value reaches -1, about a
						// minute later. onDestroy forces -1 to stop it early.
						while (captchaTime >= 0) {
							timeHanlder.sendEmptyMessage(0);
							captchaTime--;
							try {
								sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}.start();
				// The code request is made in both callbacks, so it goes out whether or not the
				// server time fetch succeeds.
				UtilWeb.getServerTime(new STaskNetListener() {

					@Override
					public void onTaskFailed(String message) {
						getVerifyCode(phoneEt.getText().toString().trim());
					}

					@Override
					public void onTaskCompleted(String result) {
						getVerifyCode(phoneEt.getText().toString().trim());
					}
				});
				break;
			case R.id.login_with_phoneAndPassWord:
				Intent loginAccountIntent = new Intent(activity, LoginWithPassWordActivity.class);
				activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
				// The result comes back under CODE_LOGIN_ACCOUNT, and a RESULT_OK routes onward in
				// onActivityResult.
				startActivityForResult(loginAccountIntent, CODE_LOGIN_ACCOUNT);
				break;
			case R.id.login_btn:
				if(cb_login_agree_protocol.isChecked()){
					FuntionReport.Report_103("250012");
					showLoadingDialog("");
					// Login is disabled while the request runs. The failure paths in
					// loginWithCaptch and both callbacks in getUserInfo call setNormal to
					// re-enable it.
					setUnEnable();
					loginWithCaptch();
				} else {
					ToastUtil.showMessage("还未同意示例平台《用户协议》和《隐私政策》");
				}
				break;
			default:
				break;
		}
	}

	private void getVerifyCode(String phone) {

		HttpRequest request = new HttpRequest("https://user.migrate-app.example/user/index/vcode", new JSONObjectCallback() {

			@Override
			public void onError(HttpException error, JSONObject result) {
				LogUtil.d("AuthCode", "reqVcodeError:" + error.getMessage());
				showNetErrorToast(error);
			}

			@Override
			public void onSuccess(JSONObject response) {

				try {
					BaseWrapper response1 = new Gson().fromJson(response.toString(), BaseWrapper.class);
					// State 0 means the code was sent. Any other state shows the server's message,
					// and a parse failure shows the generic network error.
					if (response1.getState() == 0) {
						ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
					} else {
						ToastUtil.showMessage(response1.getMsg(), Gravity.CENTER);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showNetWorkError();
				}
			}
		});
		// Time is sent in whole seconds.
		request.addParam("time", "" + System.currentTimeMillis() / 1000);
		request.addParam("business", "" + AppConfig.business);
		request.addParam("mobile", phone);
		request.addParam("mobile_nation", finalNationCode);
		// The signature is computed from the params added above it, so it must stay last; any
		// param added afterwards would not be covered by it.
		request.addParam("sign", UtilList.getSign(request.getParams()));
		request.start();
	}

	private void loginWithCaptch() {
		Map<String, String> loginDataMap = null;
		String cidStr = null;
		// cidStr is taken from loginParams only when it parses to a map that has a "cid" key;
		// otherwise it stays null.
		if (!TextUtils.isEmpty(loginParams)) {
			loginDataMap = gson.fromJson(loginParams,
					new TypeToken<HashMap<String, String>>() {
					}.getType());
			if (loginDataMap != null) {
				cidStr = loginDataMap.get("cid");
			}
		}
		JSONObjectCallback callback = new JSONObjectCallback() {
			@Override
			public void onError(HttpException error, JSONObject result) {
				dismissLoadingDialog();
				setNormal();
				try {
					BaseWrapper wrapper = new Gson().fromJson(result.toString(), BaseWrapper.class);
					if (null != wrapper) {
						ToastUtil.showNotice(wrapper.getMsg());
					}
				} catch (Exception e) {
				}

			}

			@Override
			public void onSuccess(JSONObject response) {
				Log.e("TAGSSS",response.toString());
				// A missing response or a non-zero state counts as failure: the dialog closes, the
				// button is re-enabled and the server's message is shown.
				if (response == null || response.optInt("state") != 0) {
					dismissLoadingDialog();
					setNormal();
					try {
						BaseWrapper wrapper = new Gson().fromJson(response.toString(), BaseWrapper.class);
						if (null != wrapper) {
							ToastUtil.showNotice(wrapper.getMsg());
						}
					} catch (Exception e) {
					}
				} else {
					LoginWrapper loginWrapper = new Gson().fromJson(response.toString(), LoginWrapper.class);
					// The uid stored here is overwritten under the same key by ym_uid once
					// getUserInfo succeeds.
					if (loginWrapper.getState() == 0) {
						AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", loginWrapper.getData().getUid());
						getUserInfo(loginWrapper.getData().getUid(), loginWrapper.getData().getIsNew());
					}
				}
			}
		};

		HttpRequest request = new HttpRequest("https://user.migrate-app.example/user/index/loginMobile", callback);

		long currentTimeMillis = System.currentTimeMillis();

		request.addParam("business", "" + AppConfig.business);
		request.addParam("time", "" + currentTimeMillis);
		request.addParam("mobile", phoneEt.getText().toString().trim());
		request.addParam("mobile_nation", finalNationCode);
		request.addParam("vcode", captchaEt.getText().toString().trim());
		// A cid from the launch params takes priority. Otherwise the fixed source is sent only
		// while AppConfig.MUST_CID is set, and clearing it right away keeps later logins from
		// sending it unless it is set again.
		if (!TextUtils.isEmpty(cidStr)) {
			request.addParam("source[cid]", cidStr);
		} else if (AppConfig.MUST_CID) {
			request.addParam("source[cid]", "CurrencyConverter.app.PersonalCenter_toolbar.20210527");
			AppConfig.MUST_CID = false;
		}
		request.addParam("sign", UtilList.getSign(request.getParams()));
		request.start();
	}

	public void getUserInfo(String uid, int isNew) {
		JSONObjectCallback callback = new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				setNormal();

				dismissLoadingDialog();
				try {
					UserInfoWrapper wrapper = new Gson()
							.fromJson(response.toString(), UserInfoWrapper.class);
					if (wrapper.getState() == 0) {
						// On state 0 the raw response is stored as the user info JSON before the
						// status comparison below.
						AgSP.putStringToSP(context, AppConfig.USER_INFO_JSON, response.toString());
						if(wrapper.getData()!=null) {
							String ym_uid = wrapper.getData().getYm_uid();
							AgSP.putStringToSP(context, "hHOUSE_WEB_PLAN", ym_uid);
							String availUserStatus = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
							String serverUserStatus = wrapper.getData().getUser_state();
							// Server states "1" and "0" map to WANT_IM, anything else to WANT_HF
							String tempCurrentUserStatus = "1".equals(serverUserStatus)
									|| "0".equals(serverUserStatus)
									? "WANT_IM"
									: "WANT_HF";
							// Example: server state "0" maps to WANT_IM. If the stored status is
							// also WANT_IM, getOldUserInfo runs directly. If it is WANT_HF,
							// setUserInfo first pushes the local status and continues from there.
							if (!tempCurrentUserStatus.equals(availUserStatus)) {
								setUserInfo(ym_uid, isNew);
							} else {
								getOldUserInfo(ym_uid, isNew);
							}
						}
					} else if (wrapper.getState() == 110001) {
						ToastUtil.showNotice(wrapper.getMsg());
					} else {
						ToastUtil.showNotice(wrapper.getMsg());
						AgSP.putStringToSP(context, "key_user_phone", "");
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onError(HttpException error, JSONObject result) {
				dismissLoadingDialog();
				setNormal();
				showNetErrorToast(error);
			}
		};
		HttpRequest request = new HttpRequest("https://user.migrate-app.example/user/index/getInfo", callback);
		request.addParam("business", "" + AppConfig.business);
		request.addParam("time", (System.currentTimeMillis() / 1000) + "");
		request.addParam("uid", uid);
		request.addParam("sign", UtilList.getSign(request.getParams()));
		request.start();
	}

	private void setUserInfo(final String hnbUserId, final int isNew) {
		// The locally stored status is what gets sent: WANT_IM becomes user_state "1", and any
		// other value becomes "2".
		String availUserStatus = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
		HttpRequest request = new HttpRequest("https://user.migrate-app.example/user/index/setInfo", new JSONObjectCallback() {
			// Errors end the chain here; getUserInfo has already closed the dialog and re-enabled
			// the button.
			@Override
			public void onError(HttpException error, JSONObject result) {

			}

			@Override
			public void onSuccess(JSONObject response) {
				// The chain continues to getOldUserInfo only on state 0.
				if (response != null && response.optInt("state") == 0) {
					getOldUserInfo(hnbUserId, isNew);
				}
			}
		});
		request.addParam("business", "" + AppConfig.business);
		request.addParam("time", System.currentTimeMillis() / 1000 + "");
		request.addParam("user_state", (availUserStatus
				.equals("WANT_IM") ? "1" : "2"));
		request.addParam("sign", UtilList.getSign(request.getParams()));
		request.start();
	}

	private void getOldUserInfo(final String uId, final int isNew) {
		HttpRequest request = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {

			@Override
			public void onError(HttpException error, JSONObject result) {
				LogUtil.e("LOGIN", "ERROR");
			}

			@Override
			public void onSuccess(JSONObject response) {

				try {
					if (null != response && response.optInt("state") == 0) {
						// On success it notifies listening pages to refresh, shows the logged-in
						// toast and stores the full response in two preference entries before
						// navigating.
						EventBus.getDefault().post(new PageRefreshEvent());
						ToastUtil.showSuccess(getString(R.string.menu_in_login));
						AgSP.putBooleanToSP(context, "\u0192", true);
						JSONObject dataObject = response.getJSONObject("data");
						Log.e("TAG",dataObject.toString());
						UtilStr.setPrefUserInfo(context,response.toString());
						AgSP.putStringToSP("key_user_info_json", response.toString());
						// When isNew is 1 the user is sent to set a password, opened under
						// CODE_LOGIN_ACCOUNT so that its RESULT_OK also routes onward. Any other
						// value routes back immediately.
						if (isNew == 1) {
							Intent intent = new Intent(activity, SettingPasswordActivity.class);
							startActivityForResult(intent,CODE_LOGIN_ACCOUNT);
						} else {
							jumpToPreviousActivity();
						}
					} else {
						// On a non-zero state the "data" field is shown as the message; if that
						// field is missing, getString throws a JSONException, which is caught
						// below.
						ToastUtil.showNotice(response.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		request.addParam("u_id", uId);
		request.addParam("type", "self");
		request.addParam("ver", "5.9.5");
		request.start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			setIntent(intent);
			previousAct = intent
					.getStringExtra("com.albetix.albetix.intent_extra_key");
			loginParams = intent
					.getStringExtra("com.albetix.albetix.intent_paramter_key");
			// previousAct is also persisted in preferences alongside the static field.
			AgSP.putStringToSP(context, "key_previous_act", previousAct);
		}
	}

	private void jumpToPreviousActivity() {
		// Routing by previousAct works as follows. The theme editor and ask screens are restarted
		// on top. The assess guide goes to main and clears the stored assessment. "AtAssessGuide3"
		// submits the stored assessment. "AtMain_Message" reopens main with that tag. Anything
		// else, including null, clears the assessment and just finishes.
		if ("AtPostTheme".equals(previousAct)) {
			UtilUI.startAtClearTop(activity, AtThemeEditor.class,0);
		} else if ("AtAsk".equals(previousAct)) {
			UtilUI.startAtClearTop(activity,AtAsk.class,0);
		}else if(AtAssessGuide.class.getSimpleName().equals(previousAct)){
			UtilUI.startAtClearTop(activity, AtMain.class,0);
			AgSP.putStringToSP("assess_result","");
		}else if("AtAssessGuide3".equals(previousAct)){
			createImPlan();
		} else if ("AtMain_Message".equals(previousAct)) {
			UtilUI.startAtClearTop(activity, AtMain.class,"AtMain_Message");
		}  else {
			AgSP.putStringToSP("assess_result","");
			finish();
		}
	}

	private void createImPlan(){
		String localAssessResult=AgSP.getStringFromSP("assess_result","");
		// With no stored assessment, no request is made and no navigation happens.
		if(TextUtils.isEmpty(localAssessResult)){
			return;
		}
		showLoadingDialog("");
		try {
			JSONObject requestParamterObject=new JSONObject(localAssessResult);
			HttpRequest httpRequest=new HttpRequest(AppConfig.URL_IM_FANGAN, new JSONObjectCallback() {
				@Override
				public void onError(HttpException error, JSONObject result) {
					dismissLoadingDialog();
					UtilUI.startAtClearTop(activity, AtMain.class,0);
				}

				@Override
				public void onSuccess(JSONObject response) {
					dismissLoadingDialog();
					// Success requires state 0 and data "1": the assessment is cleared, the
					// assessed flags are set and the result list opens in a web view. Any other
					// reply returns to main.
					if(response.optInt("state")==0&&"1".equals(response.optString("data"))){
						AgSP.putStringToSP("assess_result","");
						AgSP.putStringToSP("tagPrefKeyIsAssess","1");
						AgSP.putIntToSP(context,"local_assess_state",1);
						UtilUI.startActivityAndFinish(activity,AtWebViewDefault.class
								,new String[]{AppConfig.URL_ASSESS_RESULT_LIST,"","default"});
					}else {
						UtilUI.startAtClearTop(activity, AtMain.class,0);
					}
				}
			});
			// The request is sent only when the stored object has a "country" key. Each top-level
			// value is copied as a string and ad_channel is added; for example,
			// {"country":"x","age":30} becomes country "x", age "30" and ad_channel.
			if(requestParamterObject.has("country")){
				Iterator<String> keys=requestParamterObject.keys();
				HashMap<String,String> tempParamterMap=new HashMap<>();
				while (keys.hasNext()){
					String currentKey=keys.next();
					tempParamterMap.put(currentKey,requestParamterObject.optString(currentKey));
				}
				tempParamterMap.put("ad_channel", RoleUitls.getPrams());
				httpRequest.setParams(tempParamterMap).start();
			}
		} catch (JSONException e) {
			// Stored text that is not valid JSON closes the dialog and returns to main.
			dismissLoadingDialog();
			e.printStackTrace();
			UtilUI.startAtClearTop(activity, AtMain.class,0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded to the share API first so a pending third-party login can
		// complete; any exception it throws is caught and logged.
		if (null != data && null != thirdLogin && thirdLogin.mShareAPI != null) {
			try {
				thirdLogin.mShareAPI.onActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(resultCode==RESULT_OK&&(requestCode==CODE_REGISTER||requestCode==CODE_LOGIN_ACCOUNT||requestCode==CODE_SET_PWD)){
				jumpToPreviousActivity();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static flag so a later instance does not route away immediately in onResume.
		isNeedFinish = false;
		DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(),true,0L,null,"0","103","");
		if(thirdLogin != null){
			thirdLogin = null;
		}
		// Setting -1 ends the countdown thread's loop, and removing queued messages stops pending
		// label updates from reaching this destroyed screen's views.
		captchaTime = -1;
		timeHanlder.removeCallbacksAndMessages(null);
	}

	private void setButtonEnable() {
		// The captcha button is shown only for a number that UtilStr.isMobile accepts. Login is
		// enabled only when the captcha field is also non-blank.
		if (UtilStr.isMobile(phoneEt.getText().toString())) {
			getCaptcha.setVisibility(View.VISIBLE);
			if (captchaEt.getText().toString().trim().length() > 0) {
				setNormal();
			} else {
				setUnEnable();
			}
		} else {
			setUnEnable();
			getCaptcha.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Sets the enabled flag and its matching background together; setUnEnable below is the
	 * opposite state.
	 */
	private void setNormal() {
		loginBtn.setEnabled(true);
		loginBtn.setBackgroundResource(R.drawable.house_login_normal_button);
	}

	private void setUnEnable() {
		loginBtn.setEnabled(false);
		loginBtn.setBackgroundResource(R.drawable.house_login_button);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_loginwithcaptcha;
	}

	@Override
	public String getActionBarTitle() {
		return null;
	}

	@Override
	protected boolean needToolbar() {
		return false;
	}

}
