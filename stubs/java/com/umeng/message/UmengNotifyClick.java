// Stand-in for Umeng push's UmengNotifyClick (notification-click helper; push service, see PushAgent): reads the "body" extra into a UMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** An intent without a parsable "body" extra is ignored (onMessage is not called). */
public abstract class UmengNotifyClick {
    private static final String TAG = "UmengNotifyClick";

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    public abstract void onMessage(UMessage msg);

    private void handle(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null || body.isEmpty()) {
            Log.w(TAG, "no message body in intent");
            return;
        }
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(body));
        } catch (JSONException e) {
            Log.w(TAG, "unreadable message body", e);
            return;
        }
        onMessage(msg);
    }
}
