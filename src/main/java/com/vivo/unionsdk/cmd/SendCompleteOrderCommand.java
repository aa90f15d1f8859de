/*
 * Command key 17 carrying the transaction numbers as one string parameter.
 */
package com.vivo.unionsdk.cmd;

public class SendCompleteOrderCommand extends BaseCommand {
    public SendCompleteOrderCommand() {
        super(17);
    }

    public void setParams(String transNos) {
        addParam("transNos", transNos);
    }
}
