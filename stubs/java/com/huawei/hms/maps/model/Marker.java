// Stand-in for HMS Map Kit's Marker (map SDK, not served here): a kept marker with its position, tag and info-window state.
package com.huawei.hms.maps.model;

/** Created by the map from MarkerOptions; showInfoWindow asks the map to show this marker's window. */
public final class Marker {
    /** Implemented by the map that owns the marker. */
    public interface Host {
        boolean showInfoWindow(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = host.showInfoWindow(this);
    }

    /** Called by the map when another window replaces this one or the map is cleared. */
    public void infoWindowHidden() {
        infoWindowShown = false;
    }
}
