package com.vivo.mobilead.request;

import com.vivo.mobilead.model.AdInfo;

/** Hears the result of an ad info request. */
public interface ResponseCallback {
    void onSuccess(AdInfo info);

    void onFailure(int code, String message);
}
