/*
 * Command key 4 carrying a client key and a register flag, sent as true or false.
 */
package com.vivo.unionsdk.cmd;

public class ClientLoginCommand extends BaseCommand {
    public ClientLoginCommand() {
        super(4);
    }

    public void setCommandParams(String clientKey, boolean isRegister) {
        addParam("clientKey", clientKey);
        addParam("isRegister", String.valueOf(isRegister));
    }
}
