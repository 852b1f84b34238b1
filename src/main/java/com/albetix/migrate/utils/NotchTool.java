/*
 * Screen-cutout queries. getNotchHeight reads the platform's notch_height dimension. The other two
 * methods call HwNotchSizeUtil via reflection, so they still run on devices without that class.
 * Every failure path returns a neutral default: 0, false or {0, 0}.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class NotchTool {

    public static int getNotchHeight(Context act) {
        // getIdentifier returns 0 when the dimension is absent, which leads to a height of 0.
        int resourceId = act.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            return act.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    // 适配华为有刘海的手机
    public static boolean hasNotchInScreen(Context act) {
        boolean ret = false;
        try {
            try {
            ClassLoader cl = act.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the target passed to invoke is ignored.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e("Notch", "hasNotchInScreen ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("Notch", "hasNotchInScreen NoSuchMethodException");
            } catch (Exception e) {
                Log.e("Notch", "hasNotchInScreen Exception");
            }
        } catch (Throwable e) {

        }return ret;
    }

    // 适配华为有刘海的手机，获取刘海部分区域的宽高
    public static int[] getNotchSize(Context act) {
        // Width and height stay {0, 0} when the reflective call fails.
        int[] ret = new int[]{0, 0};
        try {
            try {
            ClassLoader cl = act.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e("Notch", "getNotchSize ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("Notch", "getNotchSize NoSuchMethodException");
            } catch (Exception e) {
                Log.e("Notch", "getNotchSize Exception");
            }
        } catch (Throwable e) {

        }
        return ret;
    }

}
