package com.vivo.mobilead.util;

/** Click telemetry; the report service is not part of this build. */
public class ClickReportUtil {

    public static void reportClick(Object... args) {
    }
}
