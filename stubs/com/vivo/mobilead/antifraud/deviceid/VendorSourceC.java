// Stand-in for a phone vendor's identifier service, which is not part of this project (nor is
// the address it is bound at): no id is read.
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;

public final class VendorSourceC extends IdProvider {
    public VendorSourceC(Context context) {
    }
}
