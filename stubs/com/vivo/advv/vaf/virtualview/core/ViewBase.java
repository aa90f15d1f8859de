// Stand-in for the virtual-view template engine's view node (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.core;

public class ViewBase {
    private String actionParam;

    public String getActionParam() {
        return actionParam;
    }
}
