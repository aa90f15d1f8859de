package com.vivo.mobilead.unified.base.view.clickable;

/** Stand-in for an obfuscated ad SDK view class that the banner agent only holds a reference to. */
public class s {
}
