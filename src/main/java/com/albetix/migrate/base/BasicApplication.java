package com.albetix.migrate.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.albetix.greendao.DaoMaster;
import com.albetix.greendao.DaoSession;
import com.albetix.migrate.cache.BaseCache;
import com.albetix.migrate.service.InitializeService;
import com.albetix.migrate.statistics.Constants;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.MiitHelper;
import com.albetix.migrate.utils.PrivacyConsent;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Application：全局Context、主线程Handler、数据库会话、推送token；
 * 用户同意隐私协议后才初始化各第三方SDK
 */
public class BasicApplication extends Application {
    private static final String TAG = "BasicApplication";

    private static BasicApplication mContext;
    private static Handler mHandler;
    private static DaoSession mDaoSession;
    // 友盟推送的设备token，注册成功前为空
    private static String mDeviceToken = "";
    // 设备是否支持OAID
    private static boolean mIsSupportOaid = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mHandler = new Handler(Looper.getMainLooper());
        // 记录Activity栈
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // 友盟预初始化，同意隐私协议前不采集
        UMConfigure.preInit(this, Constants.UMENG_APP_KEY, WalleChannelReader.getChannel(this));
        // 之前已同意过隐私协议
        if (PrivacyConsent.isAgreed()) {
            initAfterAgree();
        }
    }

    /**
     * 同意隐私协议后的初始化(闪屏页同意时、以及之后每次启动)
     */
    public void initAfterAgree() {
        // 友盟统计+推送
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, Constants.UMENG_APP_KEY, WalleChannelReader.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, Constants.UMENG_MESSAGE_SECRET);
        initPush();
        // OAID
        new MiitHelper(null).getDeviceIds(this);
        // 图片加载、分享、深度链接等放到后台服务里初始化
        InitializeService.start(this);
    }

    private void initPush() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.d(TAG, "push register success, deviceToken:" + deviceToken);
                mDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtil.e(TAG, "push register failed:" + errCode + " " + errDesc);
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static String getDeviceToken() {
        return mDeviceToken;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        mIsSupportOaid = isSupportOaid;
    }

    /**
     * greenDAO数据库会话，第一次使用时创建
     */
    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, BaseCache.DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
