package com.vivo.mobilead.request;

import com.vivo.ad.model.AdModel;

import java.util.List;

/** Hears the result of an ad list request. */
public interface AdListListener {
    void onSuccess(List<AdModel> ads);

    void onFailure(int code, String message);
}
