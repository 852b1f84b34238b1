// Part of the TUIKit stand-in: finds the running Application for helpers called without a Context.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

final class AppContext {
    private AppContext() {
    }

    /** The current Application (via ActivityThread), or null if it cannot be found. */
    static Context get() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
