package com.vivo.unionsdk.open;

/** The identifiers a device's ID provider gives. */
public interface IdInfo {
    String getVaid();
}
