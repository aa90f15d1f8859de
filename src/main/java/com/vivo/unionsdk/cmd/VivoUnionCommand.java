/*
 * Command key 7 carrying a method name and an extend string as parameters.
 */
package com.vivo.unionsdk.cmd;

public class VivoUnionCommand extends BaseCommand {
    public VivoUnionCommand() {
        super(7);
    }

    public void setCommandParams(String method, String extend) {
        addParam("method", method);
        addParam("extend", extend);
    }
}
