package com.vivo.sdkplugin.request;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

/** The command that asks the client for the order to pay; the order comes back as pay info. */
public class PayRequest extends BaseCommand {
    public PayRequest() {
        super(27);
    }

    public void setParams(Map<String, String> params) {
        addParams(params);
    }
}
