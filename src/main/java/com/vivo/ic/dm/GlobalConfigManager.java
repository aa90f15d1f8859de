/*
 * Keeps one process-wide settings object, reached through getInstance, whose only setting is how
 * many downloads may run at once; it starts at 1 and the setter stores any count unchecked.
 */
package com.vivo.ic.dm;

/** The download library's global settings. */
public class GlobalConfigManager {
    private static final GlobalConfigManager INSTANCE = new GlobalConfigManager();
    private int concurrentDownloadsAllowed = 1;

    public static GlobalConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConcurrentDownloadsAllowed(int count) {
        concurrentDownloadsAllowed = count;
    }

    public int getConcurrentDownloadsAllowed() {
        return concurrentDownloadsAllowed;
    }
}
