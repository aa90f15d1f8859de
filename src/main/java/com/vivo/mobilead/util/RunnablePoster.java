package com.vivo.mobilead.util;

/** Posts the image loader's callbacks to the main thread. */
public class RunnablePoster {
    private static final RunnablePoster INSTANCE = new RunnablePoster();

    public static RunnablePoster getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        TaskExecutor.runOnMain(runnable);
    }
}
