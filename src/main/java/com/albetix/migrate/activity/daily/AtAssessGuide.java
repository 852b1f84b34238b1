/*
 * Runs a multi-page assessment questionnaire inside one activity, with each page a fragment in the
 * loading container. After permissions it reads the assessment type from the intent and requests
 * question and country/city data, falling back to a bundled JSON file on error, then shows the
 * first page. Each tap on the next button is routed by the string tag the visible page set on that
 * button; that tag picks the next fragment, moves the shared `current` page index and updates the
 * top bar. Pages hand their answers to saveJsonData, which fills one shared JSONObject. The final
 * step validates the form page, posts the answers, and on success plays a timed matching dialog
 * before opening the result page; back presses rebuild `current` and the button tag from the
 * fragment back stack.
 */
package com.albetix.migrate.activity.daily;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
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
import com.albetix.migrate.model.GuideDestoryEvent;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.tribe.AssessGuide;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbview.RoundPrograssbar;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtAssessGuide extends BaseActivity {

	// 当前Fragment
	private SoftReference<BaseFragment> currentFragment;
	@BindView(R.id.tv_page_number) TextView mTvPage;
	@BindView(R.id.ib_back) ImageButton mIbBack;
	@BindView(R.id.btn_next) Button btn_next;
	/**
	 * Set to true once setup runs; nothing in this class sets it back to false.
	 */
	public static boolean isAssessActivity;

	/**
	 * Page count when the work/life page is included; setIsShowWorkLife derives total from it.
	 */
	private int baseTotal = 7;
	/**
	 * Page count shown by the counter; loadData replaces it with the size of the loaded question
	 * list, and setIsShowWorkLife recomputes it later.
	 */
	private int total = 7;

	/**
	 * Zero-based index of the visible page; the counter shows current + 1, and dealBackStack
	 * recomputes it from the back stack depth.
	 */
	private int current = 0;
	/**
	 * Only "0" and "1" are handled; it stays null when the intent extra is missing, and
	 * setupLayout then adds no page.
	 */
	private String assessType;

	// 定义计时器.
	private Timer mTimer;
	// 定义Dialog对象，显示本地评估的加载框.
	private Dialog dialog;
	// 定义JsonObject, 存储标签选择的值.
	private JSONObject jsonObject;
	// 获取资料
	private List<AssessGuide.DataBean.AssessmentBean> assessmentList;
	// 获取资料
	private List<AssessGuide.DataBean.NationalCityBean> nationCityList;
	// 国家或城市索引
	private int nationIndex;
	/**
	 * True while the matching dialog is up; onBackPressed ignores back presses while it is set.
	 */
	private boolean isDialogShowing;
	/**
	 * Double-press exit flag, cleared by a 2000 ms timer task in isFirstPageExit.
	 */
	private boolean isExit;
	@BindView(R.id.tv_quick_login) TextView tv_quick_login;
	/**
	 * Whether the work/life question (index 6) is part of the flow; pages set it through
	 * setIsShowWorkLife and the tag cases for indexes 4 to 6 branch on it.
	 */
	private boolean showWorkLife;
	@BindView(R.id.topBar) View topBarView;

	/**
	 * Container id that setupLayout and onNextPage add every page fragment to.
	 */
	@BindView(R.id.loading_layout)
	public FrameLayout loadingLayout;
	@BindView(R.id.btn_login)RadioButton mBtnLogin;
	/**
	 * First page of the flow; dealBackStack checks its wrapper size to decide whether back should
	 * simply finish.
	 */
	Fragment01_1 sharedElementFragment;

	/**
	 * initIntent must run before loadData because setupLayout, called from the request callback,
	 * reads assessType. Registering with EventBus lets a GuideDestoryEvent finish this screen.
	 */
	@Override public void afterGetPermission() {
		Sofia.with(this).invasionStatusBar();
		Sofia.with(this).statusBarBackground(getResources().getColor(R.color.white));
		tv_quick_login.setVisibility(View.GONE);
		// 初始化评估类型
		initIntent(getIntent());
		// 初始化数据
		this.loadData();
		EventBus.getDefault().register(this);
		isAssessActivity = true;
	}

	/**
	 * Repeats the data request; setupLayout runs again when it returns.
	 */
	@Override public void reLoadData() {
		super.reLoadData();
		loadData();
	}

	/**
	 * Only the first element of the string array extra is used; a missing or empty array leaves
	 * assessType unchanged.
	 */
	private void initIntent(Intent intent) {
		if (intent == null) return;

		if (intent.hasExtra("com.albetix.albetix.intent_extra_key")) {
			String[] extras = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
			if (extras != null && extras.length > 0) {
				// 第一个.
				assessType = extras[0];
			}
		}
	}

	// 设置试图数据填充
	private void setupLayout() {
		// Type "0" shows its first page at once without waiting for the question list, and only
		// the login/skip button is shown in the top bar, labelled as login.
		if ("0".equals(assessType)) {
			sharedElementFragment = Fragment01_1.newInstance(assessType);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

			// The fragment was just created, so it is normally not added yet; its tag is the bare
			// class name, which findFirstFragment and dealBackStack rely on.
			if (!sharedElementFragment.isAdded()) {
				ft.add(R.id.loading_layout, sharedElementFragment, sharedElementFragment.getClass().getSimpleName()).commitAllowingStateLoss();
				currentFragment = new SoftReference<>(sharedElementFragment);
			} else {
				ft.show(sharedElementFragment);
			}
			controlTopBarState(false, false, true);
			if (mBtnLogin != null) {
				mBtnLogin.setText(DensityUtil.getStringResId(R.string.btn_login));
			}
		} else if ("1".equals(assessType)) {
			// Type "1" needs the question list; without it the container stays empty.
			if (assessmentList == null) {
				return;
			}
			sharedElementFragment = Fragment01_1.newInstance(assessType);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

			if (!sharedElementFragment.isAdded()) {
				ft.add(R.id.loading_layout, sharedElementFragment, sharedElementFragment.getClass().getSimpleName()).commitAllowingStateLoss();
				currentFragment = new SoftReference<>(sharedElementFragment);
			} else {
				ft.show(sharedElementFragment);
			}
			controlTopBarState(true, true, false);
			// With current 0 and total 7 the counter reads "1/7".
			setPageNumber(current + 1, total);
		}
	}
	/**
	 * Looks up the first page by its class-name tag and passes the flag to its controlBgState; it
	 * does nothing when that page was never added.
	 */
	public void findFirstFragment(boolean isBackBtnExsit) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(Fragment01_1.class.getSimpleName());
		if (fragment != null) {
			((Fragment01_1) fragment).controlBgState(isBackBtnExsit);
		}
	}

	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
	public void controlNextButton(int state) {
		if (btn_next != null) {
			btn_next.setVisibility(state);
		}
	}
	public void controlNextButtonState(boolean state) {
		if (btn_next != null) {
			btn_next.setEnabled(state);
		}
	}

	// 设置下一步按钮显示id.
	public void setNextButtonId(String nextButtonId) {
		// The tag set here is the key onClick switches on, for example "BaseAssessFragment0".
		if (btn_next != null) btn_next.setTag(nextButtonId);
	}

	// 跳转下一步.
	public void onNext(boolean isNation, boolean isBack, FrameLayout flContainer,
			boolean isShowParentFragment) {
		// isNation picks the country/city picker over the first question; isBack passes the saved
		// nationIndex so the earlier choice is restored, otherwise -1. Nothing happens when the
		// needed list has not loaded or flContainer is null.
		BaseFragment fragment = null;
		if (isNation) {
			if (nationCityList != null)
				fragment = FragmentMigrated
						.newInstance(nationCityList, isBack ? nationIndex : -1, R.layout.assess_fragment01_2);
		} else {
			if (assessmentList != null)
				fragment =
						BaseAssessFragment.newInstance(assessmentList.get(0), 0, R.layout.assess_fragment01_2);
		}

		if (fragment != null && flContainer != null) {
			// Slide and ChangeBounds transitions exist only from API 21, so older devices switch
			// pages without animation.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				//create some fancy animations
				Slide slide = new Slide(Gravity.RIGHT);
				slide.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
				ChangeBounds changeBounds = new ChangeBounds();
				changeBounds.setDuration(getResources().getInteger(R.integer.anim_duration_medium));

				// Fragment transitions
				fragment.setEnterTransition(slide);
				fragment.setAllowEnterTransitionOverlap(isShowParentFragment);
				fragment.setAllowReturnTransitionOverlap(isShowParentFragment);
				fragment.setExitTransition(slide);
				fragment.setSharedElementEnterTransition(changeBounds);
			}
			// Clears the container's own views before the replace puts the fragment's view into
			// it.
			flContainer.removeAllViews();
			if (!fragment.isAdded()) {
				// The tag is the class name plus "0", for example "BaseAssessFragment0", matching
				// the first case in onClick.
				getSupportFragmentManager().beginTransaction()
						.replace(flContainer.getId(), fragment, fragment.getClass().getSimpleName() + 0)
						.commitAllowingStateLoss();
				currentFragment = new SoftReference<>(fragment);
			} else {
				getSupportFragmentManager().beginTransaction().show(fragment);
			}

			// Type "0" hides the whole top bar on this page; type "1" keeps back and the counter.
			if ("0".equals(assessType)) {
				controlTopBarState(false, false, false);
			} else {
				controlTopBarState(true, true, false);
			}
		}
	}

	// 使用fragment-transaction from a fragment to another.
	public void onNextPage(BaseFragment fragment, FrameLayout flContainer,
			boolean isShowParentFragment) {
		// Hides the previous page instead of removing it, so popping the back stack shows it again
		// with its state.
		if (fragment == null) return;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			//create some fancy animations
			Slide slide = new Slide(Gravity.RIGHT);
			slide.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
			ChangeBounds changeBounds = new ChangeBounds();
			changeBounds.setDuration(getResources().getInteger(R.integer.anim_duration_medium));

			// Fragment transitions
			fragment.setEnterTransition(slide);
			fragment.setAllowEnterTransitionOverlap(isShowParentFragment);
			fragment.setAllowReturnTransitionOverlap(isShowParentFragment);
			fragment.setExitTransition(slide);
			fragment.setSharedElementEnterTransition(changeBounds);
		}

		if (flContainer != null) flContainer.removeAllViews();
		// 开始Fragment事务.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		if (currentFragment != null) {
			BaseFragment temp = currentFragment.get();
			if (temp != null) transaction.hide(temp);
		}
		if (!fragment.isAdded()) {
			String tag = "";
			// The last page gets its bare class name so checkUserInfo can find it by "Fragment07";
			// other pages get the class name plus the next index, for example current 1 gives
			// "BaseAssessFragment2".
			if (current == total - 1)
				tag = fragment.getClass().getSimpleName();
			else
				tag = fragment.getClass().getSimpleName() + (current + 1) + "";
			// At page 0 the fragment replaces the container without a back stack entry, and
			// pending transactions run at once so it is in the manager right away. Later pages go
			// on the back stack, so each back press pops one page and the stack depth tracks the
			// page index.
			if (current == 0) {
				transaction.replace(R.id.loading_layout, fragment, tag).commitAllowingStateLoss();
				getSupportFragmentManager().executePendingTransactions();
			} else {
				transaction.add(R.id.loading_layout, fragment, tag)
						.addToBackStack(null)
						.commitAllowingStateLoss();
			}
		} else {
			transaction.show(fragment);
		}
	}

	// 获取Item position.
	public void getNationIndex(int position) {
		// Stores the picked country or city position, which onNext reuses when isBack is true.
		this.nationIndex = position;
	}

	// 设置当前页/总的页数
	public void setPageNumber(int page, int total) {
		// The total parameter hides the field of the same name; callers pass the field.
		if (mTvPage != null)
			mTvPage.setText(page + "/" + total);
	}

	public void performClick() {
		if (btn_next != null) {
			// Skips the programmatic click when the button shows the submit label, so submission
			// happens only on a real tap.
			if (btn_next.getText().toString().equals(getString(R.string.im_plan))) {
				return;
			}
			btn_next.performClick();
		}
	}

	// 设置是否展示工作和生活状态部分.
	public void setIsShowWorkLife(boolean isShowWorkLife) {
		this.showWorkLife = isShowWorkLife;
		if (!showWorkLife) {
			// With baseTotal 7, hiding work/life gives 6; type "1" without login then adds the
			// form page, giving 7. This overwrites the total taken from the loaded question count.
			total = baseTotal - 1;
		} else {
			total = baseTotal;
		}

		// 在线IM方案且未登录时多一页.
		if ("1".equals(assessType) && !UtilUI.userIsLogin()) {
			total++;
		}

		// 重新设置下试图.
		if ("1"
				.equals(assessType)) setPageNumber(current + 1, total);
	}

	// 保存Json数据.
	public void saveJsonData(int page, List<ObjTag> nationList) {
		// The answer object is created lazily and shared by every page until submission.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		String jsonKey = "";
		// The page index selects the JSON key: -1 for country id, 999 for city id, 0 to 6 for the
		// question pages; any other index stores nothing.
		switch (page) {
		case -1:
			jsonKey = "country_id";
			break;
		case 0:
			jsonKey = "country";
			break;
		case 1:
			jsonKey = "purpose";
			break;
		case 2:
			jsonKey = "expense";
			break;
		case 3:
			jsonKey = "overseas_residence_requirements";
			break;
		case 4:
			jsonKey = "education";
			break;
		case 5:
			jsonKey = "ielts";
			break;
		case 6:
			jsonKey = "working_life";
			break;
		case 999:
			jsonKey = "city_id";
			break;
		}

		if (!TextUtils.isEmpty(jsonKey)) {
			// Joins the selected tag values with commas, so tags "3" and "5" become "3,5"; an
			// empty list stores an empty string under the key.
			StringBuffer buffer = new StringBuffer();
			for (ObjTag tag : nationList) {
				buffer.append(tag.getTagValue() + ",");
			}
			try {
				int length = buffer.toString().length();
				// The guard keeps an empty buffer from reaching delete(-1, 0), which would throw.
				if (!TextUtils.isEmpty(buffer.toString())) {
					buffer = buffer.delete(length - 1, length);
				}
				jsonObject.put(jsonKey, buffer.toString());

				// 统计评估位置.
				switch (page) {
				case -1:
					HnbAgent.onClickEvent("200008");
					break;
				case 999:
					HnbAgent.onClickEvent("200006");
					break;
				case 0:
					HnbAgent
							.onClickEvent("200004", null, "f_national",
									buffer.toString(), "value", assessType);
					break;
				case 1:
					HnbAgent
							.onClickEvent("200011", null, "f_objective",
									buffer.toString(), "value", assessType);
					break;
				case 2:
					HnbAgent.onClickEvent("200013", "value", assessType);
					break;
				case 3:
					HnbAgent.onClickEvent("200015", "value", assessType);
					break;
				case 4:
					HnbAgent.onClickEvent("200017", "value", assessType);
					break;
				case 5:
					HnbAgent.onClickEvent("200019", "value", assessType);
					break;
				case 6:
					HnbAgent.onClickEvent("200021", "value", assessType);
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void saveJsondataToLocal() {
		// Persists the answers under "assess_result", or an empty string when nothing was saved;
		// doScheldule clears this key when matching ends.
		AgSP.putStringToSP("assess_result", jsonObject == null ? "" : jsonObject.toString());
	}

	// 控制返回/跳过/页数显示隐藏.
	public void controlTopBarState(boolean isShowBtnBack, boolean isShowPage,
			boolean isShowSkip) {
		// If any of the three items is visible the whole top bar is shown; the next button is
		// always shown here.
		if (isShowBtnBack || isShowPage || isShowSkip) {
			controlShowOrHide(true, true);
		} else {
			controlShowOrHide(false, true);
		}

		// INVISIBLE rather than GONE keeps each item's space, so the top bar layout does not
		// shift.
		if (mIbBack != null)
			mIbBack.setVisibility(isShowBtnBack ? View.VISIBLE : View.INVISIBLE);
		if (mTvPage != null)
			mTvPage.setVisibility(isShowPage ? View.VISIBLE : View.INVISIBLE);
		if (mBtnLogin != null)
			mBtnLogin.setVisibility(isShowSkip ? View.VISIBLE : View.INVISIBLE);
	}

	// 整体隐藏显示.
	public void controlShowOrHide(boolean isShowTop, boolean isShowBottom) {
		if (topBarView != null)
			topBarView.setVisibility(isShowTop ? View.VISIBLE : View.INVISIBLE);

		if (btn_next != null)
			btn_next.setVisibility(isShowBottom ? View.VISIBLE : View.INVISIBLE);
	}

	@OnClick({ R.id.ib_back, R.id.btn_next, R.id.btn_login })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_back:
			onBackPressed();
			break;
		case R.id.btn_login:
			// The same button logs in or skips depending on its label: the login label opens the
			// login screen only while the first page is current, and the skip label goes to the
			// main screen with 2 from page 0, or with 3 after saving the partial answers.
			String textStr = mBtnLogin.getText().toString();
			if (textStr.contains(DensityUtil.getStringResId(R.string.btn_login))) {
				if (currentFragment != null && Fragment01_1.class.getSimpleName().equals(currentFragment.get().getClass().getSimpleName())) {
					UtilUI.startAtLogin(this, AtAssessGuide.this.getClass().getSimpleName());
				}
				HnbAgent.onClickEvent("200001");
			} else if (textStr.contains(DensityUtil.getStringResId(R.string.flip))) {
				if (current == 0) {
					HnbAgent.onClickEvent("200010");
					UtilUI.startAtMainAndFinish(AtAssessGuide.this, 2);
				} else {
					HnbAgent.onClickEvent("200023");
					saveJsondataToLocal();
					UtilUI.startAtMainAndFinish(AtAssessGuide.this, 3);
				}
			}
			break;
		case R.id.btn_next:
			// No page has set a tag yet, so the tap is ignored.
			if (view.getTag() == null) return;
			String tag = (String) view.getTag();
			String text = ((Button) view).getText().toString().trim();
			// Submit label: the button is disabled against double submission until the request,
			// the form check or the network check turns it back on.
			if (DensityUtil.getStringResId(R.string.im_plan).equals(text)) {
				controlNextButtonState(false);
				HnbAgent.onClickEvent(showWorkLife ? "200033"
						: "200022", "value", assessType);
				if ("1".equals(assessType)) {
					createPlanForImAssess();
				} else {
					checkUserInfo();
				}
				return;
			}

			if (DensityUtil.getStringResId(R.string.next_step).equals(text)) {
			}
			// Each question case logs, advances current, builds the next page from assessmentList
			// at the next index and makes it current.
			switch (tag) {
			case "BaseAssessFragment0":
				HnbAgent.onClickEvent("200005", "value", assessType);
				// For type "0" current stays 0, so onNextPage replaces without a back stack entry;
				// type "1" counts its first page, so current becomes 1 and the page goes on the
				// back stack.
				current = "0".equals(assessType) ? 0 : 1;
				controlTopBarState(false, true, "0".equals(assessType));

				BaseAssessFragment fragment01 =
						BaseAssessFragment.newInstance(assessmentList.get(1), 1, R.layout.assess_fragment01_3);
				onNextPage(fragment01, null, false);
				if (mBtnLogin != null) {
					if ("1".equals(assessType)) { // 线上.
						mBtnLogin.setVisibility(View.GONE);
					} else {
						// A stored "show_jump_btn" of "0" hides the skip button; the default "1"
						// shows it.
						mBtnLogin.setVisibility(AgSP.getStringFromSP("show_jump_btn", "1").equals("0") ? View.GONE : View.VISIBLE);
						mBtnLogin.setText(DensityUtil.getStringResId(R.string.flip));
					}
				}
				currentFragment = new SoftReference<BaseFragment>(fragment01);
				break;
			case "BaseAssessFragment1":
				HnbAgent.onClickEvent("200012", "value", assessType);
				current += 1;
				controlTopBarState(true, true, false);
				BaseAssessFragment fragment02 = BaseAssessFragment.newInstance(assessmentList.get(2), 2, R.layout.assess_fragment02);
				onNextPage(fragment02, null, false);
				currentFragment = new SoftReference<BaseFragment>(fragment02);
				break;
			case "BaseAssessFragment2":
				HnbAgent.onClickEvent("200014", "value", assessType);
				current += 1;
				controlTopBarState(true, true, false);
				BaseAssessFragment fragment03 = BaseAssessFragment.newInstance(assessmentList.get(3), 3, R.layout.assess_fragment02);
				onNextPage(fragment03, null, false);
				currentFragment = new SoftReference<BaseFragment>(fragment03);
				break;
			case "BaseAssessFragment3":
				HnbAgent.onClickEvent("200016", "value", assessType);
				current += 1;
				controlTopBarState(true, true, false);
				BaseAssessFragment fragment04 = BaseAssessFragment.newInstance(assessmentList.get(4), 4, R.layout.assess_fragment02);
				onNextPage(fragment04, null, false);
				currentFragment = new SoftReference<BaseFragment>(fragment04);
				break;
			case "BaseAssessFragment4": // IETLS.
				HnbAgent.onClickEvent("200018", "value", assessType);
				current += 1;
				controlTopBarState(true, true, false);
				BaseAssessFragment fragment05 = BaseAssessFragment.newInstance(assessmentList.get(5), 5, R.layout.assess_fragment02);
				onNextPage(fragment05, null, false);
				currentFragment = new SoftReference<BaseFragment>(fragment05);

				// Online flow without work/life: this is the last question, so a logged-in user
				// submits from it, while a guest goes on to the form page.
				if ("1".equals(assessType) && !showWorkLife) {
					// 线上.
					if (btn_next != null)
						btn_next.setText(DensityUtil.getStringResId(UtilUI.userIsLogin() ? R.string.im_plan : R.string.next_step));
				}
				break;
			case "BaseAssessFragment5":
				HnbAgent.onClickEvent("200020", "value", assessType);
				current += 1;
				controlTopBarState(true, true, false);
				// 未展示工作和生活.
				if (!showWorkLife) {
					controlTopBarState(true, true, false);
					Fragment07 fragment07 = Fragment07.newInstance(assessType);
					onNextPage(fragment07, null, false);

					if (mBtnLogin != null) mBtnLogin.setText(DensityUtil.getStringResId(R.string.flip));
					if (btn_next != null) btn_next.setText(DensityUtil.getStringResId(R.string.im_plan));

					if ("0".equals(assessType)) {
						controlTopBarState(false, true, true);
					} else if ("1".equals(assessType)) {
						controlTopBarState(true, true, false);
					}

					currentFragment = new SoftReference<BaseFragment>(fragment07);
				} else {
					BaseAssessFragment fragment061 =
							BaseAssessFragment.newInstance(assessmentList.get(6), 6, R.layout.assess_fragment02);
					onNextPage(fragment061, null, false);
					currentFragment = new SoftReference<BaseFragment>(fragment061);

					if ("1".equals(assessType)) {
						// 线上.
						if (btn_next != null)
							btn_next.setText(DensityUtil.getStringResId(UtilUI.userIsLogin() ? R.string.im_plan : R.string.next_step));
					}
				}
				break;
			case "BaseAssessFragment6":
				HnbAgent.onClickEvent("200022", "value", assessType);
				// 未展示工作和生活.
				if (!showWorkLife) {
					if ("0".equals(assessType)) {
						checkUserInfo();
					} else {
						if (UtilUI.userIsLogin()) {
							createPlanForImAssess();
							return;
						}
					}
				} else {
					// 线上.
					if ("1".equals(assessType) && UtilUI.userIsLogin()) {
						createPlanForImAssess();
						return;
					}

					current += 1;
					controlTopBarState(true, true, false);
					Fragment07 fragment07 = Fragment07.newInstance(assessType);
					onNextPage(fragment07, null, false);

					if ("0".equals(assessType)) {
						controlTopBarState(true, true, true);
					} else if ("1".equals(assessType)) {
						controlTopBarState(true, true, false);
					}
					if (btn_next != null) btn_next.setText(DensityUtil.getStringResId(R.string.im_plan));

					currentFragment = new SoftReference<BaseFragment>(fragment07);
				}
				break;
			case "Fragment07":

				// The form page submits after checkUserInfo validates it.
				checkUserInfo();
				break;
			case "FragmentMigrated-1":
				// Goes back from the city list to the country picker with the saved position
				// restored.
				current = 0;
				onNext(true, true, null, false);
				break;
			case "FragmentMigrated":
				current = 0;
				// Keeps the answers locally, then opens login and finishes this screen.
				saveJsondataToLocal();
				UtilUI.startAtLoginAndFinish(AtAssessGuide.this, AtAssessGuide.this.getClass().getSimpleName());
				break;
			}
			// For type "1" the first page gets false, then the counter is refreshed for the new
			// current.
			if ("1".equals(assessType))
				findFirstFragment(false);
			setPageNumber(current + 1, total);
			break;
		default:
			break;
		}
	}

	// 创建在线方案.
	public void createPlanForImAssess() {
		// Only the online type submits here: logged in and online calls makeIMPlan, offline shows
		// a toast and enables the button again, and a guest goes through checkUserInfo.
		if ("1".equals(assessType)) {
			if (UtilUI.userIsLogin()) { // 线上方案单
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
	}

	/**
	 * The loading view stays until a callback shows the success or error view.
	 */
	public void loadData() {
		containerView.showLoadingView();

		new HttpRequest(
				AppConfig.URL_ASSESS_NATION, new Callback<HttpResult<AssessGuide.DataBean>>() {
			@Override public void onSuccess(HttpResult<AssessGuide.DataBean> result) {
				AssessGuide.DataBean data = result.getData();
				if (data.assessment != null) {
					assessmentList = data.assessment;
					// The page count follows the server's question list, for example 7 entries
					// give total 7.
					total = assessmentList.size();
				}
				if (data.national_city != null) nationCityList = data.national_city;
				setupLayout();
				containerView.showSuccessView();
				controlShowOrHide(true, true);
			}

			@Override
			public void onError(HttpException error, HttpResult<AssessGuide.DataBean> t) {
				try {
					// On a network error the bundled "assess.json" is read; it must have a "data"
					// object holding "assessment" and "national_city" arrays.
					String result = DensityUtil.readLocalJson("assess.json");
					if (!TextUtils.isEmpty(result)) {
						JSONObject object = new JSONObject(result);
						JSONObject dataObject = object.getJSONObject("data");
						JSONArray assessmentArr = dataObject.getJSONArray("assessment");
						JSONArray nation_cityArr = dataObject.getJSONArray("national_city");
						assessmentList = (ArrayList) JSONParser
								.toObject(assessmentArr.toString(),
										new TypeToken<ArrayList<AssessGuide.DataBean.AssessmentBean>>() {}
												.getType());
						nationCityList = (ArrayList) JSONParser
								.toObject(nation_cityArr.toString(),
										new TypeToken<ArrayList<AssessGuide.DataBean.NationalCityBean>>() {}
												.getType());
						if (assessmentList != null) {
							total = assessmentList.size();
							setupLayout();
							containerView.showSuccessView();
							controlShowOrHide(true, true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (containerView != null)
						containerView.showErrorView();
				}
			}
		}).start();
	}

	// make a valid plan
	public void makeIMPlan() {
		// The callback is built first, but the request is only started below when the answers
		// contain "country".
		HttpRequest httpRequest = new HttpRequest(AppConfig.URL_IM_FANGAN, new JSONObjectCallback() {
			@Override public void onSuccess(JSONObject object) {
				// State 0 with data "1" stores completion flags and starts the matching dialog; a
				// non-zero state shows the server's message and enables the button again.
				if (object.optInt("state") == 0) {
					String result = object.optString("data");
					if ("1".equals(result)) { // 展示本地评估结果.
						// Flags under these keys are stored before the matching dialog starts.
						AgSP.putBooleanToSP(AtAssessGuide.this.context, "\u0192", true);
						showLoadingView();
						AgSP.putIntToSP(AtAssessGuide.this.context, "local_assess_state", 1);
						AgSP.putIntToSP(AtAssessGuide.this.context, "eva_state", 1);
					}
				} else {
					isDialogShowing = false;
					if (UtilUI.actIsRunning(AtAssessGuide.this)) {
						if (dialog != null && dialog.isShowing())
							dialog.dismiss();
					}
					ToastUtil.showMessage(object.optString("data"));
					controlNextButtonState(true);
				}
			}

			@Override public void onError(HttpException e, JSONObject t) {
				// The dialog is dismissed only while the activity is running, to avoid touching a
				// dead window.
				if (UtilUI.actIsRunning(AtAssessGuide.this)) {
					if (dialog != null && dialog.isShowing())
						dialog.dismiss();
				}
				isDialogShowing = false;
				controlNextButtonState(true);
			}
		});

		if (jsonObject != null) {
			if (jsonObject.has("country")) {
				HashMap<String, String> objectMap = new HashMap<>();
				// Every answer key is copied as a string request parameter, and "ad_channel" is
				// added as well.
				Iterator<String> iterator = jsonObject.keys();
				String key = "";
				while (iterator.hasNext()) {
					key = iterator.next();
					objectMap.put(key, jsonObject.optString(key));
				}
				objectMap.put("ad_channel", RoleUitls.getPrams());
				httpRequest.setParams(objectMap).start();
			}
		}
	}

	// 验证用户信息.
	private void checkUserInfo() {
		// 验证完善用户信息.
		Fragment07 fragment07 = (Fragment07) getSupportFragmentManager()
				.findFragmentByTag(Fragment07.class.getSimpleName());
		// The form page is found by the bare class-name tag onNextPage gives the last page; if it
		// is absent, nothing happens.
		if (fragment07 != null) {
			if (fragment07.checkSpell()) {
				if (UtilWeb.isOnline(getApplicationContext())) {
					// The form values are merged into the shared answers before the request.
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

	// 显示加载框.
	private void showLoadingView() {
		// Full-screen dialog that an outside touch cannot cancel; isDialogShowing also blocks the
		// back key while it is up.
		dialog = new Dialog(this, R.style.Theme_Light_Dialog);
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.assess_mengban, null);
		RoundPrograssbar roundPrograssbar = (RoundPrograssbar) view.findViewById(R.id.roundPrograssbar);
		TextView tvTips = (TextView) view.findViewById(R.id.tv_prograss);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.getDecorView().setPadding(0, 0, 0, 0);
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
		window.setAttributes(layoutParams);
		dialog.setContentView(view);
		dialog.show();
		doScheldule(roundPrograssbar, tvTips);
		isDialogShowing = true;
	}

	// 模拟匹配.
	private void doScheldule(final RoundPrograssbar progressBar, final TextView tvTips) {
		// Plays a fake match over the first question's options, copied so that removing them
		// leaves the model intact.
		if (assessmentList == null || assessmentList.size() <= 0) return;

		final List<AssessGuide.DataBean.AssessmentBean.OptionBean> list =
				new ArrayList<>(assessmentList.get(0).option);
		final int count = list.size();
		progressBar.setMax(100);
		 if (mTimer == null) {
			 mTimer = new Timer();
		 }
		 // After 100 ms and then every 150 ms, the timer thread posts one step to the UI thread.
		 mTimer.schedule(new TimerTask() {
			 @Override public void run() {
				 runOnUiThread(() -> {
					 if (list.size() > 0) {
						 // Each step drops one option, and progress is the share of options
						 // consumed. With 4 options the steps give 25, 50, 75 and 100; with 3 the
						 // truncation gives 33, 66 and 100.
						 int i = (int)(((float)(count - (list.size() - 1)) / count) * 100);
						 progressBar.setProgress(i);
						 tvTips.setText("正在匹配..." + list.get(0).name);
						 list.remove(0);
						 // The step that reaches 100 stops the shared timer, closes the dialog,
						 // clears the saved answers and opens the result list page.
						 if (i >= 100) {
							 clearTimer();
							 if (dialog != null && dialog.isShowing())
								 dialog.dismiss();
							 isDialogShowing = false;
							 cancel();

							 AgSP.putStringToSP("assess_result", "");
							 UtilUI
									 .startActivityAndFinish(AtAssessGuide.this, AtWebViewDefault.class, new String[] {
											 AppConfig.URL_ASSESS_RESULT_LIST, "", "default" });

							 // 恢复下一步按钮
							 controlNextButtonState(true);
							 if ("1".equals(assessType)) {
								FragNewHome.hasNewAssess = true;
								AgSP.putStringToSP("tagPrefKeyIsAssess", "1");
							 }
						 }
					 } else {
						 // An empty option list never reaches 100, so the first step stops the
						 // timer and enables the button again.
						 cancel();
						 clearTimer();

						 // 恢复下一步按钮
						 controlNextButtonState(true);
					 }
				 });

			 }
		 }, 100, 150);
	}

	/**
	 * Cancels every task on the shared timer and drops it, so the next user creates a new one.
	 */
	private void clearTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override public String getActionBarTitle() {
		return null;
	}

	@Override public int getContentViewId() {
		return R.layout.layout_at_assess_guide;
	}

	@Override protected boolean needToolbar() {
		return false;
	}

	@Override public void onBackPressed() {
		// Ignored while the matching dialog is running.
		if (isDialogShowing) return;
		dealBackStack();

	}

	/**
	 * First press shows a toast and opens a 2000 ms window; a second press inside it ends
	 * analytics when privacy consent was given, finishes and exits the app.
	 */
	private void isFirstPageExit() {
		if (!isExit) {
			isExit = true;
			ToastUtil.showMessage(R.string.quit_app_tip);
			TimerTask timerTask = new TimerTask() {
				@Override public void run() {
					isExit = false;
					cancel();
					clearTimer();
				}
			};
			if (mTimer == null) {
				mTimer = new Timer();
			}
			// Uses the same shared timer as doScheldule; the task's clearTimer also cancels
			// anything else scheduled on it.
			mTimer.schedule(timerTask, 2000);
		} else {
			if (PrivacyConsent.isAgreed())
				MobclickAgent.onKillProcess(this);
			clearTimer();
			finish();
			ActivityManager.getInstance().exitApp();
		}
	}

	private void dealBackStack() {
		// 处理特殊情况下的点击back.
		Fragment01_1 parentFragment = sharedElementFragment;
		// A first page whose wrapper size is 1 just closes the screen.
		if (parentFragment != null && parentFragment.getWrapperSize() == 1) {
			finish();
			return;
		}

		// On its first page type "0" uses the double-press exit instead of popping.
		if (current < 1) {
			if ("0".equals(assessType)) {
				isFirstPageExit();
				return;
			}
		}
		super.onBackPressed();
		FragmentManager fManager = getSupportFragmentManager();
		int count = fManager.getBackStackEntryCount();
		// The page index is rebuilt from the back stack depth after the pop, plus one. For type
		// "1" popping back to depth 1 gives current 2 and the counter "2/7"; the loop below then
		// sets the tag "BaseAssessFragment1" for the visible question and lowers current to 1.
		current = (count + 1);
		if (current < 1) {
			controlTopBarState(false, false, false);
		}

		if (current == 1) {
			if ("0".equals(assessType)) {
				controlTopBarState(false, true, true);
				mBtnLogin.setVisibility(AgSP.getStringFromSP("show_jump_btn", "1").equals("0") ? View.GONE : View.VISIBLE);
				mBtnLogin.setText(DensityUtil.getStringResId(R.string.flip));
			} else if ("1".equals(assessType)) {
				controlTopBarState(true, true, false);
				findFirstFragment(true);
			}
		} else if (current < total) {
			btn_next.setText(DensityUtil.getStringResId(R.string.next_step));
			controlTopBarState(true, true, false);
		}

		if(current > 0) {
			setPageNumber(current, total);
		}
		// Re-enabled because a page left after a disabled submit must be able to go forward.
		btn_next.setEnabled(true);
		List<Fragment> fragments = fManager.getFragments();
		if (fragments == null) {
			finish();
		} else {
			// The visible fragment becomes current and rebuilds the next button tag: type "0"
			// appends current, type "1" appends current - 1. Every page except the first lowers
			// current by one.
			for (Fragment fragment : fragments) {
				if (fragment != null && fragment.isVisible()) {
					currentFragment = new SoftReference<BaseFragment>((BaseFragment) fragment);
					btn_next.setTag(fragment.getClass().getSimpleName() + ("0".equals(assessType) ? current
							: (current - 1)));
					currentFragment = new SoftReference<BaseFragment>((BaseFragment) fragment);
					btn_next.setTag(fragment.getClass().getSimpleName() + ("0".equals(assessType) ? current
							: (current - 1)));
					if (!fragment.getClass().getSimpleName().contains(Fragment01_1.class.getSimpleName()))
						current--;
				}
			}
		}
	}

	@Override protected void onDestroy() {
		// Stops the shared timer so no pending step touches this finished activity.
		clearTimer();
		super.onDestroy();
	}

	/**
	 * Posting a GuideDestoryEvent from elsewhere closes this screen on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void messageEventBus(GuideDestoryEvent event) {
		finish();
	}
}
