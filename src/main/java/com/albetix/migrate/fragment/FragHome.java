/*
 * Shows the home screen: a pull-to-refresh list whose header (HomeRecyleHead) is filled by four
 * independent requests through RequestHomeControl (banner, activity, talk, config), and whose rows
 * come from the talk data. An assessment state number is seeded in onCreate from the arguments or
 * the stored IM status, handed to the header, and re-synced on every later onResume from the user
 * state or shared preferences. Scrolling fades the toolbar and status bar from transparent to a
 * fixed blue, and pulling the refresh header fades the toolbar out. When the view is created,
 * network checks may pop a project-progress dialog and an assessment invitation dialog, the latter
 * at most once per 24 hours by a stored timestamp.
 */
package com.albetix.migrate.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.adapter.home.AdHomeList;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.http.request.RequestHomeControl;
import com.albetix.migrate.model.newhome.HomeActivity;
import com.albetix.migrate.model.newhome.HomeBanner;
import com.albetix.migrate.model.newhome.HomeTalk;
import com.albetix.migrate.model.tribe.ProjectProgressInfo;
import com.albetix.migrate.model.tribe.ServiceEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.HomeRecyleHead;
import com.albetix.migrate.view.ItemDivider;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;
import com.yanzhenjie.sofia.Sofia;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 主页
 */
public class FragHome extends BaseFragment {

