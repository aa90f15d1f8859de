package com.vivo.unionsdk.request;

import java.io.InputStream;

/** A listener that takes the raw body of the answer instead of a parsed one. */
public interface StreamDataListener extends DataListener {
    void onStreamLoaded(InputStream stream);
}
