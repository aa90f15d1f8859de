package com.vivounion.ic.channelunit.item;

/** Stand-in for the channel library's result: the channel read from an APK, or the error that stopped it. */
public class ChannalInfo {
    private final String channel;
    public Exception mException;

    public ChannalInfo(String channel, Exception exception) {
        this.channel = channel;
        this.mException = exception;
    }

    public String getChannel() {
        return channel;
    }

    /** True when a channel was found. */
    public boolean isRight() {
        return mException == null && channel != null && channel.length() > 0;
    }
}
