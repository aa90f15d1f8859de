// Stand-in for the virtual-view template engine's context (com.vivo.advv).
package com.vivo.advv.vaf.framework;

public class VafContext {
    private final ViewManager viewManager = new ViewManager();
    private final EventManager eventManager = new EventManager();

    public ViewManager getViewManager() {
        return viewManager;
    }

    public EventManager getEventManager() {
        return eventManager;
    }
}
