package com.vivo.mobilead.model;

/** Where to return after a deeplink jump; handed on with clicks. */
public class BackUrlInfo {
}
