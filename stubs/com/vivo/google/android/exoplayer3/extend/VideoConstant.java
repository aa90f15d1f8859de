package com.vivo.google.android.exoplayer3.extend;

/** Stand-in for the repackaged video engine's constants: only the player kinds the views name. */
public class VideoConstant {

    public enum PlayerType {
        ANDROID
    }
}
