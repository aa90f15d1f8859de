/*
 * Callbacks for interactive template nodes: clicks with screen and local coordinates, optionally
 * with an event type and gesture ratio, touches with their ad config, and an idle signal.
 */
package com.vivo.mobilead.unified.base.render;

import com.vivo.ad.model.AdConfig;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

/** Clicks and touches on the interactive parts of a template. */
public interface VideoEventListener {
    void onItemClick(ViewBase view, boolean clicked, String clickUrl, int rawX, int rawY, int x, int y);

    void onItemClickWithRatio(ViewBase view, boolean clicked, String clickUrl, int eventType, double ratio, int rawX,
                              int rawY, int x, int y);

    void onItemTouch(ViewBase view, AdConfig adConfig, boolean touched);

    void onIdle();
}
