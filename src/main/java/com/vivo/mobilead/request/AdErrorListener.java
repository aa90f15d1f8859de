package com.vivo.mobilead.request;

import com.vivo.ad.model.AdError;

/** Hears whether a material was preloaded. */
public interface AdErrorListener {
    void onSuccess();

    void onFailure(AdError error);
}
