/*
 * Drives a home feed that sits inside a parent fragment of type FragProject: a RecyclerView whose
 * header view (HomeNewRecyleHead) shows categories, specials, courses, banners, plan pages and hot
 * projects, and whose rows list the latest community themes. When the view is created, the home
 * payload cached in DBHelper is rendered first, then a fresh copy is fetched, rendered and written
 * back to the cache; the banner, plan, hot-project and latest-list requests each fill their own
 * part independently. An assessment state integer, taken from the arguments or derived from the
 * user's status label, is given to the header and reconciled on later resumes. After view creation
 * two checks may raise dialogs (project progress and an evaluation reminder). The fragment is
 * registered on EventBus from onCreate to onDestroy, so a refresh event reloads the data and a
 * color event tints the header background.
 */
package com.albetix.migrate.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.adapter.home.AdNewHomeList;
import com.albetix.migrate.adapter.home.LatestInformationAdapter;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.db.DBHelper;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.http.NovatePGInstance;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.http.request.RequestHomeControl;
import com.albetix.migrate.model.HomeHeaderColorEvent;
import com.albetix.migrate.model.HotProWrapper;
import com.albetix.migrate.model.MirgateLatestInformationBean;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.model.PlanWrapper;
import com.albetix.migrate.model.newhome.BannerWrapper;
import com.albetix.migrate.model.newhome.HomeWrapper;
import com.albetix.migrate.model.tribe.ProjectProgressInfo;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.HomeNewRecyleHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tamic.novate.Novate;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragMigrate extends BaseFragment {
    /**
     * Injected from the inflated layout by onBindView in onCreateView, so it is usable only from
     * initView onward.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Last home payload parsed by jsonToObject, from either the cache or the network.
     */
    HomeWrapper wrapper;
    /**
     * Header helper created in initRecyclerView; every request callback here except the
     * latest-list one writes into it.
     */
    private HomeNewRecyleHead homeHead;
    /**
     * Key under which the raw home JSON is stored in and read from DBHelper.
     */
    private final String HOME_DB = "home";
    private AdNewHomeList adHomeList;
    /**
     * Set in onCreate from the arguments or from checkImState, passed to the header when it is
     * built, then adjusted and persisted in onResume.
     */
    public int assessState;
    private RequestHomeControl mRequestHomeControl;
    /**
     * Gates showGuide in onViewCreated; it starts true.
     */
    private boolean isShowing = true;
    private SmartRefreshLayout slr;
    private RelativeLayout bottomToolBar;
    private RelativeLayout topToolBar;
    private ImageButton tabAll;
    private ImageView alpha_img;
    private ImageView tab_line;
    private XTabLayout tabLayout;
    private ImageView headBackGroundBg;
    int headHeight;
    private DBHelper dbHelper = null;
    private LatestInformationAdapter mLatestInformationAdapter;
    /**
     * Running sum of the dy values reported to onScrolled.
     */
    private int scrollY;
    /**
     * Held from onAttach to onDetach; the dialog builders return early while it is null.
     */
    private Context mContext = null;
    /**
     * A value of 0 under "state" tells onCreate to derive assessState from the cached status label
     * instead.
     */
    public static FragMigrate newInstance(int assess) {
        FragMigrate fragment = new FragMigrate();
        Bundle bundle = new Bundle();
        bundle.putInt("state", assess);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle that newInstance attaches.
        int assess = getArguments().getInt("state");
        if (assess != 0) {
            assessState = assess;
        } else {
            checkImState(UtilStr.getImStatusCHN(getContext()));
        }
        // #00000000 is fully transparent ARGB, so both system bars show the content drawn behind
        // them.
        Sofia.with(getActivity())
                .statusBarDarkFont()//状态栏字体深色
                .invasionStatusBar()//内容侵入status bar
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
        // Starts the plan and hot-project requests before the view exists; their callbacks write
        // into homeHead, which is created later in onCreateView.
        getPG();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_migrate_home, container, false);
        // Binding must run first so recycler is set before initView, and initView must create
        // homeHead before toloadNewData renders the cached payload into it.
        onBindView(v);
        initView();
        toloadNewData(false);
        showConsultButton();
        getLatestInformation();
        return v;
    }

    private void initView() {
        initPullRefresh();
        initRecyclerView();
        initTopBar();
    }

    private void initPullRefresh() {
    }

    private void initRecyclerView() {
        // These views come from the parent fragment's layout, not this one, so the parent's view
        // must already exist when this runs.
        headBackGroundBg = (ImageView) getParentFragment().getView().findViewById(R.id.heade_background_bg);
        slr = (SmartRefreshLayout) getParentFragment().getView().findViewById(R.id.slr);
        bottomToolBar = (RelativeLayout) getParentFragment().getView().findViewById(R.id.toolbar_layout_bottom);
        topToolBar = (RelativeLayout) getParentFragment().getView().findViewById(R.id.toolbar_layout);
        tabLayout = (XTabLayout) getParentFragment().getView().findViewById(R.id.tab_layout);
        tabAll = (ImageButton) getParentFragment().getView().findViewById(R.id.ib_nation_all);
        alpha_img = (ImageView) getParentFragment().getView().findViewById(R.id.alpha_img);
        tab_line = (ImageView) getParentFragment().getView().findViewById(R.id.tab_line);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setHasFixedSize(false);
        // Each scroll event adds dy to scrollY and asks a FragProject parent to show its floating
        // button.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    recyclerView.getChildAt(0).getTop();
                }
                scrollY += dy;
                if (getParentFragment() != null && getParentFragment() instanceof FragProject) {
                    ((FragProject) getParentFragment()).showActiveFloatBt(true);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recycler.setItemAnimator(new DefaultItemAnimator());
        homeHead = new HomeNewRecyleHead(activity, assessState, headBackGroundBg);
        // Starts with no rows; the header is added first, and getLatestInformation later fills the
        // rows through setNewData.
        mLatestInformationAdapter = new LatestInformationAdapter(null);
        mLatestInformationAdapter.addHeaderView(homeHead.getHeadView());
        recycler.setAdapter(mLatestInformationAdapter);
        recycler.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position that maps to no data row, which the check
                // below skips.
                MirgateLatestInformationBean.DataBean.ListBean listBean = (MirgateLatestInformationBean.DataBean.ListBean) mLatestInformationAdapter.getItem(position);
                if (listBean != null) {
                    // Opens the theme screen with the clicked item's id as a one-element array.
                    UtilUI.startAtTheme(getActivity(), new String[]{listBean.getId()});
                }
            }
        });
    }

    /**
     * 初始化数据：先读本地缓存，再使用Novate请求
     */
    public void toloadNewData(boolean isRefresh) {
        // Created only on the first call and reused afterward.
        if (mRequestHomeControl == null) mRequestHomeControl = new RequestHomeControl();
        dbHelper = new DBHelper(context);
        // Rendering the last stored payload first lets the header show content before the network
        // answers.
        String homeDB = dbHelper.queryData(HOME_DB);
        if (homeDB != null) {
            jsonToObject(homeDB, isRefresh);
        }
        // The pull-to-refresh indicator is finished right after the cached render, without waiting
        // for the requests below.
        if (slr != null) slr.finishRefresh();
        // The version is appended with "&_v=", so HOME_PAGE is expected to already carry a query
        // string.
        NovateInstance.getInstance(mContext, false).rxGet(AppConfig.HOME_PAGE + "&_v=" + UtilFile.getVersionName(mContext),
                new HashMap(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    // insertDB runs only if parsing did not throw, so a malformed response does
                    // not replace the cache; a payload with null data parses without error and is
                    // still stored.
                    jsonToObject(response, isRefresh);
                    dbHelper.insertDB(HOME_DB, response);
                } catch (Exception e) {
                    e.printStackTrace();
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
        // Banners load separately from the home payload; a response with null data leaves the
        // current banners in place, and isRefresh is passed on to the header.
        NovateInstance.getInstance(mContext, false).rxGet(AppConfig.URL_GETYM_BANNER, new HashMap(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    Gson gson = new Gson();
                    BannerWrapper bannerWrapper = gson.fromJson(response, BannerWrapper.class);
                    if (bannerWrapper.getData() == null) return;
                    homeHead.setHomeBannerData(bannerWrapper.getData(), isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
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

    private void jsonToObject(String response, boolean isRefresh) {
        Gson gson = new Gson();
        // The result is kept in the wrapper field; a payload without data returns before the
        // header is touched.
        wrapper = gson.fromJson(response, HomeWrapper.class);
        if (wrapper.getData() == null) return;
        //设置tab数据
        homeHead.setCategoryData(wrapper.getData().getMenu().getList(), wrapper.getData().getMenu().isIs_show_all());
        // Match specials win when present; for example an empty match_specials list makes the
        // header show the expert specials instead.
        if (wrapper.getData().getMatch_specials() != null && wrapper.getData().getMatch_specials().size() > 0) {
            homeHead.setMatchSpecial(wrapper.getData().getMatch_specials());
        } else {
            homeHead.setExpertData(wrapper.getData().getSpecials());
        }

        // The course block is set in both cases of the choice above.
        homeHead.setAreaClassRoom(wrapper.getData().getCourse());
    }

    public void getPG() {
        // Hot projects load first, ahead of the activity check; getHotPro does its own check.
        getHotPro();
        if (getActivity() == null) {
            return;
        }
        // A null instance skips the plan request entirely.
        Novate instance = NovatePGInstance.getInstance(getActivity(), true);
        if (instance == null) {
            return;
        }
        instance.rxGet(AppConfig.GET_PLAN, new HashMap(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    PlanWrapper planWrapper = new Gson().fromJson(response, PlanWrapper.class);
                    // State "0" means success; an im_state of "IMED" gives isExpert false and any
                    // other value true, while a non-zero state clears the pager with
                    // setViewPager(null, true). A null state or data throws inside the try and is
                    // only printed.
                    if (planWrapper.getState().equals("0")) {
                        boolean isExpert = planWrapper.getData().getIm_state().equals("IMED") ? false : true;
                        homeHead.setViewPager(planWrapper.getData().getList(), isExpert);
                    } else {
                        homeHead.setViewPager(null, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    private void showGuide() {
        // Two independent requests; each may open its own dialog.
        checkProjectProgress();
        checkEvaluateState();
    }

    /**
     * 评估状态查询
     */
    private void checkEvaluateState() {
        // eva_state holds the server's hasAssess value stored below, so once it is 1 the check
        // stops before any request.
        if (AgSP.getIntFromSP(BasicApplication.getContext(), "eva_state", -1) == 1)
            return;
        // A logged-in user is skipped if already assessed or if the cached status is "IMED"; a
        // logged-out user is skipped if any local assess_result exists.
        if (UtilUI.userIsLogin()) {
            //已登录
            //用户评估过成功之后，以后都不再提醒用户去评估
            if (UtilStr.getUserIsAssess()) return;
            String state = NationTipsControl.getYimingStateValueFromCache();
            if ("IMED".equals(state))
                return;
        } else {
            //未登录
            String assessResult = AgSP.getStringFromSP("assess_result", "");
            if (!TextUtils.isEmpty(assessResult))
                return;
        }
        String uid = UtilStr.getUserID();
        HttpRequest httpRequest = new HttpRequest("https://m.migrate-app.example/assess/hasAssessAndNum", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response == null) return;
                try {
                    // getInt throws JSONException when "state" is missing, which the catch below
                    // absorbs.
                    int state = response.getInt("state");
                    if (state == 0) {
                        JSONObject data = response.getJSONObject("data");
                        if (data != null && data.has("hasAssess")) {
                            if (data.optInt("hasAssess") == 0) {
                                if (!"IMED".equals(UtilStr.getUserIMState())) {//排除了已移民的用户
                                    // With eva_time defaulting to 0, the first check passes the
                                    // 24-hour test. The stamp is written before the dialog opens,
                                    // so this path shows it at most once per 86,400,000 ms, which
                                    // is 24*60*60*1000.
                                    long eva_time = AgSP.getLongFromSP(activity, "eva_time", 0);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    long l = 24 * 60 * 60 * 1000;
                                    if (currentTimeMillis - eva_time >= l) {
                                        AgSP.putLongToSP(activity, "eva_time", System.currentTimeMillis());
                                        //统计点
                                        HnbAgent.onClickEvent("100066");
                                        showEvaluateDialog();
                                    }
                                }
                            }
                            // Stored whenever hasAssess is present, whether or not the dialog was
                            // shown; a missing num is stored as 0 by optInt.
                            AgSP.putIntToSP(BasicApplication.getContext(), "eva_state", data.optInt("hasAssess"));
                            AgSP.putIntToSP(BasicApplication.getContext(), "eva_number", data.optInt("num"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpException exception, JSONObject response) {

            }
        });
        // Parameters must be added before start sends the request.
        httpRequest.addParam("uid", uid);
        httpRequest.addParam("idfa", DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
        httpRequest.start();
    }

    /**
     * 显示评估提醒弹框
     */
    private void showEvaluateDialog() {
        // Skips the dialog once the fragment is detached.
        if (mContext == null || getActivity() == null) return;
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.project_dialog).create();
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluate_notice, null);
        dialog.setCanceledOnTouchOutside(false);
        // The content view is replaced after show(), because an AlertDialog installs its own
        // layout while it is being shown.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        TextView tvCounts = dialogView.findViewById(R.id.tv_counts);
        Button evaluateNow = dialogView.findViewById(R.id.btn_evaluate_now);
        // -1 means no count has been stored yet, in which case a fixed literal is shown instead.
        int num = AgSP.getIntFromSP(context, "eva_number", -1);
        if (num != -1) {
            tvCounts.setText(num + "");
        } else {
            tvCounts.setText("254058");
        }

        ivClose.setOnClickListener(v -> dialog.dismiss());
        // Dismisses the dialog, logs the click, then opens the evaluation screen.
        evaluateNow.setOnClickListener(v -> {
            dialog.dismiss();
            HnbAgent.onClickEvent("100064");
            UtilUI.startEvaluate(activity, null);
        });
    }

    private void initTopBar() {
        // Initial bar state: the overlay image, top bar and tab line are fully transparent, while
        // the header background and bottom bar are opaque.
        alpha_img.setAlpha(0.0F);
        headBackGroundBg.setAlpha(1.0f);
        bottomToolBar.setAlpha(1.0f);
        topToolBar.setAlpha(0.0f);
        tab_line.setAlpha(0.0f);
        // Dark #333333 is used for both the selected and unselected tab text and the indicator.
        // The cast on the parent below requires it to be a FragProject.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#333333"));
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#333333"));
        tabAll.setImageResource(R.drawable.icon_project_all_black);
        ((FragProject) getParentFragment()).setTabLayoutLineColor(R.color.lbl_name);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.e("TAG", "-->" + isShowing);
        // Guide checks run once per view creation while isShowing is true.
        if (isShowing) {
            showGuide();
        }
    }

    /**
     * False on the first onResume, so the reconciliation there is skipped until a later resume.
     */
    private boolean isPageVisible;

    @Override
    public void onResume() {
        super.onResume();
        // Plan pages and hot projects are reloaded on every resume.
        getPG();
        if (isPageVisible) {
            // Logged in: a non-zero server state that differs replaces assessState. Logged out: 1
            // becomes 2, so a user who assessed and then left the account is treated as 2 from
            // then on.
            int state = UtilStr.getUserAssessState();
            if (UtilUI.userIsLogin()) {
                // 如果重新登录后，与原始的评估状态不一致，则更新。
                if (state != 0 && state != assessState) {//0 即不更新
                    assessState = state;
                }
            } else if (assessState == 1) { //评估以后未登录
                assessState = 2;
            } else if (assessState == 2) {
                AgSP.getIntFromSP(context, "local_assess_state", 0);
            }
        }
        isPageVisible = true;
        // Persisted on every resume, including the first one.
        AgSP.putIntToSP(getContext(), "local_assess_state", assessState);
    }

    private void checkImState(String imCHN) {
        // An empty label leaves assessState unchanged, which is 0 when the arguments gave 0.
        if (TextUtils.isEmpty(imCHN)) return;
        switch (imCHN.trim()) {
            // The first label gives 1 or 2 depending on whether the user has assessed; the other
            // two give 5, and any other label changes nothing.
            case "想移民":
                if (UtilStr.getUserIsAssess()) {
                    assessState = 1;
                } else {
                    assessState = 2;
                }
                break;
            case "移民中":
                assessState = 5;
                break;
            case "已移民":
                assessState = 5;
                break;
            default:
                break;
        }
    }

    /**
     * Estimates the scroll offset by assuming every item is as tall as the first visible one: for
     * example, position 3 with height 200 and top -50 gives 3*200+50 = 650. Returns 0 when there
     * is no layout manager or no view at that position.
     */
    public int getScollYDistance() {
        int position = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        if (layoutManager != null) {
            position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            if (firstVisiableChildView != null) {
                int itemHeight = firstVisiableChildView.getHeight();
                return (position) * itemHeight - firstVisiableChildView.getTop();
            }
        }
        return 0;
    }

    /**
     * LinearLayoutManager reports -1 (NO_POSITION) when nothing is laid out.
     */
    public int getRcvFirstVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Filled by checkProjectProgress and read by showProjectDialog and postToNet.
     */
    private String mNoticeId;
    private ProjectProgressInfo.DataEntity mData;

    /**
     * Fetches the most recent progress notice and, if it has data, stores its id and contents
     * before opening the dialog; errors are ignored.
     */
    private void checkProjectProgress() {
        HttpRequest httpRequest = new HttpRequest("https://m.migrate-app.example/Personal_Migrant/getRecentNotice", new Callback<HttpResult<ProjectProgressInfo.DataEntity>>() {

            @Override
            public void onSuccess(HttpResult<ProjectProgressInfo.DataEntity> result) {
                if (result != null && result.getData() != null) {
                    mData = result.getData();
                    if (mData != null) {
                        mNoticeId = mData.id;
                        showProjectDialog();
                    }
                }

            }

            @Override
            public void onError(HttpException exception, HttpResult<ProjectProgressInfo.DataEntity> response) {
            }

        });
        httpRequest.start();
    }

    private void showProjectDialog() {
        // Skips the dialog once the fragment is detached.
        if (mContext == null || getActivity() == null) return;
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.project_dialog).create();
        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_project_progress, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button evaluateNow = dialogView.findViewById(R.id.btn_check);
        TextView tvProjectName = dialogView.findViewById(R.id.tv_project_name);
        TextView tvStepOne = dialogView.findViewById(R.id.tv_step_one);
        TextView tvStepTwo = dialogView.findViewById(R.id.tv_step_two);
        TextView tvStepThree = dialogView.findViewById(R.id.tv_step_three);
        TextView tvProgressRight = dialogView.findViewById(R.id.tv_progress_right);
        TextView tvWenan = dialogView.findViewById(R.id.tv_wenan);
        RelativeLayout rlProgressContainer = dialogView.findViewById(R.id.rl_progress_container);
        RelativeLayout llDetailContainer = (RelativeLayout) dialog.findViewById(R.id.ll_detail_container);
        LinearLayout llDone = dialogView.findViewById(R.id.ll_done);

        // With exactly three steps, each label is filled, and the third step's status "1" or "4"
        // picks the right-hand progress text; other statuses keep the layout's text. With exactly
        // one step, the progress and detail blocks are hidden and the done block is shown; any
        // other count keeps the default layout.
        List<ProjectProgressInfo.DataEntity.MsgEntity.UserStepEntity> msg = mData.msg.userStep;
        if (msg != null && msg.size() == 3) {
            tvStepOne.setText(msg.get(0).name);
            tvStepTwo.setText(msg.get(1).name);
            tvStepThree.setText(msg.get(2).name);
            if ("1".equals(msg.get(2).status)) {
                tvProgressRight.setText("待进行");
            } else if ("4".equals(msg.get(2).status)) {
                tvProgressRight.setText("成功");
            }
        } else if (msg != null && msg.size() == 1) {
            rlProgressContainer.setVisibility(View.GONE);
            llDetailContainer.setVisibility(View.GONE);
            llDone.setVisibility(View.VISIBLE);
        }
        tvProjectName.setText(mData.msg.project_name);
        // The wenan value is inserted inside a font tag colored #3fa2ff, between two fixed pieces
        // of text.
        tvWenan.setText(Html.fromHtml("文案专家<font size=\"3\" color=\"#3fa2ff\">" + mData.wenan + "</font>"
                + "随时在线为您服务"));
        // Closing still reports the notice as viewed before dismissing.
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postToNet();
                dialog.dismiss();
            }
        });
        // Follows the notice's murl, reports the notice as viewed, then dismisses.
        evaluateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(),null,new String[]{mData.murl});
                postToNet();
                dialog.dismiss();
            }
        });
    }

    private void postToNet() {
        // The notice id travels as a query parameter; success and error responses are both
        // ignored.
        HttpRequest httpRequest = new HttpRequest("https://m.migrate-app.example/personal_migrant/viewNotice?noticeId=" + mNoticeId, new StringCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(HttpException error, String msg) {

            }
        });
        httpRequest.start();
    }

    private void showConsultButton() {
        // Active only when "show_consult" is stored as "0"; its default "1" skips the whole block.
        if (AgSP.getStringFromSP(getContext(), "show_consult", "1").equals("0")) {
            if (recycler != null) {
                DialogFactory.setConsultButtonAnim(recycler);
                // The click logs the stored button_color with the event and opens the consult
                // dialog; the activity must be an AtMain for the nav-tab cast.
                recycler.setOnClickListener(v -> {
                    HnbAgent.onClickEvent("201064",
                            "colour", AgSP.getStringFromSP(getContext(), "button_color", ""));
                    DialogFactory.getConsultDialog(getActivity(), ((AtMain) getActivity()).mNavTab, "0");
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop arriving after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(HomeHeaderColorEvent event) {
        headBackGroundBg.setBackgroundColor(event.getColor());
    }

    /**
     * Adds uid only for a logged-in user; a response state of 0 sends the data to the header, and
     * any other state leaves it unchanged.
     */
    public void getHotPro() {

        Map<String, Object> param = new HashMap<>();
        if (UtilUI.userIsLogin()) param.put("uid", UtilStr.getUserID());
        if (getActivity() == null) {
            return;
        }
        NovateInstance.getInstance(getActivity(), false).rxGet(AppConfig.HOT_PRO_MIGRATE, param, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    Gson gson = new Gson();
                    HotProWrapper hotProWrapper = gson.fromJson(response, HotProWrapper.class);
                    if (hotProWrapper.getState() == 0) {
                        homeHead.setHotPro(hotProWrapper.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the dialogs can check that the fragment is still attached.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PageRefreshEvent event) {
        toloadNewData(true);
        getLatestInformation();
    }

    /**
     * Fills the adapter rows with the latest community themes.
     */
    private void getLatestInformation() {
        HttpRequest httpRequest = new HttpRequest("https://api.migrate-app" +
                ".example/Community/Community_Theme/getYmLatestCommunityTheme", new Callback<HttpResult<MirgateLatestInformationBean.DataBean>>() {

            @Override
            public void onSuccess(HttpResult<MirgateLatestInformationBean.DataBean> response) {
                // The rows are replaced only when state is 0 and the list is non-empty, so an
                // empty result keeps the previous rows.
                if (response.getState() == 0 && response.getData() != null && response.getData().getList().size() > 0) {
                    mLatestInformationAdapter.setNewData(response.getData().getList());

                }
            }

            @Override
            public void onError(HttpException error, HttpResult<MirgateLatestInformationBean.DataBean> response) {
                LogUtil.e("exception-->", error.toString());
            }

        });
        httpRequest.start();
    }
}
