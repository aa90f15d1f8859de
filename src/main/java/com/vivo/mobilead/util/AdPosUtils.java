package com.vivo.mobilead.util;

import java.util.HashMap;
import java.util.Map;

/** The position info noted per ad type, sent with that type's requests. */
public class AdPosUtils {
    private static final AdPosUtils INSTANCE = new AdPosUtils();
    private final Map<Integer, String> posInfo = new HashMap<>();

    private AdPosUtils() {
    }

    public static AdPosUtils getInstance() {
        return INSTANCE;
    }

    /** The info noted for the ad type, "" when none was. */
    public synchronized String getPosInfo(int adType) {
        String info = posInfo.get(adType);
        return info == null ? "" : info;
    }
}
