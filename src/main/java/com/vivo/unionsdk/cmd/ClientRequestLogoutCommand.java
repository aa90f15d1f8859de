/*
 * Command key 6; the logout type travels as decimal text, like every parameter.
 */
package com.vivo.unionsdk.cmd;

public class ClientRequestLogoutCommand extends BaseCommand {
    public ClientRequestLogoutCommand() {
        super(6);
    }

    public void setCommandParams(int logoutType) {
        addParam("logoutType", String.valueOf(logoutType));
    }
}
