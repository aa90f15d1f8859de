package com.vivo.mobilead.parser;

/** Base of the response parsers. */
public class DirectSession {
    /** The session ads are loaded in now; its type is the ad source type results report. */
    public static final DirectSession current = new DirectSession();

    public Integer type = 0;
}
