/*
 * Holds a decoded static key and a fixed default timeout.
 */
package app.image;

import crypto.StringDecoder;

public class ExposureConfig {
    public static final String key = StringDecoder.decode(new byte[]{}, 77);

    public static long getDefaultTimeout() {
        return 15L;
    }
}
