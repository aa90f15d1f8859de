package com.drariNia.lcYGfjL.pay;

/** The pay manager's callback types, as PaySdk takes them. */
public final class PayManager {

    /** Told the result of a subscription payment (PaySdk.addPaySubResultCallback is native). */
    public interface PaySubResultCallback {
    }
}
