/*
 * Command key 1, carrying the channel info and version as string parameters for the client.
 */
package com.vivo.unionsdk.cmd;

public class ClientLaunchCommand extends BaseCommand {
    public ClientLaunchCommand() {
        super(1);
    }

    public void setParams(String channelInfo, String version) {
        addParam("channelInfo", channelInfo);
        addParam("version", version);
    }
}
