// Stand-in for the device-identifier SDK's id supplier (the SDK is not part of this project).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();
}
