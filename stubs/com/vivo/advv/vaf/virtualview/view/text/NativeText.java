// Stand-in for the virtual-view template engine's text node (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.view.text;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

public class NativeText extends ViewBase {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
