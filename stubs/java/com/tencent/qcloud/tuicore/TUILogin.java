// Stand-in for TUIKit's TUILogin (IM UI kit, not served here): keeps the signed-in IM user locally.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static String loginUser;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        loginUser = userId;
        callback.onSuccess();
    }

    public static void logout(TUICallback callback) {
        loginUser = null;
        callback.onSuccess();
    }

    public static String getLoginUser() {
        return loginUser;
    }
}
