/*
 * Decides where a tapped push notification leads: to the link it carries, or back into the app
 * when it carries none.
 */
package com.albetix.migrate.push.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.home.AtWelcome;
import com.albetix.migrate.base.ActivityManager;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.LogUtil;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送：通知点击后的跳转
 */
public class UmengPushManager {
    private static final String TAG = "UmengPushManager";

    /**
     * 优先取自定义参数 url，其次取通知的打开链接；都没有时打开应用
     */
    public static void dealUmengNotificationJump(Activity activity, UMessage msg) {
        if (msg == null) {
            return;
        }
        String url = null;
        if (msg.extra != null) {
            url = msg.extra.get("url");
        }
        // An empty extra "url" also falls through, so a message with an extra url of "" and a
        // notification link opens the notification link.
        if (TextUtils.isEmpty(url)) {
            url = msg.url;
        }
        LogUtil.d(TAG, "notification url:" + url);
        if (!TextUtils.isEmpty(url)) {
            JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{url});
        } else if (!ActivityManager.getInstance().isPointActivityExist(AtMain.class)) {
            activity.startActivity(new Intent(activity, AtWelcome.class));
        }
    }
}
