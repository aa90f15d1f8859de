/*
 * Holds an ad slot's settings as read-only values, built through the nested Builder. The app sets
 * the position id when it creates the builder, chains optional setters that each return the
 * builder, then calls build to take a snapshot.
 */
package com.vivo.mobilead.unified.base;

/** What the app asks of an ad slot; built by the app through {@link Builder}. */
public class AdParams {
    private final String positionId;
    private final String sourceAppend;
    private final int nativeExpressWidth;
    private final int videoPolicy;
    private final Boolean audioFocus;

    /**
     * Values are copied at build time, so later builder calls leave an already built AdParams
     * unchanged.
     */
    private AdParams(Builder builder) {
        this.positionId = builder.positionId;
        this.sourceAppend = builder.sourceAppend;
        this.nativeExpressWidth = builder.nativeExpressWidth;
        this.videoPolicy = builder.videoPolicy;
        this.audioFocus = builder.audioFocus;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceAppend() {
        return sourceAppend;
    }

    /** Width of an express (template) ad in dp; -1 when the app leaves it to the default. */
    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    /** 0: autoplay on Wi-Fi only; 1: always. */
    public int getVideoPolicy() {
        return videoPolicy;
    }

    /**
     * Null means the app never chose; unlike the other settings it has no default.
     */
    public Boolean getAudioFocus() {
        return audioFocus;
    }

    public static class Builder {
        private final String positionId;
        /**
         * Defaults when the app skips a setter: empty source append, width -1, video policy 0
         * (Wi-Fi only).
         */
        private String sourceAppend = "";
        private int nativeExpressWidth = -1;
        private int videoPolicy;
        private Boolean audioFocus;

        /**
         * The position id is the one value required up front and cannot be changed on the builder
         * afterwards.
         */
        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setSourceAppend(String sourceAppend) {
            this.sourceAppend = sourceAppend;
            return this;
        }

        public Builder setNativeExpressWidth(int nativeExpressWidth) {
            this.nativeExpressWidth = nativeExpressWidth;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            this.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setAudioFocus(Boolean audioFocus) {
            this.audioFocus = audioFocus;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
