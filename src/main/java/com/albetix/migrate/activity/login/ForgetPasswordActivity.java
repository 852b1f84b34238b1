/*
 * Lets a user who forgot the password prove ownership of a phone number. Typing into the phone and
 * code fields shows the get-code button and enables the next button. Tapping get-code starts a
 * 60-second countdown thread and requests an SMS code. Tapping next checks the code with the
 * server and, on success, opens SettingNewPasswordActivity with the phone and code. The worker
 * thread decrements the shared captchaTime and posts empty messages, while timeHanlder redraws the
 * get-code label from it on the main thread.
 */
package com.albetix.migrate.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记/重设密码
 *
 */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.next_btn)
	TextView nextBtn;
	@BindView(R.id.captcha_et)
	EditText captchaEt;
	@BindView(R.id.getCaptcha)
	TextView getCaptcha;
	@BindView(R.id.clean_phoneEt)
	ImageView cleanPhone;
	@BindView(R.id.hpcv_phone_code)
	HnbPhoneCodeView hpcvAuthCode;
	@BindView(R.id.phone_et)
	EditText phoneEt;
	@BindView(R.id.iv_back)
	ImageView iv_back;


	/**
	 * Seconds left before another code may be requested, from 60 down to 0. It is volatile because
	 * the countdown thread writes it while the main-thread handler reads it.
	 */
	private volatile int captchaTime = 60;
	private Handler timeHanlder;
	private Thread captchaThread;

	@Override
	protected boolean needToolbar() {
		return false;
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_forget_pw;
	}

	@Override
	public String getActionBarTitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();

		// The status bar is drawn over the content, so on API 21 and later the back icon is pushed
		// down by the status bar height. The cast requires its parent to be a LinearLayout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_back.getLayoutParams();
			params.topMargin = DensityUtil.getStatusHeight(this);
			iv_back.setLayoutParams(params);
		}
		if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		}


		setTextWatcher();
		// Runs on the main thread and reads captchaTime when each message is handled, so the label
		// shows the value at that moment, padded to two digits: 7 gives 重新发送(07) and 12 gives
		// 重新发送(12). At 0 it restores the original text and re-enables the button.
		timeHanlder = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				// Guards against a queued message arriving after the bound views were cleared.
				if (getCaptcha != null) {
					getCaptcha.setText("重新发送" + "("
							+ (captchaTime >= 10 ? captchaTime : ("0" + captchaTime)) + ")");
					if (captchaTime <= 0) {
						getCaptcha.setEnabled(true);
						getCaptcha.setText("获取验证码");
					}
				}
			}
		};
		String phoneNumber = UtilStr.getUser().getMobile();
		String mobile_nation = UtilStr.getUser().getMobile_nation();
		boolean isOpen = (boolean) AgSP.getBooleanFromSP(context, "ƒ", false);
		// The phone number and nation are locked into the code view only when the stored flag is
		// set and the user's mobile is neither empty nor "0".
		if (isOpen && !"".equals(phoneNumber) && !"0".equals(phoneNumber)) {
			hpcvAuthCode.lockPhoneNum(phoneNumber);
			hpcvAuthCode.lockNation(mobile_nation);

		}

		//无论是否加锁都需要设置
		hpcvAuthCode.setIsFindPsw(true);
		hpcvAuthCode.setVcodeType("need_exist");

	}

	@Override
	@OnClick({R.id.iv_back, R.id.clean_phoneEt, R.id.getCaptcha, R.id.next_btn})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clean_phoneEt:
				phoneEt.setText("");
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.getCaptcha:
				// Resetting to 60 and disabling the button before the thread starts keeps a second
				// countdown from overlapping. Each loop posts an update, decrements, then sleeps
				// one second, so about 60 ticks later a final update re-enables the button. An
				// interrupt ends the thread at once, without that final update.
				captchaTime = 60;
				getCaptcha.setEnabled(false);
				captchaThread = new Thread() {
					@Override
					public void run() {
						super.run();
						while (captchaTime > 0) {
							timeHanlder.sendEmptyMessage(0);
							captchaTime--;
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								return;
							}
						}
						timeHanlder.sendEmptyMessage(0);
					}
				};
				captchaThread.start();
				// The code is requested whether fetching server time succeeds or fails, so this
				// call only defers the request until it finishes.
				UtilWeb.getServerTime(new STaskNetListener() {
					@Override
					public void onTaskCompleted(String data) {
						getVerifyCode(phoneEt.getText().toString().trim());
					}

					@Override
					public void onTaskFailed(String data) {
						getVerifyCode(phoneEt.getText().toString().trim());
					}

				});
				break;
			case R.id.next_btn:
				final String phoneNumber = phoneEt.getText().toString().trim();
				final String authCode = captchaEt.getText().toString().trim();
				String url = "https://user.app.example/user/index/verifyVcode";
				showLoadingDialog("");

				HashMap params = new HashMap<>();
				params.put("business", AppConfig.business + "");
				params.put("time", System.currentTimeMillis() / 1000 + "");
				params.put("mobile", phoneNumber);
				params.put("vcode", authCode);

				HttpRequest httpRequest = new HttpRequest(url, new JSONObjectCallback() {
					@Override
					public void onSuccess(JSONObject response) {
						dismissLoadingDialog();
						LogUtil.d("checkVcode", "response:" + response.toString());
						try {
							// A state of 0 means the code was accepted: the phone and code go to
							// the next screen and this one finishes. Any other state shows the
							// server's msg.
							if (response.getInt("state") == 0) {
								UtilUI.startActivityAndFinish(ForgetPasswordActivity.this, SettingNewPasswordActivity.class,
										new String[]{phoneNumber, authCode});
							} else {
								ToastUtil.showNotice(response.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(HttpException error, JSONObject response) {
						dismissLoadingDialog();
						ToastUtil.showMessage(R.string.net_error_remind);
					}
				});
				httpRequest.setParams(params);
				// The sign is computed from the params present at this moment, so it must be added
				// after all the others for the signature to cover them. The time param is in Unix
				// seconds.
				httpRequest.addParam("sign", UtilList.getSign(httpRequest.getParams()));
				httpRequest.start();
				break;
		}
	}

	/**
	 * Requests an SMS code for phone, always sending mobile_nation 86 and signing the params added
	 * before sign. A state other than 0 shows the server's msg, and a reply Gson cannot read shows
	 * a network error.
	 */
	private void getVerifyCode(String phone){
		String url= "https://user.app.example/user/index/vcode";
		HttpRequest httpRequest= new HttpRequest(url, new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				try {
					Gson gson = new Gson();
					BaseWrapper baseWrapper = gson.fromJson(response.toString(),
							BaseWrapper.class);
					if (baseWrapper.getState() == 0) {
						ToastUtil.showMessage(R.string.account_send_pin_succeed, Gravity.CENTER);
					} else {
						ToastUtil.showMessage(baseWrapper.getMsg(), Gravity.CENTER);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showNetWorkError();
				}

			}

			@Override
			public void onError(HttpException error, JSONObject response) {
				LogUtil.d("AuthCode","reqVcodeError:"+error.getMessage());
				showNetErrorToast(error);
			}
		});
		httpRequest.addParam("time", System.currentTimeMillis() / 1000 + "");
		httpRequest.addParam("business", AppConfig.business + "");
		httpRequest.addParam("mobile", phone);
		httpRequest.addParam("mobile_nation", "86");
		httpRequest.addParam("sign", UtilList.getSign(httpRequest.getParams()));
		httpRequest.start();
	}

	private void setTextWatcher() {
		phoneEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// An empty phone field disables next and hides both the clear icon and get-code;
				// any text hands the decision to setButtonEnable.
				if (s.toString().length() > 0) {
					cleanPhone.setVisibility(View.VISIBLE);
					setButtonEnable();// 判断按钮是否可用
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

	/**
	 * get-code is shown only for text UtilStr.isMobile accepts, and next is enabled only when that
	 * holds and the code field has non-blank text. For example, a valid number with an empty code
	 * shows get-code but keeps next disabled.
	 */
	private void setButtonEnable() {// 设置下一步按钮状态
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

	private void setNormal() {
		nextBtn.setEnabled(true);
		nextBtn.setBackgroundResource(R.drawable.house_login_normal_button);
	}

	/**
	 * Pairs the disabled state with its own background drawable, distinct from the one setNormal
	 * uses.
	 */
	private void setUnEnable() {
		nextBtn.setEnabled(false);
		nextBtn.setBackgroundResource(R.drawable.house_login_button);
	}

	@Override
	protected void onDestroy() {
		// Interrupting wakes the thread from sleep so run returns. Removing queued messages stops
		// pending label updates from running after destroy.
		if (captchaThread != null) {
			captchaThread.interrupt();
		}
		if (timeHanlder != null) {
			timeHanlder.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

}
