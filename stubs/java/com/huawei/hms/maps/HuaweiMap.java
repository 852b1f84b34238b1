// Stand-in for HMS Map Kit's HuaweiMap (map SDK, not served here): keeps markers, camera, map type and listeners; draws no map.
package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once; the camera-change listener hears about them on the main
 * looper afterwards, as with a real map once it has moved. Info windows come from the adapter and
 * are shown as a child of the MapView.
 */
public final class HuaweiMap {
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.builder().target(new LatLng(0, 0)).zoom(3).build();
    private int mapType = 1;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private Marker infoWindowMarker;

    HuaweiMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(new Marker.Host() {
            @Override
            public boolean showInfoWindow(Marker m) {
                return HuaweiMap.this.showInfoWindow(m);
            }
        }, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        hideInfoWindow();
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        final CameraPosition moved = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                }
            }
        });
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public Projection getProjection() {
        int w = view.getWidth();
        int h = view.getHeight();
        android.util.DisplayMetrics dm = view.getResources().getDisplayMetrics();
        if (w <= 0 || h <= 0) {
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        return new Projection(camera, w, h, dm.density);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * A tap at view point (x, y): the nearest marker drawn within 24dp of it gets the marker-click
     * listener; when no listener takes it (returns false) its info window shows.
     */
    void tapAt(float x, float y) {
        Projection projection = getProjection();
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        double best = slop;
        for (Marker m : new ArrayList<>(markers)) {
            android.graphics.Point p = projection.toScreenLocation(m.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        if (hit == null) {
            return;
        }
        if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            showInfoWindow(hit);
        }
    }

    private boolean showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return false;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        hideInfoWindow();
        infoWindowMarker = marker;
        view.showInfoWindowView(window);
        return true;
    }

    private void hideInfoWindow() {
        if (infoWindowMarker != null) {
            infoWindowMarker.infoWindowHidden();
            infoWindowMarker = null;
        }
        view.showInfoWindowView(null);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
