package app.plugin;

/**
 * The plug-in lifecycle component that com.talmelin.ServiceRegistry registers at index 0.
 */
public class PluginService {
    public PluginService() {
    }
}
