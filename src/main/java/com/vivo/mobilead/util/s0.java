package com.vivo.mobilead.util;

/** Video-event telemetry of express ads; the report service is not part of this build. */
public class s0 {

    public static void a(String event, String type, String adId, String requestId, String sourceTag, int count,
            boolean reBidding) {
    }
}
