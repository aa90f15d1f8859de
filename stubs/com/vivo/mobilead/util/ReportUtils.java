package com.vivo.mobilead.util;

/** Stand-in for the ad service's monitoring reports: the reporting server is not part of this project, so each report is dropped. */
public class ReportUtils {

    public static void reportEvent(Object... args) {
    }

    public static void reportExposure(Object... args) {
    }

    public static void reportClick(Object... args) {
    }
}
