// Stand-in for MSA's IdSupplier (device-identifier service, not served here).
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
