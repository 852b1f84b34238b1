// Stand-in for HMS Map Kit's CameraUpdate (map SDK, not served here): a camera move to apply.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
