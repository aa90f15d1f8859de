/*
 * Adds nothing to AdClickView except a constructor that takes only a context.
 */
package com.vivo.ad.view;

import android.content.Context;

public class LinkClickView extends AdClickView {

    public LinkClickView(Context context) {
        super(context);
    }
}
