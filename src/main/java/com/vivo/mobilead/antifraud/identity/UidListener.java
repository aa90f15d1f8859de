package com.vivo.mobilead.antifraud.identity;

/** Hears the user id name the collector found. */
public interface UidListener {
    void onUid(String uid);
}
