package com.vivo.mobilead.parser;

/** Base of the response parsers. */
public class DirectSession {
}
