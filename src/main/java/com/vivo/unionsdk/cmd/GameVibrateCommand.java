/*
 * Command key 9 carrying one effect id, written as decimal text.
 */
package com.vivo.unionsdk.cmd;

public class GameVibrateCommand extends BaseCommand {
    public GameVibrateCommand() {
        super(9);
    }

    public void setEffectID(int effectId) {
        addParam("effectId", String.valueOf(effectId));
    }
}
