/*
 * Fragment for the house home tab: it draws a cached home page from the local database, requests a
 * fresh page, fills the header of a RecyclerView with the page sections and caches the new
 * response. Separately it fetches campaign data that drives a pull-to-open "second floor" header
 * and a floating campaign button, and refetches it on reload or when the system date changes. A
 * main-thread Handler runs two delayed jobs: jumping to the second-floor link and removing a
 * one-time tips animation. A popup dialog is requested on start and shown only when its configured
 * day interval has passed and the fragment is not hidden. Setup order matters: views are bound,
 * then initView, then the loading view, then the data load.
 */
package com.albetix.migrate.fragment;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.adapter.home.AdNewHomeList;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.base.MyClassicRefreshHeader;
import com.albetix.migrate.db.DBHelper;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.http.request.RequestHomeControl;
import com.albetix.migrate.model.HomeHouseWrapper;
import com.albetix.migrate.model.HouseHomeDialogWrapper;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.model.ResponseActive;
import com.albetix.migrate.popwindow.ToolsPopWindow;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.HomeHouseHead;
import com.albetix.migrate.view.HouseHomeDialog;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.text.MediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamic.novate.Throwable;
import com.tamic.novate.callback.RxStringCallback;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Extends BaseFragment, which supplies onBindView and the activity and context fields used below;
 * the View.OnClickListener implementation receives the Butterknife-bound clicks.
 */
