// Stand-in for HMS Map Kit's MapsInitializer (map SDK, not served here): nothing to set up for a map that draws nothing.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
