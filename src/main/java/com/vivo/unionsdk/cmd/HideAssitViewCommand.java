/*
 * Command key 15 carrying a delay, as decimal text, and a login token.
 */
package com.vivo.unionsdk.cmd;

public class HideAssitViewCommand extends BaseCommand {
    public HideAssitViewCommand() {
        super(15);
    }

    public void setCommandParams(long delay, String loginToken) {
        addParam("delay", String.valueOf(delay));
        addParam("loginToken", loginToken);
    }
}
