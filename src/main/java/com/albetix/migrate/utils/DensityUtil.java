/*
 * Collects pixel conversions, screen metrics and resource reads. Overloads without a Context go
 * through BasicApplication's context, so they depend on that context being set up first.
 * getNavigationBarEnable combines AndroidWorkaround's check and resizer, and readLocalJson reads
 * an assets file into one string.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.albetix.migrate.base.BasicApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 尺寸换算、屏幕信息和资源读取。不带 Context 的重载使用 Application 的资源。
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp 转 px，四舍五入。例如密度 3 时 dip2px(16) 为 48。
     */
    public static int dip2px(float dpValue) {
        return dip2px(BasicApplication.getContext(), dpValue);
    }

    // 整数 dp，Kotlin 里传 Int 时用
    public static int dip2px(int dpValue) {
        return dip2px(BasicApplication.getContext(), (float) dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number.
        // For example, 10 dp at density 2.625 is 26.25, plus 0.5 is 26.75, giving 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dip2px(BasicApplication.getContext(), dpValue);
    }

    /**
     * px 转 dp，四舍五入。
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding: 100 px at density 3 is 33.33, plus 0.5, giving 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp 转 px，跟随系统字体缩放。
     */
    public static float sp2px(Context context, float spValue) {
        // This uses scaledDensity, so the result changes with the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }

    // 屏幕宽度（px）
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 屏幕高度（px），不含系统装饰占用的部分
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实高度，包括状态栏和虚拟导航栏。
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the full display, unlike getScreenHeight, which reads the
        // application metrics.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 状态栏高度，系统没有定义时为 0。
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 有虚拟导航栏时让内容区避开导航栏，返回是否有导航栏。
     */
    public static boolean getNavigationBarEnable(Activity activity) {
        boolean hasNavigationBar = AndroidWorkaround.checkDeviceHasNavigationBar(activity);
        if (hasNavigationBar) {
            // Each call attaches another resizer to the content view, so repeated calls on one
            // activity stack up listeners.
            AndroidWorkaround.assistActivity(activity.findViewById(android.R.id.content));
        }
        return hasNavigationBar;
    }

    public static int getColorResId(int colorResId) {
        return ContextCompat.getColor(BasicApplication.getContext(), colorResId);
    }

    public static String getStringResId(int stringResId) {
        return BasicApplication.getContext().getString(stringResId);
    }

    /**
     * 读取 assets 下的文件内容，读取失败返回空字符串。
     */
    public static String readLocalJson(String fileName) {
        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = BasicApplication.getContext().getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends and they are not added back, so line breaks vanish.
                // This is fine for JSON but not for text where they matter.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Read errors give "" rather than null, so callers must treat "" as failure.
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    // Closing the underlying stream also ends the reader, and a failure here is
                    // only printed.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
