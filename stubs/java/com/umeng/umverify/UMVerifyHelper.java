// Stand-in for Umeng's UMVerifyHelper (one-key login by the carrier's number check, not served here): this device gets no token.
// Stand-in for Umeng's one-key login SDK (U-Verify, com.umeng.umverify): the operator's number check needs a SIM and its mobile network, so no token ever comes; every request fails through the listener.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMTokenResultListener;

/** Each token request is answered at once with a failure; there is no login page. */
public class UMVerifyHelper {

    private UMTokenResultListener listener;
public class UMVerifyHelper {

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"600011\",\"msg\":\"本机号码认证不可用\"}");
        }
    }

    public String getVerifyId(Context context) {
        return "";
    }

    public void quitLoginPage() {
    }
    /** Asks the operator for a login token: here the check is unavailable, so it fails at once. */
    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"msg\":\"本机号码认证不可用\"}");
        }
    }
}
