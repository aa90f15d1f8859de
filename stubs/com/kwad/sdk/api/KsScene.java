// Stand-in for the KS ad SDK's request scene: the position asked for and, for a won bid, the bid's response.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final String bidResponse;

    private KsScene(long posId, String bidResponse) {
        this.posId = posId;
        this.bidResponse = bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBidResponseV2(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, bidResponse);
        }
    }
}
