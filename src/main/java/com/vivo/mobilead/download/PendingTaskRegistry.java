package com.vivo.mobilead.download;

import java.util.concurrent.ConcurrentHashMap;

/** The download tasks still running, by the package they fetch; a task leaves when it ends. */
public class PendingTaskRegistry {
    private static final PendingTaskRegistry INSTANCE = new PendingTaskRegistry();
    private final ConcurrentHashMap<String, AdDownloadTask> tasks = new ConcurrentHashMap<>();

    private PendingTaskRegistry() {
    }

    public static PendingTaskRegistry getInstance() {
        return INSTANCE;
    }

    public void remove(String packageName) {
        if (packageName != null) {
            tasks.remove(packageName);
        }
    }
}
