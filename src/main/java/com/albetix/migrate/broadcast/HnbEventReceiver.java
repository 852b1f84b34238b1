/*
 * Handles a custom broadcast that carries a "url" extra and hands that url to JumpHelper, together
 * with the activity that ActivityManager reports as current. Intents with any other action, or
 * with an empty or missing url, are ignored.
 */
package com.albetix.migrate.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.albetix.migrate.base.ActivityManager;
import com.albetix.migrate.utils.JumpHelper;

/**
 * 说明：接收自定义事件广播，按携带的url跳转
 */
public class HnbEventReceiver extends BroadcastReceiver {
    private final String eventAction = "com.albetix.migrate.NIM_CUSTOM_EVENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (eventAction.equals(intent.getAction())) {
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                JumpHelper.getInstance().dealWithJumpUrl(ActivityManager.getInstance()
                        .getCurrentActivity(), null, new String[]{url});
            }
        }
    }
}
