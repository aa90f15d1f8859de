package com.vivo.unionsdk.cmd;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** What the SDK knows of the other apps that use it: the app type each registered. */
public class CommandServer {
    private static CommandServer instance;
    private final Map<String, Integer> appTypes = new HashMap<>();

    private CommandServer(Context context) {
    }

    public static synchronized CommandServer getInstance(Context context) {
        if (instance == null) {
            instance = new CommandServer(context.getApplicationContext());
        }
        return instance;
    }

    /** The app type the package registered, -1 when it registered none. */
    public int getAppType(String packageName) {
        Integer type = appTypes.get(packageName);
        return type == null ? -1 : type;
    }
}
