/*
 * Builds JSON messages that the app sends back to an ad page: an envelope with callback id, kind
 * and optional payload, plus small value objects for visibility and timed video events. Enum names
 * are written lowercased, so CALLBACK becomes "callback".
 */
package com.vivo.mobilead.unified.base.view.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from the app to the ad page: which of the page's callbacks it answers, its kind, and
 * its payload (a success or failure channel with data).
 */
public class JsEvent {
    private String callbackId;
    private Payload payload;
    private EventKind kind;

    public enum Channel {
        SUCCESS, FAILURE
    }

    public enum EventKind {
        CALLBACK
    }

    public enum VisibleState {
        VISIBLE, INVISIBLE
    }

    public enum EventName {
        PREPARED, PLAYING, PAUSED, COMPLETED, ERROR
    }

    /**
     * Setters return this, so an event is built in one chain before toJson.
     */
    public JsEvent setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public JsEvent setPayload(Payload payload) {
        this.payload = payload;
        return this;
    }

    public JsEvent setKind(EventKind kind) {
        this.kind = kind;
        return this;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a missing callback id or kind
            // is simply left out.
            json.put("callbackId", callbackId);
            json.put("kind", kind == null ? null : kind.name().toLowerCase());
            if (payload != null) {
                json.put("payload", payload.toJson());
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static class Payload {
        private final Channel channel;
        private final JSONObject data;

        public Payload(Channel channel, JSONObject data) {
            this.channel = channel;
            this.data = data;
        }

        JSONObject toJson() throws JSONException {
            // Example: SUCCESS with data {"a":1} gives {"channel":"success","data":{"a":1}}; the
            // channel must be non-null.
            return new JSONObject().put("channel", channel.name().toLowerCase()).put("data", data);
        }
    }

    /** Whether the ad view is on screen. */
    public static class VisibleValue {
        private final VisibleState state;

        public VisibleValue(VisibleState state) {
            this.state = state;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // Yields {"state":"visible"} or {"state":"invisible"}.
                json.put("state", state.name().toLowerCase());
            } catch (JSONException ignored) {
            }
            return json;
        }
    }

    /** A video event and the playback position (ms) it happened at. */
    public static class TimedPayload {
        private final EventName name;
        private final long position;

        public TimedPayload(EventName name, long position) {
            this.name = name;
            this.position = position;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // Example: PAUSED at 1500 ms gives {"event":"paused","position":1500}.
                json.put("event", name.name().toLowerCase()).put("position", position);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