    @BindView(R.id.recycler) RecyclerView         recycler;
    @BindView(R.id.swipeRefreshLayout) SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_layout) LoadingLayout     loadingLayout;
    ImageView        mHnbLogo;
    ImageView        mIbSearch;
    /**
     * Set to 80% of the refresh header's measured height once it has been laid out; while it is
     * still 0, onPullDistance ignores pulls, which also avoids dividing by zero.
     */
    int               headHeight;
    /**
     * Toolbar alpha last computed in onPullDistance.
     */
    float             alpha;
    private Toolbar          toolbar;
    private HomeRecyleHead   homeHead;
    private RequestHomeControl mRequestHomeControl;
    private AdHomeList       adHomeList;
    /**
     * Cleared by onHiddenChanged while the fragment is hidden; onViewCreated only runs the guide
     * checks while it is true.
     */
    private boolean isShowing         = true;
    /**
     * Written only when a banner request succeeds with data; a pull refresh within 30000 ms of it
     * is refused. It starts at 0, so the first pull always goes through.
     */
    private long    lastRefreshTime;
    /**
     * Time of the first tap of a possible double tap on the toolbar; 0 means no tap yet.
     */
    private long    lastClickTime;
    /**
     * Values set in this class are 0 (not yet known), 1, 2 and 5; it is passed to HomeRecyleHead
     * at creation and on every change.
     */
    public  int     assessState;
    /**
     * Last color applied by changeStatusBar, reapplied by setDefaultTopbarColor.
     */
    private int     topBarColor       = Color.WHITE;
    /**
     * Fully transparent; changeStatusBar maps exactly this value to Color.TRANSPARENT for the
     * status bar.
     */
    final   int     defaultColor      = Color.argb(0, 0, 0, 0);
    /**
     * Opaque blue (63, 162, 255) used once the header has scrolled past changeHeight or off
     * screen; the fade in initTopBar clamps its channels to these same values.
     */
    final   int     finalColor        = Color.argb(255, 63, 162, 255);
    /**
     * Static, so it is shared by all instances; onResume consumes it and clears it only when the
     * user is logged in.
     */
    public static  boolean hasNewAssess;
    private int     lastAssessState;
    /**
     * False during the first onResume, so the state sync there only runs when the page comes back
     * into view.
     */
    private boolean isPageVisible;
    /**
     * Id of the most recent project notice, sent by postToNet when the progress dialog closes.
     */
    private String mNoticeId;
    /**
     * Latest project progress data, set in checkProjectProgress and read by showProjectDialog and
     * its click handlers.
     */
    private ProjectProgressInfo.DataEntity mData;
    /**
     * Stub for the consult button, inflated only by showConsultButton and only when the stored
     * setting is "0".
     */
    @BindView(R.id.ib_select_call) ViewStub        ib_select_call;

    /**
     * A state of 0 means no assessment state was supplied, and onCreate then derives one from the
     * IM status.
     */
    public static FragHome newInstance(int state) {
        FragHome fragment = new FragHome();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments put in place by newInstance; a non-zero value wins over the stored
        // IM status.
        int state = getArguments().getInt("state");
        if (state != 0) { // 来自评估的状态
            assessState = state;
        } else {
            String imStatusCHN = UtilStr.getImStatusCHN(getContext());
            checkImState(imStatusCHN);
        }
        // Snapshot of the starting state, taken after both branches above have run.
        lastAssessState = assessState;
    }

    /**
     * 根据状态判断用ImState去判断状态
     *
     * @param imStatus
     */
    private void checkImState(String imStatus) {
        // An empty or null status leaves assessState at its default of 0.
        if(TextUtils.isEmpty(imStatus)){
            return;
        }

        // Trimmed so that padding does not miss a case. The first two labels map to 5; the third
        // maps to 1 when the user has an assessment and to 2 otherwise; any other label leaves
        // assessState unchanged.
        switch (imStatus.trim()){
            case "已移民":
            case "移民中":
                assessState = 5;
                break;
            case "想移民":
                // The break inside the if leaves the switch, so 2 is only assigned to users
                // without an assessment.
                if (UtilStr.getUserIsAssess()) {
                    assessState = 1;
                    break;
                }
                assessState = 2;
                break;
            default:
                break;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_home, container,
                false);
        // The bound view fields are used from initView onward, so binding has to come first.
        onBindView(layout);
        // Looked up before initView because initTopBar and the pull-distance callback both use the
        // toolbar.
        toolbar = layout.findViewById(R.id.toolbar);
        initView();
        // The loading page must be showing before the first load: the banner onError checks for it
        // to choose a full-page error over a toast.
        loadingLayout.showLoadingView();
        // False means an initial load, so any data offered in onStart is displayed right away.
        toloadNewData(false);
        showConsultButton();
        return layout;
    }

    private void initView() {
        // A retry reloads as an initial load, so the loading page flow is used again.
        loadingLayout.setOnRetryListener(v -> {
            toloadNewData(false);
        });
        // initRecyclerView must run before initTopBar, because initTopBar reads homeHead.ratio.
        initPullRefresh();
        initRecyclerView();
        initTopBar();
    }


    private void initPullRefresh() {
        View mLayoutRefreshHead = LayoutInflater.from(activity)
                                           .inflate(R.layout.recycler_header, null);
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setHeaderView(mLayoutRefreshHead);
        // Posted so the header has been measured first; until this runs, headHeight stays 0 and
        // pull fading is off.
        mLayoutRefreshHead.post(new Runnable() {
            @Override public void run() {
                headHeight = (int) (mLayoutRefreshHead.getMeasuredHeight() * 0.8);
            }
        });
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override public void onRefresh() {
                long currentRefreshTime = System.currentTimeMillis();
                // Throttles refreshes. If the last successful banner load was 20000 ms ago, the
                // pull is refused: after 800 ms the spinner is stopped and a "too fast" toast is
                // shown, and no request is sent.
                if (currentRefreshTime - lastRefreshTime < 30000) {
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override public void run() {
                            // Guards against the field being null by the time the delayed runnable
                            // runs.
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            ToastUtil.showMessage(R.string.refresh_too_fast);
                        }
                    }, 800);
                    return;
                } else {
                    toloadNewData(true);
                }

            }

            @Override public void onPullDistance(int distance) {
                //标题栏渐变的效果
                if (distance < 0 || headHeight <= 0) {
                    return;
                }

                // Clamped so that alpha never goes below 0.
                if (distance >= headHeight) {
                    distance = headHeight;
                }

                // For example, with headHeight 200 a pull of 50 gives alpha 0.75; a pull of 200 or
                // more gives 0, and the toolbar is then set to GONE.
                alpha = defaultAlpha - ((float) distance) / headHeight;
                toolbar.setAlpha(alpha);
                toolbar.setVisibility(alpha <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override public void onPullEnable(boolean enable) {

            }
        });
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setHasFixedSize(false);
        recycler.addItemDecoration(new ItemDivider(activity, R.drawable.rcv_divider));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // The header is built with the assessState decided in onCreate.
        homeHead = new HomeRecyleHead(activity, assessState);
        homeHead.bindSwipeRefreshTouch(swipeRefreshLayout);
        // Starts with no rows; the talk request fills it through setNewData.
        adHomeList = new AdHomeList(null);
        //添加header
        adHomeList.addHeaderView(homeHead.getHeadView());
        recycler.setAdapter(adHomeList);
        // The adapter's own listener is registered to receive item touches.
        recycler.addOnItemTouchListener(adHomeList.mListener);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Starting alpha from which the pull fraction is subtracted in onPullDistance.
     */
    float defaultAlpha = 1F;//默认透明度

    /**
     * Sends four requests back to back, each with its own callback, so they complete in any order.
     * Only the banner request drives the loading page, the refresh spinner and lastRefreshTime.
     * Each onStart may receive a result before the network reply; its data is shown only on an
     * initial load, so a refresh does not repaint earlier data.
     */
    public void toloadNewData(final boolean isRefresh) {
        // Created lazily on the first load and reused for retries and refreshes.
        if (mRequestHomeControl == null) {
            mRequestHomeControl = new RequestHomeControl();
        }

        //请求banner
        mRequestHomeControl.loadHomeBannerData(new Callback<HttpResult<HomeBanner.DataBean>>() {

            @Override public void onStart(HttpResult<HomeBanner.DataBean> result) {
                super.onStart(result);
                if (result != null && result.getData() != null && !isRefresh) {
                    homeHead.setHomeBannerData(result.getData(), isRefresh);
                    loadingLayout.showSuccessView();
                }
            }

            @Override public void onSuccess(HttpResult<HomeBanner.DataBean> result) {
                if (result.getData() != null) {
                    // Switches to the content view only if the layout is not already showing it.
                    if (loadingLayout.getCurrentId() != R.id.swipeRefreshLayout) {
                        loadingLayout.showSuccessView();
                    }

                    if (isRefresh) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    homeHead.setHomeBannerData(result.getData(), isRefresh);
                    // Updated only on a successful load with data, so failed loads never trigger
                    // the refresh throttle.
                    lastRefreshTime = System.currentTimeMillis();
                }
            }

            @Override public void onError(HttpException e, HttpResult<HomeBanner.DataBean> result) {
                // A full-page error is shown only while the loading page is up. An error code of 0
                // gets the no-network view and any other code gets the generic error view. Once
                // content is showing, a toast is used so the content stays visible.
                if (loadingLayout.getCurrentId() == R.id.loading_pager_loading) {
                    if (e.errorCode == 0) {
                        loadingLayout.showNotNetWorkView();
                    } else {
                        loadingLayout.showErrorView();
                    }
                } else {
                    showNetErrorToast(e);
                }

                // The spinner is stopped on failure as well; otherwise a failed refresh would keep
                // spinning.
                if (isRefresh) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        //请求活动
        mRequestHomeControl.loadHomeActivity(new Callback<HttpResult<HomeActivity.DataBean>>() {

            @Override public void onStart(HttpResult<HomeActivity.DataBean> result) {
                if (result != null && result.getData() != null && !isRefresh) {
                    homeHead.setHomeActivity(result.getData());
                }
            }

            @Override public void onSuccess(HttpResult<HomeActivity.DataBean> result) {
                // Only state 0 counts as success. Errors from this request and the next two are
                // ignored, so the header keeps whatever it last showed.
                if (result != null && result.getState() == 0) {
                    homeHead.setHomeActivity(result.getData());
                }
            }

            @Override public void onError(HttpException e, HttpResult<HomeActivity.DataBean> result) {
            }
        });

        //请求小广播
        mRequestHomeControl.loadHomeTalk(new Callback<HttpResult<HomeTalk.DataBean>>() {

            @Override public void onStart(HttpResult<HomeTalk.DataBean> result) {
                if (result != null && result.getData() != null && !isRefresh) {
                    homeHead.setHomeTalk(result.getData());
                    // The talk data's little list becomes the list rows below the header.
                    adHomeList.setNewData(result.getData().little);

                }
            }

            @Override public void onSuccess(HttpResult<HomeTalk.DataBean> result) {
                if (result.getData() != null && result.getState() == 0) {
                    homeHead.setHomeTalk(result.getData());
                    // Replaces the rows on every successful reply, on refresh as well as on the
                    // initial load.
                    adHomeList.setNewData(result.getData().little);
                }
            }

            @Override public void onError(HttpException e, HttpResult<HomeTalk.DataBean> result) {

            }
        });

        //请求配置项
        mRequestHomeControl.loadHomeConfig(new Callback<HttpResult<ServiceEntity.DataBean>>() {

            @Override public void onStart(HttpResult<ServiceEntity.DataBean> result) {
                super.onStart(result);
                if (result != null && result.getData() != null && !isRefresh) {
                    // The icon list of the config data feeds the header's category section.
                    homeHead.setCategoryData(result.getData().icon_home.list);
                }
            }

            @Override public void onSuccess(HttpResult<ServiceEntity.DataBean> result) {
                if (result.getData() != null && result.getState() == 0) {
                    homeHead.setCategoryData(result.getData().icon_home.list);
                }
            }

            @Override public void onError(HttpException e, HttpResult<ServiceEntity.DataBean> result) {

            }
        });

    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // isShowing starts true, so the first creation of the view always runs the guide checks; a
        // view recreated while hidden skips them.
        super.onViewCreated(view, savedInstanceState);
        //展示引导界面
        if (isShowing) showGuide();

    }

    /**
     * Both checks send their requests independently, so both dialogs can appear, one over the
     * other.
     */
    private void showGuide() {
        //1.检查进度
        checkProjectProgress();

        //2.检测评估状况
        checkEvaluateState();
    }

    /**
     * 检测评估状态
     */
    private void checkEvaluateState() {
        // eva_state is written from the server's hasAssess value further down, so once the server
        // has reported 1, this check never calls the server again.
        if (AgSP.getIntFromSP(BasicApplication.getContext(), "eva_state", -1) == 1) {
            // 如果状态存的是已评估
            return;
        }

        //首先排除用户已评估
        if (UtilUI.userIsLogin()) {
            // Logged-in users are skipped when they are already assessed or their cached state is
            // "IMED". Logged-out users are skipped when a local assessment result has been stored.
            if (UtilStr.getUserIsAssess()) {
                return;
            }

            if ("IMED".equals(NationTipsControl.getYimingStateValueFromCache())) {
                //如果已移民用户 禁止
                return;
            }
        } else {
            //如果已经有结果了
            if (!TextUtils.isEmpty(AgSP.getStringFromSP("assess_result", ""))) {
                return;
            }
        }

        // The server is queried with the user id and a device id.
        String uid = UtilStr.getUserID();
        HttpRequest request = new HttpRequest("https://m.app-host.example/assess/hasAssessAndNum", new JSONObjectCallback() {
            @Override public void onSuccess(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {
                    // A missing state key throws JSONException, which is caught below, so nothing
                    // is shown or stored.
                    int state = jsonObject.getInt("state");
                    if (state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            if (data.has("hasAssess")) {
                                // The dialog is considered only when hasAssess is 0 and the user's
                                // IM state is not "IMED".
                                if (data.optInt("hasAssess") == 0 && !"IMED".equals(UtilStr.getUserIMState())) {
                                    //未测过评估 且未移民

                                    long dialogTime = AgSP.getLongFromSP(activity, "eva_time", 0);
                                    // 1000 * 60 * 60 * 24 = 86400000 ms. eva_time defaults to 0,
                                    // so the first qualifying check always passes.
                                    long durTime = System.currentTimeMillis() - dialogTime;
                                    //大于24小时
                                    if (durTime >= 1000 * 60 * 60 * 24) {
                                        // The timestamp is saved before the dialog is shown, so
                                        // the dialog stays suppressed for 24 hours however it is
                                        // closed.
                                        AgSP.putLongToSP(activity, "eva_time", System.currentTimeMillis());
                                        HnbAgent.onClickEvent("100066");
                                        showEvaluateDialog();
                                    }
                                }
                                // Stored whether or not a dialog was shown. A stored value of 1
                                // makes later checks stop at the top of this method.
                                AgSP.putIntToSP(BasicApplication.getContext(), "eva_state", data.optInt("hasAssess"));
                                AgSP.putIntToSP(BasicApplication.getContext(), "eva_number", data.optInt("num"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onError(HttpException e, JSONObject result) {

            }
        });
        request.addParam("uid", uid);
        request.addParam("idfa", DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
        request.start();
    }

    private void showEvaluateDialog() {
        // The fragment may already be detached when the network reply arrives.
        if (getActivity() == null) return;

        Dialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.project_dialog).create();
        //动态载入XML文件
        LinearLayout mPullDownView = (LinearLayout) LayoutInflater.from(getActivity())
                                                                  .inflate(R.layout.dialog_evaluate_notice, null);

        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is replaced, so the custom layout goes
        // into a window that already exists.
        alertDialog.show();
        alertDialog.getWindow().setContentView(mPullDownView);
        ImageView ivClose = (ImageView) mPullDownView.findViewById(R.id.iv_close);
        TextView tvCountNum = (TextView) mPullDownView.findViewById(R.id.tv_counts);
        Button btnToResult = (Button) mPullDownView.findViewById(R.id.btn_evaluate_now);
        // Uses the count stored from the server reply; -1 means nothing was stored, and a fixed
        // fallback text is shown instead.
        int evaluateNum = AgSP.getIntFromSP(context, "eva_number", -1);
        if(evaluateNum != -1){
            tvCountNum.setText(evaluateNum+"");
        } else {
            tvCountNum.setText("254058");
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Records a click event, closes the dialog and starts the assessment flow.
        btnToResult.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                HnbAgent.onClickEvent("100064");
                UtilUI.startEvaluate(activity, null);
            }
        });
    }


    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps isShowing in step with visibility, which gates the guide checks in onViewCreated.
        isShowing = !hidden;
    }

    @Override public void onResume() {
        super.onResume();
        // Skipped on the first resume, which follows onCreateView right away, so the sync only
        // runs when the user comes back to this page.
        if (isPageVisible) {
            int userState = UtilStr.getUserAssessState();
            if (UtilUI.userIsLogin()) {
                // A logged-in user's non-zero state replaces a different local one. For example,
                // with assessState 2 and userState 1, assessState becomes 1 and the header's
                // assessment and expert sections are redrawn.
                if (userState != 0 && userState != assessState) {//刷新到了
                    assessState = userState;
                    if (homeHead != null) {
                        homeHead.setAssessState(userState);
                        homeHead.setAssessResult();
                        homeHead.setExpertData();
                    }
                }
                //处理从详情页保存回来的情况
                if (hasNewAssess) {
                    // hasNewAssess forces the redraw even when the state number has not changed;
                    // it is cleared so the redraw happens once per flag.
                    homeHead.setAssessState(assessState);
                    homeHead.setAssessResult();
                    homeHead.setExpertData();
                    hasNewAssess = false;
                }

            } else {
                // Logged out, only states 2 and 1 are handled. local_assess_state is overwritten
                // with assessState at the end of every resume, so reading 1 while in state 2 means
                // the stored value was changed to 1 since the last resume.
                switch (assessState) {
                    case 2:
                        int localAssessState = AgSP.getIntFromSP(context, "local_assess_state", 0);
                        //如果刷新回来了
                        if (localAssessState == 1) {
                            if (homeHead != null) {
                                assessState = localAssessState;
                                homeHead.setAssessState(localAssessState);
                                homeHead.setAssessResult();
                                homeHead.setExpertData();
                            }
                        }
                        break;
                    case 1:
                        //未登录时 评估状态回到2
                        assessState = 2;
                        if (homeHead != null) {
                            homeHead.setAssessState(assessState);
                            homeHead.setAssessResult();
                            homeHead.setExpertData();
                        }
                        break;
                }
            }
        }
        // From here on, later resumes run the sync above.
        isPageVisible = true;
        //保存当前原始的assesss值
        AgSP.putIntToSP(getContext(), "local_assess_state", assessState);

    }

    /**
     * 更改状态栏颜色
     */
    private void changeStatusBar(int color) {
        // The color is remembered first so setDefaultTopbarColor can reapply it. invasionStatusBar
        // lets the content draw under the status bar, so the transparent case shows the header
        // beneath it.
        topBarColor = color;
        if (color == defaultColor) {
            Sofia.with(getActivity()).statusBarBackground(Color.TRANSPARENT).invasionStatusBar();
        } else {
            Sofia.with(getActivity())
                    .statusBarBackground(color)//statusBarColor
                    .invasionStatusBar();//设置 状态栏 显示在 Activity 之上
        }
        toolbar.setBackgroundColor(color);
    }

    /**
     * Reapplies the remembered color to the toolbar and status bar background, without calling
     * invasionStatusBar again.
     */
    public void setDefaultTopbarColor() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(topBarColor);
        }
        Sofia.with(getActivity()).statusBarBackground(topBarColor);
    }


    private void initTopBar() {
        mHnbLogo = (ImageView) toolbar.findViewById(R.id.iv_hnb_logo);
        mIbSearch = (ImageView) toolbar.findViewById(R.id.ib_home_search);
        mIbSearch.setOnClickListener(v -> {
            HnbAgent.onClickEvent("100002");
            String url = "https://m.app-host.example/search?words=";
            // The search page URL gets the extra parameter "_is_return_refresh" with value "0"
            // before the search screen is opened.
            String s = UtilStr.Local2H5SplitParams(url, "_is_return_refresh", "0", null, null);
            UtilUI.startBaseSearch(getActivity(),s,"AtSearch");
        });

        if (toolbar != null) {
            // 双击标题栏回到顶部
            toolbar.setOnClickListener((v) -> {
                // The first tap records its time. A second tap within 300 ms scrolls to the top; a
                // slower one becomes the new first tap. For example, taps at 1000 and 1200 ms
                // scroll up, while taps at 1000 and 1500 ms only move the reference to 1500.
                if (lastClickTime == 0) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    long currentClickTime = System.currentTimeMillis();
                    if (currentClickTime - lastClickTime < 300) {
                        recycler.smoothScrollToPosition(0);
                    } else {
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            });
        }

        // Scroll distance over which the colors fade in. For example, a screen 1080 px wide and a
        // ratio of 2 give 540 px.
        final int changeHeight = (int) (DensityUtil.getScreenWidth(context) / homeHead.ratio);
        if (recycler != null) {
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                float ratio;
                int   scollYDistance;

                @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                int alphaValue, red, green, blue;

                @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Any first visible position above 0 means the header at position 0 has left
                    // the screen, so the final color is used without measuring.
                    if (getRcvFirstVisibleItem() > 0) {//完全去顶
                        changeStatusBar(finalColor);
                        return;
                    }

                    scollYDistance = getScollYDistance();
                    if (scollYDistance <= 0) {
                        if (toolbar != null) {
                            changeStatusBar(defaultColor);
                            // At the top, the bars are transparent and the default search icon is
                            // shown.
                            mIbSearch.setImageResource(R.drawable.icon_home_search);
                        }
                        return;
                    } else if (scollYDistance > 0 && scollYDistance <= changeHeight) {
                        // With changeHeight 540 and a scroll of 135, ratio is 0.25. That gives
                        // alpha 63, red 47, green 121 and blue 255, and the logo stays hidden.
                        // Because of the multipliers, red and green reach their targets at a ratio
                        // of one third and blue at one quarter, while alpha rises evenly to 255 at
                        // ratio 1.
                        ratio = (float) scollYDistance / changeHeight;

                        if (ratio >= 1) {
                            ratio = 1;
                        }
                        if (ratio <= 0) {
                            ratio = 0;
                        }

                        alphaValue = (int) (0 + ratio * 255);
                        red = (int) (0 + ratio * 63 * 3);
                        green = (int) (0 + ratio * 162 * 3);
                        blue = (int) (0 + ratio * 255 * 4);

                        // The logo appears once alpha passes 120, which is at a ratio just above
                        // 0.47.
                        mHnbLogo.setVisibility(alphaValue > 120 ? View.VISIBLE : View.INVISIBLE);

                        if (alphaValue > 0xff) {
                            alphaValue = 0xff;
                        }
                        //防止超出范围
                        if (red > 63) {
                            red = 63;
                        }
                        if (green > 162) {
                            green = 162;
                        }
                        if (blue > 0xff) {
                            blue = 0xff;
                        }

                        changeStatusBar(Color.argb(alphaValue, red, green, blue));
                        return;
                    } else {
                        // Past changeHeight, the bars get the final color and the plain search
                        // icon.
                        changeStatusBar(finalColor);
                        mIbSearch.setImageResource(R.drawable.icon_search_pure);
                        return;
                    }

                }
            });
        }

    }

    /**
     * Computes position times the height of the first visible child, minus that child's top. The
     * onScrolled caller only reaches this at position 0, where the result is simply how far the
     * header has scrolled up: a top of -135 gives 135.
     */
    public int getScollYDistance() {
        int position;
        int firstVisiblePosition;
        int top;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(firstVisiblePosition);
        int itemHeight = firstVisibleChildView.getHeight();


        position = firstVisiblePosition;
        top = firstVisibleChildView.getTop();

        return (position) * itemHeight - top;
    }

    /**
     * Returns -1 when nothing is visible, which onScrolled treats the same as being at the top.
     */
    public int getRcvFirstVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * 查询用户当前移民进度
     */
    private void checkProjectProgress() {
        // 先查最近一条项目进度
        HttpRequest request = new HttpRequest("https://m.app-host.example/Personal_Migrant/getRecentNotice", new Callback<HttpResult<ProjectProgressInfo.DataEntity>>() {
            // Any reply with data stores the notice id and opens the progress dialog, so the
            // dialog is shown each time the guide checks run and the server returns a notice.
            @Override public void onSuccess(HttpResult<ProjectProgressInfo.DataEntity> result) {
                if (result != null && result.getData() != null) {
                    mData = result.getData();
                    if (mData != null) {
                        mNoticeId = mData.id;
                        showProjectDialog();

                    }
                }
            }

            @Override public void onError(HttpException e, HttpResult<ProjectProgressInfo.DataEntity> result) {

            }
        });
        // Sent with no parameters added.
        request.start();
    }

    /**
     * Reads mData, which checkProjectProgress sets right before calling this method.
     */
    private void showProjectDialog() {
        if (getActivity() == null) return;
        Dialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.project_dialog).create();
        //动态载入XML文件
        RelativeLayout mPullDownView = (RelativeLayout) LayoutInflater.from(getActivity())
                                                                      .inflate(R.layout.dialog_project_progress,
                                                                              null);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setContentView(mPullDownView);
        ImageView ivBack = (ImageView)mPullDownView.findViewById(R.id.iv_close);
        Button btnCheckDetail = (Button) mPullDownView.findViewById(R.id.btn_check);
        TextView tvProjectName = (TextView)mPullDownView.findViewById(R.id.tv_project_name);
        TextView tvStepOne = (TextView)mPullDownView.findViewById(R.id.tv_step_one);
        TextView tvStepTwo = (TextView)mPullDownView.findViewById(R.id.tv_step_two);
        TextView tvStepThree = (TextView)mPullDownView.findViewById(R.id.tv_step_three);
        TextView tvProgressRight = (TextView)mPullDownView.findViewById(R.id.tv_progress_right);
        TextView tvWenan = (TextView)mPullDownView.findViewById(R.id.tv_wenan);
        RelativeLayout rlProgressContainer = (RelativeLayout) mPullDownView.findViewById(R.id.rl_progress_container);
        RelativeLayout llDetailContainer = (RelativeLayout)alertDialog.findViewById(R.id.ll_detail_container);
        LinearLayout llDone = (LinearLayout)mPullDownView.findViewById(R.id.ll_done);

        // With exactly three steps, the step names are filled in and the right-hand label follows
        // the third step's status: "1" and "4" each get their own text, and other values leave the
        // label as laid out. With exactly one step, the progress views are hidden and the done
        // layout is shown. Any other size keeps the inflated layout.
        List<ProjectProgressInfo.DataEntity.MsgEntity.UserStepEntity> userStep = mData.msg.userStep;
        if(userStep != null && userStep.size() == 3){
            tvStepOne.setText(userStep.get(0).name);
            tvStepTwo.setText(userStep.get(1).name);
            tvStepThree.setText(userStep.get(2).name);
            if("1".equals(userStep.get(2).status)){
                tvProgressRight.setText("待进行");
            } else if("4".equals(userStep.get(2).status)){
                tvProgressRight.setText("成功");
            }
        } else if(userStep != null&&userStep.size() == 1){
            rlProgressContainer.setVisibility(View.GONE);
            llDetailContainer.setVisibility(View.GONE);
            llDone.setVisibility(View.VISIBLE);
        }

        tvProjectName.setText(mData.msg.project_name);
        // The wenan value is inserted into an HTML font tag so it shows in blue between two fixed
        // phrases.
        tvWenan.setText(Html.fromHtml("文案专家"+"<font size=\"3\" color=\"#3fa2ff\">"+mData.wenan+"</font>"+"随时在线为您服务"));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both buttons report the notice as viewed through postToNet before closing the
                // dialog.
                postToNet();
                alertDialog.dismiss();
            }
        });

        btnCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the notice's murl link through the shared jump handler.
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{mData.murl});
                postToNet();
                alertDialog.dismiss();
            }
        });
    }

    private void postToNet() {
        // mNoticeId is appended to the query string as is. The replies are ignored either way.
        HttpRequest request = new HttpRequest("https://m.app-host.example/personal_migrant/viewNotice?noticeId=" + mNoticeId, new StringCallback() {
            @Override public void onSuccess(String s) {

            }

            @Override public void onError(HttpException e, String result) {

            }
        });
        request.start();
    }

    private void showConsultButton() {
        // Defaults to "1", so the button stays hidden unless the stored setting is exactly "0".
        String showConsult = AgSP.getStringFromSP(getContext(), "show_consult", "1");
        if (showConsult.equals("0")) {
            if (ib_select_call != null) {
                // Inflating replaces the stub in the layout with the consult button, which is then
                // made visible and animated.
                View inflate = ib_select_call.inflate();
                inflate.setVisibility(View.VISIBLE);
                DialogFactory.setConsultButtonAnim(inflate);
                inflate.setOnClickListener(v -> {
                    HnbAgent.onClickEvent("160013",
                            "colour",
                            AgSP.getStringFromSP(getContext(), "button_color", ""));
                    // Casts the host activity to AtMain to reach its mNavTab, so a click only
                    // works while the fragment is hosted by AtMain.
                    DialogFactory.getConsultDialog(getActivity(), ((AtMain) getActivity()).mNavTab, "0");
                });
            }
        }
    }
}
