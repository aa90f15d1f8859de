package com.vivo.mobilead.download;

/** Holds the listener the download manager hands its transfer reports to; the report service is not part of this project, so none is set. */
class LegacySession {
    static final Object reportListener = null;
}
