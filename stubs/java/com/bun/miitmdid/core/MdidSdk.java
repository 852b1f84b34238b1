// Stand-in for MSA's MdidSdk (device-identifier service, not served here): this device offers no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdk {
    /** Result code meaning "device not supported". */
    static final int DEVICE_NOT_SUPPORTED = 1008612;

    public int InitSdk(Context context, IIdentifierListener listener) {
        return notSupported(listener);
    }

    /** Tells the listener the device is unsupported (with a supplier that has no OAID). */
    static int notSupported(IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public String getOAID() {
                    return null;
                }

                @Override
                public void shutDown() {
                }
            });
        }
        return DEVICE_NOT_SUPPORTED;
    }
}
