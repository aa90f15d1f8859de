package com.vivo.mobilead.util.broadcast;

/** Hears the broadcast events of the action it was added for. */
public interface BroadcastListener {
    void onEvent(BroadcastEvent event);
}
