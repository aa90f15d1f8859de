package com.vivo.mobilead.player;

import com.vivo.ad.model.AdModel;

/** What a video view reports when its play ends: the ad, where it was shown and how the play went. */
class LegacySession {
    AdModel adItem;
    String sourceAppend;
    int reportScene;
    String positionId;
    String requestId;
    String materialId;
    int renderType;
    String extraParam;
    int playStatus;
}
