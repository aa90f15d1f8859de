/*
 * Command key 16 carrying the channel info as its single string parameter.
 */
package com.vivo.unionsdk.cmd;

public class SendChannelInfoCommand extends BaseCommand {
    public SendChannelInfoCommand() {
        super(16);
    }

    public void setParams(String channelInfo) {
        addParam("channelInfo", channelInfo);
    }
}
