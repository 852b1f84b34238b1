// Stand-in for TUIKit's TUICore (IM UI kit service/route registry, not served here): no TUIKit services or pages are registered.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";

    /** No service is registered: logs and answers null. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        Log.w(TAG, "no service " + serviceName + "." + method);
        return null;
    }

    /** No TUIKit page is registered: logs and starts nothing. */
    public static void startActivity(Fragment starter, String activityName, Bundle param, int requestCode) {
        Log.w(TAG, "no activity " + activityName);
    }
}
