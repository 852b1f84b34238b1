// Stand-in for MSA's MdidSdkHelper (device-identifier service, not served here): this device offers no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return MdidSdk.notSupported(listener);
    }
}
