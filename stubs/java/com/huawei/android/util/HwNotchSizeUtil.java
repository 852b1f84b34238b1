// Stand-in for Huawei's HwNotchSizeUtil (vendor display service, absent here): this display has no notch.
package com.huawei.android.util;

public class HwNotchSizeUtil {
    public static boolean hasNotchInScreen() {
        return false;
    }

    public static int[] getNotchSize() {
        return new int[]{0, 0};
    }
}