public class FragHouseHome extends BaseFragment implements View.OnClickListener {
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
    @BindView(R.id.iv_second_floor)
    GifImageView iv_second_floor;
    @BindView(R.id.toolbar_layout_bottom)
    RelativeLayout toolBarLayout;
    @BindView(R.id.iv_house_title_white_bg)
    ImageView iv_house_title_white_bg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.classics_header)
    MyClassicRefreshHeader classics_header;
    @BindView(R.id.loading_pager_success)
    SmartRefreshLayout loading_pager_success;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Latest campaign payload; null until getActiveData gets a response with state 0, so every
     * reader checks it for null first.
     */
    private ResponseActive active;

    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static FragHouseHome newInstance() {
        FragHouseHome f = new FragHouseHome();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    /**
     * Key under which the last home page JSON with non-null data is stored and read back as the
     * offline cache.
     */
    private final String HOME_DB = "house";
    private boolean isShowing = true;
    View contentView;
    private HomeHouseHead homeHead;
    private AdNewHomeList adHomeList;
    /**
     * Replaced on every toloadNewData call before any parsing, and jsonToObject uses it to save
     * the response.
     */
    private DBHelper dbHelper = null;
    HomeHouseWrapper wrapper;
    /**
     * This field and the next are looked up in initTopBar, not bound by Butterknife, so they are
     * null until initTopBar runs.
     */
    ImageView ib_select_call;
    ImageView tool_bottom;
    private RequestHomeControl mRequestHomeControl;
    /**
     * Non-null only while the one-time tips animation is attached to fl_content; the what 19
     * message detaches it and clears this field.
     */
    private GifImageView secondFloorTips;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here and again in onHiddenChanged each time the fragment becomes visible.
        setStatusBar();
    }


    private void setStatusBar() {
        // "#00000000" is fully transparent ARGB, so both system bars let the layout show through,
        // with dark status-bar icons.
        Sofia.with(getActivity()).statusBarDarkFont()
                .invasionNavigationBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onBindView must run before initView because initView touches bound views. The loading
        // view is shown before the data load so that a cached page can replace it and onError can
        // tell that nothing was drawn.
        contentView = inflater.inflate(R.layout.fragment_home, container, false);
        EventBus.getDefault().register(this);
        onBindView(contentView);
        initView();

        loadingLayout.showLoadingView();
        // Paired with unregisterReceiver in onDestroy.
        registerDateChange();
        toloadNewData();

        showHouseDialog();
        showSecondFloorTips();
        return contentView;
    }

    private void registerDateChange() {
        IntentFilter dateFilter = new IntentFilter();
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
        getContext().registerReceiver(dataChangeReceiver, dateFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending what 18 and 19 messages so that no jump and no view removal run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(dataChangeReceiver);
    }

    /**
     * Bound to the main looper, so both cases may touch views. what 18 carries the second-floor
     * URL, and what 19 removes the tips animation. super.dispatchMessage runs first; no Runnable
     * callbacks are posted, so the switch handles every message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 18:
                    String url = (String) msg.obj;
                    // After the jump starts, the header is taken out of its two-level state. The
                    // null check covers views that were unbound while the message was waiting.
                    JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, url);
                    if (header != null) {
                        header.finishTwoLevel();
                    }
                    break;
                case 19:
                    // Guards against a second removal and against views that are already unbound.
                    if (fl_content != null && secondFloorTips != null) {
                        fl_content.removeView(secondFloorTips);
                        secondFloorTips = null;
                    }
                    break;
            }
        }
    };

    /**
     * A date change refetches the campaign data, so the floating button and the second floor
     * reflect the response for the new day.
     */
    private BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                // 处理日期变化
                getActiveData();
            }
        }
    };

    private void getActiveData() {
        String url = AppConfig.URL_PROJECT_GET_ACTIVE + "hf";
        HttpRequest httpRequest = new HttpRequest(url, new Callback<HttpResult<ResponseActive>>() {
            @Override
            public void onSuccess(HttpResult<ResponseActive> result) {
                // Only state 0 replaces active. Other states and errors keep the previous payload
                // and the UI that was drawn from it.
                if (result.getState() == 0) {
                    active = result.getData();

                    fillActiveUi();

                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ResponseActive> result) {
            }

            @Override
            public void onStart(HttpResult<ResponseActive> result) {
                super.onStart(result);
            }
        });
        httpRequest.setCacheable(false);
        httpRequest.start();
    }

    /**
     * A present second floor loads its image and switches the refresh header to bright mode, which
     * also enables the two-level pull. A present suspension fills the floating button's image,
     * background and two texts.
     */
    private void fillActiveUi() {
        if (active != null) {
            ResponseActive.SecondFloor secondFloor = active.getSecond_floor();
            if (secondFloor != null) {
                ImageLoadProxy.loadCornerImage(iv_second_floor, secondFloor.getImg(), 0);
                isShowBrightHeader(true);
            }
            ResponseActive.Suspension suspension = active.getSuspension();
            if (suspension != null) {
                GlideEngine.loadImage(iv_float_active, suspension.getImg1());
                GlideEngine.loadViewBackground(ll_active_text, suspension.getImg2());
                tv_float_active_day.setText(suspension.getText1());
                tv_float_active_info.setText(suspension.getText2());
                if (!TextUtils.isEmpty(suspension.getText_color())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; the exception is printed and both texts keep their current colour.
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
     * Does nothing while active is null. Showing also needs a suspension with a non-empty img1;
     * hiding needs only a loaded active.
     */
    public void showActiveFloatBt(boolean isVisible) {
        if (active != null) {
            if (isVisible) {
                ResponseActive.Suspension suspension = active.getSuspension();
                if (suspension != null) {
                    if (!TextUtils.isEmpty(suspension.getImg1())) {
                        if (rl_active.getVisibility() != View.VISIBLE) {
                            rl_active.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                rl_active.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        loading_pager_success.setOnRefreshListener(refreshListener);
        loading_pager_success.setEnableLoadMore(false);
        isShowBrightHeader(false);
        // When the user pulls into the second floor and a URL exists, the jump is scheduled 2000
        // ms later. Any pending what 18 is removed first, so repeated pulls lead to a single jump.
        // Returning true lets the header go on into the two-level state.
        header.setOnTwoLevelListener(refreshLayout -> {
            if (active != null) {
                ResponseActive.SecondFloor secondFloor = active.getSecond_floor();
                if (secondFloor != null) {
                    if (!TextUtils.isEmpty(secondFloor.getUrl())) {
                        handler.removeMessages(18);
                        Message message = Message.obtain();
                        message.what = 18;
                        message.obj = secondFloor.getUrl();
                        handler.sendMessageDelayed(message, 2000);
                    }
                }
            }
            return true;
        });
        // The toolbar's top margin is the notch height if there is one, otherwise the status-bar
        // height, plus dip2px(10). For example, a 72 px status bar with dip2px(10) = 30 gives a
        // margin of 102. The white title backdrop is then 102 + dip2px(30) tall, so it covers the
        // bar and the toolbar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolBarLayout.getLayoutParams();
        int statusHeight = 0;
        if (NotchTool.getNotchHeight(getActivity()) <= 0) {
            statusHeight = DensityUtil.getStatusHeight(getActivity());
            layoutParams.topMargin = statusHeight + DensityUtil.dip2px(10);
        } else {
            statusHeight = NotchTool.getNotchHeight(getActivity());
            layoutParams.topMargin = statusHeight + DensityUtil.dip2px(10);
        }
        toolBarLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) iv_house_title_white_bg.getLayoutParams();
        layoutParams1.height = layoutParams.topMargin + DensityUtil.dip2px(30);
        iv_house_title_white_bg.setLayoutParams(layoutParams1);
        loadingLayout.setOnRetryListener(v -> toloadNewData());
        // initTopBar must run before initRecyclerView, which sets images on ib_select_call and
        // tool_bottom; those are looked up in initTopBar.
        initTopBar();
        initRecyclerView();
        setDefaultTopbarColor();
    }

    /**
     * Bright mode gives a white progress indicator and title, the bright arrow, release text that
     * mentions the second floor, and two-level pulling turned on. Dim mode reverses all of these.
     * initView starts in dim mode, and fillActiveUi switches to bright once a second floor
     * arrives.
     */
    private void isShowBrightHeader(boolean isBright) {//true 亮色 false 暗色
        classics_header.setProgressColor(getResources().getColor(isBright ? R.color.white : R.color.color_666666, null));
        classics_header.setRefreshTitleColor(getResources().getColor(!isBright ? R.color.color_666666 : R.color.white, null));
        classics_header.setArrowImage(isBright ? R.drawable.ic_refresh_arrow_bright : R.drawable.ic_refresh_arrow_dim);
        classics_header.setReleaseText(getString(isBright ? R.string.header_release_text_with_second_floor : R.string.header_release_text));
        header.setEnableTwoLevel(isBright);
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setHasFixedSize(false);
        recycler.setItemAnimator(new DefaultItemAnimator());
        homeHead = new HomeHouseHead(activity);
        // The adapter starts with null items. All page sections live in the HomeHouseHead view
        // added as the adapter header.
        adHomeList = new AdNewHomeList(null);
        adHomeList.addHeaderView(homeHead.getHeadView());
        recycler.setAdapter(adHomeList);
        // The backdrop starts fully opaque, with black icon variants to match.
        iv_house_title_white_bg.setAlpha(1);
        ib_select_call.setImageResource(R.mipmap.consult_black);
        tool_bottom.setImageResource(R.drawable.tool_black);
    }


    /**
     * Campaign data is refetched first. A cached page is then drawn at once when it has data, and
     * the network response later redraws over it. A non-blank stored value becomes an hnb_user_id
     * query parameter, and the version name is sent as both _v and _cv. finishRefresh is called
     * right after the request is issued, so the pull indicator closes without waiting for the
     * response.
     */
    public void toloadNewData() {
        getActiveData();
        if (mRequestHomeControl == null) {
            mRequestHomeControl = new RequestHomeControl();
        }
        dbHelper = new DBHelper(context);
        String db_home = dbHelper.queryData(HOME_DB);
        if (db_home != null) {
            jsonToObject(db_home);
        }

        String hnb_user_id = AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "");
        if (hnb_user_id != null && !hnb_user_id.trim().equals("")) {
            hnb_user_id = "&hnb_user_id=" + hnb_user_id;
        }
        loading_pager_success.finishRefresh();
        NovateInstance.getInstanceHouse(getActivity(), false).rxGet(AppConfig.HOUSE_HOME_PAGE
                + "&_v=" + UtilFile.getVersionName(getActivity())
                + hnb_user_id
                + "&_cp=hnb&_cv="
                + UtilFile.getVersionName(getActivity()), new HashMap<String, Object>(), new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                try {
                    // Any exception while parsing or filling the page, such as malformed JSON, is
                    // shown as a short toast with the exception message.
                    jsonToObject(response);
                } catch (Exception e) {
                    Toast.makeText(FragHouseHome.this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                Log.e("TAG", tag.toString());
                // The error page, with its retry, replaces the loading page when no cached page
                // was drawn.
                if (loadingLayout.getCurrentId() == R.id.loading_pager_loading) {
                    loadingLayout.showErrorView();
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                Log.e("TAG", tag.toString());
            }
        });
    }

    /**
     * The preference is cleared before the animation is added, so the tips appear only once for as
     * long as the stored flag persists. The animation spans the width of fl_content and is removed
     * by the what 19 message 3000 ms later.
     */
    private void showSecondFloorTips() {
        boolean isShow = AgSP.getBooleanFromSP(getActivity(), "is_show_house_second_floor_tips", true);
        if (isShow) {
            AgSP.putBooleanToSP("is_show_house_second_floor_tips", false);
            secondFloorTips = new GifImageView(getContext());
            secondFloorTips.setScaleType(ImageView.ScaleType.FIT_XY);
            secondFloorTips.setImageResource(R.mipmap.gif_second_floor_tips);
            secondFloorTips.setAdjustViewBounds(true);
            fl_content.addView(secondFloorTips,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            handler.sendEmptyMessageDelayed(19, 3000);
        }
    }

    private void jsonToObject(String response) {
        Gson gson = new Gson();
        wrapper = gson.fromJson(response, HomeHouseWrapper.class);
        // A page without data leaves the loading view in place, so the network onError can still
        // switch to the error page, and the cache is left untouched.
        if (wrapper.getData() == null)
            return;

        loadingLayout.showSuccessView();
        homeHead.setHomeBannerData(wrapper.getData().getBanner());
        homeHead.setCategoryData(wrapper.getData().getMenu(), false);//房屋首页分类列表
        homeHead.setHotCountry(wrapper.getData().getHot_country());
        homeHead.set100ViewPager(wrapper.getData().getPrice());//100特卖
        homeHead.setHighRent(wrapper.getData().getPrice_high());
        // A non-empty match_specials list takes the place of the special section; otherwise
        // special is shown.
        if(wrapper.getData().getMatch_specials()!=null&&wrapper.getData().getMatch_specials().size()>0){
            homeHead.setMatchSpecial(wrapper.getData().getMatch_specials());
        }else{
            homeHead.setTJ(wrapper.getData().getSpecial());//新人推荐
        }
        homeHead.setAreaClassRoom(wrapper.getData().getLive());
        homeHead.setOverseas(wrapper.getData().getInvestment_guide());
        homeHead.setHouseNews(wrapper.getData().getNews());
        setPlan(wrapper.getData().getAccess_url());
        // The response is saved only after every section is filled, so the cache always holds the
        // last page that had data. A cached page that is drawn again is also written again.
        dbHelper.insertDB(HOME_DB, response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment counts as visible from here on, which allows showHouseDialog to show its
        // popup.
        activityHidden = false;
        getPlan();
    }

    private void setPlan(String url) {
        homeHead.setPlan(url);
    }

    /**
     * Issues a separate request with the same user and version parameters plus _d=1, and uses only
     * access_url from the reply. Any failure, including a missing data object, is ignored and the
     * current plan link is kept.
     */
    private void getPlan() {
        String hnb_user_id = AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "");
        if (hnb_user_id != null && !hnb_user_id.trim().equals("")) {
            hnb_user_id = "&hnb_user_id=" + hnb_user_id;
        }
        NovateInstance.getInstance(getActivity(), false)
                .rxGet(AppConfig.HOUSE_HOME_ASSESS
                        + "&_d=1"
                        + "&_v=" + UtilFile.getVersionName(getActivity())
                        + hnb_user_id
                        + "&_cp=hnb&_cv="
                        + UtilFile.getVersionName(getActivity()), new HashMap<String, Object>(), new RxStringCallback() {

                    @Override
                    public void onNext(Object tag, String response) {
                        try {
                            Gson gson = new Gson();
                            HomeHouseWrapper wrapper = gson.fromJson(response, HomeHouseWrapper.class);
                            setPlan(wrapper.getData().getAccess_url());
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        Log.e("TAG", tag.toString());
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        Log.e("TAG", tag.toString());
                    }
                });
    }

    private void initTopBar() {
        //透明状态栏
        Sofia.with(getActivity()).statusBarBackground(0).invasionStatusBar();
        ib_select_call = contentView.findViewById(R.id.consult_bottom);
        tool_bottom = contentView.findViewById(R.id.tool_bottom);
        tool_bottom.setOnClickListener(clickListener);
        ib_select_call.setOnClickListener(clickListener);
    }

    /**
     * Routes the two manually found icons. This consult route calls showConsultButton without the
     * login check that onClick applies.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.consult_bottom) {
                showConsultButton(ib_select_call);
            } else if (id == R.id.tool_bottom) {
                showToolsPop();
            }
        }
    };

    /**
     * 展示工具弹窗
     */
    private void showToolsPop() {
        //工具弹窗
        startActivity(new Intent(getActivity(), ToolsPopWindow.class));
        // Must follow startActivity so that the custom enter and exit animations apply to that
        // transition.
        getActivity().overridePendingTransition(R.anim.anim_tool_top_in, R.anim.anim_tool_bottom_out);
    }

    /**
     * activityHidden gates the popup in showHouseDialog. Becoming visible again reapplies the
     * status bar and refreshes the plan link.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShowing = !hidden;
        if (!hidden) {
            setStatusBar();
            getPlan();
            activityHidden = false;
        } else {
            activityHidden = true;
        }
    }

    /**
     * Estimates the scroll offset as the first visible position times that item's height, minus
     * its top. For example, position 3, height 200 and top -50 give 600 + 50 = 650. Every item
     * above is assumed to have the height of the first visible item.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Starts as true, so the popup cannot appear before the first onResume.
     */
    private boolean activityHidden = true;

    public int getRcvFirstVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        // Returns RecyclerView.NO_POSITION (-1) when no item is laid out.
        return layoutManager.findFirstVisibleItemPosition();

    }

    /**
     * Opening consultation through this route requires a logged-in user. Otherwise the login
     * screen is started with AtExpertList's simple name passed along. The campaign button opens
     * its link only when that link is non-empty.
     */
    @OnClick({R.id.ib_select_call, R.id.rl_active})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_select_call:
                //咨询客服按钮
                if (UtilUI.userIsLogin()) {
                    showConsultButton(ib_select_call);
                } else {
                    UtilUI.startAtLogin(activity, AtExpertList.class.getSimpleName());
                }
                break;
            case R.id.rl_active:
                if (active != null) {
                    ResponseActive.Suspension suspension = active.getSuspension();
                    if (suspension != null) {
                        if (!TextUtils.isEmpty(suspension.getUrl())) {
                            JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, suspension.getUrl());
                        }
                    }
                }
                break;
            case R.id.search_bottom:
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null,
                        "https://m.app.example/overseas/SearchHouse?type=1&_is_show_native_top_menu=0");
                break;
        }
    }

    /**
     * The click event is always recorded. The animation, colour event and dialog follow only when
     * the stored show_consult value is "0"; the default "1" shows nothing. getActivity is cast to
     * AtMain for its mNavTab, so the host must be an AtMain.
     */
    private void showConsultButton(View view) {
        //用户行为,房屋首页点击咨询按钮
        HnbDCAgent.onNewClickEvent("400", "220002", "0", getActivity().getLocalClassName());
        boolean isShow = AgSP.getStringFromSP(getContext(), "show_consult", "1").equals("0");
        if (isShow && view != null) {
            DialogFactory.setConsultButtonAnim(view);
            HnbAgent.onClickEvent("201064", "colour", AgSP.getStringFromSP(getContext(), "button_color", ""));
            DialogFactory.getHouseConsultDialog(getActivity(), ((AtMain) getActivity()).mNavTab, "0");
        }
    }

    private void showHouseDialog() {
        // The popup interval is stored in days and converted to milliseconds. For example, an
        // interval of 3 with a last show at time T allows the next show at T + 259,200,000 ms.
        // With no stored time the default is 0, so a first popup passes for any non-negative
        // interval. The time is saved only when the popup is actually shown; parse and network
        // failures are ignored.
        NovateInstance.getInstanceHouse(getActivity(), false).rxGet("hf/ad/getAppHouseHomePopWindow", new HashMap<String, Object>(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    HouseHomeDialogWrapper wrapper = new Gson().fromJson(response, HouseHomeDialogWrapper.class);
                    if (wrapper.getState() == 0) {
                        long curTime = System.currentTimeMillis();
                        long lastTime = AgSP.getLongFromSP(getActivity(), "last_show_home_house_dialog", 0);
                        if (curTime >= lastTime + 24 * 3600 * 1000L * wrapper.getData().getF_interval_time()) {
                            if (!activityHidden) {
                                AgSP.putLongToSP(getActivity(), "last_show_home_house_dialog", curTime);
                                HouseHomeDialog.show(getActivity(), loadingLayout, wrapper.getData().getF_img(), wrapper.getData().getF_url());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }

    /**
     * Any PageRefreshEvent posted on the bus triggers a full reload on the main thread, the same
     * as a pull refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//这个注解表示订阅的事件回到主线程处理
    public void messageEventBus(PageRefreshEvent e) {
        toloadNewData();
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Pull-to-refresh runs the same full reload, and toloadNewData closes the indicator
            // itself.
            toloadNewData();
        }
    };

    /**
     * Has no body; initView calls it last, so anything added here runs after the top bar and the
     * list are set up.
     */
    public void setDefaultTopbarColor() {
    }

}
