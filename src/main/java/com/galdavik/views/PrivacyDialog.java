/*
 * Dialog whose theme and content layout are found by name through ResourceIds; back presses and
 * outside touches are disabled, so only a dismiss call in code closes it.
 */
package com.galdavik.views;

import android.app.Dialog;
import android.content.Context;

import com.galdavik.utils.ResourceIds;

import codec.StringDecoder;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context act) {
        super(act);

        int theme = ResourceIds.getStyleId(this.getContext(), StringDecoder.decode(new byte[0], 88));
        this.getContext().setTheme(theme);
        this.setContentView(ResourceIds.getLayoutId(this.getContext(), StringDecoder.decode(new byte[0], 86)));

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
