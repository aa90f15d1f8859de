package com.drariNia.lcYGfjL.pay;

/** A pay result callback that PaySdk keeps (PaySdk.addPayResultCallback is native). */
public interface PayCallback {
}
