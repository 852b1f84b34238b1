// Stand-in for Umeng's UMTokenResultListener (one-key login, not served here).
// Stand-in for Umeng's one-key login SDK (U-Verify): the result listener of a token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
