package com.vivo.mobilead.player;

/** The player's settings for an ad, handed to the views that show it. */
public class AdConfig {
}
