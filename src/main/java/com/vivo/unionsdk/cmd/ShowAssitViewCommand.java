/*
 * Command key 14 carrying the view's width and height as decimal text, the landscape flag as true
 * or false, and the login token.
 */
package com.vivo.unionsdk.cmd;

public class ShowAssitViewCommand extends BaseCommand {
    public ShowAssitViewCommand() {
        super(14);
    }

    public void setCommandParams(int width, int height, boolean landscape, String loginToken) {
        addParam("width", String.valueOf(width));
        addParam("height", String.valueOf(height));
        addParam("landscape", String.valueOf(landscape));
        addParam("loginToken", loginToken);
    }
}
