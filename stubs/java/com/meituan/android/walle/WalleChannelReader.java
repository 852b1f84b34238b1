// Stand-in for Walle's WalleChannelReader (channel read from the APK signing block, absent here): answers one default channel.
package com.meituan.android.walle;

import android.content.Context;

/** No signed APK carries a channel here; a fixed default is answered (callers use the value in URLs and reports). */
public final class WalleChannelReader {
    private static final String DEFAULT_CHANNEL = "default";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return DEFAULT_CHANNEL;
    }
}
