package com.vivo.mobilead.provider;

import android.database.ContentObserver;

import app.crypto.StringDecoderA;

public class StatsObserver extends ContentObserver {
    private StatsCollector collector;
    private int type;
    private String argument;

    public StatsObserver(StatsCollector statsCollector, int i, String str) {
        super(null);
        this.collector = statsCollector;
        this.type = i;
        this.argument = str;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z) {
        StatsCollector statsCollector = this.collector;
        if (statsCollector != null) {
            statsCollector.sendMessage(this.type, this.argument);
        } else {
            DebugLog.error(StringDecoderA.decode(new byte[]{}, 225), StringDecoderA.decode(new byte[]{}, 133));
        }
    }
}
