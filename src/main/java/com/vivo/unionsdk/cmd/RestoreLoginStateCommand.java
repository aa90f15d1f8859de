package com.vivo.unionsdk.cmd;

import com.vivo.sdkplugin.account.AccountInfo;

import org.json.JSONObject;

/** Tells the client which account was logged in, and its parent account, so it can restore the login. */
public class RestoreLoginStateCommand extends BaseCommand {
    public RestoreLoginStateCommand() {
        super(3);
    }

    public void setCommandPrams(AccountInfo account) {
        addParams(account.toMap());
    }

    public void addParentParam(AccountInfo parent) {
        addParam("parent", new JSONObject(parent.toMap()).toString());
    }
}
