/*
 * Runs a step-by-step assessment questionnaire: it loads the question list and the country/city
 * list from the server, falls back to a bundled assess.json on failure, shows a first page, then
 * swaps in one fragment per question each time the next button is pressed. The fragments set the
 * next button's tag through setNextButtonId, and makePlan uses that tag to choose which page to
 * build next, while current and total drive the "n/total" counter and are rebuilt from the back
 * stack when going back. Answers reported through saveJsonData collect in jsonObject, which is
 * either stored in preferences or, once the final form validates, sent as request parameters to
 * create a plan. assessType from the intent selects the flow: "0" shows a skip/login button and
 * exits on a double back press at the first page, while "1" shows a back button and page counter
 * and may add a page for guests. After a successful plan request, a full-screen dialog steps a
 * progress bar on a timer and then opens the result page.
 */
package com.albetix.migrate.activity.guide;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.base.ActivityManager;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.fragment.FragNewHome;
import com.albetix.migrate.fragment.assess.BaseAssessFragment;
import com.albetix.migrate.fragment.assess.Fragment01_1;
import com.albetix.migrate.fragment.assess.Fragment07;
import com.albetix.migrate.fragment.assess.FragmentMigrated;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.model.GuideWrapper;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.tribe.AssessGuide;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.uverify.UVerifyFullScreen;
import com.albetix.migrate.view.hnbview.RoundPrograssbar;
import com.albetix.migrate.view.text.MediumTextView;
import com.albetix.migrate.volley.JSONParser;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：评估引导界面
 */
public class AtAssessGuide extends BaseActivity {

	/**
	 * Set to true in afterGetPermission; this class never clears it.
	 */
	public static boolean isAssessActivity;
	/**
	 * Keeps the container passed to onNext when the country page is shown.
	 */
	public FrameLayout frameLayout;
	@BindView(R.id.tv_page_number)
	TextView mTvPage;
	@BindView(R.id.btn_next)
	Button btn_next;
	@BindView(R.id.ib_back)
	ImageButton mIbBack;
	@BindView(R.id.loading_layout)
	public FrameLayout loadingLayout;
	@BindView(R.id.rbtnLogin)
	RadioButton mBtnLogin;
	@BindView(R.id.topBar)
	View topBarView;
	@BindView(R.id.tv_quick_login)
	MediumTextView tv_quick_login;

	/**
	 * Decides whether the page after BaseAssessFragment5 is question 6 or goes straight to the
	 * Fragment07 form, and whether BaseAssessFragment6 advances.
	 */
	private boolean showWorkLife;
	/**
	 * Stays null until loadData succeeds or reads the local file; onNext shows no country page
	 * while it is null.
	 */
	private List<AssessGuide.DataBean.NationalCityBean> nationCityList;
	/**
	 * Questions indexed 0 to 6 by makePlan's tag branches, which call get(n) directly, so the list
	 * is expected to hold at least seven entries once the later pages are reached.
	 */
	private List<AssessGuide.DataBean.AssessmentBean> assessmentList;
	/**
	 * The latest selection passed to saveJsonData; makePlan turns its tag names into the report
	 * string for the page being left.
	 */
	private List<ObjTag> itemCheckList;
	/**
	 * Passed to FragmentMigrated when interest is shown (otherwise -1) and sent as the "option"
	 * value in saveJsonData's click events.
	 */
	private int nationIndex;
	/**
	 * Starting count for setIsShowWorkLife; total is recomputed from it there, while loadData
	 * overwrites total with the question count.
	 */
	private int baseTotal = 7;
	private int total = 7;
	/**
	 * Zero-based index of the page on screen; the counter shows current + 1, and onNextPage uses
	 * current to pick between replace and back-stack add.
	 */
	private int current = 0;
	/**
	 * Progress dialog created in showLoadingView; dismissed when the timer reaches 100 or when the
	 * plan request fails.
	 */
	private Dialog dialog;
	/**
	 * Exposed through getUVerifyFullScreen; actionClickQuickLogin builds its own separate UVerify
	 * instead.
	 */
	UVerifyFullScreen uVerify = new UVerifyFullScreen();

	public UVerifyFullScreen getUVerifyFullScreen() {
		return uVerify;
	}

	public View getBtnNextButton() {
		return btn_next;
	}

	/**
	 * Soft reference, so get() can return null after collection; onNextPage checks for that before
	 * hiding the page.
	 */
	private SoftReference<BaseFragment> currentFragment;
	/**
	 * Answers keyed by request field name, created on the first saveJsonData call and merged with
	 * the form fields in checkUserInfo.
	 */
	private JSONObject jsonObject;
	/**
	 * One timer shared by the progress animation and the exit-confirm window; clearTimer cancels
	 * it and drops the reference.
	 */
	private Timer mTimer;
	/**
	 * True during the two-second window after the first back press on the first page.
	 */
	private boolean isExit;
	/**
	 * While true, onBackPressed does nothing, so the progress dialog cannot be left mid-animation.
	 */
	private boolean isDialogShowing;
	/**
	 * "0" or "1" from the intent extra; when the extra is missing it stays null and setupLayout
	 * adds no first page.
	 */
	private String assessType;
	/**
	 * Set to 2 by the country page and 1 by the question page; makePlan leaves for the main or
	 * login screen when it is 2 and the button reads next_step.
	 */
	private int chooiceType = 1;

