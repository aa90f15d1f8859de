package com.vivo.sdkplugin.callback;

/** Hears the result code the client sends back for a command. */
public interface CommandListener {
    void onCommandResult(int code);
}
