package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

/** Stand-in for the channel library's v2 reader: reads the channel from the archive comment. */
public final class V2ChannelReader {
    private V2ChannelReader() {
    }

    public static ChannalInfo readChannl(File apk, String packageName) {
        return ChannelReaderUtil.readChannel(apk, packageName);
    }
}
