/*
 * Builds the project home page: a tab strip and ViewPager of per-nation pages, a pull-to-refresh
 * header that can open an activity "second floor", a floating activity button and a popup dialog.
 * getAllTabs fetches the tab list, first from cache through onStart and then from the network
 * through onSuccess, and initAllTab rebuilds the pager from it. getActiveData runs alongside and
 * fills `active`, which drives the header, the floating button and the popup. Child tab pages
 * report their load results back through LoadResultCallBack to switch the loading layout. A
 * main-looper handler runs the delayed second-floor jump and the guide removal, and a date-change
 * receiver refetches activity data.
 */
package com.albetix.migrate.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.project.AtProjectAllNation;
import com.albetix.migrate.activity.search.MigrateSearchActivity;
import com.albetix.migrate.adapter.tribe.AdTribeDetail;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.base.MyClassicRefreshHeader;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.LoadResultCallBack;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.model.ResponseActive;
import com.albetix.migrate.model.project.ProjectTab;
import com.albetix.migrate.popwindow.ToolsPopWindow;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.view.HouseHomeDialog;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.text.MediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements LoadResultCallBack so that each FragProjectTab page built in initAllTab can report
 * its load outcome here.
 */
public class FragProject extends BaseFragment implements LoadResultCallBack {
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.heade_background_bg)
    ImageView headerBkBg;
    @BindView(R.id.loadingPager)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.consult)
    ImageView consult;
    @BindView(R.id.tool)
    ImageView tool;
    @BindView(R.id.slr)
    SmartRefreshLayout slr;
    @BindView(R.id.classics_header)
    MyClassicRefreshHeader classics_header;
    @BindView(R.id.iv_second_floor)
    GifImageView iv_second_floor;
    @BindView(R.id.rl_active)
    RelativeLayout rl_active;
    @BindView(R.id.iv_float_active)
    ImageView iv_float_active;
    @BindView(R.id.ll_active_text)
    LinearLayout ll_active_text;
    @BindView(R.id.tv_float_active_day)
    MediumTextView tv_float_active_day;
    @BindView(R.id.tv_float_active_info)
    MediumTextView tv_float_active_info;
    @BindView(R.id.ib_nation_all)
    ImageButton mIbNationAll;
    @BindView(R.id.tab_line)
    ImageView tab_line;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.consult_bottom)
    ImageView consultBottom;
    @BindView(R.id.tool_bottom)
    ImageView toolBottom;
    @BindView(R.id.toolbar_layout_bottom)
    RelativeLayout toolBarLayoutBottom;
    /**
     * 是否第一页
     */
    public static boolean isFristPage = true;
    public static boolean isTop = true;

    /**
     * Takes no arguments; all state is set up in the lifecycle methods below.
     */
    public static FragProject newInstance() {
        return new FragProject();
    }

    /**
     * 打开二楼活动标志位
     */
    public static final int OPEN_SECOND_FLOOR_ACTIVE = 18;
    /**
     * 移除二楼引导提示
     */
    public static final int OPEN_SECOND_FLOOR_TIPS = 19;

    /**
     * Request codes that onActivityResult uses to tell the all-nation screen apart from the search
     * screen.
     */
    private final int REQUEST_GET_INDEX = 101;
    private final int REQUEST_GET_SEARCH_COUNTRY = 102;
    /**
     * Guide overlay added to fl_content by showSecondFloorTips. The handler sets it back to null
     * after removing it, so non-null means the guide is on screen.
     */
    private GifImageView secondFloorTips;
    /**
     * 二楼活动延迟打开时长
     */
    public static final int ACTIVE_LOADING_DURATION = 2000;

    /**
     * 是否还可显示活动弹框
     */
    private boolean activeDialogShow = true;

    /**
     * The FragMigrate page for tab id "0". It is replaced on each initAllTab and stays null if no
     * tab has that id.
     */
    FragMigrate tmpFragment;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    XTabLayout mTablayout;
    private String TAG = getClass().getSimpleName();
    /**
     * Bound to the main looper, so delayed messages touch views on the UI thread. All pending
     * messages are dropped in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // msg.obj holds the second-floor URL set in onTwoLevel. After the jump the header
                // is closed, with a null check because the bound view may already be gone.
                case OPEN_SECOND_FLOOR_ACTIVE:
                    String url = (String) msg.obj;
                    JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, url);
                    if (header != null)
                        header.finishTwoLevel();
                    break;
                // Clearing the field after removal makes any repeated message a no-op.
                case OPEN_SECOND_FLOOR_TIPS:
                    if (fl_content != null && secondFloorTips != null) {
                        fl_content.removeView(secondFloorTips);
                        secondFloorTips = null;
                    }
                    break;
            }
        }
    };


    /**
     * Holds a color resource id, not an ARGB value. It is read on every tab selection, so
     * setTabLayoutLineColor takes effect at the next selection.
     */
    int tabLayoutLineColor = R.color.white;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the inherited activity field only if the base class left it null.
        if (activity == null) {
            activity = getActivity();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initEvent and getAllTabs, because both use the bound fields
        // at once.
        View view = inflater.inflate(R.layout.fragment_project, container, false);
        onBindView(view);
        initEvent();
        // Retry from the error view repeats the whole tab load, which also refetches activity
        // data.
        mLoadingLayout.setOnRetryListener(reLoadView -> {
            getAllTabs();
        });
        getAllTabs();
        // Paired with the unregister in onDestroy.
        registerDateChange();
        // "#00000000" has zero alpha, so both bars become transparent. Content extends under the
        // navigation bar, and the status bar uses dark icons.
        Sofia.with(getActivity()).statusBarDarkFont().invasionNavigationBar().navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
        return view;
    }

    /**
     * Expects a color resource id such as R.color.white, which is also the default.
     */
    public void setTabLayoutLineColor(int color) {

        tabLayoutLineColor = color;
    }

    /**
     * Copy of the last tab list passed to initAllTab. Its indices match the pager pages and tabs,
     * so a position maps straight to a nation id.
     */
    private ArrayList<ProjectTab.DataBean> nationList;

    /**
     * The last activity response whose state was 0. It stays null until one arrives, and every
     * user checks for null.
     */
    private ResponseActive active;

    /**
     * In bright mode the text and progress are white, the arrow is bright, the release text
     * mentions the second floor, and the two-level pull is enabled; otherwise the header is grey
     * and the second floor is off. initEvent starts it dim, and fillActiveUi brightens it once
     * second-floor data arrives.
     */
    private void isShowBrightHeader(boolean isBright) {
        classics_header.setProgressColor(getResources().getColor(isBright ? R.color.white : R.color.color_666666, null));
        classics_header.setRefreshTitleColor(getResources().getColor(isBright ? R.color.white : R.color.color_666666, null));
        classics_header.setArrowImage(isBright ? R.drawable.ic_refresh_arrow_bright : R.drawable.ic_refresh_arrow_dim);
        classics_header.setReleaseText(getString(isBright ? R.string.header_release_text_with_second_floor : R.string.header_release_text));
        header.setEnableTwoLevel(isBright);
    }

    /**
     * A pull refreshes activity data and only the page currently shown. It relies on initAllTab
     * having set an AdTribeDetail adapter.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            getActiveData();
            int currentItem = mViewPager.getCurrentItem();
            Fragment fragment = ((AdTribeDetail) mViewPager.getAdapter()).getItem(currentItem);
            // A FragMigrate page reloads through toloadNewData(true) and a FragProjectTab page
            // refetches through getData; any other page type only gets the activity refresh.
            if (fragment instanceof FragMigrate) {
                ((FragMigrate) fragment).toloadNewData(true);
            } else if (fragment instanceof FragProjectTab) {
                FragProjectTab fragProjectTab = (FragProjectTab) fragment;
                fragProjectTab.getData();
            }
        }
    };


    /**
     * 初始化事件
     */
    private void initEvent() {
        slr.setOnRefreshListener(refreshListener);
        slr.setEnableLoadMore(false);//设置是否启用尾部加载更多功能
        isShowBrightHeader(false);
        // Opening the second floor schedules the URL jump ACTIVE_LOADING_DURATION (2000 ms) later,
        // and the handler then closes the header. Earlier pending jumps are removed first, so
        // repeated pulls lead to a single jump. It returns true in every case, whether or not a
        // URL was present.
        header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                if (active != null && active.getSecond_floor() != null) {
                    handler.removeMessages(OPEN_SECOND_FLOOR_ACTIVE);
                    ResponseActive.SecondFloor second_floor = active.getSecond_floor();
                    if (!TextUtils.isEmpty(second_floor.getUrl())) {
                        handler.removeMessages(OPEN_SECOND_FLOOR_ACTIVE);
                        Message message = Message.obtain();
                        message.what = OPEN_SECOND_FLOOR_ACTIVE;
                        message.obj = second_floor.getUrl();
                        handler.sendMessageDelayed(message, ACTIVE_LOADING_DURATION);
                    }
                }
                return true;
            }
        });
        // Uses the notch height when it is positive and the status bar height otherwise, then adds
        // 10 dp. For example, a notch of 80 px on a screen where 10 dp is 30 px gives a top margin
        // of 110 px.
        int statusBarHeight = NotchTool.getNotchHeight(getActivity()) > 0 ? NotchTool.getNotchHeight(getActivity()) : DensityUtil.getStatusHeight(getActivity());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolBarLayout.getLayoutParams();
        params.topMargin = statusBarHeight + DensityUtil.dip2px(10);
        toolBarLayout.setLayoutParams(params);
        // The bottom toolbar gets the same offset, computed the same way.
        int bottomToolBarTopMargin = NotchTool.getNotchHeight(getActivity()) > 0 ? NotchTool.getNotchHeight(getActivity()) : DensityUtil.getStatusHeight(getActivity());
        FrameLayout.LayoutParams bottomToolBarLayoutParams = (FrameLayout.LayoutParams) toolBarLayoutBottom.getLayoutParams();
        bottomToolBarLayoutParams.topMargin = bottomToolBarTopMargin + DensityUtil.dip2px(10);
        toolBarLayoutBottom.setLayoutParams(bottomToolBarLayoutParams);
        // On each selection it reports a click with that tab's nation id and reapplies the
        // indicator color. Only position 0 sets isFristPage and shows tab_line; every other
        // position clears the flag and hides the line.
        mTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                ReportDCEntity reportDCEntity = new ReportDCEntity();
                reportDCEntity.setF_national(nationList.get(position).f_id);
                HnbDCAgent.onNewClickEvent("100", "220000", nationList.get(position).f_id, getActivity().getLocalClassName(), reportDCEntity);

                mTablayout.setSelectedTabIndicatorColor(DensityUtil.getColorResId(tabLayoutLineColor));
                if (position == 0) {
                    isFristPage = true;
                    tab_line.setVisibility(View.VISIBLE);
                } else {
                    isFristPage = false;
                    tab_line.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing all handler messages stops a pending second-floor jump or guide removal from
        // running after the fragment is destroyed.
        super.onDestroy();
        getContext().unregisterReceiver(dataChangeReceiver);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Listens only for the system date-change broadcast.
     */
    private void registerDateChange() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        getContext().registerReceiver(dataChangeReceiver, intentFilter);
    }

    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the date rolls over, activity data is fetched again, so a day-based popup
            // interval can pass without recreating the fragment.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                getActiveData();
            }
        }
    };

    /**
     * Raw tab list from the latest cached or network response.
     */
    private List<ProjectTab.DataBean> data;

    /**
     * 获取所有Tab
     */
    public void getAllTabs() {
        // The request is cacheable, so onStart may deliver a cached response before the network
        // one. hasCahce records whether that cache already built the tabs. If it did, a later
        // network error keeps the cached pages instead of showing the error view.
        mLoadingLayout.showLoadingView();
        HttpRequest request = new HttpRequest(AppConfig.URL_PROJECT_GET_TAB, new Callback<HttpResult<List<ProjectTab.DataBean>>>() {
            boolean hasCahce = false;

            @Override
            public void onStart(HttpResult<List<ProjectTab.DataBean>> responseInfo) {
                super.onStart(responseInfo);
                // A cached state of 0 builds the tabs at once. onSuccess then rebuilds them,
                // replacing the adapter and all child pages.
                if (responseInfo != null && responseInfo.getState() == 0) {
                    hasCahce = true;
                    data = responseInfo.getData();
                    initAllTab(data);
                }

            }

            @Override
            public void onSuccess(HttpResult<List<ProjectTab.DataBean>> responseInfo) {
                // State is not checked here; initAllTab returns early when the data is null and
                // leaves the current pages in place.
                data = responseInfo.getData();
                initAllTab(responseInfo.getData());
                // The guide overlay and the switch to content happen only after a network success,
                // not after a cache hit.
                showSecondFloorTips();
                showOrHideLoading(true);
            }


            @Override
            public void onError(HttpException error, HttpResult<List<ProjectTab.DataBean>> result) {
                LogUtil.d(TAG, "exception:" + error.getMessage());
                if (!hasCahce) showErrorView();
            }
        });
        request.setCacheable(true);
        request.start();
        // The activity request runs alongside the tab request and does not depend on its result.
        getActiveData();

    }

    /**
     * 首次显示二楼引导提示
     */
    private void showSecondFloorTips() {
        // The flag defaults to true and is written false before the guide is added, so the guide
        // appears once per stored preference. It is removed 3000 ms later through
        // OPEN_SECOND_FLOOR_TIPS.
        boolean isShow = AgSP.getBooleanFromSP(getActivity(), "is_show_immigrant_second_floor_tips", true);
        if (isShow) {
            AgSP.putBooleanToSP("is_show_immigrant_second_floor_tips", false);
            secondFloorTips = new GifImageView(getContext());
            secondFloorTips.setScaleType(ImageView.ScaleType.FIT_XY);
            secondFloorTips.setImageResource(R.mipmap.gif_second_floor_tips);
            secondFloorTips.setAdjustViewBounds(true);
            // Added at full width with its height wrapped, on top of fl_content's existing
            // children.
            fl_content.addView(secondFloorTips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handler.sendEmptyMessageDelayed(OPEN_SECOND_FLOOR_TIPS, 3000);
        }
    }

    /**
     * 获取活动数据
     */
    private void getActiveData() {
        String url = AppConfig.URL_PROJECT_GET_ACTIVE + "ym";
        HttpRequest request = new HttpRequest(url, new Callback<HttpResult<ResponseActive>>() {
            @Override
            public void onStart(HttpResult<ResponseActive> responseInfo) {
                super.onStart(responseInfo);
            }

            @Override
            public void onSuccess(HttpResult<ResponseActive> result) {
                // Only state 0 replaces `active` and refreshes the UI; any other state leaves the
                // previous activity shown.
                if (result.getState() == 0) {
                    active = result.getData();
                    // The first response that carries a popup clears activeDialogShow. Later
                    // date-change or pull refreshes therefore never reopen it during this
                    // fragment's life, whatever the day interval.
                    if (activeDialogShow) {
                        if (result.getData() != null && result.getData().getPopup() != null) {
                            activeDialogShow = false;
                            //展示弹框广告
                            showActiveDialog(result.getData().getPopup());
                        }
                    }
                    fillActiveUi();
                }
            }

            @Override
            public void onError(HttpException error, HttpResult<ResponseActive> result) {

            }
        });
        // Not cacheable, so activity data always comes from the network.
        request.setCacheable(false);
        request.start();

    }

    /**
     * 展示主页弹框广告，间隔天数内只展示一次
     */
    private void showActiveDialog(ResponseActive.PopUp popUp) {
        // A popup needs both an image and a target URL, or nothing is shown.
        if (popUp == null || TextUtils.isEmpty(popUp.getImg()) || TextUtils.isEmpty(popUp.getUrl())) {
            return;
        }
        long currTime = System.currentTimeMillis();
        long showTime = AgSP.getLongFromSP(getActivity(), "last_show_home_immigrant_dialog", 0);
        // 86400000 毫秒 = 1 天
        if (currTime >= showTime + popUp.getInterval_time() * 86400000L) {
            // The time is saved before the dialog opens, so it counts as shown even if displaying
            // it fails.
            AgSP.putLongToSP(getActivity(), "last_show_home_immigrant_dialog", currTime);
            HouseHomeDialog.show(getActivity(), mLoadingLayout, popUp.getImg(), popUp.getUrl());
        }

    }

    /**
     * 显示或隐藏悬浮活动按钮
     */
    public void showActiveFloatBt(boolean show) {
        // Does nothing while `active` is null. Showing also needs a suspension with a non-empty
        // img1, while hiding needs only `active`.
        if (active != null) {
            if (show) {
                ResponseActive.Suspension suspension = active.getSuspension();
                if (suspension != null && !TextUtils.isEmpty(suspension.getImg1())) {
                    if (rl_active.getVisibility() != View.VISIBLE) {
                        rl_active.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                rl_active.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 填充二楼及悬浮活动内容
     */
    private void fillActiveUi() {
        // Fills content only and never changes rl_active visibility; showActiveFloatBt does that.
        if (active != null) {
            ResponseActive.SecondFloor second_floor = active.getSecond_floor();
            if (second_floor != null) {
                ImageLoadProxy.loadCornerImage(iv_second_floor, second_floor.getImg(), 0);
                isShowBrightHeader(true);
            }
            ResponseActive.Suspension suspension = active.getSuspension();
            if (suspension != null) {
                GlideEngine.loadImage(iv_float_active, suspension.getImg1());
                GlideEngine.loadViewBackground(ll_active_text, suspension.getImg2());
                tv_float_active_day.setText(suspension.getText1());
                tv_float_active_info.setText(suspension.getText2());
                // Color.parseColor throws on a malformed string. The catch then leaves both texts
                // in their previous colors.
                if (!TextUtils.isEmpty(suspension.getText_color())) {
                    try {
                        tv_float_active_day.setTextColor(Color.parseColor(suspension.getText_color()));
                        tv_float_active_info.setTextColor(Color.parseColor(suspension.getText_color()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    /**
     * 加载所有标题
     */
    private void initAllTab(List<ProjectTab.DataBean> data) {
        // Null data keeps the current pages and nationList.
        if (null == data) {
            return;
        }
        // Copied so that nationList keeps its own list separate from the response list.
        nationList = new ArrayList<>(data);
        AdTribeDetail adapter = new AdTribeDetail(getChildFragmentManager());
        for (int i = 0; i < data.size(); i++) {
            String tribeID = data.get(i).f_id;
            // Tab id "0" becomes the FragMigrate page. Every other id becomes a FragProjectTab
            // that reports back to this fragment through onSuccess and onError.
            if ("0".equals(tribeID)) {
                tmpFragment = FragMigrate.newInstance(0);
                adapter.addFragment(tmpFragment, data.get(i).f_name_short_cn);
            } else {
                FragProjectTab fragment = FragProjectTab.newInstance(tribeID, 1);
                fragment.setTabTitle(data.get(i).f_name_short_cn);
                fragment.setLoadListener(this);
                adapter.addFragment(fragment, data.get(i).f_name_short_cn);
            }

        }
        // A new adapter is set on each call, and setupWithViewPager rebuilds the tabs from its
        // titles.
        mViewPager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewPager);
        // After 500 ms the tab strip is scrolled back to its start. The null check covers a view
        // that has already gone.
        mTablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTablayout != null) {
                    mTablayout.smoothScrollTo(0, 0);
                    mTablayout.scrollBy(0, 0);
                    mTablayout.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * Only true switches to the content view; false leaves the loading layout as it is.
     */
    public void showOrHideLoading(boolean isContentShow) {
        if (mLoadingLayout != null) {
            if (isContentShow) {
                mLoadingLayout.showSuccessView();
            }
        }
    }

    public void showErrorView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showErrorView();
        }
    }

    /**
     * Each top button has a bottom twin that shares the same handling.
     */
    @OnClick({R.id.ib_nation_all, R.id.consult, R.id.rl_active, R.id.tool, R.id.search,R.id.consult_bottom, R.id.tool_bottom, R.id.search_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_nation_all:
                //全球国家
                if (nationList != null && nationList.size() > 0) {
                    HnbDCAgent.onNewClickEvent("100", "220001", "0","");
                    Intent intent = new Intent(getActivity(), AtProjectAllNation.class);
                    intent.putParcelableArrayListExtra("all_nation", nationList);
                    startActivityForResult(intent, REQUEST_GET_INDEX);
                }
                break;
            case R.id.consult:
            case R.id.consult_bottom:
                // Passes the button that was tapped, so the animation runs on that button.
                consultDialogShow(v.getId()==R.id.consult?consult:consultBottom);

                break;
            case R.id.tool:
            case R.id.tool_bottom:
                showToolsPop();

                break;
            case R.id.search:
            case R.id.search_bottom:
                HnbAgent.onClickEvent("201063");
                Intent searchIntent = new Intent(getActivity(), MigrateSearchActivity.class);
                startActivityForResult(searchIntent, REQUEST_GET_SEARCH_COUNTRY);
                break;
            case R.id.rl_active:
                // Opens the floating activity's URL only if `active`, its suspension and a
                // non-empty URL all exist.
                if (active != null && active.getSuspension() != null) {
                    ResponseActive.Suspension suspension = active.getSuspension();
                    if (!TextUtils.isEmpty(suspension.getUrl())) {
                        JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, suspension.getUrl());
                    }
                }
                break;
        }
    }

    private void showToolsPop() {
        Intent intent = new Intent(getActivity(), ToolsPopWindow.class);
        startActivity(intent);

        // Must follow startActivity to apply the custom enter and exit animations to that launch.
        getActivity().overridePendingTransition(R.anim.anim_tool_top_in, R.anim.anim_tool_bottom_out);
    }

    private void consultDialogShow(ImageView imageView) {
        // Acts only when the stored value is "0"; the default "1" does nothing. It then shows and
        // animates the button, reports it, and opens the dialog. The host activity must be AtMain,
        // because its mNavTab is read through a cast.
        String show_consult = AgSP.getStringFromSP(getContext(), "show_consult", "1");

        if (show_consult.equals("0") && imageView!=null) {
            imageView.setVisibility(View.VISIBLE);
            DialogFactory.setConsultButtonAnim(imageView);

            DataReport.INSTANCE.onPvTimeEvent(this.getClass().getSimpleName(), true, 0, null, "0", "100", "");
            FuntionReport.Report_100("250001");//咨询悬浮按钮展示
            DialogFactory.getConsultDialog(getActivity(), ((AtMain) getActivity()).mNavTab, "0");

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GET_INDEX:
                    // A missing extra falls back to index 0, the first tab.
                    int index = data.getIntExtra("index", 0);
                    mViewPager.setCurrentItem(index, true);
                    break;
                case REQUEST_GET_SEARCH_COUNTRY:
                    if (nationList != null && nationList.size() > 0) {
                        String id = data.getStringExtra("countryID");

                        if (!TextUtils.isEmpty(id)) {
                            // Linear scan for the first tab whose f_id matches the returned id. An
                            // unknown or empty id leaves the current page.
                            for (int i = 0; i < nationList.size(); i++) {
                                if (id.equals(nationList.get(i).f_id)) {
                                    mViewPager.setCurrentItem(i, true);
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onSuccess(int flag, Object obj) {
        // Only flag 1 shows content; any other flag leaves the loading layout unchanged.
        boolean isContentShow = flag == 1;
        showOrHideLoading(isContentShow);
    }


    @Override
    public void onError(int flag, String errorInfo) {
        // Any child page error replaces the whole content with the error view.
        showErrorView();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, getPG is called on the FragMigrate page if
        // one exists.
        if (!hidden) {
            if (tmpFragment != null) {
                tmpFragment.getPG();
            }
        }
    }
}
