/*
 * Shows three slide switches that turn push notifications on or off for the tribe, qa and target
 * types. Each switch starts from a saved preference that defaults to on. After the first callback,
 * every open or close writes the new preference and posts the type with 1 or 0 through
 * dealNetForPush. The first open or close callback each switch delivers only clears that switch's
 * first-in flag, so nothing is saved or sent for it.
 */
package com.albetix.migrate.activity.profile;

import android.app.AlertDialog;
import android.os.Bundle;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.view.hnbview.SlideSwitch;

/**
 * Desc:push设置界面
 */
public class AtPushSetting extends BaseActivity {


	private int tmpRate = 0;

	private AlertDialog dialog;
	/**
	 * Last state sent for each push type, 1 for on and 0 for off; each listener sets it just
	 * before posting.
	 */
	private int switchForTribe = 1;
	private int switchForQA = 1;
	private int switchForTraget = 1;
	/**
	 * Gate flags, one per switch, that start true so each switch ignores its first open or close
	 * callback.
	 */
	private boolean isQAFirstIn = true;
	private boolean isTtibeFirstIn = true;
	private boolean isTragetFirstIn = true;

	@BindView(R.id.push_sw3)
	SlideSwitch sw3;
	@BindView(R.id.push_sw4)
	SlideSwitch sw4;
	@BindView(R.id.push_sw5)
	SlideSwitch sw5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listeners are attached before setState, so if setState reports the restored state
		// through the listener, that call takes the first-in branch and is neither saved nor
		// posted.
		initListener();
		// A switch with no stored value shows as on, matching the initial 1 in the switch fields.
		sw3.setState(AgSP.getBooleanFromSP(context, "push_status_tribe", true));
		sw4.setState(AgSP.getBooleanFromSP(context, "push_status_qa", true));
		sw5.setState(AgSP.getBooleanFromSP(context, "push_status_traget", true));
		if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {//判断是否有虚拟导航栏
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		}
	}

	private void initListener() {
		sw3.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {//原状态关闭
				if (isTtibeFirstIn){
					isTtibeFirstIn = false;
				}else {
					// The preference is written before the request, so a failed request still
					// leaves the local state as toggled and only shows a network toast.
					AgSP.putBooleanToSP(context, "push_status_tribe", true);
					switchForTribe = 1;
					dealNetForPush("tribe",switchForTribe);
				}

			}

			@Override
			public void close() {//原状态打开
				if (isTtibeFirstIn){
					isTtibeFirstIn = false;
				}else {
					AgSP.putBooleanToSP(context, "push_status_tribe", false);
					switchForTribe = 0;
					dealNetForPush("tribe",switchForTribe);
				}

			}
		});
		sw4.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				if (isQAFirstIn){
					isQAFirstIn = false;
				}else {
					AgSP.putBooleanToSP(context, "push_status_qa", true);
					switchForQA = 1;
					dealNetForPush("qa",switchForQA);
				}

			}

			@Override
			public void close() {
				if (isQAFirstIn){
					isQAFirstIn = false;
				}else {
					AgSP.putBooleanToSP(context, "push_status_qa", false);
					switchForQA = 0;
					dealNetForPush("qa",switchForQA);
				}

			}
		});
		sw5.setSlideListener(new SlideSwitch.SlideListener() {
			@Override
			public void open() {
				if (isTragetFirstIn){
					isTragetFirstIn = false;
				}else {
					AgSP.putBooleanToSP(context, "push_status_traget", true);
					switchForTraget = 1;
					// The server type here is "target", while the preference key is spelled
					// "push_status_traget"; changing either one changes which stored value or
					// server type is used.
					dealNetForPush("target",switchForTraget);
				}

			}

			@Override
			public void close() {
				if (isTragetFirstIn){
					isTragetFirstIn = false;
				}else {
					AgSP.putBooleanToSP(context, "push_status_traget", false);
					switchForTraget = 0;
					dealNetForPush("target",switchForTraget);
				}

			}
		});
	}

	/**
	 * Posts pushType and the state as text, "1" or "0", to the notify switch endpoint. A
	 * successful result is ignored, and any error only shows the network toast.
	 */
	private void dealNetForPush(String pushType,int state) {
		HttpRequest request = new HttpRequest("https://m.overseas-app.example/app_notify/switch", new StringCallback() {
			@Override
			public void onSuccess(String result) {
			}
			@Override
			public void onError(HttpException e, String json) {
				ToastUtil.showMessage(R.string.network_not_ok);
			}
		});
		request.addParam("pushtype",pushType);
		request.addParam("switch",""+state);
		request.start();

	}



	@Override
	protected void onDestroy() {
		// Only the QA and tribe gates are set back to true here; the target gate keeps its value.
		isQAFirstIn = true;
		isTtibeFirstIn = true;
		super.onDestroy();
	}

	@Override
	public String getActionBarTitle() {
		return "推送设置";
	}

	@Override
	public int getContentViewId() {
		return R.layout.layout_at_push_setting;
	}
}
