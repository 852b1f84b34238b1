/*
 * Screen-visibility test for a map coordinate. It projects a LatLng to pixels and compares the
 * result against the device screen size from DensityUtil.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.graphics.Point;

import com.huawei.hms.maps.Projection;
import com.huawei.hms.maps.model.LatLng;

public class MapUtils {

    // 判断 经纬度是否在屏幕内
    public static boolean isLatOnScreen(Context context, Projection projection,
                                         LatLng point) {
        // A null projection always yields false.
        if (projection != null) {
            int width = DensityUtil.getScreenWidth(context);
            int height = DensityUtil.getScreenHeight(context);
            Point screenPoint = projection.toScreenLocation(point);
            // The bounds are strict, so edge pixels count as off-screen: with width 1080, x of 0
            // or 1080 fails and x of 1 passes.
            return screenPoint != null && screenPoint.x > 0
                    && screenPoint.x < width && screenPoint.y > 0
                    && screenPoint.y < height;
        }
        return false;
    }


}
