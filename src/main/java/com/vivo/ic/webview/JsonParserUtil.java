package com.vivo.ic.webview;

/** The web view's name for {@link com.vivo.ic.jsonparser.JsonParserUtil}. */
public class JsonParserUtil extends com.vivo.ic.jsonparser.JsonParserUtil {
}
