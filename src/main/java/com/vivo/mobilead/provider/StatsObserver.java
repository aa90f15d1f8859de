package com.vivo.mobilead.provider;

import android.database.ContentObserver;

import app.crypto.StringDecoderA;

/**
 * Content observer that, on each change notification, asks its StatsCollector to queue a request
 * again with the type and argument it was built with; with no collector it only logs an error.
 */
public class StatsObserver extends ContentObserver {
    private StatsCollector collector;
    private int type;
    private String argument;

    public StatsObserver(StatsCollector collector, int type, String argument) {
        // With a null handler, onChange is called on the notifying thread and is not posted to a
        // Looper.
        super(null);
        this.collector = collector;
        this.type = type;
        this.argument = argument;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        StatsCollector statsCollector = this.collector;
        if (statsCollector != null) {
            statsCollector.sendMessage(this.type, this.argument);
        } else {
            DebugLog.error(StringDecoderA.decode(new byte[]{}, 225), StringDecoderA.decode(new byte[]{}, 133));
        }
    }
}
