// Stand-in for Umeng push's PushAgent (push service; no push SDK of the version the app and the served common library need is served here): no push channel, so registration fails.
package com.umeng.message;

import android.content.Context;

/**
 * Registration is answered at once with a failure, so the app sends no device token. The field
 * isZyb is what the common library looks for to tell a push SDK that goes with it (6.2.0 and later).
 */
public class PushAgent {
    private static final boolean isZyb = true;
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push channel here");
    }

    public void onAppStart() {
    }
}
