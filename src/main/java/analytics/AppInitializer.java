/*
 * Abstract one-step setup against an Application that reports success as a boolean.
 */
package analytics;

import android.app.Application;

public abstract class AppInitializer {
    public abstract boolean init(Application application);
}
