package com.vivo.mobilead.antifraud.identity;

/** Gives the body of a device id request. */
public interface ParamProvider {
    String getParams();
}
