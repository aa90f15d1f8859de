package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

/** Stand-in for the channel library's v1 reader: reads the channel from the archive comment. */
public final class V1ChannelReader {
    private V1ChannelReader() {
    }

    public static ChannalInfo readChannel(File apk, String packageName) {
        return ChannelReaderUtil.readChannel(apk, packageName);
    }
}
