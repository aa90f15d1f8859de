package com.vivo.unionsdk.cmd;

/** A command the client sends back to the game's SDK, run by {@link #doExec}. */
public abstract class Callback extends BaseCommand {
    protected Callback(int commandKey) {
        super(commandKey);
    }
}
