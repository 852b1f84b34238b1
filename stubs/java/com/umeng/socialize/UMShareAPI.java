// Stand-in for Umeng share's UMShareAPI (third-party sign-in service, not served here): answers sign-in for one fixed local test identity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No QQ client or Umeng server exists here. The platform counts as installed, and every
 * authorization succeeds for the same local test identity (see LOCAL_TEST_* below), answered on
 * the main thread as the real SDK does after the client returns.
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final String LOCAL_TEST_UID = "local-test-qq-uid-0001";
    private static final String LOCAL_TEST_OPENID = "LOCALTESTQQOPENID0001";
    private static final String LOCAL_TEST_ACCESS_TOKEN = "LOCALTESTQQACCESSTOKEN0001";
    private static final String LOCAL_TEST_NAME = "Local Test User";
    private static final String LOCAL_TEST_ICON = "http://127.0.0.1/local-test-user.png";

    // what the common library looks for to tell a share SDK that goes with it (7.1.0 and later)
    private static final boolean isZyb = true;
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMAuthListener pending;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform != null;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        pending = listener;
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                UMAuthListener l = pending;
                pending = null;
                if (l != null) {
                    l.onComplete(platform, ACTION_AUTHORIZE, localIdentity());
                }
            }
        });
    }

    /** The real SDK finishes authorization here; the local answer needs nothing from the result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops a pending answer (its listener is not called any more). */
    public void release() {
        pending = null;
    }

    private static Map<String, String> localIdentity() {
        Map<String, String> m = new HashMap<>();
        m.put("uid", LOCAL_TEST_UID);
        m.put("openid", LOCAL_TEST_OPENID);
        m.put("access_token", LOCAL_TEST_ACCESS_TOKEN);
        m.put("accessToken", LOCAL_TEST_ACCESS_TOKEN);
        m.put("expires_in", "7776000");
        m.put("name", LOCAL_TEST_NAME);
        m.put("screen_name", LOCAL_TEST_NAME);
        m.put("iconurl", LOCAL_TEST_ICON);
        m.put("gender", "男");
        return m;
    }
}
