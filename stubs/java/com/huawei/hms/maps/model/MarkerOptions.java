// Stand-in for HMS Map Kit's MarkerOptions (map SDK, not served here): the settings a marker is added with.
package com.huawei.hms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
