package com.vivo.ad.card;

/** Stand-in for an obfuscated ad SDK class that the touch listener only holds a reference to. */
public class e {
}
