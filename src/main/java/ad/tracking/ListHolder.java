/*
 * Loading this class seeds a shared list with one entry and initializes ConfigHolder once.
 */
package ad.tracking;

import java.util.ArrayList;
import java.util.List;

import config.ConfigHolder;

public class ListHolder {
    public static List<String> entries = new ArrayList<>();

    static {
        entries.add("p");

        ConfigHolder.getInstance().initialize();
    }
}
