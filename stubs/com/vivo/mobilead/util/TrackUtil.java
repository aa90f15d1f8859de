package com.vivo.mobilead.util;

/** Stand-in for the ad service's page-event tracking: the tracking server is not part of this project, so each event is dropped. */
public class TrackUtil {

    public static void reportTrack(Object... args) {
    }
}
