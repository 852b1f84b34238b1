/*
 * Runs one-time app setup on the IntentService worker thread instead of the caller's thread.
 * start() sends an intent carrying the private init action, and onHandleIntent runs performInit
 * only for that action. performInit then sets up, in order, the image loader, the UMeng share SDK
 * with the platform keys from Constants, the guide tip control and LinkedME. It logs a timestamp
 * before and after these steps.
 */
package com.albetix.migrate.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.albetix.migrate.statistics.Constants;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.view.showtipsview.ShowGuideControl;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * Performs app initialization work off the main thread.
 *
 * @see IntentService
 */
public class InitializeService extends IntentService {
    /**
     * Set by start() and checked in onHandleIntent; an intent with any other action, or with no
     * action, does nothing.
     */
    private static final String INIT_BEFORE_APP_CREATE = "com.albetix.migrate.service.action.INIT";
    private final String TAG = "InitializeService";

    public InitializeService() {
        super("InitializeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored, so no setup runs for it.
        if (intent != null) {
            String action = intent.getAction();
            if (INIT_BEFORE_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    /**
     * Can be called from any Context. It only queues the work, so start() returns before
     * initialization has run or finished.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(INIT_BEFORE_APP_CREATE);
        context.startService(intent);
    }

    /**
     * The steps run one after another on the single worker thread. The two log lines carry
     * millisecond timestamps, so their difference is the total setup time.
     */
    private void performInit() {
        LogUtil.d(TAG, "initialize begin:" + System.currentTimeMillis());
        ImageLoadProxy.initImageLoader(this);
        initSharePlaterform();
        initBugly();

        ShowGuideControl.init();
        initLinkMe();
        initMQ();
        LogUtil.d(TAG, "initialize end:" + System.currentTimeMillis());
    }

    private static final boolean isClassExists(String pathName) {
        try {
            Class.forName(pathName);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void initMQ() {
    }

    private void initLinkMe() {
        // The context-taking call comes first so that the no-argument getInstance on the next line
        // has an instance to return.
        LinkedME.getInstance(this);
        LinkedME.getInstance().setImmediate(false);
    }

    //初始化第三方分享api
    private void initSharePlaterform() {
        // The share API is set up with this service context before any platform keys are
        // registered below.
        UMShareAPI.get(this);

        Config.isJumptoAppStore = true;
        // 微信
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        // QQ
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_KEY);
        // 新浪微博 第三个参数是回调地址
        PlatformConfig.setSinaWeibo(Constants.WEIBO_APP_ID, Constants.WEIBO_APP_KEY, "http://sns.whalecloud.com");
    }

    private void initBugly() {
    }

}
