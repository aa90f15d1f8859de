/*
 * Builds plugin sessions by reflection from a map whose keys decide which entries count and whose
 * values name the implementation classes. Each session is registered with the shared
 * PluginManager, and all registered sessions are then started. A class that cannot be loaded or
 * created is logged and reported, and the loop goes on.
 */
package com.vivo.unionsdk.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.utils.LOG;

import java.util.Iterator;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class PluginLoader {

    public static void loadPlugins(Context context, Map<String, String> dispatchers) {
        Iterator<String> it = dispatchers.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Only keys that begin with a fixed decoded prefix are used. Null or empty keys are
            // dropped before the prefix test, so startsWith never runs on null.
            if (!TextUtils.isEmpty(key) && key.startsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 52))) {
                String pluginImpl = dispatchers.get(key);
                if (!TextUtils.isEmpty(pluginImpl)) {
                    try {
                        // Needs a public no-argument constructor and a class that implements
                        // Session. Otherwise the failure, including a ClassCastException, goes to
                        // the catch below.
                        Session session = (Session) Class.forName(pluginImpl).newInstance();
                        PluginManager.getInstance().register(session);
                    } catch (Exception e) {
                        String tip = ByteStringDecrypter.decryptToString(new byte[]{}, 242) + pluginImpl + ByteStringDecrypter.decryptToString(new byte[]{}, 109);
                        LOG.e(StringDecoder.decryptToString(new byte[]{}, 36), tip, e);
                        StabilityMonitor.getInstance().reportException(e, false);
                    }
                }
            }
        }
        // Runs once after the loop, even if nothing was registered. It starts every session in the
        // manager's list, including any registered by an earlier call.
        PluginManager.getInstance().start(context);
    }
}
