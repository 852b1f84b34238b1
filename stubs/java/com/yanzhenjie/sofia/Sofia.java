// Stand-in for Sofia (com.yanzhenjie, not served here): written from this app's calls.
package com.yanzhenjie.sofia;

import android.app.Activity;

/** Entry point: Sofia.with(activity) gives the Bar that styles that activity's system bars. */
public final class Sofia {
    private Sofia() {
    }

    public static Bar with(Activity activity) {
        return new Bar(activity.getWindow());
    }
}
