/*
 * Keeps a content view's height equal to the space from its top to the bottom of the window's
 * visible frame, so the view shrinks above a navigation bar or other system inset. assistActivity
 * attaches a global layout listener, which keeps the instance alive and recomputes on every layout
 * pass. The stored previous height stops it from requesting layout when nothing changed.
 * checkDeviceHasNavigationBar is a separate check that DensityUtil uses to decide whether to
 * attach it.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

/**
 * 虚拟导航栏适配：让内容区的高度跟随窗口可见区域，底部不被导航栏遮住。
 */
public class AndroidWorkaround {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams frameLayoutParams;
    /**
     * This starts at 0, so the first layout pass with a non-zero usable height always sets the
     * height.
     */
    private int usableHeightPrevious;

    /**
     * 对传入的内容 View 生效，一般是 android.R.id.content。
     */
    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {
        mChildOfContent = content;
        frameLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    // 可见区域变化时才重新设置高度
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    // 从内容区顶部到可见区域底部（导航栏上沿）的高度
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int[] location = new int[2];
        mChildOfContent.getLocationOnScreen(location);
        // Both values are in screen coordinates: a visible frame ending at 2160 with the view's
        // top at 72 gives 2088.
        return r.bottom - location[1];
    }

    /**
     * 判断是否有虚拟导航栏：先看系统配置，再看 qemu.hw.mainkeys 的覆盖值（"1" 无，"0" 有）。
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is a hidden class reached by reflection. Its get method is static,
            // so the receiver passed to invoke is ignored. Any failure keeps the resource value.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }
}
