/*
 * Keeps a process-wide cache of remote configuration values and decides when to fetch them again.
 * After init supplies the context, getConfig reads from the local ConfigStore. refresh queues a
 * listener, then checks whether the key is excluded or the last fetch is still within the stored
 * interval; if neither holds, it sends a request whose response is merged into the store. Queued
 * listeners are run and cleared on the main thread: at once when no request is needed, early when
 * an older fetch exists, or after the request succeeds or fails. The last fetch time is kept in
 * PackageStore, so it outlasts this object.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.auth.CookieSyncer;
import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class ConfigManager {

    /**
     * Initialization-on-demand holder: the instance is created the first time this class is
     * touched, and class loading makes that creation thread-safe.
     */
    public static class Holder {
        private static final ConfigManager INSTANCE = new ConfigManager();

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Refresh interval used when the store has none, in minutes; multiplied by millisPerMinute
     * (60,000) it gives 3,600,000 ms.
     */
    private static long defaultIntervalMinutes = 60;
    private static long millisPerMinute = 1000 * 60;

    private Context appContext;
    private ConfigStore store;
    private boolean refreshing;
    /**
     * Pending callbacks; a Vector, so each add from a caller and the clear on the main thread is a
     * synchronized call.
     */
    private List<RefreshListener> listeners;
    private Handler mainHandler;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Must run before any other method, because store, listeners and mainHandler stay null until
     * then. Only the application context is kept, not the caller's context.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        store = new ConfigStore(appContext);
        listeners = new Vector<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public String getConfig(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public void refresh(String key, RefreshListener listener) {
        LOG.i(ByteStringDecrypter.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 98) + key);
        if (listener != null) {
            listeners.add(listener);
        }

        // Despite the name, true means the cached config is used as it is and no request is sent.
        boolean invalid = false;
        String targets = store.getString(StringDecoder.decode(new byte[]{}, 176), "");
        // A key found anywhere inside the stored string counts as a match, because contains does a
        // substring check.
        if (!TextUtils.isEmpty(key) && targets.contains(key)) {
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 139));
            invalid = true;
        }

        long lastTime = PackageStore.getInstance(appContext).getLastRefreshTime();

        try {
            // The int minute count is promoted to long by the multiplication, so large values do
            // not overflow. A non-numeric stored value throws here and is only logged, which skips
            // the freshness check.
            long interval = Integer.parseInt(store.getString(StringDecoder.decode(new byte[]{}, 103), String.valueOf(defaultIntervalMinutes))) * millisPerMinute;
            LOG.i(StringDecoder.decode(new byte[]{}, 217), ByteStringDecrypter.decode(new byte[]{}, 100) + interval);
            LOG.i(StringDecoder.decode(new byte[]{}, 68), ByteStringDecrypter.decode(new byte[]{}, 242) + lastTime);
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 70), ByteStringDecrypter.decode(new byte[]{}, 36) + System.currentTimeMillis());
            // The stored config is still fresh, so no request is needed
            if (interval + lastTime > System.currentTimeMillis()) {
                invalid = true;
            }
        } catch (Exception e) {
            LOG.e(ByteStringDecrypter.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 146) + e);
        }

        // Example: with the default 60 minutes and a last fetch 30 minutes ago, 3,600,000 +
        // lastTime exceeds now, so listeners run and nothing is fetched. With a last fetch 90
        // minutes ago, listeners get the old values at once and a new fetch still starts. With
        // lastTime 0 they wait for the response.
        if (invalid) {
            dispatchListeners();
            return;
        } else if (lastTime != 0) {
            dispatchListeners();
        }

    	requestRemoteConfig(key);
    }

    /**
     * Listeners added before the posted runnable executes are included too; each is called once
     * and then dropped.
     */
    private void dispatchListeners() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RefreshListener listener : listeners) {
                    listener.onRefresh();
                }
                listeners.clear();
            }
        });
    }

	private void requestRemoteConfig(String pkgName) {
		Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 147), ByteStringDecrypter.decode(new byte[]{}, 75));
        params.put(ByteStringDecrypter.decode(new byte[]{}, 170), pkgName);
        params.put(StringDecoder.decode(new byte[]{}, 92), ByteStringDecrypter.decode(new byte[]{}, 134));
        // On Android 10 and later, one more value read from the store is added to the request
        // parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String oaid = new ConfigStore(appContext).getString(ByteStringDecrypter.decode(new byte[]{}, 207), "");
            params.put(ByteStringDecrypter.decode(new byte[]{}, 81), oaid);
        }
        String lastAccount = CookieSyncer.getInstance(appContext).getLastAccount();
        params.put(ByteStringDecrypter.decode(new byte[]{}, 212), lastAccount);
		DataListener listener = new DataListener() {
            
            @Override
            public void onDataLoadSucceeded(ResponseData data) {
                // Received values overwrite matching keys in the store. Only success records the
                // refresh time, so after a failed fetch the next refresh call tries again.
                Map valueMap = (Map) data.getData();
                if (valueMap != null) {
                    store.putAll(valueMap);
                }
                dispatchListeners();
                PackageStore.getInstance(appContext).setLastRefreshTime(System.currentTimeMillis());
                refreshing = false;
            }
            
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                LOG.i(ByteStringDecrypter.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 53) + error.toString());
                dispatchListeners();
                refreshing = false;
            }
        };
        JsonMapParser parser = new JsonMapParser(appContext);
		DataLoader.load(ResourceLookup.CONFIG_URL, params, listener, parser);
	}
}