	Fragment01_1 sharedElementFragment;

	/**
	 * initIntent must run before loadData, because the load callbacks call setupLayout, which
	 * branches on assessType; the page-view event is paired with the one sent in onDestroy.
	 */
	@Override
	public void afterGetPermission() {
		Sofia.with(this).invasionStatusBar();
		Sofia.with(this).statusBarBackground(Color.TRANSPARENT);
		initIntent(getIntent());
		loadData();
		isAssessActivity = true;
		if(AndroidWorkaround.checkDeviceHasNavigationBar(this )){
			AndroidWorkaround.assistActivity( findViewById( android.R.id.content ));
		}
		DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(), true, 0l, null, "0", "500", "");
	}

	@Override
	public void reLoadData() {
		super.reLoadData();
		loadData();
	}

	@Override
	protected boolean needToolbar() {
		return false;
	}

	@Override
	public int getContentViewId() {
		return R.layout.layout_at_assess_guide;
	}

	@Override
	public String getActionBarTitle() {
		return null;
	}

	/**
	 * Reads assessType from a string-array extra; when two or more entries exist the second wins,
	 * so {"x","1"} gives "1" and {"0"} gives "0".
	 */
	private void initIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		if (intent.hasExtra("com.albetix.albetix.intent_extra_key")) {
			String[] tExtras = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
			if (tExtras != null && tExtras.length > 0) {
				assessType = tExtras[0];
			}
			if (tExtras != null && tExtras.length > 1) {
				assessType = tExtras[1];
			}
		}
	}

	/**
	 * Called from both loadData callbacks after the lists are set. Flow "0" adds Fragment01_1
	 * without checking the question list and shows the skip-labelled button; flow "1" requires the
	 * list, shows back and counter, and hides quick login. It then checks the stored role for a
	 * redirect.
	 */
	private void setupLayout() {
		if ("0".equals(assessType)) {
			sharedElementFragment = Fragment01_1.newInstance(assessType);
			FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
			if (!sharedElementFragment.isAdded()) {
				fts.add(R.id.loading_layout, sharedElementFragment, sharedElementFragment
						.getClass().getSimpleName()).commitAllowingStateLoss();
				currentFragment = new SoftReference<>(sharedElementFragment);
			} else {
				fts.show(sharedElementFragment);
			}
			controlTopBarState(false, false, true);
			if (this.mBtnLogin != null)
				this.mBtnLogin.setText(R.string.flip);

		} else if ("1".equals(assessType)) {
			if (assessmentList == null) {
				return;
			}
			sharedElementFragment = Fragment01_1.newInstance(assessType);
			FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
			if (!sharedElementFragment.isAdded()) {
				fts.add(R.id.loading_layout, sharedElementFragment, sharedElementFragment
						.getClass().getSimpleName()).commitAllowingStateLoss();
				currentFragment = new SoftReference<>(sharedElementFragment);
			} else {
				fts.show(sharedElementFragment);
			}
			controlTopBarState(true, true, false);
			tv_quick_login.setVisibility(View.GONE);
			setPageNumber(current + 1, total);
		}

		// A missing role string falls back to RoleUitls.role_location before being parsed as a
		// GuideWrapper.
		String role_str = AgSP.getStringFromSP("role_str", null);
		if (role_str == null) {
			role_str = RoleUitls.role_location;
		}

		// When the role data has exactly one entry with that f_sign and IS_PG is false, it stores
		// the channel and sign, opens the full-screen web page and finishes this screen; any parse
		// or null error is swallowed and the questionnaire stays.
		try {
			GuideWrapper guideWrapper = new Gson().fromJson(role_str, GuideWrapper.class);
			if (guideWrapper.getData() != null && (guideWrapper.getData().size() == 1) && (guideWrapper.getData()
					.get(0).getF_sign().equals("WANT_HF")) && !AgSP.getBooleanFromSP("IS_PG", false)) {
				AgSP.putStringToSP("AD_CHANNEL", "2");
				HnbDCAgent.onNewClickEvent("500", "200002", "0", getLocalClassName());
				AgSP.putStringToSP(" key_user_status", guideWrapper.getData().get(0).getF_sign());
				String[] params = new String[]{"https://m.migrate-portal.example/house/newAssess?shownewassess=1&show_skip=1" +
						"&app=1&_is_show_native_top_menu=0&_is_show_native_top_menu_share=0&hide_back=0&cid" +
						"=channel.app4.3.0.zero.20200812"};
				UtilUI.startActivity(this, FullScreenWebView.class, params);
				finish();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Looks up Fragment01_1 by the simple-name tag that setupLayout gave it and toggles its
	 * background; does nothing if it was never added.
	 */
	public void findFirstFragment(boolean show){
		Fragment fragment = getSupportFragmentManager().findFragmentByTag
				(Fragment01_1.class.getSimpleName());
		if(fragment != null){
			((Fragment01_1)fragment).controlBgState(show);
		}
	}

	/**
	 * 控制下一步按钮显示
	 */
	public void controlNextButton(int visibility) {
		if (btn_next != null) {
			btn_next.setVisibility(visibility);
		}
	}

	/**
	 * Disabled while a plan is being created and re-enabled on every failure path and after going
	 * back.
	 */
	public void controlNextButtonState(boolean enable) {
		if (btn_next != null) {
			btn_next.setEnabled(enable);
		}
	}

	/**
	 * The tag chosen here selects the makePlan branch, for example "BaseAssessFragment2" builds
	 * question 3.
	 */
	public void setNextButtonId(String id) {
		if (btn_next != null) {
			btn_next.setTag(id);
		}
	}

	/**
	 * Builds the country page when isShowCountry is set, otherwise question 0, and tags it with
	 * its class name plus "0" (e.g. "BaseAssessFragment0"). It returns without change if the
	 * needed list is not loaded or loadingLayout is null.
	 */
	public void onNext(boolean isShowCountry, boolean isShowMigratedInterest, FrameLayout
			loadingLayout, boolean enableOverLap) {

		BaseFragment fragment = null;
		if (isShowCountry) {
			if (nationCityList != null) {
				chooiceType = 2;
				fragment = FragmentMigrated
						.newInstance(nationCityList, isShowMigratedInterest ? nationIndex : -1, R
								.layout.assess_fragment01_2);
				this.frameLayout = loadingLayout;
			}
		} else {
			if (assessmentList != null) {
				chooiceType = 1;
				fragment = BaseAssessFragment.newInstance(assessmentList.get(0), 0, R.layout
						.assess_fragment01_2);
			}
		}
		if (fragment == null || loadingLayout == null) {
			return;
		}

		// Transitions exist from API 21 onward: the page slides in and out from the right, and
		// shared elements animate their bounds with the medium duration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Slide slideAnim = new Slide(Gravity.RIGHT);
			slideAnim.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
			ChangeBounds changeBoundsTransition = new ChangeBounds();
			changeBoundsTransition.setDuration(getResources().getInteger(R.integer
					.anim_duration_medium));
			fragment.setEnterTransition(slideAnim);
			fragment.setAllowEnterTransitionOverlap(enableOverLap);
			fragment.setAllowReturnTransitionOverlap(enableOverLap);
			fragment.setExitTransition(slideAnim);
			fragment.setSharedElementEnterTransition(changeBoundsTransition);
		}
		// Clears views left in the container before replace, so the new fragment is not drawn over
		// the old content.
		loadingLayout.removeAllViews();
		if (!fragment.isAdded()) {
			getSupportFragmentManager().beginTransaction().replace(loadingLayout.getId(), fragment,
					fragment.getClass().getSimpleName() + 0).commitAllowingStateLoss();
			currentFragment = new SoftReference<>(fragment);
		} else {
			getSupportFragmentManager().beginTransaction().show(fragment);
		}

		if ("0".equals(assessType)) {
			controlTopBarState(false, false, false);
		} else {
			controlTopBarState(true, true, false);
		}

	}

	/**
	 * Shows the next page in R.id.loading_layout and hides the previous one. At current 0 it
	 * replaces without a back-stack entry and runs the transaction at once; later pages are added
	 * to the back stack, so dealBackStack can count entries to recover the position.
	 */
	public void onNextPage(BaseFragment fragment, FrameLayout loadingLayout, boolean
			enableOverLap) {
		if (fragment == null) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Slide slideAnim = new Slide(Gravity.RIGHT);
			slideAnim.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
			ChangeBounds changeBoundsTransition = new ChangeBounds();
			changeBoundsTransition.setDuration(getResources().getInteger(R.integer
					.anim_duration_medium));
			fragment.setEnterTransition(slideAnim);
			fragment.setAllowEnterTransitionOverlap(enableOverLap);
			fragment.setAllowReturnTransitionOverlap(enableOverLap);
			fragment.setExitTransition(slideAnim);
			fragment.setSharedElementEnterTransition(changeBoundsTransition);
		}

		if (loadingLayout != null) {
			loadingLayout.removeAllViews();
		}

		FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null && currentFragment.get() != null) {
			fts.hide(currentFragment.get());
		}
		if (!fragment.isAdded()) {
			String name;
			// The last page keeps its plain class name, which checkUserInfo needs to find
			// Fragment07; otherwise the tag gets current + 1 appended, e.g. current 2 and total 7
			// give "BaseAssessFragment3".
			if (current == total - 1) {
				name = fragment.getClass().getSimpleName();
			} else {
				name = fragment.getClass().getSimpleName() + (current + 1);
			}
			if (current == 0) {
				fts.replace(R.id.loading_layout, fragment, name).commitAllowingStateLoss();
				getSupportFragmentManager().executePendingTransactions();
			} else {
				fts.add(R.id.loading_layout, fragment, name).addToBackStack(null)
						.commitAllowingStateLoss();
			}
		} else {
			fts.show(fragment);
		}

	}

	/**
	 * Stores the index that onNext and saveJsonData's events read.
	 */
	public void getNationIndex(int nationIndex) {
		this.nationIndex = nationIndex;
	}

	/**
	 * Writes the counter as "current/total", e.g. 3 and 7 give "3/7".
	 */
	public void setPageNumber(int current, int total) {
		if (mTvPage != null) {
			mTvPage.setText(current + "/" + total);
		}
	}

	/**
	 * Lets a fragment advance by itself, but not on the final page, whose im_plan text would start
	 * plan creation.
	 */
	public void performClick() {
		if (btn_next != null) {
			if (btn_next.getText().toString().equals(this.getString(R.string
					.im_plan))) {
				return;
			}
			btn_next.performClick();
		}
	}

	/**
	 * 判断问卷中是否显示工作生活条目
	 *
	 * @param isShowWorkLife true 显示
	 */
	public void setIsShowWorkLife(boolean isShowWorkLife) {
		this.showWorkLife = isShowWorkLife;

		if (!isShowWorkLife) {
			this.total = baseTotal - 1;
		} else {
			this.total = baseTotal;
		}

		//游客模式
		if ("1".equals(assessType) && !UtilUI.userIsLogin()) {
			this.total += 1;
		}

		if ("1".equals(assessType)) {
			setPageNumber(current + 1, total);
		}

	}

	/**
	 * 保存条目
	 *
	 * @param type 评估项标识
	 * @param list 选中的条目
	 */
	public void saveJsonData(int type, List<ObjTag> list) {
		this.itemCheckList = list;
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		String key = "";
		switch (type) {
			case 999:
				key = "city_id";
				break;
			case -1:
				key = "country_id";
				break;
			case 0:
				key = "country";
				break;
			case 1:
				key = "purpose";
				break;
			case 2:
				key = "expense";
				break;
			case 3:
				key = "overseas_residence_requirements";
				break;
			case 4:
				key = "education";
				break;
			case 5:
				key = "ielts";
				break;
			case 6:
				key = "working_life";
				break;
			default:
				break;
		}

		if (!TextUtils.isEmpty(key)) {
			StringBuffer sb = new StringBuffer();
			for (ObjTag objTag : list) {
				sb.append(objTag.getTagValue() + ",");
			}

			try {
				int len = sb.toString().length();
				// Drops the trailing comma only when something was appended; an empty selection
				// stores "".
				if (!TextUtils.isEmpty(sb.toString())) {
					sb.delete(len - 1, len);
				}

				jsonObject.put(key, sb.toString());

				// Each type reports its own event code; the state field is "1" for flow "1" and
				// "0" otherwise.
				switch (type) {
					case 999:
						HnbAgent.onClickEvent("200006", "source", "0", "state", assessType.equals
								("1") ? "1" : "0");
						break;
					case -1:
						HnbAgent.onClickEvent("200008", "source", "0", "state", assessType.equals
								("1") ? "1" : "0");
						break;
					case 0:
						HnbAgent.onClickEvent("200004", null, "f_national", sb.toString(), "source", "0",
								"state", assessType.equals("1") ? "1" : "0");
						break;
					case 1:
						HnbAgent.onClickEvent("200011", null, "option", "" + nationIndex, "source", "0", "state",
								assessType.equals("1") ? "1" : "0");
						break;
					case 2:
						HnbAgent.onClickEvent("200013", "", "option", "" + nationIndex, "source", "0",
								"state", assessType.equals("1") ? "1" : "0");
						break;
					case 3:
						HnbAgent.onClickEvent("200015", "", "option", "" + nationIndex, "source", "0",
								"state", assessType.equals("1") ? "1" : "0");
						break;
					case 4:
						HnbAgent.onClickEvent("200017", "", "option", "" + nationIndex, "source", "0",
								"state", assessType.equals("1") ? "1" : "0");
						break;
					case 5:
						HnbAgent.onClickEvent("200019", "", "option", "" + nationIndex, "source", "0",
								"state", assessType.equals("1") ? "1" : "0");
						break;
					case 6:
						HnbAgent.onClickEvent("200021", "", "option", "" + nationIndex, "source", "0",
								"state", assessType.equals("1") ? "1" : "0");
						break;
					default:
						break;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Stores "" when no answer has been saved yet.
	 */
	public void saveJsondataToLocal() {
		AgSP.putStringToSP("assess_result", jsonObject == null ? "" : jsonObject.toString());
	}


	/**
	 * 控制顶部栏各控件的显示
	 */
	public void controlTopBarState(boolean isShowBack, boolean isShowPageNumber, boolean isShowLogin) {

		if (isShowBack || isShowPageNumber || isShowLogin) {
			controlShowOrHide(true, true);
		} else {
			controlShowOrHide(false, true);
		}

		if (this.mIbBack != null) {
			this.mIbBack.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
		}
		if (this.mTvPage != null) {
			this.mTvPage.setVisibility(isShowPageNumber ? View.VISIBLE : View.INVISIBLE);
		}
		if (this.mBtnLogin != null) {
			this.mBtnLogin.setVisibility(isShowLogin ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void controlShowOrHide(boolean isShowTopbar, boolean isShowBtnNext) {
		// The top margin is the notch height, or the status bar height when there is no notch,
		// plus 16dp. This keeps the bar clear of the transparent status bar set up in
		// afterGetPermission.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBarView.getLayoutParams();
		int notchHeight = NotchTool.getNotchHeight(this) > 0 ? NotchTool.getNotchHeight(this) : DensityUtil.getStatusHeight(this);
		layoutParams.topMargin = notchHeight + DensityUtil.dip2px(16);
		topBarView.setLayoutParams(layoutParams);

		if (this.topBarView != null) {
			this.topBarView.setVisibility(isShowTopbar ? View.VISIBLE : View.INVISIBLE);
		}
		if (this.btn_next != null) {
			// The next button collapses with GONE, unlike the top bar, which only turns INVISIBLE.
			this.btn_next.setVisibility(isShowBtnNext ? View.VISIBLE : View.GONE);
		}
	}


	/**
	 * The login radio button has two jobs, chosen by its text. With the login text it opens login,
	 * but only while Fragment01_1 is current. With the flip text it skips: on page 0 it opens main
	 * with code 2, and later it saves the answers and opens main with code 3.
	 */
	@OnClick({R.id.ib_back, R.id.btn_next, R.id.rbtnLogin, R.id.tv_quick_login})
	void onClick(View v) {
		switch (v.getId()) {
			// 返回键
			case R.id.ib_back:
				onBackPressed();
				break;
			// 下一步 / 生成移民规划按钮
			case R.id.btn_next:
				makePlan(v);
				break;
			case R.id.tv_quick_login:
				actionClickQuickLogin();
				break;
			case R.id.rbtnLogin:
				String loginText = mBtnLogin.getText().toString();
				if (loginText.contains(DensityUtil.getStringResId(R.string.btn_login))) {
					FuntionReport.Report_500("250030");
					if (currentFragment != null && Fragment01_1.class.getSimpleName().equals(currentFragment.get().getClass()
							.getSimpleName())) {
						UtilUI.startAtLogin(this, getClass().getSimpleName());
					}
				} else if (loginText.contains(DensityUtil.getStringResId(R.string.flip))) {
					if (current == 0) {
						FuntionReport.Report_500("250038");
						UtilUI.startAtMainAndFinish(this, 2);
					} else {
						FuntionReport.Report_500("250043");
						saveJsondataToLocal();
						UtilUI.startAtMainAndFinish(this, 3);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the one-tap login dialog, passing this class name as its source.
	 */
	private void actionClickQuickLogin() {
		UVerify uVerify = new UVerify();
		uVerify.showDialog(activity, "guide", AtAssessGuide.class.getSimpleName(), "2");
	}

	/**
	 * Entry point for fragments, which act as if the next button was clicked.
	 */
	public void makePlan() {
		makePlan(btn_next);
	}

	/**
	 * 下一步按钮点击：按当前页的标签进入下一页或生成移民规划
	 */
	public void makePlan(View v) {
		if (v.getTag() == null) {
			return;
		}
		String tag = (String) v.getTag();
		String nextText = ((Button) v).getText().toString().trim();
		if (DensityUtil.getStringResId(R.string.im_plan).equals(nextText)) {
			controlNextButtonState(false);
			FuntionReport.Report_500("250039");
			AgSP.getIntFromSP("spalsh_activity", 0);
			if ("1".equals(assessType)) {

			}
			LogUtil.e("TAG", "移民评估生成移民方案11");
			createPlanForImAssess();
			return;
		}

		if (DensityUtil.getStringResId(R.string.next_step).equals(nextText)) {
			if (chooiceType == 2) {
				if (UtilUI.userIsLogin()) {
					UtilUI.startAtMainAndFinish(activity, 5);
				} else {
					UtilUI.startAtLogin(activity, AtAssessGuide.class.getSimpleName());
				}
			}
		}

		switch (tag) {
			// Resets to the first page and asks onNext for the country page, which it skips
			// because no container is given.
			case "FragmentMigrated-1":
				current = 0;
				onNext(true, true, null, false);
				break;
			// Saves the answers, then sends the user to login, closing this screen.
			case "FragmentMigrated":
				current++;
				AgSP.putStringToSP("assess_result", jsonObject != null ? jsonObject.toString() : "");
				UtilUI.startAtLoginAndFinish(this, getClass().getSimpleName());
				break;
			case "Fragment07":
				checkUserInfo();
				break;
			case "BaseAssessFragment0":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250031", 1, sb.toString());
				}
				// Flow "0" keeps current at 0, so onNextPage replaces without a back-stack entry;
				// flow "1" uses 1, so the page is added to the back stack.
				current = "0".equals(assessType) ? 0 : 1;
				controlTopBarState(true, true, "0".equals
						(assessType) ? true : false);
				BaseAssessFragment baseFragment = BaseAssessFragment
						.newInstance(assessmentList.get(1), 1,
								R.layout.assess_fragment01_3);
				onNextPage(baseFragment, null, false);
				//游客模式
				if (mBtnLogin != null) {
					// Guests in flow "1" get no login button; flow "0" shows it as skip unless the
					// show_jump_btn preference is "0".
					if ("1".equals(assessType)) {
						mBtnLogin.setVisibility(View.GONE);
					} else {
						mBtnLogin.setVisibility(AgSP.getStringFromSP("show_jump_btn", "1").equals("0") ? View.GONE : View.VISIBLE);

						mBtnLogin.setText(DensityUtil.getStringResId(R.string.flip));
					}
				}
				currentFragment = new SoftReference<>(baseFragment);

				break;
			case "BaseAssessFragment1":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250032", 1, sb.toString());
				}
				current++;
				controlTopBarState(true, true, false);
				BaseAssessFragment baseFragment1 = BaseAssessFragment
						.newInstance(assessmentList.get(2), 2,
								R.layout.assess_fragment02);
				onNextPage(baseFragment1, null, false);
				currentFragment = new SoftReference<>(baseFragment1);
				break;
			case "BaseAssessFragment2":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250033", 1, sb.toString());
				}
				current++;
				controlTopBarState(true, true, false);
				BaseAssessFragment baseFragment2 = BaseAssessFragment
						.newInstance(assessmentList.get(3), 3,
								R.layout.assess_fragment02);
				onNextPage(baseFragment2, null, false);

				currentFragment = new SoftReference<>(baseFragment2);
				break;
			case "BaseAssessFragment3":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250034", 1, sb.toString());
				}
				current++;
				controlTopBarState(true, true, false);
				BaseAssessFragment baseFragment3 = BaseAssessFragment
						.newInstance(assessmentList.get(4), 4,
								R.layout.assess_fragment02);
				onNextPage(baseFragment3, null, false);
				currentFragment = new SoftReference<>(baseFragment3);
				break;
			case "BaseAssessFragment4":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250035", 1, sb.toString());
				}
				current++;
				controlTopBarState(true, true, false);
				BaseAssessFragment baseFragment4 = BaseAssessFragment
						.newInstance(assessmentList.get(5), 5,
								R.layout.assess_fragment02);
				onNextPage(baseFragment4, null, false);
				currentFragment = new SoftReference<>(baseFragment4);

				// In flow "1" without work life, question 5 is the last question, so guests see
				// next_step (the extra form page) and logged-in users see im_plan.
				if ("1".equals(assessType)) {
					if (!showWorkLife) {
						if (btn_next != null) {
							btn_next.setText(DensityUtil.getStringResId(!UtilUI.userIsLogin() ? R.string
									.next_step : R.string.im_plan));
						}
					}
				}
				break;
			case "BaseAssessFragment5":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250036", 1, sb.toString());

				}

				current++;
				controlTopBarState(true, true, false);
				// Without work life, the form page Fragment07 follows directly and the button
				// switches to im_plan.
				if (!showWorkLife) {
					controlTopBarState(true, true, false);
					Fragment07 fragment07 = Fragment07
							.newInstance(assessType);
					onNextPage(fragment07, null, false);
					if (this.mBtnLogin != null) {
						this.mBtnLogin.setText(DensityUtil.getStringResId(R.string.flip));
					}
					if (btn_next != null) {
						btn_next.setText(DensityUtil.getStringResId(R.string.im_plan));
					}
					if ("0".equals(assessType)) {
						controlTopBarState(false, true, true);
					} else if ("1".equals(assessType)) {
						controlTopBarState(true, true, false);
					}
					currentFragment = new SoftReference<>(fragment07);
				} else {
					BaseAssessFragment baseFragment5 = BaseAssessFragment
							.newInstance(assessmentList.get(6), 6,
									R.layout.assess_fragment02);
					onNextPage(baseFragment5, null, false);
					currentFragment = new SoftReference<>(baseFragment5);
					// With work life in flow "1", question 6 is last, so the button text is
					// decided by login state as above.
					if ("1".equals(assessType)) {
						if (btn_next != null) {
							btn_next.setText(DensityUtil.getStringResId(!UtilUI.userIsLogin() ? R.string
									.next_step : R.string
									.im_plan));
						}
					}
				}
				break;
			case "BaseAssessFragment6":
				if (itemCheckList != null) {
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < itemCheckList.size(); i++) {
						sb.append(itemCheckList.get(i).getTagName() + "、");
					}
					FuntionReport.Report_500("250037", 1, sb.toString());
				}

				// Without work life, flow "0" validates the form; flow "1" creates the plan for
				// logged-in users, and guests stay on the page. With work life, logged-in flow "1"
				// users create the plan, and everyone else moves on to Fragment07.
				if (!showWorkLife) {
					if ("0".equals(assessType)) {
						checkUserInfo();
					} else {
						if (UtilUI.userIsLogin()) {
							createPlanForImAssess();
							return;
						}
					}
					break;
				} else {
					if ("1".equals(assessType)) {
						if (UtilUI.userIsLogin()) {
							createPlanForImAssess();
							return;
						}
					}
				}

				current++;
				controlTopBarState(true, true, false);

				Fragment07 fragment071 = Fragment07
						.newInstance(assessType);
				onNextPage(fragment071, null, false);
				if ("0".equals(assessType)) {
					controlTopBarState(true, true, true);
				} else if ("1".equals(assessType)) {
					controlTopBarState(true, true, false);
				}

				if (btn_next != null) {
					btn_next.setText(DensityUtil.getStringResId(R.string.im_plan));
				}
				currentFragment = new SoftReference<BaseFragment>(fragment071);
				break;
			default:
				break;
		}
		// Flow "1" hides the first fragment's background once the questions start.
		if ("1".equals(assessType)) {
			findFirstFragment(false);
		}
		setPageNumber(current + 1, total);
	}

	/**
	 * 移民评估生成移民规划
	 */
	private void createPlanForImAssess() {
		AgSP.getIntFromSP("spalsh_activity", 0);
		if ("1".equals(assessType)) {

		}
		if (UtilUI.userIsLogin()) {
			if (UtilWeb.isOnline(getApplicationContext())) {
				makeIMPlan();
			} else {
				ToastUtil.showMessage(R.string.net_error_remind);
				controlNextButtonState(true);
			}
		} else {
			checkUserInfo();
		}
	}

	/**
	 * On success the server lists replace the fields and total becomes the question count. On
	 * error the bundled assess.json is parsed the same way. A parse failure shows the error view,
	 * while an empty file leaves the loading view up.
	 */
	public void loadData() {

		containerView.showLoadingView();
		HttpRequest<AssessGuide.DataBean> httpRequest = new HttpRequest
				(AppConfig.URL_ASSESS_NATION, new Callback<HttpResult<AssessGuide.DataBean>>() {
					@Override
					public void onSuccess(HttpResult<AssessGuide.DataBean> result) {
						AssessGuide.DataBean data = result.getData();

						if (data.assessment != null) {
							assessmentList = data.assessment;
							total = assessmentList.size();
						}

						if (data.national_city != null) {
							nationCityList = data.national_city;
						}
						setupLayout();
						containerView.showSuccessView();
						controlShowOrHide(true, true);
					}

					@Override
					public void onError(HttpException e, HttpResult<AssessGuide.DataBean> result) {
						// 网络失败时读取本地 assess.json
						try {
							String json = DensityUtil.readLocalJson("assess.json");
							if (!TextUtils.isEmpty(json)) {
								JSONObject jsonObj = new JSONObject(json);
								JSONArray jsonObjData = jsonObj.getJSONObject("data").getJSONArray("assessment");
								JSONArray jsonObjCity = jsonObj.getJSONObject("data").getJSONArray("national_city");


								assessmentList = (ArrayList) JSONParser.toObject(jsonObjData.toString(), new TypeToken<ArrayList<AssessGuide.DataBean.AssessmentBean>>() {
								}.getType());
								nationCityList = (ArrayList) JSONParser.toObject(jsonObjCity.toString(), new TypeToken<ArrayList<AssessGuide.DataBean.NationalCityBean>>() {
								}.getType());

								if (assessmentList != null) {
									total = assessmentList.size();
									setupLayout();
									containerView.showSuccessView();
									controlShowOrHide(true, true);
								}
							}
						} catch (Exception e1) {
							e1.printStackTrace();
							if (containerView != null) {
								containerView.showErrorView();
							}
						}
					}
				});
		httpRequest.start();
	}

	/**
	 * Sends every saved answer as a string parameter plus ad_channel, but only when a country
	 * answer exists. A zero state with data "1" stores completion flags and starts the progress
	 * dialog. A non-zero state dismisses the dialog, shows the server message and re-enables the
	 * button.
	 */
	private void makeIMPlan() {
		HttpRequest<JSONObject> httpRequest = new HttpRequest<>(
				AppConfig.URL_IM_FANGAN, new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject result) {
				if (result.optInt("state") == 0) {
					if ("1".equals(result.optString("data"))) {
						AgSP.putBooleanToSP(context, "ƒ", true);
						showLoadingView();
						AgSP.putIntToSP(context, "local_assess_state", 1);
						AgSP.putIntToSP(context, "eva_state", 1);
					}
				} else {
					isDialogShowing = false;
					if (UtilUI.actIsRunning(AtAssessGuide.this)) {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					ToastUtil.showMessage(result.optString("data"));
					controlNextButtonState(true);
				}
			}

			@Override
			public void onError(HttpException e, JSONObject result) {
				if (UtilUI.actIsRunning(AtAssessGuide.this)) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				isDialogShowing = false;
				controlNextButtonState(true);
			}
		});

		if (jsonObject != null && jsonObject.has("country")) {
			HashMap<String, String> paramsMap = new HashMap<>();
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				paramsMap.put(key, jsonObject.optString(key));
			}
			paramsMap.put("ad_channel", RoleUitls.getPrams());
			httpRequest.setParams(paramsMap).start();
		}
	}

	/**
	 * Needs Fragment07 to be tagged with its plain class name. When checkSpell passes and the
	 * device is online, the form fields are merged into jsonObject before the plan request;
	 * otherwise the button is re-enabled.
	 */
	private void checkUserInfo() {
		Fragment07 fragment07 = (Fragment07) getSupportFragmentManager()
				.findFragmentByTag(Fragment07.class.getSimpleName());
		if (fragment07 != null) {
			if (fragment07.checkSpell()) {
				if (UtilWeb.isOnline(getApplicationContext())) {
					jsonObject = fragment07.getFormatParameter(jsonObject);
					makeIMPlan();
				} else {
					ToastUtil.showMessage(R.string.net_error_remind);
					controlNextButtonState(true);
				}
			} else {
				controlNextButtonState(true);
			}
		}
	}

	/**
	 * Full-screen dialog that touches outside cannot close; it sets isDialogShowing so back
	 * presses are ignored until the animation ends.
	 */
	private void showLoadingView() {
		dialog = new Dialog(AtAssessGuide.this, R.style.Theme_Light_Dialog);
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		final View view = inflater.inflate(R.layout.assess_mengban, null);
		RoundPrograssbar roundPrograssbar = (RoundPrograssbar) view.findViewById(R.id
				.roundPrograssbar);
		TextView tvText = (TextView) view.findViewById(R.id.tv_prograss);

		Window mWindow = dialog.getWindow();
		mWindow.setGravity(Gravity.CENTER);
		mWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
		wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(wlp);
		dialog.setContentView(view);
		dialog.show();

		doScheldule(roundPrograssbar, tvText);

		isDialogShowing = true;
	}

	/**
	 * Copies the first question's options and, 100 ms after start and then every 150 ms, shows the
	 * head option name, removes it and sets progress to (count - (remaining - 1)) / count × 100.
	 * With 4 options the ticks give 25, 50, 75 and 100. At 100 it clears the saved answers and
	 * opens the result list, finishing this screen.
	 */
	private void doScheldule(RoundPrograssbar roundPrograssbar, TextView tvText) {
		if (assessmentList != null && assessmentList.size() > 0) {
			final List<AssessGuide.DataBean.AssessmentBean.OptionBean> list = new ArrayList<>
					(assessmentList.get(0).option);
			final int count = list.size();
			roundPrograssbar.setMax(100);
			if (mTimer == null) {
				mTimer = new Timer();
			}

			mTimer.schedule(new TimerTask() {
				public void run() {
					// Timer tasks run off the main thread, so view updates are posted to the UI
					// thread.
					runOnUiThread(() -> {
						if (list.size() > 0) {
							int p = (int) ((float) (count - (list.size() - 1)) / count * 100);
							roundPrograssbar.setProgress(p);
							tvText.setText("正在匹配..." + list.get(0).name);
							list.remove(0);
							if (p >= 100) {
								clearTimer();
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								isDialogShowing = false;
								cancel();
								AgSP.putStringToSP("assess_result", "");
								UtilUI.startActivityAndFinish(AtAssessGuide.this,
										AtWebViewDefault.class, new String[]{AppConfig
												.URL_ASSESS_RESULT_LIST, "", "default"});
								controlNextButtonState(true);
								if ("1".equals(assessType)) {
									//设置标签
									FragNewHome.hasNewAssess = true;
									AgSP.putStringToSP("tagPrefKeyIsAssess", "1");
								}
							}
						} else {
							cancel();
							clearTimer();
							controlNextButtonState(true);
						}
					});
				}
			}, 100, 150);

		}

	}

	/**
	 * A cancelled Timer cannot schedule again, so the reference is dropped and the next user
	 * creates a new one.
	 */
	private void clearTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	public void onBackPressed() {
		if (isDialogShowing) {
			return;
		}

		dealBackStack();

	}

	/**
	 * The first press shows a toast and opens a two-second window, which a timer task closes
	 * again. A second press inside the window reports process end to analytics only with privacy
	 * consent, then finishes this screen and exits the app.
	 */
	private void isFirstPageExit() {
		if (!isExit) {
			isExit = true;
			ToastUtil.showMessage(R.string.quit_app_tip);
			TimerTask exitTimerTask = new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					cancel();
					clearTimer();
				}
			};

			if (mTimer == null) {
				mTimer = new Timer();
			}

			mTimer.schedule(exitTimerTask, 2000);
		} else {
			if (PrivacyConsent.isAgreed()) {
				MobclickAgent.onKillProcess(this);
			}
			clearTimer();
			AtAssessGuide.this.finish();
			ActivityManager.getInstance().exitApp();

		}
	}

	/**
	 * Flow "0" on its first page uses the double-press exit. Otherwise the default back pops one
	 * entry, or closes the screen if the stack is empty. current is then rebuilt as entries + 1
	 * for the counter and for restoring the next button's text and state.
	 */
	private void dealBackStack() {
		if (current < 1 && "0".equals(assessType)) {
			isFirstPageExit();
			return;
		}

		super.onBackPressed();

		FragmentManager fragmentManager = getSupportFragmentManager();
		current = fragmentManager.getBackStackEntryCount() + 1;
		if (current < 1) {
			controlTopBarState(false, false, false);
		}
		if (current == 1) {
			if ("0".equals(assessType)) {
				controlTopBarState(false, true, true);
				mBtnLogin.setVisibility(AgSP.getStringFromSP("show_jump_btn", "1").equals("0") ? View.GONE : View.VISIBLE);

				this.mBtnLogin.setText(DensityUtil.getStringResId(R.string.flip));
			} else if ("1".equals(assessType)) {
				controlTopBarState(true, true, false);
				findFirstFragment(true);

			}
		} else if (current < total) {
			// Intermediate pages get next_step back in place of im_plan.
			this.btn_next.setText(DensityUtil.getStringResId(R.string.next_step));
			controlTopBarState(true, true, false);

		}
		if (current > 0) {
			setPageNumber(current, total);
		}
		// Re-enabled because an im_plan tap may have left it disabled.
		btn_next.setEnabled(true);

		// Each visible fragment becomes current, and its class name plus an index becomes the
		// button tag. For example, in flow "1" one remaining entry gives current 2 and the tag
		// "BaseAssessFragment1", then current drops to 1, matching the value makePlan increments
		// on the next tap.
		List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments == null) {
			finish();
		} else {
			for (Fragment fragment : fragments) {
				if (fragment == null || !fragment.isVisible()) {
					continue;
				}

				currentFragment = new SoftReference<>((BaseFragment) fragment);
				btn_next.setTag(fragment.getClass().getSimpleName() + ("0".equals(assessType) ?
						current : current - 1));

				if (!fragment.getClass().getSimpleName().contains(Fragment01_1.class.getSimpleName())) {
					current--;
				}
			}
		}

	}

	public int getTotal() {
		return total;
	}

	/**
	 * The timer is cancelled first so no pending task updates this screen after it is destroyed;
	 * the closing page-view event pairs with the opening one.
	 */
	@Override
	protected void onDestroy() {
		clearTimer();
		super.onDestroy();
		DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(), true, 0l, null,"0",
				"500","");
	}
}
