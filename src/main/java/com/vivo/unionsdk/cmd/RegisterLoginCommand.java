/*
 * Command key 5 carrying the username, password, extra and gender strings as parameters for the
 * client.
 */
package com.vivo.unionsdk.cmd;

public class RegisterLoginCommand extends BaseCommand {
    public RegisterLoginCommand() {
        super(5);
    }

    public void setCommandParams(String username, String password, String extra, String gender) {
        addParam("username", username);
        addParam("password", password);
        addParam("extra", extra);
        addParam("gender", gender);
    }
}
