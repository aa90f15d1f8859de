// Stand-in for the KS ad SDK's video play settings: sound on or off, and autoplay on mobile data.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private final boolean videoSoundEnable;
    private final boolean dataFlowAutoStart;

    private KsAdVideoPlayConfig(boolean videoSoundEnable, boolean dataFlowAutoStart) {
        this.videoSoundEnable = videoSoundEnable;
        this.dataFlowAutoStart = dataFlowAutoStart;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStart;
    }

    public static class Builder {
        private boolean videoSoundEnable = true;
        private boolean dataFlowAutoStart;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            this.dataFlowAutoStart = autoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(videoSoundEnable, dataFlowAutoStart);
        }
    }
}
