/*
 * Keeps one process-wide list of Session plugins behind a holder-based singleton. Callers register
 * sessions, then start() calls start on each one in registration order, so a failing session does
 * not stop the rest.
 */
package com.vivo.unionsdk.plugin;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.List;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class PluginManager {
    /**
     * Kept in registration order. Duplicates are kept, and nothing in this class removes entries.
     */
    private List<Session> plugins;

    public static PluginManager getInstance() {
        return Holder.getInstance();
    }

    private PluginManager() {
        this.plugins = new ArrayList<>();
    }


    public void register(Session session) {
        this.plugins.add(session);
    }

    public void start(Context context) {
        for (Session session : this.plugins) {
            try {
                session.start(context);
            } catch (Throwable e) {
                LOG.e(ByteStringDecrypter.decryptToString(new byte[]{}, 250), StringDecoder.decryptToString(new byte[]{}, 220), e);
                StabilityMonitor.getInstance().reportException(e, false);
            }
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to the list affect later start() calls.
     */
    public List<Session> getPlugins() {
        return this.plugins;
    }

    /**
     * The instance is created once, when Holder is first initialized by the first getInstance
     * call.
     */
    public static class Holder {
        private static final PluginManager instance = new PluginManager();

        public static PluginManager getInstance() {
            return instance;
        }
    }
}
