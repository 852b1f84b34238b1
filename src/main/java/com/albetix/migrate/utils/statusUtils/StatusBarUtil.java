/*
 * Static helpers for the status bar: read its height from the platform dimension resource, paint
 * its background from a color resource, and switch its icons and text between dark and light. No
 * state is kept; each call acts on the activity or context passed in.
 */
package com.albetix.migrate.utils.statusUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏高度、颜色和字体颜色。
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 状态栏高度（px），系统没有定义时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the framework dimension up by name. A resource id of 0 means the platform does not
        // define it, and the method then falls through to return 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 设置状态栏背景色，colorId 是颜色资源 id。
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // A translucent status bar would ignore the color set below, and the window paints the bar
        // background itself only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * dark 为 true 时状态栏文字和图标为深色（6.0 起支持），否则为浅色。
     */
    public static void setMStateBarFontColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and flips only the light-status-bar bit, so other system UI
        // flags stay as they were.
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
