/*
 * Receives a notification click and hands it on. The activity draws behind transparent system bars
 * and passes its launching intent to an UmengNotifyClick handler. Once that handler reports the
 * message, the activity routes it through UmengPushManager and closes itself, so the screen is
 * only a pass-through.
 */
package com.albetix.migrate.activity.push;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.push.manager.UmengPushManager;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;
import com.yanzhenjie.sofia.Sofia;

public class PushTransferActivity extends BaseActivity {

    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            // Finishing right after the jump keeps this empty transfer screen off the back stack.
            UmengPushManager.dealUmengNotificationJump(PushTransferActivity.this, msg);
            PushTransferActivity.this.finish();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_push_transfer;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sofia.with(this).statusBarDarkFont().invasionStatusBar().navigationBarBackground(Color.parseColor("#00000000")).statusBarBackground(Color.parseColor("#00000000"));
        mNotificationClick.onCreate(PushTransferActivity.this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarding here lets an already running instance handle a later click too.
        mNotificationClick.onNewIntent(intent);
    }
}
