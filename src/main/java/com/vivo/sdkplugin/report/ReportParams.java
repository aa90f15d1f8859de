package com.vivo.sdkplugin.report;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

/** The command that submits a payment check's order to the client; its result comes back as a code. */
public class ReportParams extends BaseCommand {
    public ReportParams() {
        super(26);
    }

    public void setParams(Map<String, String> params) {
        addParams(params);
    }
}
