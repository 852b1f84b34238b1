// Stand-in for TUIKit's IUIKitCallback (IM UI kit, not served here): result callback of kit operations.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback {
    public abstract void onSuccess(Object data);

    public abstract void onError(String module, int errCode, String errMsg);
}
