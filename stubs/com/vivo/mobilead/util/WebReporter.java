/*
 * Every method here takes any arguments, ignores them and returns at once, whatever event it
 * names, so callers get no result or error back.
 */
package com.vivo.mobilead.util;

/** Stand-in for the ad service's event reports (web tracking): the reporting server is not part of this project, so each report is dropped. */
public class WebReporter {

    public static void report(Object... args) {
    }

    public static void reportAdClose(Object... args) {
    }

    public static void reportAdCloseWithReason(Object... args) {
    }

    public static void reportAdEvent(Object... args) {
    }

    public static void reportClick(Object... args) {
    }

    public static void reportDeeplink(Object... args) {
    }

    public static void reportDownloadEvent(Object... args) {
    }

    public static void reportDownloadResume(Object... args) {
    }

    public static void reportDownloadStart(Object... args) {
    }

    public static void reportDownloadStatus(Object... args) {
    }

    public static void reportEndCardClick(Object... args) {
    }

    public static void reportEndCardClose(Object... args) {
    }

    public static void reportEndCardEvent(Object... args) {
    }

    public static void reportExposure(Object... args) {
    }

    public static void reportExposureStart(Object... args) {
    }

    public static void reportExposureWithState(Object... args) {
    }

    public static void reportInfoClick(Object... args) {
    }

    public static void reportInstallResult(Object... args) {
    }

    public static void reportInstallStart(Object... args) {
    }

    public static void reportInstalled(Object... args) {
    }

    public static void reportInteraction(Object... args) {
    }

    public static void reportLoadError(Object... args) {
    }

    public static void reportPrivacyClick(Object... args) {
    }

    public static void reportVideoComplete(Object... args) {
    }

    public static void reportVideoError(Object... args) {
    }

    public static void reportVideoPlay(Object... args) {
    }

    public static void reportVideoProgress(Object... args) {
    }

    public static void reportVideoStart(Object... args) {
    }

    public static void reportWebError(Object... args) {
    }
}
