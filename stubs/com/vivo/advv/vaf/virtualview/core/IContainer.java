// Stand-in for the virtual-view template engine's container (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.core;

public interface IContainer {
    ViewBase getVirtualView();
}
