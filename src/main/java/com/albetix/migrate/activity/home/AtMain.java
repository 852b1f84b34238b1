package com.albetix.migrate.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.daily.AtAssessGuide;
import com.albetix.migrate.base.ActivityManager;
import com.albetix.migrate.fragment.FragCross;
import com.albetix.migrate.fragment.FragHouseHome;
import com.albetix.migrate.fragment.FragNewMe;
import com.albetix.migrate.fragment.FragProject;
import com.albetix.migrate.fragment.FragTribe;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.model.ResponseUpdateInfo;
import com.albetix.migrate.model.TabEntity;
import com.albetix.migrate.model.VideoClickEvent;
import com.albetix.migrate.model.VideoExitEvent;
import com.albetix.migrate.model.VideoResumeEvent;
import com.albetix.migrate.model.tribe.MyMsgInfo;
import com.albetix.migrate.push.manager.TIMManager;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.TimeUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnb3D.Loader;
import com.albetix.migrate.view.moveview.FloatViewImpl;
import com.albetix.migrate.view.moveview.FloatViewLayout;
import com.albetix.migrate.view.tablayout.NewTabLayout;
import com.albetix.migrate.view.tablayout.listener.CustomTabEntity;
import com.albetix.migrate.view.tablayout.listener.OnTabSelectListener;
import com.meituan.android.walle.WalleChannelReader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;
import com.zzpxx.update_app.MyUpdateDialogFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class AtMain extends AppCompatActivity {

    @BindView(R.id.nav_tab)
    public NewTabLayout mNavTab;
    @BindView(R.id.pager)
    FrameLayout mPager;
    private Unbinder bind;

    private String[] mTitles;
    private int[] mIconUnselectIds;
    private int[] mIconSelectIds;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private boolean isExit = false;
    private Timer timer;
    private CountDownTimer countTimer;
    private FragCross mFragCross;
    private FragHouseHome mFragHome;
    private FragProject mFragProject;
    private FragNewMe mFragMeCenter;
    private FragTribe mFragTribe;

    public boolean lastLogin = false;
    private FragmentManager mFm;
    private String role;
    private int assessState;
    /**
     * 当前选中的标签页下标，-1 表示尚未选中
     */
    public int mCurrentIndex = -1;
    /**
     * 版本更新对话框，便于刷新数据
     */
    private MyUpdateDialogFragment myUpdateDialogFragment;
    private View viewMove;
    private FloatViewLayout floatViewLayout;
    private ImageView videoBg;
    private Animation animation;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The system restores no tab pages: the tabs add new ones, which would lie over them.
        super.onCreate(null);
        initIntent(getIntent());
        mFm = getSupportFragmentManager();
        getWindow().setBackgroundDrawable(null);
        EventBus.getDefault().register(this);
        setContentView(R.layout.layout_at_main);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(AtMain.this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        bind = ButterKnife.bind(this);
        initTabData();
        loadPlanAndroid();

        if (TextUtils.isEmpty(AgSP.getStringFromSP(getApplicationContext(), "nationcode_json", "")) &&
                UtilWeb.isOnline(getApplicationContext())) {
            UtilStr.getAllTagJson();
        }
        /**
         * 统计启动次数
         */
        int counter = AgSP.getIntFromSP(getApplication(), AppConfig.APP_LAUNCH_COUNT, 0);
        counter++;
        AgSP.putIntToSP(getApplication(), AppConfig.APP_LAUNCH_COUNT, counter);
        /**
         * 统计激活
         */
        if (!(AgSP.getBooleanFromSP(AppConfig.PREF_KEY_IS_ACTIVE, false))) {
            countTimer = new CountDownTimer(1000 * 60, 1000 * 5) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    cancel();
                    HnbAgent.activationReport(1);
                }
            }.start();
        }
        initListener();
        animation = AnimationUtils.loadAnimation(this, R.anim.video_rorate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        floatViewLayout = (FloatViewLayout) findViewById(R.id.layout_float);
        viewMove = LayoutInflater.from(this).inflate(R.layout.layout_remove_view, null);
        videoBg = (ImageView) viewMove.findViewById(R.id.video_bg);
        floatViewLayout.setmFloatView(new FloatViewImpl() {
            @Override
            public View createFloatView() {
                return viewMove;
            }

            @Override
            public int setFloatViewSideOffset() {
                return super.setFloatViewSideOffset();
            }

            @Override
            public boolean setEnableBackground() {
                return true;
            }

        });

        AgSP.putBooleanToSP("IS_PG", true);
        AtAssessGuide.isAssessActivity = false;
        com.albetix.migrate.activity.guide.AtAssessGuide.isAssessActivity = false;
        //读取版本信息并更新版本
        getUpdateInfo();
        //检查通知权限开启状况
        checkNotificationState();
    }

    /**
     * 检查通知权限开启状态
     */
    private void checkNotificationState() {
        //获取版本信息，两次打开同一个版本不会再提示
        String versionName = UtilFile.getVersionName(this);
        String version = AgSP.getStringFromSP("notification_show_version", "");
        if (versionName != null && !versionName.equals(version))
        {
            NotificationManagerCompat mc = NotificationManagerCompat.from(this);
            if (!mc.areNotificationsEnabled())
            {
                showNotificationOpenDialog();
            }
        }
    }

    /**
     * 显示通知开启权限
     */
    private void showNotificationOpenDialog() {
        DialogFactory.showDialogCommonTitle(AtMain.this,"开启消息通知权限","您尚未开启通知权限，无法接收" +
                        "到最新的活动通知，是否前往开启","立即开启","以后再说", new OnDialogClickListener() {
            @Override
            public void onCancleClick(Object object) {
                //用户选择不开启的话，该版本内不再次弹窗
                AgSP.putStringToSP("notification_show_version", UtilFile.getVersionName(AtMain.this));
            }

            @Override
            public void onSureClick(Object object) {
                //用户选择开启的话跳转到设置界面，并且不再该版本内再次弹窗
                AgSP.putStringToSP("notification_show_version", UtilFile.getVersionName(AtMain.this));
                openNotificationSetting();
            }
        });
    }

    /**
     * 打开通知权限
     */
    private void openNotificationSetting() {
        Intent intent = new Intent();

        //8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
        { //4.0.3及以上
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }

        startActivity(intent);
    }

    /**
     * 获取版本信息
     */
    private void getUpdateInfo() {
        //加载详细信息
        String channelId = WalleChannelReader.getChannel(AtMain.this);
        String url = AppConfig.URL_GET_APP_UPDATE_INFO + channelId;
        HttpRequest httpRequest = new HttpRequest(0, url, new Callback<HttpResult<ResponseUpdateInfo>>() {
            @Override
            public void onSuccess(HttpResult<ResponseUpdateInfo> result) {
                final int ok = 0;
                if (result.getState() == ok) {
                    if (result.getData() == null) {
                        return;
                    }
                    ResponseUpdateInfo info = result.getData();
                    // 是否更新并且强制升级
                    boolean forceUpdate = false;
                    //是否更新并且弹出窗口
                    boolean isShow = false;
                    if (UtilStr.isUpdateForVersion(info.getVer_code(), UtilFile.getVersionName(AtMain.this))) {
                        //更新
                        if ("2".equals(info.getUpdate_type())) {
                            //强制升级
                            forceUpdate = true;
                            isShow = true;
                        } else {
                            //非强制升级，关闭后按天数频率更新
                            ResponseUpdateInfo updateInfo = AgSP.getUpdateInfo();
                            if (updateInfo == null || TimeUtil.isTowTimeApartOverPointDay(System.currentTimeMillis(), updateInfo.getUpdateDialogShowTIme(), info.getPopup_frequency())) {
                                //可以更新
                                isShow = true;
                            }
                        }
                        if (isShow) {
                            //存储更新信息
                            AgSP.setUpdateInfo(info, System.currentTimeMillis());
                            //创建对话框
                            createUpdateDialog(forceUpdate, info.getVer_code(), info.getUpdate_detail(), info.getPackage_url());
                        }
                    }
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ResponseUpdateInfo> result) {
                LogUtil.e("aaaa", e.getErrorMessage());
            }
        });
        httpRequest.setCacheable(false);
        httpRequest.setNeedCachePost(false);
        httpRequest.start();
    }


    /**
     * 开启更新版本对话框
     */
    private void createUpdateDialog(boolean isForce, final String newVersion, final String message, final String apkUrl) {
        if (myUpdateDialogFragment != null && myUpdateDialogFragment.isVisible()) { //如果对话框创建并且显示，则取消
            myUpdateDialogFragment.dismiss();
        }
        myUpdateDialogFragment = MyUpdateDialogFragment.newInstance().setData(isForce, newVersion, message, apkUrl);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(myUpdateDialogFragment, "updateDialog");
        ft.commitAllowingStateLoss();
    }

    private void TIMLogin() {
        TIMManager.getInstance().getUserSig();
    }

    private void initTabData() {
        role = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
        if (role == null || (role.trim().length() <= 0)) {
            role = "WANT_IM";
        }
        AppConfig.business = 1;
        if ("WANT_HF".equals(role)) {
            mTitles = new String[]{"跨境服务", "移民", "房产", "圈子", "我的"};
            mIconUnselectIds = new int[]{
                    R.drawable.ic_tab_cross_n, R.drawable.ic_tab_home_n, R.drawable.ic_tab_project_p_big, R.drawable.ic_tab_tribe_n, R.drawable.ic_tab_me_login_n};
            mIconSelectIds = new int[]{
                    R.drawable.ic_tab_cross_p, R.drawable.ic_tab_home_p, R.drawable.ic_tab_project_p_big, R.drawable.ic_tab_tribe_p, R.drawable.ic_tab_me_login_p};
            AppConfig.business = 2;

        } else {
            mTitles = new String[]{"跨境服务", "房产", "移民", "圈子", "我的"};
            mIconUnselectIds = new int[]{
                    R.drawable.ic_tab_cross_n, R.drawable.ic_tab_project_n, R.drawable.ic_tab_home_p_big, R.drawable.ic_tab_tribe_n, R.drawable.ic_tab_me_login_n};
            mIconSelectIds = new int[]{
                    R.drawable.ic_tab_cross_p, R.drawable.ic_tab_project_p, R.drawable.ic_tab_home_p_big, R.drawable.ic_tab_tribe_p, R.drawable.ic_tab_me_login_p};
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        if (mNavTab != null) {
            mNavTab.setTabData(mTabEntities);
        }
    }

    private void changeStatusBar(int resColor) {
        Sofia.with(this).statusBarBackground(resColor);
    }

    private void initListener() {
        mNavTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0: //跨境服务
                        changeStatusBar(getResources().getColor(R.color.transparent));
                        break;
                    case 1://第二个标签
                        changeStatusBar(getResources().getColor(R.color.transparent));
                        if (role.equals("WANT_HF")) {
                            ReportDCEntity entity = new ReportDCEntity();
                            entity.setF_product("1");
                            //房产用户点击统计代码
                            HnbDCAgent.onNewClickEvent("100", "201050", "0", getLocalClassName(), entity);
                            AppConfig.business = 2;
                        } else {
                            AppConfig.business = 1;
                            ReportDCEntity entity = new ReportDCEntity();
                            entity.setF_product("2");
                            //移民用户点击统计代码
                            HnbDCAgent.onNewClickEvent("100", "201050", "0", getLocalClassName(), entity);
                        }
                        break;
                    case 2://第三个标签
                        changeStatusBar(getResources().getColor(R.color.transparent));
                        if (role.equals("WANT_HF")) {
                            ReportDCEntity entity = new ReportDCEntity();
                            entity.setF_product("1");
                            //房产用户点击统计代码
                            HnbDCAgent.onNewClickEvent("100", "201050", "0", getLocalClassName(), entity);
                            AppConfig.business = 2;
                        } else {
                            AppConfig.business = 1;
                            ReportDCEntity entity = new ReportDCEntity();
                            entity.setF_product("2");
                            //移民用户点击统计代码
                            HnbDCAgent.onNewClickEvent("100", "201050", "0", getLocalClassName(), entity);
                        }
                        break;
                    case 3://圈子
                        changeStatusBar(getResources().getColor(R.color.bkg_default_blue));
                        ReportDCEntity entity = new ReportDCEntity();
                        entity.setF_product("4");
                        //圈子点击统计代码
                        HnbDCAgent.onNewClickEvent("100", "201050", "0", getLocalClassName(), entity);
                        break;
                    case 4://个人中心
                        changeStatusBar(0);
                        ReportDCEntity entity1 = new ReportDCEntity();
                        entity1.setF_product("5");
                        //我的 点击统计代码
                        HnbDCAgent.onNewClickEvent("100", "201050", "0", getLocalClassName(), entity1);
                        break;
                }
                setTabSelected(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("com.albetix.albetix.intent_paramter_key")) {
            assessState = intent.getIntExtra("com.albetix.albetix.intent_paramter_key", 0);
        }
    }

    /**
     * 默认选中第三个标签页
     */
    private void loadPlanAndroid() {
        setTabSelected(2);
    }

    private void changeTabMeState() {
        boolean isLogin = AgSP.getBooleanFromSP("\u0192", false);
        if (lastLogin != isLogin) {
            lastLogin = isLogin;
        }
    }

    public void setTabSelected(int index) {
        if (mCurrentIndex == index) {
            return;
        }
        FragmentTransaction ft = mFm.beginTransaction();
        if (mCurrentIndex != -1) {
            ft.hide(getFragment(mCurrentIndex));
        }
        Fragment fragment = getFragment(index);
        if (fragment != null) {
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.pager, fragment);
            }
        }
        ft.commitAllowingStateLoss();
        if (mCurrentIndex == -1) {
            mNavTab.setCurrentTab(2);
        }
        mCurrentIndex = index;
    }

    private Fragment getFragment(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                if (mFragCross == null) {
                    mFragCross = new FragCross();
                }
                fragment = mFragCross;
                break;
            case 1:
                if (role.equals("WANT_HF")) {
                    //房产用户
                    if (mFragProject == null) {
                        mFragProject = FragProject.newInstance();
                    }
                    fragment = mFragProject;
                } else {
                    //移民用户
                    if (mFragHome == null) {
                        mFragHome = FragHouseHome.newInstance();
                    }
                    fragment = mFragHome;
                }
                break;
            case 2:
                if (role.equals("WANT_HF")) {
                    //房产用户
                    if (mFragHome == null) {
                        mFragHome = FragHouseHome.newInstance();
                    }
                    fragment = mFragHome;
                } else {
                    //移民用户
                    if (mFragProject == null) {
                        mFragProject = FragProject.newInstance();
                    }
                    fragment = mFragProject;
                }
                break;
            case 4:
                if (mFragMeCenter == null) {
                    mFragMeCenter = new FragNewMe();
                }
                fragment = mFragMeCenter;
                break;
            case 3: //圈子

                if (mFragTribe == null) {
                    mFragTribe = FragTribe.newInstance();
                }
                fragment = mFragTribe;

                break;
        }
        return fragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeTabMeState();
        UtilUI.checkLinkedMeJump(this);
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onResume(this);
        }
        checkNotice("https://m.app.example/qa_question/notice.html");
        if (UtilList.musicService != null && UtilList.musicService.mediaPlayer != null &&
                UtilList.musicService.mediaPlayer.isPlaying()) {
            ImageLoader.getInstance().displayImage(UtilList.videoPic, videoBg, Loader.MyDisplayImageOptions(360));
            videoBg.startAnimation(animation);
            floatViewLayout.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new VideoResumeEvent());
        } else {
            floatViewLayout.setVisibility(View.GONE);
        }
    }

    private void checkNotice(String url) {
        HttpRequest request = new HttpRequest(url, new Callback<HttpResult<MyMsgInfo.DataBean>>() {

            @Override
            public void onSuccess(HttpResult<MyMsgInfo.DataBean> result) {
                if (result != null && result.getData() != null) {
                    MyMsgInfo.DataBean info = result.getData();
                    if (info != null) {
                        int latestCouponInFo = info.coupon;
                        int newCircleMsgNum = info.fans_trends;
                        int f_unread_num = info.f_unread_num;
                        String project = info.project;
                        int projectNum = StringUtil.isNumeric(project) ? Integer.parseInt(project) : 0;
                        AgSP.putIntToSP(AppConfig.PROJECT_UNREAD_NUM, projectNum);
                        AgSP.putIntToSP(AppConfig.LATEST_COUPON_INFO, latestCouponInFo);
                        AgSP.putIntToSP(AppConfig.NOTICE_UNREAD_NUM, f_unread_num);
                        setMeMessageNum();
                    }
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<MyMsgInfo.DataBean> failResult) {
                mNavTab.hideMsg(4);
                AgSP.putIntToSP(getApplication(), AppConfig.NOTICE_UNREAD_NUM, 0);
            }

        });
        request.start();
    }

    public void setMeMessageNum() {
        int totalNum = (AgSP.getIntFromSP(AppConfig.PROJECT_UNREAD_NUM, 0)) +
                (AgSP.getIntFromSP(AppConfig.LATEST_COUPON_INFO, 0)) +
                (AgSP.getIntFromSP(AppConfig.NOTICE_UNREAD_NUM, 0)) +
                (AgSP.getIntFromSP(AppConfig.IM_MESSAGE_UNREAD_NUM, 0));
        if (totalNum > 0) {
            mNavTab.showMsg(4, totalNum);
        } else {
            mNavTab.hideMsg(4);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
        cancelTimer();
        if (UtilUI.userIsLogin()) {
            if (UtilStr.getUserAssessState() != 0) {
                AgSP.putIntToSP(getApplicationContext(), "local_assess_state", 2);
            }
        } else {
            AgSP.putIntToSP(getApplicationContext(), "local_assess_state", 2);
        }

        UtilUI.fixFocusedViewLeak(getApplication());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.showMessage(R.string.quit_app_tip);
                TimerTask tt = new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false;
                        cancel();
                        cancelTimer();
                    }
                };
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(tt, 2000);
            } else {
                if (UtilUI.userIsLogin()) {
                    if (UtilStr.getUserAssessState() != 0) {
                        AgSP.putIntToSP(getApplicationContext(), "local_assess_state", 2);
                    }
                } else {
                    AgSP.putIntToSP(getApplicationContext(), "local_assess_state", 2);
                }
                if (PrivacyConsent.isAgreed()) {
                    MobclickAgent.onKillProcess(this);
                }
                cancelTimer();
                finish();
                ActivityManager.getInstance().exitApp();
            }
        }
        return false;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("com.albetix.albetix.intent_extra_key")) {
            String from = intent.getStringExtra("com.albetix.albetix.intent_extra_key");
            if ("AtMain_QA".equals(from)) {
                setTabSelected(3);
                mNavTab.setCurrentTab(3);
            } else if ("AtMain_ME".equals(from)) {
                setTabSelected(4);
                mNavTab.setCurrentTab(4);
            }
        }
        setIntent(intent);
        if (intent.getBooleanExtra("needRefresh", false)) {
            if (mFragHome != null) {//刷新首页
                mFragHome.toloadNewData();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (mFragMeCenter != null) {
                mFragMeCenter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(VideoClickEvent videoClickEvent) {
        UtilUI.startActivityClassDetail(this, AboutLessonDetailActivity.class, UtilList.videoId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(VideoExitEvent videoExitEvent) {
        if (null == UtilList.musicService) {
            return;
        }
        UtilList.videoId = "";
        UtilList.videoUrl = "";
        UtilList.musicService.stop();
        UtilList.musicService.onDestroy();
        videoBg.clearAnimation();
    }
}
