// Stand-in for the ad SDK's table of ad sources: DEFAULT is the SDK's own ads.
package com.vivo.mobilead.parser.constant;

public class AdSource {
    public static final int DEFAULT = 0;
}
