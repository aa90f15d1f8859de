package com.drariNia.lcYGfjL.pay;

/** Told when a trade id is requested for an order and when the request starts. */
public interface DownloadObserver {
    void onRequest(PayParams params);

    void onStart();
}
