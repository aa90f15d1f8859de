package lifecycle;

/** The plug-in lifecycle component that com.talmelin.ServiceRegistry registers. */
public interface PluginLifecycle {
}
