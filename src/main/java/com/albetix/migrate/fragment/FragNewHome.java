/*
 * Builds an Android home-screen fragment that shows a loading view, draws any home page cached in
 * a local database, and then requests the home page, banner and plan endpoints to fill a header
 * view and a list adapter. The home page and banner requests start together in toloadNewData; the
 * plan request is repeated on create, on resume and when the fragment is shown again. Scroll
 * listeners switch pull-to-refresh on only at the top of the list and fade the search box, and a
 * double tap on the toolbar scrolls back to the top. Once the view exists, two server checks may
 * open a project-progress dialog or an evaluation prompt, with prompt state kept in shared
 * preferences. initRecyclerView must run before initTopBar, because the top bar reads
 * homeHead.ratio.
 */
package com.albetix.migrate.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.adapter.home.AdNewHomeList;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.db.DBHelper;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.http.request.RequestHomeControl;
import com.albetix.migrate.model.PlanWrapper;
import com.albetix.migrate.model.newhome.BannerWrapper;
import com.albetix.migrate.model.newhome.HomeWrapper;
import com.albetix.migrate.model.tribe.ProjectProgressInfo;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.HomeNewRecyleHead;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragNewHome extends BaseFragment {
    final int defaultColor = Color.argb(255, 255, 255, 255);
    final int finalColor = Color.argb(0, 0, 0, 0);
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.titleBar_show)
    RelativeLayout bar_show;
    @BindView(R.id.consult)
    ImageView ib_select_call;
    @BindView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Set to 80% of the pull header's measured height once layout has run, and 0 before that, so
     * onPullDistance ignores pulls until then.
     */
    int headHeight;
    /**
     * Computed as defaultAlpha minus the pull fraction: with headHeight 100, a pull of 50 gives
     * 0.5, and a pull of 150 is clamped to 100 and gives 0.
     */
    float alpha;
    /**
     * The last parsed home page whose data was non-null; item clicks index into its intelligence
     * list.
     */
    HomeWrapper wrapper;
    /**
     * 0 means no state was given. checkImState may set 1, 2 or 5, and onResume may replace the
     * value later. HomeNewRecyleHead receives the value in force when the recycler is built.
     */
    public int assessState;
    /**
     * As an ARGB int, -1 is opaque white, so setDefaultTopbarColor paints the toolbar white until
     * changeStatusBar stores another color.
     */
    private int topBarColor = -1;
    /**
     * True until onHiddenChanged reports that the fragment is hidden; onViewCreated checks it
     * before running the guide checks.
     */
    private boolean isShowing = true;
    /**
     * 0 until the first toolbar tap, which only records the time.
     */
    private long lastClickTime;
    private LinearLayout searchInfo;
    private View mainTopView;
    private AdNewHomeList adHomeList;
    private HomeNewRecyleHead homeHead;
    public static boolean hasNewAssess = false;
    /**
     * Starts at 0, so the first pull-to-refresh always passes the 30-second gate.
     */
    private long lastRefreshTime;
    /**
     * False during the first onResume, so the assess-state update there runs only on later
     * resumes.
     */
    private boolean isPageVisible;
    private int lastAssessState;
    /**
     * Filled by checkProjectProgress before it calls showProjectDialog, which reads it without a
     * null check.
     */
    private ProjectProgressInfo.DataEntity mData;
    private RequestHomeControl mRequestHomeControl;
    private String mNoticeId;
    /**
     * Key of the row in DBHelper that holds the last home-page response.
     */
    private final String HOME_DB = "home";
    private DBHelper dbHelper = null;
    /**
     * Once a server response has been handled, later loads no longer draw the cached copy first.
     */
    private boolean getServiceData = false;//缓存和接口返回初始判断值

    /**
     * The state travels in the arguments bundle under "state" so onCreate can read it; any
     * non-zero value there overrides the stored IM status.
     */
    public static FragNewHome newInstance(int state) {
        FragNewHome fragNewHome = new FragNewHome();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragNewHome.setArguments(bundle);
        return fragNewHome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced here, so the fragment must be created with arguments, as
        // newInstance does.
        int state = getArguments().getInt("state");
        // A zero state means derive it from the stored IM status; if checkImState matches nothing,
        // assessState stays 0.
        if (0 != state) {
            assessState = state;
        } else
            checkImState(UtilStr.getImStatusCHN(getContext()));

        lastAssessState = assessState;
        // Transparent status and navigation bars with dark status-bar text; onHiddenChanged
        // repeats this call each time the fragment is shown again.
        Sofia.with(getActivity()).statusBarDarkFont().invasionNavigationBar().navigationBarBackground(Color.parseColor("#00000000")).statusBarBackground(Color.parseColor("#00000000"));
        // The plan request starts here; onResume and onHiddenChanged request it again.
        getPG();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_migrate_home, container,
                false);
        // Must run before initView, which uses the bound views.
        onBindView(view);
        initView();
        // The loading view shows first; if a cached page exists, toloadNewData replaces it
        // synchronously through jsonToObject.
        loadingLayout.showLoadingView();
        toloadNewData(false);
        showConsultButton();
        return view;
    }

    /**
     * The order matters: initRecyclerView creates homeHead, which initTopBar reads, and
     * setDefaultTopbarColor needs the toolbar already configured.
     */
    private void initView() {
        // Retry reloads as a first load, not a refresh.
        loadingLayout
                .setOnRetryListener(v -> toloadNewData(false));
        initPullRefresh();
        initRecyclerView();
        initTopBar();
        setDefaultTopbarColor();
    }

    private void initPullRefresh() {
        final View headView = LayoutInflater.from(activity).inflate(R.layout.recycler_header, null);
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setHeaderView(headView);
        // The measured height is 0 until layout has run, so it is read in a posted runnable.
        headView.post(new Runnable() {
            @Override
            public void run() {
                headHeight = (int) (headView.getMeasuredHeight() * 0.8);
            }
        });

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull within 30000 ms of the last accepted refresh is rejected: for example, a
                // refresh at t=0 and a pull at t=10 s stops the spinner after 800 ms and shows a
                // toast. lastRefreshTime is not moved, so pulls are accepted again from t=30 s.
                if (System.currentTimeMillis() - lastRefreshTime < 30000) {
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable fires 800 ms later, when the bound field may already be
                            // null.
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);
                            ToastUtil.showMessage(R.string.refresh_too_fast);
                        }
                    }, 800);

                } else {
                    // The timestamp moves only on an accepted refresh.
                    lastRefreshTime = System.currentTimeMillis();
                    toloadNewData(true);
                }
            }

            @Override
            public void onPullDistance(int distance) {
                // Negative distances and an unmeasured header (headHeight 0) are ignored, which
                // also avoids dividing by zero.
                if (distance < 0) return;
                if (headHeight <= 0) return;
                if (distance >= headHeight) distance = headHeight;
                alpha = defaultAlpha - (float) distance / headHeight;
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(false);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only when the first child's top is at or below the
                // list top and the list cannot scroll further up, so a pull mid-list scrolls the
                // list instead.
                super.onScrolled(recyclerView, dx, dy);
                final int top;
                // With no children, top counts as 0 and the canScrollVertically(-1) check alone
                // decides.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    top = recyclerView.getChildAt(0).getTop();
                }

                swipeRefreshLayout.setEnabled(top >= 0 && recyclerView != null
                        && !recyclerView.canScrollVertically(-1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recycler.setItemAnimator(new DefaultItemAnimator());

        // Receives the assessState set in onCreate; initTopBar later reads its ratio.
        homeHead = new HomeNewRecyleHead(activity, assessState);
        homeHead.bindSwipeRefreshTouch(swipeRefreshLayout);

        // Starts with no items; jsonToObject fills it through setNewData.
        adHomeList = new AdNewHomeList(null);
        // The header holds the category, expert, course, story, banner and plan sections, and the
        // list rows follow it.
        adHomeList.addHeaderView(homeHead.getHeadView());

        recycler.setAdapter(adHomeList);

        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks before any home page has been parsed do nothing.
                if (wrapper == null)
                    return;

                // The analytics position is 1-based, while the intelligence list is read at the
                // 0-based position.
                HnbAgent.onClickEvent("201062", "pos", (position + 1) + "", "url", wrapper.getData().getIntelligence().get(position).getTheme_id());
                UtilUI.startAtTheme(getActivity(), new String[]{wrapper.getData().getIntelligence().get(position).getTheme_id()});
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Draws the cached page first (only until a server response has been handled), stops the
     * spinner, then fires the home-page and banner requests, which complete independently;
     * isRefresh is passed on to jsonToObject and setHomeBannerData.
     */
    public void toloadNewData(final boolean isRefresh) {

        if (mRequestHomeControl == null) {
            mRequestHomeControl = new RequestHomeControl();
        }
        //查询数据库
        dbHelper = new DBHelper(context);
        String cursor_data = dbHelper.queryData(HOME_DB);
        // A null result means nothing is cached yet, so only the network can fill the page.
        if (cursor_data != null) {
            if (!getServiceData) {
                jsonToObject(cursor_data, isRefresh);
            }
        }
        // The spinner is stopped at once, without waiting for either response.
        swipeRefreshLayout.setRefreshing(false);
        NovateInstance.getInstance(getActivity(), false)
                .rxGet(AppConfig.HOME_PAGE + "&_v=" + UtilFile.getVersionName(getActivity()), new HashMap<>(), new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        try {
                            // getServiceData is set and the response cached only if jsonToObject
                            // did not throw. A response whose data is null returns normally, so it
                            // is still cached and still marks the server as answered. Exceptions
                            // such as malformed JSON show their message in a toast.
                            jsonToObject(response, isRefresh);
                            getServiceData = true; //服务器有返回才为true
                            dbHelper.insertDB(HOME_DB, response);
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        Log.e("TAG", tag.toString());
                        // The error page, with its retry, replaces the loading page when no cached
                        // page was drawn.
                        if (loadingLayout.getCurrentId() == R.id.loading_pager_loading) {
                            loadingLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                        Log.e("TAG", tag.toString());
                    }
                });

        NovateInstance.getInstance(getActivity(), false)
                .rxGet(AppConfig.URL_GETYM_BANNER, new HashMap<>(), new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        try {
                            Gson gson = new Gson();
                            BannerWrapper wrapper = gson
                                    .fromJson(response, BannerWrapper.class);
                            // Parsed into a local wrapper that shadows the field; null data leaves
                            // the current banner untouched, and parse errors are dropped silently.
                            if (wrapper.getData() == null)
                                return;
                            homeHead.setHomeBannerData(wrapper.getData(), isRefresh);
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

    private void jsonToObject(String response, boolean isRefresh) {
        Gson gson = new Gson();
        // The field is assigned only after the null-data check, so item clicks keep the last
        // wrapper with data. On null data the loading view is left as it was.
        HomeWrapper parsed = gson
                .fromJson(response, HomeWrapper.class);
        if (parsed.getData() == null)
            return;
        wrapper = parsed;
        // Showing the success view here also stops a later home-page onError from replacing the
        // page, since that check looks for the loading view.
        loadingLayout.showSuccessView();
        // Each section of the data goes to its own header setter; the intelligence list becomes
        // the adapter's rows.
        homeHead.setCategoryData(
                wrapper.getData().getMenu().getList(), wrapper.getData().getMenu().isIs_show_all());
        homeHead.setExpertData(wrapper.getData().getSpecials());
        homeHead.setAreaClassRoom(wrapper.getData().getCourse());
        homeHead.setStory(wrapper.getData().getStory());
        adHomeList.setNewData(wrapper.getData().getIntelligence());
    }

    /**
     * Requests the plan list. On any response it shows the success view and stops the spinner.
     * State "0" passes the list together with a flag that is true unless im_state is "IMED"; any
     * other state passes a null list and true. Exceptions are swallowed, and unlike the home-page
     * path, onError shows the error view whatever is on screen.
     */
    public void getPG() {
        NovateInstance.getInstance(getActivity(), true).rxGet(AppConfig.GET_PLAN, new HashMap<>(), new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                try {
                    loadingLayout.showSuccessView();
                    swipeRefreshLayout.setRefreshing(false);
                    Gson gson = new Gson();
                    PlanWrapper wrapper = gson
                            .fromJson(response, PlanWrapper.class);
                    if (wrapper.getState().equals("0"))
                        homeHead.setViewPager(wrapper.getData().getList(), !wrapper.getData().getIm_state().equals("IMED"));
                    else
                        homeHead.setViewPager(null, true);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                loadingLayout.showErrorView();
                Log.e("TAG", tag.toString());
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                Log.e("TAG", tag.toString());
            }

        });
    }

    /**
     * Both checks start their own request and may each open a dialog.
     */
    private void showGuide() {
        checkProjectProgress();
        checkEvaluateState();
    }

    /**
     * check if  evaluate granted today
     */
    private void checkEvaluateState() {
        // A stored 1 is the server's last hasAssess value, so the request is skipped once the user
        // is known to have assessed.
        int eva_state = AgSP.getIntFromSP(BasicApplication.getContext(), "eva_state", -1);
        if (eva_state == 1) return;

        // Logged-in users are skipped when already assessed or when the cached state is "IMED";
        // guests are skipped when a local assess_result is stored.
        if (UtilUI.userIsLogin()) {
            if (UtilStr.getUserIsAssess() || "IMED".equals(NationTipsControl.getYimingStateValueFromCache()))
                return;
        } else {
            if (!TextUtils.isEmpty(AgSP.getStringFromSP("assess_result","")))
                return;
        }

        String uid = UtilStr.getUserID();
        HttpRequest request = new HttpRequest("https://m.migrant-portal.example/assess/hasAssessAndNum", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                if (response == null) return;

                try {
                    // A non-zero state aborts without storing anything.
                    int code = response.getInt("state");
                    if (code != 0) {
                        return;
                    }
                    JSONObject data = response.getJSONObject("data");
                    // getJSONObject throws JSONException rather than returning null when "data" is
                    // missing, so that case ends in the catch below.
                    if (data == null || !data.has("hasAssess")) return;

                    // The prompt shows at most once per 24 hours counted from the last showing,
                    // not per calendar day: shown at 10:00 and checked at 09:00 the next day gives
                    // 23 h, so it is skipped. eva_time is saved before the dialog opens.
                    if (data.optInt("hasAssess") == 0 && !"IMED".equals(UtilStr.getUserIMState())) {
                        long lastShowDate = AgSP.getLongFromSP(activity, "eva_time", 0);
                        if (System.currentTimeMillis() - lastShowDate >= 24 * 60 * 60 * 1000) {//check if cross day
                            AgSP.putLongToSP(activity, "eva_time", System.currentTimeMillis());

                            HnbAgent.onClickEvent("100066");
                            showEvaluateDialog();
                        }
                    }
                    // Both values are stored whether or not the prompt showed; optInt yields 0 for
                    // missing keys. eva_number feeds the count shown in the dialog.
                    AgSP.putIntToSP(BasicApplication.getContext(), "eva_state", data.optInt("hasAssess"));
                    AgSP.putIntToSP(BasicApplication.getContext(), "eva_number", data.optInt("num"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpException ex, JSONObject response) {

            }
        });
        request.addParam("uid", uid);
        request.addParam("idfa", DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
        request.start();
    }

    /**
     * 显示评测对话框
     */
    private void showEvaluateDialog() {
        // A detached fragment has no activity to build a dialog on.
        if (getActivity() == null) return;
        final Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.project_dialog)
                .create();
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_evaluate_notice, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window content is replaced after show(), so the inflated layout takes the place of
        // the AlertDialog's own.
        dialog.getWindow().setContentView(view);

        ImageView imageView = view.findViewById(R.id.iv_close);
        TextView counts = view.findViewById(R.id.tv_counts);
        Button toEvaluate = view.findViewById(R.id.btn_evaluate_now);
        // -1 means the check never stored a count, so fixed text is shown instead.
        int eva_counts = AgSP.getIntFromSP(context, "eva_number", -1);
        if (eva_counts != -1) {
            counts.setText(eva_counts + "");
        } else {
            counts.setText("254058");
        }

        imageView.setOnClickListener(v -> dialog.dismiss());
        toEvaluate.setOnClickListener(v -> {
            dialog.dismiss();
            HnbAgent.onClickEvent("100064");
            UtilUI.startEvaluate(activity, null);
        });
    }

    /**
     * Storing the color lets setDefaultTopbarColor repaint the toolbar with it later.
     */
    private void changeStatusBar(int barColor) {
        topBarColor = barColor;
        toolbar.setBackgroundColor(barColor);
    }

    /**
     * Base value for the pull alpha: a full pull of headHeight brings alpha from 1 to 0.
     */
    float defaultAlpha = 1;

    /**
     * Public, so the toolbar may not be bound yet when it is called.
     */
    public void setDefaultTopbarColor() {
        if (toolbar != null)
            toolbar.setBackgroundColor(topBarColor);
    }

    private void initTopBar() {
        Sofia.with(getActivity()).statusBarBackground(0).invasionStatusBar();

        // The bar's top margin is the notch height when positive, otherwise the status-bar height,
        // so it sits below the status bar drawn over the content.
        if (Build.VERSION.SDK_INT >= 21) {
            FrameLayout.LayoutParams linearParams =
                    (FrameLayout.LayoutParams) bar_show.getLayoutParams();
            linearParams.topMargin =
                    NotchTool.getNotchHeight(getActivity()) <= 0 ? DensityUtil.getStatusHeight(getActivity())
                            : NotchTool.getNotchHeight(getActivity());
            bar_show.setLayoutParams(linearParams);
        }
        // Clears the toolbar so it holds only the custom view added below.
        toolbar.removeAllViews();
        mainTopView = View.inflate(getActivity(), R.layout.home_new_toolbar, null);
        // The same notch or status-bar offset, applied as top padding on the toolbar's content.
        mainTopView.setPadding(0, (NotchTool.getNotchHeight(getActivity()) <=0 ? DensityUtil.getStatusHeight(getActivity()):NotchTool.getNotchHeight(getActivity())), 0, 0);
        mainTopView.setLayoutParams(new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        searchInfo = mainTopView.findViewById(R.id.search);
        mainTopView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HnbAgent.onClickEvent("201063");
                UtilUI.startBaseSearch(getActivity(), UtilStr.Local2H5SplitParams("https://m.migrant-portal.example/search?words=", "_is_return_refresh","0",null,null),"AtSearch");
            }
        });
        toolbar.setAlpha(0.7f);
        toolbar.addView(mainTopView);

        //双击Toolbar回滚到顶部
        if (toolbar != null)
            toolbar.setOnClickListener(view -> {
                // The first tap only records the time. Any later tap within 300 ms scrolls to the
                // top without resetting the time, so taps at 1000 and 1200 ms scroll, and a tap at
                // 1600 ms only records 1600.
                if (lastClickTime == 0) {
                    lastClickTime = System.currentTimeMillis();
                    return;
                }

                if (System.currentTimeMillis() - lastClickTime < 300) {
                    recycler.smoothScrollToPosition(0);
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
            });
        // The fade span is the screen width divided by the header's ratio: width 1080 and ratio 2
        // give 540.
        int changeHeight = (int) (DensityUtil.getScreenWidth(context)/homeHead.ratio);
        if (recycler!=null)
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int scollYDistance;
                float ratio;
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // 只在第一项可见时处理
                    if (getRcvFirstVisibleItem() > 0) return;
                    // Only runs while item 0, the header, is the first visible item; past it the
                    // last alpha stays.
                    scollYDistance = getScollYDistance();

                    // Alpha is 0.5 at the top and falls linearly: with changeHeight 540, a scroll
                    // of 135 gives ratio 0.25 and alpha 0.25, and 270 gives 0. Beyond changeHeight
                    // it is set to 0.
                    if (scollYDistance <= 0) {
                        if (toolbar != null)
                            searchInfo.setAlpha(0.5f);
                    } else if (scollYDistance > 0 && scollYDistance <= changeHeight) {
                        // 随滚动距离渐变搜索栏透明度
                        ratio = (float) scollYDistance / (float) changeHeight;
                        searchInfo.setAlpha(0.5f - ratio);

                    } else {
                        searchInfo.setAlpha(0.0f);
                    }
                }
            });
    }

    /**
     * The guide checks run only if the fragment is not hidden when its view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isShowing)
            showGuide();
    }

    /**
     * isShowing follows visibility; on being shown again, the bars are re-styled and the plan is
     * fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShowing = !hidden;
        if (isShowing) {
            Sofia.with(getActivity()).statusBarDarkFont().invasionNavigationBar().navigationBarBackground(Color.parseColor("#00000000")).statusBarBackground(Color.parseColor("#00000000"));
            getPG();
        }
    }

    /**
     * The plan is fetched on every resume. From the second resume on: logged-in users take the
     * stored assess state if it is non-zero and different, and for guests a state of 1 becomes 2.
     * The state is then saved locally, including on the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPG();
        if (isPageVisible) {
            int newAssessState = UtilStr.getUserAssessState();
            if (UtilUI.userIsLogin()) {
                if (newAssessState != 0 && newAssessState != assessState) {
                    assessState = newAssessState;
                }
            }
            else {//local state
                switch (assessState){
                    case 1:
                        assessState = 2;
                        break;
                    case 2:
                        int localState = AgSP.getIntFromSP(context, "local_assess_state", 0);
                        if (localState == 1) {
                        }
                }
            }
        }

        isPageVisible = true;
        AgSP.putIntToSP(getContext(),"local_assess_state",assessState);
    }

    /**
     * Empty or unmatched status strings leave assessState unchanged; whitespace is trimmed before
     * matching. "想移民" maps to 1 if the user has assessed and to 2 otherwise; the other two listed
     * strings map to 5.
     */
    private void checkImState(String imState) {

        if (TextUtils.isEmpty(imState)) return;
        switch (imState.trim()) {
            case "想移民":
                boolean isAssessed = UtilStr.getUserIsAssess();
                if (isAssessed) {
                    assessState = 1;
                } else {
                    assessState = 2;
                }
                break;
            case "已移民":
                assessState = 5;
                break;
            case "移民中":
                assessState = 5;
                break;
            default:
                break;
        }

    }

    /**
     * Assumes every row is as tall as the first visible one: at position 0 with top -120 it
     * returns 120. The scroll listener calls it only at position 0, where it reduces to minus the
     * top.
     */
    public int getScollYDistance() {
        LinearLayoutManager llm = (LinearLayoutManager) recycler.getLayoutManager();
        int position = llm.findFirstVisibleItemPosition();
        View firstVisiableChildView = llm.findViewByPosition(position);
        return position * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is laid out.
     */
    public int getRcvFirstVisibleItem(){
        LinearLayoutManager layoutManager = (LinearLayoutManager)recycler.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * 查询项目进度
     */
    private void checkProjectProgress() {
        HttpRequest request = new HttpRequest("https://m.migrant-portal.example/Personal_Migrant/getRecentNotice", new Callback<HttpResult<ProjectProgressInfo.DataEntity>>() {


            @Override
            public void onSuccess(HttpResult<ProjectProgressInfo.DataEntity> dataEntityHttpResult) {
                if (dataEntityHttpResult == null || dataEntityHttpResult.getData() == null) return;
                //get notice data
                mData = dataEntityHttpResult.getData();

                if (mData != null) {
                    mNoticeId = mData.id;
                    showProjectDialog();
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ProjectProgressInfo.DataEntity> dataEntityHttpResult) {
            }
        });
        request.start();
    }

    /**
     * 显示项目进度对话框
     */
    private void showProjectDialog() {
        // Relies on mData, which checkProjectProgress sets before calling this.
        if (getActivity() == null) return;
        final Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.project_dialog)
                .create();
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_project_progress, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);

        ImageView imageView = view.findViewById(R.id.iv_close);
        Button check = view.findViewById(R.id.btn_check);
        TextView projectName = view.findViewById(R.id.tv_project_name);
        TextView one = view.findViewById(R.id.tv_step_one);
        TextView two = view.findViewById(R.id.tv_step_two);
        TextView three = view.findViewById(R.id.tv_step_three);
        TextView progressRight = view.findViewById(R.id.tv_progress_right);
        TextView shouynin = view.findViewById(R.id.tv_wenan);
        RelativeLayout progressContainer = view.findViewById(R.id.rl_progress_container);
        // Looked up through the dialog, whose window now holds the inflated view, so it searches
        // the same tree.
        RelativeLayout detailContainer = dialog.findViewById(R.id.ll_detail_container);
        LinearLayout done = view.findViewById(R.id.ll_done);


        List<ProjectProgressInfo.DataEntity.MsgEntity.UserStepEntity> userStep = mData.msg.userStep;
        // Three steps fill the step labels, and the third step's status "1" or "4" sets the
        // right-hand text, while other statuses keep the layout's text. A single step hides the
        // progress and details and shows the done block. Any other size changes nothing.
        if (userStep != null && userStep.size() == 3) {
            one.setText(userStep.get(0).name);
            two.setText(userStep.get(1).name);
            three.setText(userStep.get(2).name);

            if ("1".equals(userStep.get(2).status)) {
                progressRight.setText("待进行");
            } else if ("4".equals(userStep.get(2).status)) {
                progressRight.setText("成功");
            }
        } else if (userStep != null && userStep.size() == 1) {
            progressContainer.setVisibility(View.GONE);
            detailContainer.setVisibility(View.GONE);
            done.setVisibility(View.VISIBLE);
        }

        projectName.setText(mData.msg.project_name);

        // The wenan value is inserted into the HTML as-is, inside a colored font tag.
        shouynin.setText(Html.fromHtml("文案专家" + "<font size=\"3\" color=\"#3fa2ff\">" + mData.wenan + "</font>" + "随时在线为您服务"));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both closing and viewing the details report the notice as viewed before
                // dismissing.
                postToNet();
                dialog.dismiss();
            }
        });

        //点击查看详情
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{mData.murl});
                postToNet();
                dialog.dismiss();
            }
        });

    }

    /**
     * 告诉服务器已经查看过了
     *
     */
    private void postToNet() {
        // Sends mNoticeId as a query parameter; success and failure are both ignored.
        HttpRequest request = new HttpRequest("https://m.migrant-portal.example/personal_migrant/viewNotice?noticeId=" + mNoticeId, new StringCallback() {

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(HttpException e, String s) {
            }
        });
        request.start();
    }

    private void showConsultButton(){
        // The button is shown only when the stored flag equals "0"; the default "1" returns
        // without touching the button.
        String show_call = AgSP.getStringFromSP(getContext(),"show_consult","1");
        if (!show_call.equals("0")) return;
        if (ib_select_call != null) {
            ib_select_call.setVisibility(View.VISIBLE);
            DialogFactory.setConsultButtonAnim(ib_select_call);
            ib_select_call.setOnClickListener(v -> {
                HnbAgent.onClickEvent("201064","colour",AgSP.getStringFromSP(getContext(),"button_color",""));
                // Casts the host to AtMain to reach its mNavTab, so this fragment must live in
                // AtMain.
                DialogFactory.getConsultDialog(getActivity(), ((AtMain) getActivity()).mNavTab,"0");
            });
        }
    }

}
