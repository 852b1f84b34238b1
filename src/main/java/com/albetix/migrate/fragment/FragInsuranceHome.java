/*
 * Shows a home page built from one JSON response: a pull-to-refresh list whose header view holds
 * the banner, menu, theme, price, rent, special, live and news sections, under a toolbar whose
 * title bar fades in as the list scrolls. When the view is created, the loading page shows and
 * toloadNewData first draws any copy cached in the local database, then requests the page over
 * HTTP. jsonToObject parses either source, fills the header and writes the response back to the
 * cache. getPlan runs on each resume and each time the fragment is shown again; it calls a second
 * endpoint only to refresh the header's plan link.
 */
package com.albetix.migrate.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.adapter.home.AdNewHomeList;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.db.DBHelper;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.http.request.RequestHomeControl;
import com.albetix.migrate.model.HomeHouseWrapper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.view.HomeInsuranceHead;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

/**
 * 保险 home fragment
 */
public class FragInsuranceHome extends BaseFragment implements View.OnClickListener {

	@BindView(R.id.loading_hice)
	LoadingLayout loadingLayout;
	@BindView(R.id.ll_success)
	SuperSwipeRefreshLayout swipeRefreshLayout;
	/**
	 * This is the consult icon in the fragment's own layout; ib_select_call is the one inside the
	 * toolbar view that initTopBar builds.
	 */
	@BindView(R.id.consult_img)
	ImageView ib_select_call_black;


	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.toolBar)
	Toolbar toolbar;
	@BindView(R.id.titleBar_show)
	Toolbar bar_show;

	/**
	 * Created on the first toloadNewData call and reused after that.
	 */
	private RequestHomeControl mRequestHomeControl;
	private AdNewHomeList adHomeList;

	private HomeInsuranceHead homeHead;
	/**
	 * The last parsed page; replaced on every parse that gets past the null check.
	 */
	HomeHouseWrapper wrapper;

	/**
	 * Time of the toolbar tap that opens the double-tap window; zero until the first tap.
	 */
	private long lastClickTime;
	/**
	 * Set in initTopBar from the inflated toolbar view; null until initTopBar runs.
	 */
	RelativeLayout bar_show_white;
	private View mainTopView;
	ImageView ib_select_call;



	private LinearLayout searchInfo;
	/**
	 * 80% of the pull header's measured height, set once the header is laid out. It is zero until
	 * then, and zero makes onPullDistance skip the alpha update.
	 */
	int headHeight;



	/**
	 * Fades from defaultAlpha toward 0 as the pull distance grows toward headHeight.
	 */
	float alpha;

	/**
	 * Key under which the last page response is stored in DBHelper and read back from it.
	 */
	private final String HOME_DB = "house";

	/**
	 * Follows the fragment's visibility; onHiddenChanged updates it.
	 */
	private boolean isShowing = true;

	private DBHelper dbHelper = null;

	/**
	 * Creates the fragment with an empty arguments bundle.
	 */
	public static FragInsuranceHome newInstance() {

		FragInsuranceHome fragInsuranceHome = new FragInsuranceHome();
		Bundle args = new Bundle();
		fragInsuranceHome.setArguments(args);
		return fragInsuranceHome;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks for dark status-bar icons and fully transparent status and navigation bars, with
		// content drawn under the navigation bar.
		Sofia.with(getActivity())
				.statusBarDarkFont()
				.invasionNavigationBar()
				.navigationBarBackground(Color.parseColor("#00000000"))
				.statusBarBackground(Color.parseColor("#00000000"));

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_insurance, container, false);
		// Order matters: views must be bound before initView uses them. The loading page must be
		// showing before the first load so that a cached or fetched page can replace it.
		onBindView(view);
		initView();
		loadingLayout.showLoadingView();
		toloadNewData(false);
		return view;
	}

	/**
	 * initRecyclerView must run before initTopBar, because initTopBar reads homeHead.ratio from
	 * the header created there.
	 */
	private void initView() {
		// A retry from the error page reloads as a first load, not as a refresh.
		loadingLayout.setOnRetryListener(view -> toloadNewData(false));
		initPullRefresh();
		initRecyclerView();
		initTopBar();
		setDefaultTopbarColor();

	}

	private void initPullRefresh() {
		View headView = LayoutInflater.from(activity).inflate(R.layout.recycler_header, null);
		swipeRefreshLayout.setTargetScrollWithLayout(true);
		//刷新时间及下拉图标的设置
		swipeRefreshLayout.setHeaderView(headView);
		//设置图标渐变
		headView.post(new Runnable() {
			@Override
			public void run() {
				// Posted so it runs after layout, when the measured height is known. For example,
				// a 100px header gives headHeight 80.
				headHeight = (int) (headView.getMeasuredHeight() * 0.8);

			}
		});
		//设置下拉刷新的监听器
		swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				toloadNewData(true);

			}

			@Override
			public void onPullDistance(int distance) {
				// The distance is clamped to headHeight. With defaultAlpha 1 and headHeight 80, a
				// 40px pull gives 0.5, and any pull of 80px or more gives 0.
				if (distance >= 0 && headHeight > 0) {
					if (distance >= headHeight) {
						distance = headHeight;
					}
					alpha = defaultAlpha - ((float) distance / headHeight);

				}
			}

			@Override
			public void onPullEnable(boolean enable) {

			}
		});
	}

	private void initRecyclerView() {

		recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		recycler.setHasFixedSize(false);
		recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int childHeight = 0;
				// 仅当列表在顶端时允许下拉刷新
				if (recyclerView != null && recyclerView.getChildCount() != 0) {
					// Top of the first child, which goes negative once that child has scrolled
					// partly above the list.
					childHeight = recyclerView.getChildAt(0).getTop();
				}
				// canScrollVertically(-1) is false only when nothing is left above, so the two
				// tests together mean the list sits at its very top.
				swipeRefreshLayout.setEnabled(childHeight >= 0 && (recyclerView != null && !recyclerView.canScrollVertically(-1)));

			}

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}
		});

		recycler.setItemAnimator(new DefaultItemAnimator());

		homeHead = new HomeInsuranceHead(activity);
		homeHead.bindSwipeRefreshTouch(swipeRefreshLayout);
		// The adapter starts with no items. The header view is added as the adapter's header so it
		// scrolls with the list.
		adHomeList = new AdNewHomeList(null);
		adHomeList.addHeaderView(homeHead.getHeadView());
		recycler.setAdapter(adHomeList);

		recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

			}
		});
	}

	/**
	 * Draws any cached page at once, then fetches fresh data. isRefresh is passed through to the
	 * banner setup.
	 */
	public void toloadNewData(boolean isRefresh) {
		if (mRequestHomeControl == null) {
			mRequestHomeControl = new RequestHomeControl();
		}

		// jsonToObject stores the response through this field, so it must be set before any parse,
		// including the parse of the cached copy just below.
		dbHelper = new DBHelper(context);
		String houseData = dbHelper.queryData(HOME_DB);
		if (houseData != null) {
			jsonToObject(houseData, isRefresh);
		}

		// A stored user id that is not blank becomes an extra query parameter; for example, id 42
		// appends "&hnb_user_id=42".
		String hnbUserId = AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "");
		if (hnbUserId != null && !hnbUserId.trim().equals("")) {
			hnbUserId = "&hnb_user_id=" + hnbUserId;
		}
		// The pull spinner is stopped as the request starts, not when it ends.
		swipeRefreshLayout.setRefreshing(false);
		NovateInstance.getInstance(getActivity(), false).rxGet(AppConfig.HOUSE_HOME_PAGE + "&_v=" + UtilFile.getVersionName(getActivity()) + hnbUserId, new HashMap(), new RxStringCallback() {
			@Override
			public void onNext(Object tag, String response) {
				// A response that fails to parse is dropped, and whatever page is already shown
				// stays.
				try {
					jsonToObject(response, isRefresh);
				} catch (Exception e) {

				}


			}

			@Override
			public void onError(Object tag, com.tamic.novate.Throwable e) {

				Log.e("TAG", tag.toString());
				// The error page, with its retry, replaces the loading page when no cached page was
				// drawn.
				if (loadingLayout.getCurrentId() == R.id.loading_pager_loading) {
					loadingLayout.showErrorView();
				}
			}

			@Override
			public void onCancel(Object tag, com.tamic.novate.Throwable e) {

				Log.e("TAG", tag.toString());
			}
		});
	}

	/**
	 * Returns early when data is null, which leaves the loading page showing. Otherwise it shows
	 * the list, fills each header section and caches the raw response, so the next load can draw
	 * it before the network answers.
	 */
	private void jsonToObject(String response, boolean isRefresh) {
		wrapper = new Gson().fromJson(response, HomeHouseWrapper.class);
		if (wrapper.getData() == null) return;
		loadingLayout.showSuccessView();
		homeHead.setHomeBannerData(wrapper.getData().getBanner(), isRefresh);
		// The menu is always set with false, while the banner gets isRefresh.
		homeHead.setCategoryData(wrapper.getData().getMenu(), false);

		homeHead.setBuyHouseTheme(wrapper.getData().getTheme());

		homeHead.set100ViewPager(wrapper.getData().getPrice());
		homeHead.setHighRent(wrapper.getData().getRental_rate());
		homeHead.setTJ(wrapper.getData().getSpecial());
		homeHead.setAreaClassRoom(wrapper.getData().getLive());
		homeHead.setHouseNews(wrapper.getData().getNews());

		setPlan(wrapper.getData().getAccess_url());

		dbHelper.insertDB(HOME_DB, response);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The plan link is refreshed on every resume, separately from the page load.
		getPlan();
	}

	private void setPlan(String url) {
		homeHead.setPlan(url);
	}


	/**
	 * Calls the assess endpoint with _d=1 plus the same version and user-id parameters as the page
	 * load. Only access_url is used from the reply, and a parse failure is ignored.
	 */
	private void getPlan() {
		String hnbUserId = AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "");
		if (hnbUserId != null && !hnbUserId.trim().equals("")) {
			hnbUserId = "&hnb_user_id=" + hnbUserId;
		}


		NovateInstance.getInstance(getActivity(), false).rxGet(AppConfig.HOUSE_HOME_ASSESS + "&_d=1" + "&_v=" + UtilFile.getVersionName(getActivity()) + hnbUserId, new HashMap(), new RxStringCallback() {
			@Override
			public void onNext(Object tag, String response) {
				try {
					HomeHouseWrapper wrapper = new Gson().fromJson(response, HomeHouseWrapper.class);
					setPlan(wrapper.getData().getAccess_url());
				} catch (Exception e) {

				}

			}

			@Override
			public void onError(Object tag, com.tamic.novate.Throwable e) {

				Log.e("TAG", tag.toString());
			}

			@Override
			public void onCancel(Object tag, com.tamic.novate.Throwable e) {

				Log.e("TAG", tag.toString());
			}
		});
	}

	/**
	 * Alpha at zero pull distance; onPullDistance subtracts the pull fraction from it.
	 */
	float defaultAlpha = 1.0f;

	public void setDefaultTopbarColor() {
		if (toolbar != null) {

			toolbar.setBackgroundColor(Color.TRANSPARENT);

		}
	}

	private void initTopBar() {
		// Colour 0 is transparent, so the status bar is clear and content draws beneath it.
		Sofia.with(getActivity())
				.statusBarBackground(0)
				.invasionStatusBar();
		if (Build.VERSION.SDK_INT >= 21) {
			// From API 21, the fading title bar is pushed below the status bar. Where a notch
			// height is reported, it moves down by that height plus 5dp; otherwise by the status
			// bar height.
			bar_show.setPadding(
					0,
					NotchTool.getNotchHeight(getActivity()) <= 0 ? DensityUtil.getStatusHeight(getActivity()) : (NotchTool.getNotchHeight(getActivity()) + DensityUtil.dip2px(5)),
					0,
					0
			);
		}

		// Cleared first so that a repeated call does not stack a second toolbar view.
		toolbar.removeAllViews();

		mainTopView = View.inflate(getActivity(), R.layout.home_new_toolbar, null);

		mainTopView.setPadding(
				0,
				NotchTool.getNotchHeight(getActivity()) <= 0 ? DensityUtil.getStatusHeight(getActivity()) : (NotchTool.getNotchHeight(getActivity()) + DensityUtil.dip2px(5)),
				0,
				0
		);

		mainTopView.setLayoutParams(new Toolbar.LayoutParams(
				Toolbar.LayoutParams.MATCH_PARENT,
				Toolbar.LayoutParams.MATCH_PARENT));

		bar_show_white = mainTopView.findViewById(R.id.toolbar_layout);

		searchInfo = mainTopView.findViewById(R.id.search);

		searchInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the same search page as the R.id.search case in onClick.
				JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{"https://m.portal.example/overseas/SearchHouse?type=1&_is_show_native_top_menu=0"});
			}
		});

		ib_select_call = (ImageView) mainTopView.findViewById(R.id.consult);

		mainTopView.findViewById(R.id.consult).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showConsultButton(ib_select_call);
			}
		});


		toolbar.setAlpha(0.7f);
		toolbar.addView(mainTopView);

		if (toolbar != null) {
			// 双击toolbar回到顶部
			toolbar.setOnClickListener(v -> {
				// The first tap records its time. A tap within 300 ms scrolls to the top and keeps
				// the old time, so a third quick tap within 300 ms of the first also scrolls. A
				// slower tap restarts the window.
				if (lastClickTime == 0) {
					lastClickTime = System.currentTimeMillis();

				} else {
					if (System.currentTimeMillis() - lastClickTime < 300) {
						recycler.smoothScrollToPosition(0);

					} else {
						lastClickTime = System.currentTimeMillis();

					}

				}
			});

		}

		// The fade range is the screen width divided by homeHead.ratio. For example, a 1080px
		// screen with ratio 2 gives 540px.
		final int scrollToolbarHeight = (int) (DensityUtil.getScreenWidth(context) / homeHead.ratio);
		if (recycler != null) {
			recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
				float ratio;
				int scollYDistance;

				@Override
				public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);

				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

					// 如果首个可见item坐标>0,说明RecyclerView不在顶端，那么不需要显示
					if (getRcvFirstVisibleItem() > 0) {
						return;
					}
					// Reached only while item 0 is the first visible item.
					scollYDistance = getScollYDistance();

					if (scollYDistance <= 0) {

						if (toolbar != null) {
							// 还原
							bar_show_white.setAlpha(1f);
							bar_show.setAlpha(0f);
						}
					} else if (scollYDistance > 0 && scollYDistance <= scrollToolbarHeight) {//设置渐变的范围
						// toolbar渐变
						ratio = (float) scollYDistance / scrollToolbarHeight;
						bar_show_white.setAlpha(1 - ratio);
						bar_show.setAlpha(ratio);
					} else {
						bar_show_white.setAlpha(0f);
						bar_show.setAlpha(1f);
					}


				}
			});
		}


	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		isShowing = hidden ? false : true;

		if (isShowing) {
			// Reapplies the bar styling from onCreate and refreshes the plan link each time the
			// fragment is shown again.
			Sofia.with(getActivity())
					.statusBarDarkFont()
					.invasionNavigationBar()
					.navigationBarBackground(Color.parseColor("#00000000"))
					.statusBarBackground(Color.parseColor("#00000000"));
			getPlan();

		}

	}

	/**
	 * Estimates the scroll offset as position times the first visible item's height, minus that
	 * item's top. For example, position 0 with top -120 gives 120. The scroll listener calls it
	 * only at position 0, where the result is how far the header has moved up.
	 */
	public int getScollYDistance() {
		LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
		int position = layoutManager.findFirstVisibleItemPosition();
		View firstVisiableChildView = layoutManager.findViewByPosition(position);
		int itemHeight = firstVisiableChildView.getHeight();
		return position * itemHeight - firstVisiableChildView.getTop();
	}

	public int getRcvFirstVisibleItem() {
		LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
		return layoutManager.findFirstVisibleItemPosition();
	}

	/**
	 * Annotated for the search view and consult icon in the fragment's layout. The search and
	 * consult views in the toolbar get their own listeners in initTopBar.
	 */
	@OnClick({R.id.search, R.id.consult_img})
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.search:
				JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{"https://m.portal.example/overseas/SearchHouse?type=1&_is_show_native_top_menu=0"});
				break;
			case R.id.consult_img:
				showConsultButton(ib_select_call_black);
				break;
			default:
				break;
		}
	}

	private void showConsultButton(@Nullable View v) {
		// The click is recorded before the setting check, so it is counted even when no dialog
		// opens.
		HnbDCAgent.onNewClickEvent("400", "220002", "0", getActivity().getLocalClassName());
		// The dialog opens only when the stored show_consult value is "0"; if nothing is stored,
		// the default "1" returns here.
		if (!AgSP.getStringFromSP(getContext(), "show_consult", "1").equals("0")) {
			return;
		}
		if (null != v) {
			DialogFactory.setConsultButtonAnim(v);
			HnbAgent.onClickEvent("201064", "colour", AgSP.getStringFromSP(getContext(), "button_color", ""));
			// The host activity is cast to AtMain to pass its navigation tab, so this fragment
			// must be hosted by an AtMain.
			DialogFactory.getHouseConsultDialog(getActivity(), ((AtMain) getActivity()).mNavTab, "0");
		}
	}


}
