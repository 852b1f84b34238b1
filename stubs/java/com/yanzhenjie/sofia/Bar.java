// Stand-in for Sofia (com.yanzhenjie, not served here): written from this app's calls.
package com.yanzhenjie.sofia;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Styles one window's status and navigation bars. Each call acts on the window at once, so calls
 * made through separate Sofia.with(...) Bars add up. Colours need API 21, dark status-bar icons
 * API 23; on older levels those calls do nothing.
 */
public class Bar {
    private final Window window;

    Bar(Window window) {
        this.window = window;
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public Bar statusBarBackground(int color) {
        if (Build.VERSION.SDK_INT >= 21) window.setStatusBarColor(color);
        return this;
    }

    public Bar navigationBarBackground(int color) {
        if (Build.VERSION.SDK_INT >= 21) window.setNavigationBarColor(color);
        return this;
    }

    /** Dark status-bar icons and text, for light backgrounds. */
    public Bar statusBarDarkFont() {
        if (Build.VERSION.SDK_INT >= 23) addUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }

    /** Lets the content extend under the status bar. */
    public Bar invasionStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return this;
    }

    /** Lets the content extend under the navigation bar. */
    public Bar invasionNavigationBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        return this;
    }

    private void addUiFlags(int flags) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
