// Stand-in for HMS Map Kit's Projection (map SDK, not served here): Web Mercator screen position for the current camera and view size.
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

/** The camera target sits at the centre of a width x height view; the world is 256 * density * 2^zoom pixels wide. */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng point) {
        double world = 256.0 * density * Math.pow(2, camera.zoom);
        double dx = (x(point) - x(camera.target)) * world;
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        double dy = (y(point) - y(camera.target)) * world;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.latitude));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
