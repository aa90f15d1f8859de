package app.plugin;

import lifecycle.PluginLifecycle;

/**
 * The plug-in lifecycle component that com.talmelin.ServiceRegistry registers at index 0.
 */
public class PluginService implements PluginLifecycle {
    public PluginService() {
    }
}
