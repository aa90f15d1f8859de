// Stand-in for the device-identifier SDK's result listener (the SDK is not part of this project).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
