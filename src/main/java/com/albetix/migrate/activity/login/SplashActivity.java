/*
 * Runs the first-launch screen: three Lottie animations sit in a ViewPager with a row of
 * indicators, a skip button on the first two pages and a next button on the last. Swiping is
 * locked whenever any animation is playing. On a first launch, onCreate queues message 0, which
 * shows the policy detail dialog. Agreeing clears key_user_launch_first, starts app
 * initialisation, fetches the quick-login switch and the role data, and caches screen metrics and
 * the WebView user agent. Skip and next share one listener: it parses the role JSON held in
 * RoleUitls.role_location and opens the assessment web page or the guide activity, but only while
 * no user status is stored.
 */
package com.albetix.migrate.activity.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.AtWelcome;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.adapter.SplashAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.GuideWrapper;
import com.albetix.migrate.model.KeyLoginWrapper;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.CannotTouchViewPager;
import com.albetix.migrate.view.DialogButtonCallBack;
import com.albetix.migrate.view.PolicyDetailDialog;
import com.albetix.migrate.view.PolicyDialog;
import com.tamic.novate.callback.RxStringCallback;
import com.umeng.message.PushAgent;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 程序入口
 */
public class SplashActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through SplashActivity_ViewBinding, and set back to
     * null by unbind.
     */
    @BindView(R.id.viewPager)
    CannotTouchViewPager viewPager;
    @BindView(R.id.button_next)
    ImageView buttonNext;
    @BindView(R.id.bt_skip)
    RadioButton bt_skip;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;

    /**
     * onPageSelected assumes pager page i is animationViews.get(i) and has indicatorViews.get(i)
     * as its indicator.
     */
    SplashAdapter mAdapter;
    //lottie动画列表
    private List<LottieAnimationView> animationViews;
    //指示器列表
    private List<View> indicatorViews;
    //上一个指示器位置
    private int lastIndicatorPosition = 0;

    /**
     * 按钮点击监听，包括跳过和下一步
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is logged before any check, so it is recorded even when a stored status
            // makes it do nothing.
            HnbDCAgent.onNewClickEvent("501","240003","0","SplashActivity");
            String role_location = RoleUitls.role_location;
            // Any non-null stored status turns the whole click into a no-op.
            String role_status = AgSP.getStringFromSP(" key_user_status", null);
            //没有用户状态记录时才跳转
            if (role_status == null) {
                // If role_location is still null, Gson returns null and the guards below fall
                // through to the guide page.
                GuideWrapper guideWrapper = new Gson().fromJson(role_location, GuideWrapper.class);
                //根据f_sign判断：WANT_HF进入H5评估页，其他进入引导页

                if (guideWrapper != null && guideWrapper.getData() != null && guideWrapper.getData().size() == 1 && guideWrapper.getData().get(0).getF_sign().equals("WANT_HF")) {
                // Only the WANT_HF route sets AD_CHANNEL to 2 and stores the sign as the user
                // status, so a later click finds a status and does nothing.
                AgSP.putStringToSP("AD_CHANNEL","2");
                    HnbDCAgent.onNewClickEvent("500","200002","0",getLocalClassName());
                    AgSP.putStringToSP(" key_user_status",guideWrapper.getData().get(0).getF_sign());
                    UtilUI.startActivity(SplashActivity.this, FullScreenWebView.class, "https://m.app.example/house/newAssess?shownewassess=1&show_skip=1&app=1&_is_show_native_top_menu=0&_is_show_native_top_menu_share=0&hide_back=0&cid=sample.app4.3.0.zero.20200812");
                    // finish takes the splash off the back stack, so leaving the web page does not
                    // return here.
                    finish();
                    return;
                } else if (guideWrapper != null && guideWrapper.getData() != null && guideWrapper.getData().size() == 1 && guideWrapper.getData().get(0).getF_sign().equals("WANT_IM")) {
                    // WANT_IM opens the same guide page as the fallback below, but it stores no
                    // status.
                    UtilUI.startActivityAndFinish(SplashActivity.this, AtAssessGuide.class, "0");
                    return;
                }
                // Reached for missing or empty data, for more than one entry, or for any other sign.
                UtilUI.startActivityAndFinish(activity, AtAssessGuide.class, "0");
            }
        }
    };

    /**
     * 动画监听
     */
    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        // All three animation views share this listener, so whichever animation is running holds
        // the shared pager lock.
        @Override
        public void onAnimationStart(Animator animation) {
            //动画开始时，禁止滑动
            viewPager.setCanTouch(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            //动画结束，开启viewpager滑动
            viewPager.setCanTouch(true);
        }
    };
    /**
     * Only message 0 is handled. onCreate queues it only while key_user_launch_first
     * is still true.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showPolicyDetailDialog();
                    break;
            }
        }
    };

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of viewPager, buttonNext, bt_skip or ll_indicator
        // below.
        ButterKnife.bind(this);
        //设置状态栏颜色与界面融为一体
        Sofia.with(this)
                .statusBarDarkFont()
                .invasionStatusBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
        // Both lists must exist before the views are added; addIndicatorView then builds one
        // indicator per animation, here three.
        animationViews = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        //创建lottieAnimView
        animationViews.add(createLottieAnimView("lottie/splash1/splash1.json", "lottie/splash1/images"));
        animationViews.add(createLottieAnimView("lottie/splash2/splash2.json", "lottie/splash2/images"));
        animationViews.add(createLottieAnimView("lottie/splash3/splash3.json", "lottie/splash3/images"));
        //初始化后为第一个动画开始播放
        LottieAnimationView animationView = animationViews.get(0);
        if (animationView != null) {
            animationView.playAnimation();
        }
        // Swiping starts locked; the first animation's end callback unlocks it.
        viewPager.setCanTouch(false);
        //适配viewpager
        mAdapter = new SplashAdapter(animationViews);
        viewPager.setAdapter(mAdapter);
        //初始化指示器，跳过以及下一步
        addIndicatorView();
        // Reads the layout params already attached to the bound buttons, so it must run after
        // binding.
        setSkipButtonAndNextButton();
        buttonNext.setOnClickListener(clickListener);
        bt_skip.setOnClickListener(clickListener);

        //页面后置处理
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //页面滚动，上一个指示器取消状态，当前指示器单开
                setIndicatorStatus(indicatorViews.get(lastIndicatorPosition), false);
                setIndicatorStatus(indicatorViews.get(i), true);
                lastIndicatorPosition = i;
                // 播放下一个位置的动画
                LottieAnimationView nextAnimView = animationViews.get(i);
                if (nextAnimView != null) {
                    nextAnimView.playAnimation();
                }
                // Index 2 is the last of the three pages: only the next button is shown there, and
                // skip and the indicators are hidden.
                if (i == 2) {
                    buttonNext.setVisibility(View.VISIBLE);
                    bt_skip.setVisibility(View.GONE);
                    ll_indicator.setVisibility(View.GONE);
                } else {
                    buttonNext.setVisibility(View.GONE);
                    bt_skip.setVisibility(View.VISIBLE);
                    ll_indicator.setVisibility(View.VISIBLE);
                }
                ReportDCEntity reportDCEntity = new ReportDCEntity();
                // Position is reported 1-based: selecting index 0 reports pos 1.
                reportDCEntity.setPos((i + 1) + "");
                HnbDCAgent.onNewClickEvent("501","240002","0",getLocalClassName(),reportDCEntity);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // On a repeat launch push start-up runs at once; on a first launch it waits until the user
        // agrees in the policy detail dialog.
        if (!AgSP.getBooleanFromSP("key_user_launch_first", true)){
            UmengOnAppStart();
        }
        checkMustPermission();
        if (AgSP.getBooleanFromSP("key_user_launch_first", true)) {
            // Even with a 0 ms delay the message runs only after onCreate returns, once the
            // activity's views are in place.
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    /**
     * 友盟统计
     */
    private void UmengOnAppStart() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
    }

    /**
     * 设置指示器样式
     */
    private void setIndicatorStatus(View view, boolean isEnable) {
        // The cast holds for the views built in addIndicatorView, because they are added to the
        // LinearLayout ll_indicator.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Only the width changes: 20dp when selected, 5dp otherwise. The height keeps the 5dp set
        // in addIndicatorView.
        layoutParams.width = DensityUtil.dip2px(isEnable ? 20 : 5);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 初始化指示器
     */
    private void addIndicatorView() {
        // Resetting lastIndicatorPosition keeps it pointing at the wide first indicator built
        // below.
        if (animationViews != null && animationViews.size() > 0) {
            lastIndicatorPosition = 0;
            // Index 0 starts wide (20dp by 5dp) to mark the first page; the rest are 5dp squares
            // spaced 8dp apart by a start margin.
            for (int i = 0; i < animationViews.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.indicator_bg);
                LinearLayout.LayoutParams layoutParams;
                if (i == 0) {
                    layoutParams = new LinearLayout.LayoutParams(
                            DensityUtil.dip2px(20), DensityUtil.dip2px(5));
                } else {
                    layoutParams = new LinearLayout.LayoutParams(
                            DensityUtil.dip2px(5), DensityUtil.dip2px(5));
                    layoutParams.setMarginStart(DensityUtil.dip2px(8));
                }
                view.setLayoutParams(layoutParams);
                indicatorViews.add(view);
                ll_indicator.addView(view);
            }
        }
    }

    /**
     * 创建lottie动画实体
     *
     * @param jsonAssertName 动画资源json名称
     * @param imagesFolder   动画资源images文件夹地址
     * @return 动画实体
     */
    private LottieAnimationView createLottieAnimView(String jsonAssertName, String imagesFolder) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        // Default ViewPager params make each animation fill its page.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        lottieAnimationView.setLayoutParams(params);
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both paths are asset paths; the images folder supplies the bitmaps the JSON animation
        // refers to.
        lottieAnimationView.setAnimation(jsonAssertName);
        lottieAnimationView.setImageAssetsFolder(imagesFolder);
        lottieAnimationView.addAnimatorListener(animatorListener);
        return lottieAnimationView;
    }


    /**
     * 设置skipButton和nextButton
     */
    private void setSkipButtonAndNextButton() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bt_skip.getLayoutParams();
        // onCreate draws content under a transparent status bar, so skip sits 16dp below the notch
        // when one is reported, otherwise 16dp below the status bar.
        int safeHeight = NotchTool.getNotchHeight(this) > 0 ? NotchTool.getNotchHeight(this) : DensityUtil.getStatusHeight(this);
        layoutParams.topMargin = safeHeight + DensityUtil.dip2px(16);
        bt_skip.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) buttonNext.getLayoutParams();
        // The next button takes a quarter of the screen height, e.g. 480px on a 1920px tall
        // screen.
        layoutParams1.height = DensityUtil.getScreenHeight(this) / 4;
        buttonNext.setLayoutParams(layoutParams1);
    }

    private void showPolicyDialog() {
        // Closes the detail dialog first, so the two policy dialogs are never shown together.
        PolicyDetailDialog.disMiss();
        PolicyDialog.show(this, getWindow().getDecorView().findViewById(android.R.id.content), new DialogButtonCallBack() {
            @Override
            public void sure() {
                showPolicyDetailDialog();
            }

            @Override
            public void cancel() {
                PolicyDialog.disMiss();
                // Declining ends the activity; key_user_launch_first stays true, so the dialogs
                // come back at the next launch.
                finish();
            }
        });
    }

    private void showPolicyDetailDialog() {
        // After 200ms it closes the summary dialog and shows the detail dialog in its place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PolicyDialog.disMiss();
                PolicyDetailDialog.show(SplashActivity.this, getWindow().getDecorView()
                        .findViewById(android.R.id.content), new DialogButtonCallBack() {
                    @Override
                    public void sure() {
                        //存储用户是否非第一次登录
                        AgSP.putBooleanToSP("key_user_launch_first", false);
                        ((BasicApplication) getApplication()).initAfterAgree();
                        // These requests and reports start only after agreement, so none of them
                        // run on a first launch before the user accepts.
                        new AtWelcome().getUserInfoCookie();
                        quickLoginSwitch();
                        HnbAgent.activationReport(0);
                        UmengOnAppStart();
                        PolicyDetailDialog.disMiss();
                        initAppConfig();
                    // Fetches the role data that the skip and next listener later reads from
                    // RoleUitls.role_location.
                    afterGetPermission();

                    }

                    @Override
                    public void cancel() {
                        // Declining the details goes back to the summary dialog instead of closing
                        // the activity.
                        showPolicyDialog();
                    }
                });
            }
        }, 200);

    }

    /**
     * 请求用户角色信息
     */
    @Override
    public	void afterGetPermission(){
        LogUtil.e("appconfig-11->",AppConfig.AGENT_Android);

        Map<String, Object> paramsAdChannel = new HashMap<>();
        // Both parameters are sent as MD5 hashes: the device id from DeviceUtils and the fixed
        // package name.
        paramsAdChannel.put("idfa", UtilStr.md5(DeviceUtils.getDeviceIMEIFormReport(BasicApplication.getContext())));
        paramsAdChannel.put("appId", UtilStr.md5("com.albetix.migrate"));
        NovateInstance.getInstance(this, false).rxGet(AppConfig.HOME_GUIDE, paramsAdChannel, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    // The raw response is kept under role_str and in RoleUitls.role_location, the
                    // value the click listener parses.
                    AgSP.putStringToSP("role_str", response);
                    RoleUitls.role_location = response;
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    GuideWrapper guideWrapper = new Gson().fromJson(response, GuideWrapper.class);
                    // AD_CHANNEL takes the first entry's ad channel; non-JSON text or a missing
                    // data list throws, the exception is swallowed, and AD_CHANNEL keeps its old
                    // value.
                    if (guideWrapper.getData().size() > 0) {
                        AgSP.putStringToSP("AD_CHANNEL", guideWrapper.getData().get(0).getF_ad_channel());
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                // Errors and cancels are only logged; role_location keeps its previous value, so a
                // click then routes by whatever it held.
                Log.e("TAG",tag.toString());
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                Log.e("TAG",tag.toString());
            }
        });
    }




    /**
     * 设置屏幕宽高，webView的ua
     */
    private void initAppConfig() {
        LogUtil.e("appconfig-22->",AppConfig.AGENT_Android);
        UtilStr.getAllTagJson();
        // AppConfig fields are static, so a non-zero width means the metrics were already read in
        // this process and the read is skipped.
        if (AppConfig.screenWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            AppConfig.screenWidth = metrics.widthPixels;
            AppConfig.screenHeight = metrics.heightPixels;
            AppConfig.screenDensity = metrics.density;
        }
        // A WebView is created just to read its default user agent, and only while none is stored,
        // so this normally happens once.
        if (AgSP.getStringFromSP(context, "key_user_agent", "").isEmpty()) {
            String userAgent = new WebView(this).getSettings().getUserAgentString();
            if (userAgent != null) {
                AgSP.putStringToSP(context, "key_user_agent", userAgent);
            }
        }

    }

    /*
     * 判断是否直接显示dialog(有状态记录，所以登出后还是记住的)
     * */
    public void quickLoginSwitch() {
        NovateInstance.getInstance(SplashActivity.this, false).rxPost(AppConfig.OPEN_KEY_LOGIN_DIALOG,
                new HashMap<String, Object>(), new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        try {
                            // A failed parse or missing data is swallowed and leaves both stored
                            // values unchanged; a successful parse stores the start-assess and
                            // consultation switches as ints.
                            KeyLoginWrapper keyLoginWrapper = new Gson().fromJson(response, KeyLoginWrapper.class);
                            AgSP.putIntToSP("spalsh_activity", keyLoginWrapper.getData().getStart_assess());
                            AgSP.putIntToSP("consult_activity", keyLoginWrapper.getData().getConsultation());
                        } catch (Exception ignored) {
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

    private void checkMustPermission() {
    }
}
