/*
 * Ad contract that combines the inherited reward callback with a validity flag, a priority and a
 * map of extras.
 */
package ads.listener;

import java.util.Map;

public interface AdBase extends AdEventHandler {
    boolean isValid();
    int getPriority();
    Map<String, Object> getExtras();
}
