// Stand-in for the virtual-view template engine's line node (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.view.line;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

public class NativeLine extends ViewBase {
}
