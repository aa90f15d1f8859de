package com.vivo.mobilead.antifraud.identity;

/** Gives the address a device id request is sent to. */
public interface KeyProvider {
    String getKey();
}
