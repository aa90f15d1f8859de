/*
 * Command key 12 carrying one level, written as decimal text.
 */
package com.vivo.unionsdk.cmd;

public class ShowCoolLightCommand extends BaseCommand {
    public ShowCoolLightCommand() {
        super(12);
    }

    public void setLevel(int level) {
        addParam("level", String.valueOf(level));
    }
}
