/*
 * Decides where the app goes at launch. A first launch is handed straight to SplashActivity.
 * Otherwise it fires background requests for guide config, user info and a login switch, and sizes
 * the bottom logo to the screen width. After a 2-second delay it then either shows a stored splash
 * ad with a 3-second countdown or routes to the next screen. The AtwelcomeHandler delivers the
 * delayed messages, a Timer drives the countdown, and two gotoMainActivity variants pick the
 * target from shared preferences (boot-page switch, user status, login state, assessment results);
 * onDestroy tears down the timer and pending messages.
 */
package com.albetix.migrate.activity.home;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.login.SplashActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.base.ActivityManager;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.http.request.RequestAllTagJson;
import com.albetix.migrate.model.GuideEntity;
import com.albetix.migrate.model.GuideWrapper;
import com.albetix.migrate.model.KeyLoginWrapper;
import com.albetix.migrate.model.ObjAD;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.ShapeView;
import com.tamic.novate.callback.RxStringCallback;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AtWelcome extends AppCompatActivity  {
	/**
	 * Static, so the value outlives this instance; onCreate reloads it from
	 * "key_user_launch_first" on every launch.
	 */
	private static boolean launchFirst = false;
	/**
	 * Handler message codes: START_AT_SHINING carries an ObjAD in msg.obj, while START_AT_MAIN
	 * only triggers routing.
	 */
	private static final int START_AT_SHINING = 10;
	private static final int START_AT_MAIN = 11;
	@BindView(R.id.iv_shanping)
	ImageView iv_shanping;
	@BindView(R.id.tv_jump)
	ShapeView tv_jump;
	@BindView(R.id.bottom_logo)
	ImageView bottomLogo;
	@BindView(R.id.bottom_bg)
	ImageView bottom_bg;
	@BindView(R.id.btn_guide_enter)
	ShapeView btn_guide_enter;
	@BindView(R.id.parentPanel)
	ImageView rl;
	@BindView(R.id.ad_layout)
	RelativeLayout ad_layout;
	private Unbinder bind;
	private AtwelcomeHandler handler;
	private Application context;
	private Timer timer = null;
	private TimerTask task = null;
	/**
	 * Countdown state: timeCount counts one-second ticks and the countdown ends when it equals
	 * totalTime.
	 */
	private int timeCount = 0;
	private int totalTime = 3;
	/**
	 * Set from the ad data before initEvent installs the touch listener that reads it.
	 */
	private String targetUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sofia.with(this)  
				.statusBarDarkFont()  
				.invasionStatusBar()  
				.navigationBarBackground(Color.parseColor("#00000000"))
				.statusBarBackground(Color.parseColor("#00000000"));
		// The default of true means a fresh install with no stored flag counts as a first launch.
		launchFirst = AgSP.getBooleanFromSP(
				"key_user_launch_first", true);
		if (launchFirst) {
			// Returning here skips setContentView and the ButterKnife binding, so none of the
			// bound views exist for this instance.
			UtilUI.startActivity(AtWelcome.this, SplashActivity.class, new String[0]);
			finish();
			return;
		} else {
			getUserInfoCookie();
			quickLoginSwitch();
		}
		// The activation report is sent on each launch for as long as this flag reads false.
		if (!AgSP.getBooleanFromSP(AppConfig.PREF_KEY_HAS_JIHUO,false)) {
			HnbAgent.activationReport(0);
		}
		setContentView(R.layout.layout_at_welcome);
		bind = ButterKnife.bind(this);
		// Must follow ButterKnife.bind, because afterGetPermission touches btn_guide_enter and rl.
		afterGetPermission();
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomLogo.getLayoutParams();
		// Sizes scale from a 750-unit-wide design: on a 1080 px screen, width 1080/750*377 = 542,
		// height 1080/750*165 = 237 and bottom margin 1080/750*48 = 69 after truncation.
		layoutParams.width = (int) (DensityUtil.getScreenWidth(this)/750f*377f);
		layoutParams.height = (int) (DensityUtil.getScreenWidth(this)/750f*165f);
		layoutParams.bottomMargin = (int) (DensityUtil.getScreenWidth(this)/750f*48f);
		bottomLogo.setLayoutParams(layoutParams);
		FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bottom_bg.getLayoutParams();
		// At 260 design units, the bottom background is 374 px tall on a 1080 px screen.
		layoutParams1.height = (int) (DensityUtil.getScreenWidth(this)/750f*260f);
		bottom_bg.setLayoutParams(layoutParams1);

		FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rl.getLayoutParams();
		// Uses the same 260-unit value as the background height, so the top image ends exactly
		// where the bottom background begins.
		layoutParams2.bottomMargin = (int) (DensityUtil.getScreenWidth(this)/750f*260f);
		rl.setLayoutParams(layoutParams2);
		Map<String, Object> objectMap = new HashMap<>();
		// Both request parameters are sent as MD5 hashes, not as raw values.
		objectMap.put("appId", UtilStr.md5("com.albetix.migrate"));
		objectMap.put("idfa", UtilStr.md5(DeviceUtils.getDeviceIMEIFormReport(BasicApplication.getContext())));
		// 获取引导配置
		NovateInstance.getInstance(this,false).rxGet(AppConfig.HOME_GUIDE, objectMap, new RxStringCallback() {
			@Override
			public void onNext(Object tag, String role_str) {
				try {
					// The raw response is kept both in preferences and in RoleUitls.role_location;
					// gotoMainActivity(AtWelcome) later parses the latter.
					AgSP.putStringToSP("role_str", role_str);
					RoleUitls.role_location = role_str;
				}catch (Exception e){
					// If storing fails, a toast is shown and the guide data is not parsed.
					Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					Gson gson=new Gson();
					GuideWrapper wrapper=gson.fromJson(role_str,GuideWrapper.class);
					// Only the first guide entry's ad channel is saved; a null data list or
					// malformed JSON throws inside the try and is ignored.
					if (wrapper.getData().size()>0) {
						AgSP.putStringToSP("AD_CHANNEL",wrapper.getData().get(0).getF_ad_channel());
					}
				}catch (Exception e){

				}
			}



			@Override
			public void onError(Object tag, com.tamic.novate.Throwable e) {
				// Failures are only logged, which leaves role_location as it was.
				Log.e("TAG", tag.toString());

			}

			@Override
			public void onCancel(Object tag, com.tamic.novate.Throwable e) {
				Log.e("TAG", tag.toString());

			}
		});
	}

	public void afterGetPermission() {
		// Keeps the application context for the preference writes made later in this class.
		context = this.getApplication();
		initAppConfig();
		// Created before checkAdState, which posts delayed messages to this handler.
		handler = new AtwelcomeHandler(this);
		if (launchFirst) {
			handler.sendEmptyMessage(START_AT_MAIN);// 首次打开app
		} else {// 非首次打开
			checkAdState();
			btn_guide_enter.setVisibility(View.GONE);
			rl.setBackgroundResource(R.drawable.welcome_top_bg);
		}
	}

	/*
	 * 初始化APP相关配置
	 */
	private void initAppConfig() {
		UtilStr.getAllTagJson();

		// 获取视图宽高
		if (AppConfig.screenWidth == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			AppConfig.screenWidth = dm.widthPixels;
			AppConfig.screenHeight = dm.heightPixels;
			AppConfig.screenDensity = dm.density;
		}

		// 配置用户代理
		if (AgSP.getStringFromSP(context, "key_user_agent", "")
				.isEmpty()) {
			WebView webView = new WebView(this);
			String userAgent = webView.getSettings().getUserAgentString();
			if (userAgent != null) {
				AgSP.putStringToSP(context,
						"key_user_agent", userAgent);
			}
		}
	}

	/*
	 * 检查是否有开屏广告数据
	 */
	private void checkAdState() {
		// On a first launch, this sets a flag and posts nothing.
		if (launchFirst) {
			AgSP.putBooleanToSP(context,
					"key_user_local_json_exist", true);
			return;
		}
		ObjAD ad = null;
		String jsonStr = AgSP.getStringFromSP(context,
				"key_ad_json", "");
		// An empty stored ad JSON skips parsing, so ad stays null and the main route is taken.
		if (!jsonStr.isEmpty()) {
			ad = UtilStr.getSplashUrl(jsonStr);
		}
		// 检查是否有广告图片的数据,有的话显示，没有的话到主页
		if (ad != null ) {
			// 延迟展示广告
			handler.sendMessageDelayed(
					handler.obtainMessage(START_AT_SHINING, ad), 2000);
		} else {
			// Analytics events are sent only after privacy consent.
			if (PrivacyConsent.isAgreed()){
				MobclickAgent.onEvent(this, "home_show");
			}
			handler.sendEmptyMessageDelayed(START_AT_MAIN, 2000);// 延迟跳转下一页
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see the latest one.
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the timer first keeps ticks from touching views after unbinding; clearing the
		// handler drops any delayed START_AT_MAIN so a destroyed activity does not route.
		stopTimer();

		if (bind != null) {
			bind.unbind();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

		UtilUI.fixFocusedViewLeak(getApplication());
	}

	@OnClick({R.id.btn_guide_enter, R.id.tv_jump})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_jump:
				// Routes before stopping the timer; the timer's UI-thread callback checks timer !=
				// null, so a final tick does not route a second time.
				gotoMainActivity();
				HnbAgent.onClickEvent("155011");
				stopTimer();

				break;
			case R.id.btn_guide_enter:
				// Clears the first-launch flag before routing, so the next launch counts as a
				// returning one.
				AgSP.putBooleanToSP(context, "key_user_launch_first", false);
				HnbAgent.onClickEvent("155012","act_splash_do");


				if (handler != null)
					handler.sendEmptyMessage(START_AT_MAIN);
				break;
			default:
				break;
		}
	}


	/*
	 * 展现下一个activity
	 */
	static GuideWrapper wrapper;
	/**
	 * Handler-driven routing. Preference keys, including " key_user_status" with its leading
	 * space, are matched exactly as written.
	 */
	private void gotoMainActivity(AtWelcome welcome) {
		String role_str=RoleUitls.role_location;
		try {
			Log.e("TAG",role_str);
			Gson gson=new Gson();
			wrapper=gson.fromJson(role_str,GuideWrapper.class);
		}catch (Exception e){

		}
		// If the boot-page switch is "1" and a user status is stored, the route goes to the main
		// tabs with index 2.
		if ("1".equals(AgSP.getStringFromSP("show_boot_page", "0")) && AgSP.getStringFromSP(" key_user_status", null) != null) {
			AgSP.putBooleanToSP("key_user_launch_first", false);
			// If the main screen is already in the stack, this one only finishes, so no second
			// copy is started.
			if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
				UtilUI.startAtMainAndFinish(welcome, 2);
			}else {
				finish();
			}
			return;
		} else {
			// With no stored user status, the target comes from the guide config instead of the
			// login state.
			if (launchFirst || AgSP.getStringFromSP(" key_user_status", null) == null) {
				AgSP.putBooleanToSP("key_user_launch_first", false);
				// 只有一个引导选项时按其类型跳转
				if (wrapper != null && wrapper.getData() != null && wrapper.getData().size()==1) {
					if ("WANT_IM".equals(wrapper.getData().get(0).getF_sign())){
						HnbAgent.onClickEvent("200002");
						AgSP.putStringToSP(" key_user_status", wrapper.getData().get(0).getF_sign());
						UtilUI.startActivityAndFinish(welcome, AtAssessGuide.class, 0 + "");
					}else if ("WANT_HF".equals(wrapper.getData().get(0).getF_sign())){
						AgSP.putStringToSP(" key_user_status", wrapper.getData().get(0).getF_sign());
						AppConfig.HOUSE_IS_WELCOME = true;
						UtilUI.startActivity(welcome, FullScreenWebView.class,
								"https://m.migrate-app.example/house/newAssess?shownewassess=1&show_skip=1&app=1&_is_show_native_top_menu=0&_is_show_native_top_menu_share=0&hide_back=0&cid=migrateapp.hnbApp4.3.0.zero.20200812");
						welcome.finish();
					}else if ("WANT_STUDY".equals(wrapper.getData().get(0).getF_sign())){
						AgSP.putStringToSP(" key_user_status", wrapper.getData().get(0).getF_sign());
						UtilUI.startActivity(welcome,StudyAssessActivity.class);
						welcome.finish();
					}
				}else {
					UtilUI.startActivityAndFinish(welcome, AtAssessGuide.class, 0 + "");
				}

			} else {
				// Logged-in users are routed by their status label; a label matching none of the
				// three cases starts nothing.
				if (UtilUI.userIsLogin()) {
					switch (UtilStr.getImStatusCHN(null)) {
					case "想移民":
						// Assessed users get tab index 1 and unassessed users get index 2.
						if (UtilStr.getUserIsAssess()) {
							if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
								UtilUI.startAtMainAndFinish(welcome, 1);
							}else {
								finish();
							}
						} else {
							if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
								UtilUI.startAtMainAndFinish(welcome, 2);
							}else {
								finish();
							}
						}
						break;
					case "移民中":
						if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
							UtilUI.startAtMainAndFinish(welcome, 5);
						}else {
							finish();
						}
						break;
					case "已移民":
						if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
							UtilUI.startAtMainAndFinish(welcome, 5);
						}else {
							finish();
						}
						break;

					}

				} else {
					String assessResult = AgSP.getStringFromSP("assess_result", "");
					// A stored assess result containing "city_id" opens login; any other non-empty
					// result goes to the main tabs with index 3.
					if (!TextUtils.isEmpty(assessResult)) {
						if (assessResult.contains("city_id")) {
							UtilUI.startAtLoginAndFinish(welcome, AtAssessGuide.class.getSimpleName());
						} else {
							if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
								UtilUI.startAtMainAndFinish(welcome, 3);
							}else {
								finish();
							}
						}
					} else {
						// A nonzero stored state is used directly as the tab index, so a value of
						// 4 calls startAtMainAndFinish(welcome, 4).
						int localAccessState = AgSP.getIntFromSP(BasicApplication.getContext(), "local_assess_state", 0);
						if (localAccessState != 0) {
							if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
								UtilUI.startAtMainAndFinish(welcome, localAccessState);
							}else {
								finish();
							}
						} else {
							UtilUI.startActivityAndFinish(welcome, AtAssessGuide.class, 0 + "");
						}
					}
				}
				AgSP.putBooleanToSP("key_user_launch_first", false);
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning to a still-running welcome screen, for example back from an ad's target,
		// routes onward right away.
		if (UtilUI.actIsRunning(this)){
			if (handler != null) {
				handler.sendEmptyMessage(START_AT_MAIN);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (PrivacyConsent.isAgreed()){
			MobclickAgent.onResume(this);
		}
		// Only on a first launch is a pending deep-link jump checked.
		if (launchFirst) {
			UtilUI.checkLinkedMeJump(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (PrivacyConsent.isAgreed()){
			MobclickAgent.onPause(this);
		}
	}

	/**
	 * 初始化点击事件
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initEvent() {
		// If the countdown has already ticked, this routes at once; when the ad is first shown,
		// timeCount is 0 and only the listener is installed.
		if (timeCount >= 1) {
			stopTimer();
			gotoMainActivity();
		}
		
		// Theme-detail URLs open the theme screen and other http URLs go through JumpHelper; any
		// other URL only stops the timer. Returning false leaves the touch unconsumed.
		iv_shanping.setOnTouchListener((view, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (targetUrl.contains("theme/detail")) {
					UtilUI.startAtTheme(AtWelcome.this, targetUrl, "","theme");
					finish();
				} else if (targetUrl.startsWith("http")) {
					JumpHelper.getInstance().dealWithJumpUrl(AtWelcome.this, null, targetUrl, "","default");
					finish();
				}
				stopTimer();
			}
			return false;
		});
	}
	
	/**
	 * 启动计时器
	 */
	private void startTimer() {
		// Timer and task are created lazily, so a second call while a task exists schedules
		// nothing new.
		if (timer == null) {
			timer = new Timer();
		}

		if (task == null) {
			task = new TimerTask() {

				@Override
				public void run() {
					// Runs on the timer thread: ticks 1, 2 and 3 show 2, 1 and 0 remaining, and
					// tick 3 routes, about 3 s after the ad appears.
					timeCount++;
					updateCountDownTv();
					if (timeCount == totalTime) {
						// Stopping and leaving run on the UI thread, in order with the skip label
						// and an ad tap. If one of those stopped the timer first, nothing is done.
						runOnUiThread(() -> {
							if (timer != null) {
								stopTimer();
								onTimeIsUp();
							}
						});
						return;
					}
				}
			};

			// The first tick comes after 1000 ms, so the label keeps its layout text for the first
			// second.
			timer.schedule(task, 1000, 1000); // 每1000ms执行1次任务task
		}
	}
	
	/**
	 * 停止计时器
	 */
	private void stopTimer() {
		if (timer != null) {
			// Both fields are nulled so that startTimer can build fresh ones and the pending UI
			// callback sees timer == null.
			timer.cancel();
			timer = null;
		}

		if (task != null) {
			task.cancel();
			task = null;
		}
	}
	
	/**
	 * 更新倒计时时间
	 */
	public void updateCountDownTv() {
		// A null view means the bindings are gone, so no update is posted.
		if (tv_jump == null)
			return;
		// The text is the string resource followed by the remaining seconds, e.g. totalTime 3 with
		// timeCount 1 appends "2".
		runOnUiThread(() -> tv_jump
				.setText(getString(R.string.flip_at_shining) + (totalTime - timeCount)));
	}
	
	// 时间到了，需要跳转到下一个Activity
	private void onTimeIsUp() {
		// The countdown timeout uses the no-argument routing variant.
		gotoMainActivity();
	}

	/**
	 * 加载闪屏广告
	 */
	private class AtwelcomeHandler extends Handler {

		/**
		 * Holds the activity passed in, which is handed to gotoMainActivity(act); views and fields
		 * are reached through the enclosing instance.
		 */
		WeakReference<AtWelcome> mActivity;

		public AtwelcomeHandler(AtWelcome activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AtWelcome act = mActivity.get();
			switch (msg.what) {
			case START_AT_SHINING:
				if (msg.obj!=null && msg.obj instanceof ObjAD ) {
					ObjAD adData = (ObjAD) msg.obj;
					if (!TextUtils.isEmpty(adData.getImgUrl())){
						// The ad layout is shown and the bottom logo and background are hidden;
						// then the touch listener and countdown start.
						ad_layout.setVisibility(View.VISIBLE);
						bottomLogo.setVisibility(View.GONE);
						bottom_bg.setVisibility(View.GONE);
						targetUrl = adData.getTargetUrl();
						String url = adData.getImgUrl();
						initEvent();// 初始化点击事件
						startTimer();// 开始倒计时
						if (!TextUtils.isEmpty(url)) {
							UtilFile.initAllFolders(getApplicationContext(),
									"house");

							// The cached image is expected at the default folder + "/house/" + a
							// file name derived from the URL.
							String fileName = RequestAllTagJson
									.getSplashImgFileName(url);
							String imgFilePath = UtilStr.getDefaultFolder()
									+ File.separator + "house" + File.separator
									+ fileName;
							File file = new File(imgFilePath);
							if (file.exists()) {
								// 判断文件名是否以.png或者.jpg结尾
								String img = file.getName();
								// Only .png or .jpg files are decoded; a missing file, another
								// extension or a null decode falls through to the network load.
								if (img.endsWith(".png") || img.endsWith(".jpg")) {
									Bitmap b = BitmapFactory.decodeFile(imgFilePath);
									if (b != null) {
										iv_shanping.setImageBitmap(b);
										return;
									}
								}
							}
							// 本地没有可用的缓存图片时从网络加载
							ImageLoadProxy.displayFullScreenImage(adData.getImgUrl(), iv_shanping);
						}
					}else {
						// An ad without an image URL routes on immediately.
						gotoMainActivity(act);
					}

				}
				break;
			case START_AT_MAIN:

				gotoMainActivity(act);// 打开主TAb页面

				break;

			default:
				break;
			}
		}
	}

	/**
	 * Skip, timeout and initEvent routing. With no user status and no "IS_PG" flag, it opens the
	 * assessment guide. A switch of "1" goes to the main tabs with index 2 whatever the status.
	 * Any non-empty assess result opens login.
	 */
	private void gotoMainActivity() {
		String net_switch = AgSP.getStringFromSP("show_boot_page", "0");
		String user_status = AgSP.getStringFromSP(" key_user_status", null);
		if (user_status == null && !AgSP.getBooleanFromSP("IS_PG", false)) {
			UtilUI.startActivityAndFinish(AtWelcome.this, AtAssessGuide.class, 0 + "");
			return;
		}
		if ("1".equals(net_switch)) {
			if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
				UtilUI.startAtMainAndFinish(AtWelcome.this, 2);
			}else {
				finish();
			}
			return;
		} else {
			if (UtilUI.userIsLogin()) {
				switch (UtilStr.getImStatusCHN(null)) {
				case "想移民":
					if (UtilStr.getUserIsAssess()) {
						if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
							UtilUI.startAtMainAndFinish(AtWelcome.this, 1);
						}else {
							finish();
						}
					} else {
						if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
							UtilUI.startAtMainAndFinish(AtWelcome.this, 2);
						}else {
							finish();
						}
					}
					break;
				case "移民中":
					if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
						UtilUI.startAtMainAndFinish(AtWelcome.this, 5);
					}else {
						finish();
					}
					break;
				case "已移民":
					if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
						UtilUI.startAtMainAndFinish(AtWelcome.this, 5);
					}else {
						finish();
					}
					break;

				}

			} else {
				String assessResult = AgSP.getStringFromSP("assess_result", "");
				if (!TextUtils.isEmpty(assessResult)) {
					UtilUI.startAtLoginAndFinish(AtWelcome.this, AtAssessGuide.class.getSimpleName());
				} else {
					int localAccessState = AgSP.getIntFromSP(BasicApplication.getContext(), "local_assess_state", 0);
					if (localAccessState != 0) {
						if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)){
							UtilUI.startAtMainAndFinish(AtWelcome.this, localAccessState);
						}else {
							finish();
						}
					} else {
						UtilUI.startActivityAndFinish(AtWelcome.this, AtAssessGuide.class, 0 + "");
					}
				}
			}
		}
	}

	public void getUserInfoCookie(){
		// A chained request pair: this signed request fetches account info, and on state 0 a
		// second request fetches the profile.
		final HttpRequest getInfoRequest=new HttpRequest("https://user.migrate-app.example/user/index/getInfo", new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				Gson gson=new Gson();
				UserInfoWrapper wrapper=gson.fromJson(jsonObject.toString(),UserInfoWrapper.class);
				if (wrapper.getState()==0) {
					AgSP.putStringToSP(BasicApplication.getContext(),AppConfig.USER_INFO_JSON,jsonObject.toString());
					// The account's ym_uid is saved as "hHOUSE_WEB_PLAN" and sent as u_id below.
					String plan_id=wrapper.getData().getYm_uid();
					AgSP.putStringToSP(BasicApplication.getContext(),"hHOUSE_WEB_PLAN",plan_id);

					//向服务端发送请求
					final HttpRequest request = new HttpRequest(AppConfig.URL_MY_USERINFO,new JSONObjectCallback() {
						@Override
						public void onSuccess(JSONObject json) {

							try {
								// State 0 stores the profile JSON; any other state shows the
								// response's data string as a notice. A JSONException is only
								// printed.
								if (json != null
										&& json.optInt("state") == 0) {
									AgSP.putBooleanToSP("ƒ", true);
									JSONObject userObj = json
											.getJSONObject("data");
									Log.e("TAG",userObj.toString());
									// 设置用户信息Preferences中
									UtilStr.setPrefUserInfo(BasicApplication.getContext(),json.toString());
									AgSP.putStringToSP("key_user_info_json", json.toString());
								} else {
									ToastUtil.showNotice(json.getString("data"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onError(HttpException e, JSONObject json) {

						}
					});
					request.addParam("u_id", (plan_id));
					request.addParam("type", "self");
					request.addParam("ver", "5.9.5");
					request.start();
				}
			}

			@Override
			public void onError(HttpException e, JSONObject jsonObject) {

			}
		});
		getInfoRequest.addParam("business",AppConfig.business + "");
		getInfoRequest.addParam("time", (System.currentTimeMillis() / 1000) + "");
		// The sign is computed over the params added so far, so it must be added last and after
		// "time".
		getInfoRequest.addParam("sign", UtilList.getSign(getInfoRequest.getParams()));
		getInfoRequest.start();
	}

	public void quickLoginSwitch(){
		// Sends an empty POST and stores the two int switches from the response; a malformed or
		// null response is ignored.
		HashMap<String,Object> objectMap = new HashMap<>();
		NovateInstance.getInstance(this,false).rxPost(AppConfig.OPEN_KEY_LOGIN_DIALOG, objectMap, new RxStringCallback() {
			@Override
			public void onNext(Object tag, String quick_switch) {
				try {
					Gson gson = new Gson();
					KeyLoginWrapper wrapper = gson.fromJson(quick_switch,KeyLoginWrapper.class);
					AgSP.putIntToSP("spalsh_activity",wrapper.getData().getStart_assess());
					AgSP.putIntToSP("consult_activity",wrapper.getData().getConsultation());
				}catch (Exception e){

				}
			}

			@Override
			public void onError(Object tag, com.tamic.novate.Throwable e) {

			}

			@Override
			public void onCancel(Object tag, com.tamic.novate.Throwable e) {

			}
		});
	}
}
