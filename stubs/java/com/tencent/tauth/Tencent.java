// Stand-in for the QQ SDK's Tencent (QQ sign-in service, not served here): keeps the session state for one local identity.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private final String appId;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void logout(Context context) {
        openId = null;
    }
}
