// Stand-in for the SDK's native signing library, which is not part of this project: a CRC32 of the text.
package com.vivo.unionsdk;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public final class Wave {
    private Wave() {
    }

    public static void init() {
    }

    public static long waveStringNet(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
