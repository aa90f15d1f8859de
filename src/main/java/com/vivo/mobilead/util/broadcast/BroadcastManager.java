/*
 * Routes one system broadcast to listeners grouped by a string key, the event's message choosing
 * the key. register adds a listener under an ad's package name and ensureRegistered installs a
 * single EventReceiver, whose callback hands each event to the matching listeners, or caches it
 * while ActivityTracker reports paused so the resume callback can replay it. The listener map,
 * cache, receiver and refCount are shared by these paths. When the last key goes, release
 * unregisters the receiver, clears the map and cache and drops the singleton, so the next
 * getInstance builds a new manager.
 */
package com.vivo.mobilead.util.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.activity.ActivityTracker;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.MathUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import crypto.KeyedDecryptor;

public class BroadcastManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * release sets it back to null.
     */
    private static volatile BroadcastManager instance;
    /**
     * Key to listener list; the concurrent map and copy-on-write lists let the receiver callback
     * iterate while listeners are added or removed.
     */
    private Map<String, List<BroadcastListener>> listeners;
    private BroadcastManager.EventReceiver receiver;
    /**
     * Created on the first event that arrives while paused; put replaces, so only the latest event
     * per message is kept.
     */
    private Map<String, BroadcastEvent> cache;
    /**
     * Stays at 0 or 1: registerReceiver raises it only from a value other than 1 and release
     * lowers it only from a nonzero value.
     */
    private final AtomicInteger refCount = new AtomicInteger(0);

    private BroadcastManager() {
        this.listeners = new ConcurrentHashMap();
    }

    private void release() {
        // Without an earlier registerReceiver this returns at once, leaving the singleton,
        // receiver state and maps untouched.
        if (this.refCount.get() == 0) return;

        this.refCount.decrementAndGet();
        // Unregistering needs the same context that registerReceiver used, both read from
        // AdManager.
        if (receiver != null && AdManager.getInstance().getContext() != null) {
            AdManager.getInstance().getContext().unregisterReceiver(this.receiver);
        }
        if (this.cache != null) {
            this.cache.clear();
        }
        // Later getInstance calls build a new manager with a fresh refCount and no receiver.
        instance = null;
        if (this.listeners != null) {
            this.listeners.clear();
        }
    }

    public void addListener(String action, BroadcastListener listener) {
        if (!TextUtils.isEmpty(action) && listener != null && this.listeners != null) {
            // Does not filter duplicates; register calls hasListener first so the same object is
            // not added twice under one key.
            if (!this.listeners.containsKey(action)) {
                List<BroadcastListener> list = new CopyOnWriteArrayList();
                list.add(listener);
                this.listeners.put(action, list);
            } else {
                List<BroadcastListener> list = (List<BroadcastListener>) this.listeners.get(action);
                if (list != null) {
                    list.add(listener);
                }
            }

        }
    }

    /**
     * Double-checked locking: only the first caller after a release creates the instance, inside
     * the class lock.
     */
    public static BroadcastManager getInstance() {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager();
                }
            }
        }
        return instance;
    }

    /**
     * Matches by identity (!=), not equals. A null or empty key, a null listener, or a key without
     * listeners gives false.
     */
    public boolean hasListener(String action, BroadcastListener listener) {
        if (!TextUtils.isEmpty(action) && listener != null) {
            if (this.listeners == null) {
                return false;
            } else {
                List<BroadcastListener> list = (List<BroadcastListener>) this.listeners.get(action);
                if (list != null && list.size() > 0) {
                    Iterator<BroadcastListener> iterator = list.iterator();

                    BroadcastListener element;
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        element = (BroadcastListener) iterator.next();
                    } while (element != listener);

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Drops every listener for the key at once; when that empties the map, release tears the
     * receiver down.
     */
    public void removeListener(String action) {
        if (!TextUtils.isEmpty(action) && this.listeners != null && this.listeners.containsKey(action)) {
            this.listeners.remove(action);
            if (this.listeners.size() == 0) {
                this.release();
            }

        }
    }

    /**
     * Registers only when the key already has listeners, so addListener must come first; repeat
     * calls stop at the refCount check.
     */
    public void ensureRegistered(String action) {
        if (!TextUtils.isEmpty(action)
                && this.listeners != null
                && this.listeners.containsKey(action)) {
            this.registerReceiver();
        }
    }

    private void registerReceiver() {
        // Second and later calls return here, so the filter, receiver and tracker callback are set
        // up once per manager.
        if (this.refCount.get() == 1) return;
        this.refCount.incrementAndGet();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyedDecryptor.decrypt(new byte[]{}, 198));
        // The receiver built here is reused on later registrations; its callback reads the
        // listener map through BroadcastManager.this, so it sees current listeners.
        if (this.receiver == null) {
            this.receiver = new EventReceiver(new BroadcastListener() {
                @Override
                public void onEvent(BroadcastEvent event) {
                    // An event with an empty message is dropped; otherwise the message is compared
                    // with equals against every key.
                    if (BroadcastManager.this.listeners != null && event != null && !TextUtils.isEmpty(event.getMessage())) {
                        Iterator entryIterator = BroadcastManager.this.listeners.entrySet().iterator();

                        while (true) {
                            Map.Entry entry;
                            do {
                                if (!entryIterator.hasNext()) {
                                    return;
                                }

                                entry = (Map.Entry) entryIterator.next();
                            } while (entry == null);

                            if (event.getMessage().equals(entry.getKey())) {
                                // While the tracker reports paused, no listener is called.
                                if (!ActivityTracker.getInstance().isPaused()) {
                                    if (entry.getValue() != null && ((List) entry.getValue()).size() > 0) {
                                        Iterator listenerIterator = ((List) entry.getValue()).iterator();

                                        while (listenerIterator.hasNext()) {
                                            BroadcastListener listener = (BroadcastListener) listenerIterator.next();
                                            if (listener != null) {
                                                listener.onEvent(event);
                                            }
                                        }
                                    }
                                } else {
                                    // Held back until the tracker reports a resume
                                    if (BroadcastManager.this.cache == null) {
                                        BroadcastManager.this.cache = new ConcurrentHashMap();
                                    }

                                    BroadcastManager.this.cache.put(event.getMessage(), event);
                                }
                            }
                        }
                    }
                }
            });
        }

        Context context = AdManager.getInstance().getContext();
        if (context != null) {
            // From API 26 on, the three-argument overload is used and the receiver is registered
            // with RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= 26) {
                context.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(this.receiver, intentFilter);
            }
        }

        // On resume, each cached event whose key still has listeners is replayed; entries with no
        // listeners stay in the cache.
        ActivityTracker.getInstance().setListener(new ActivityTracker.ActivityCallback() {
            @Override
            public void onResumed() {
                if (BroadcastManager.this.cache != null) {
                    Iterator entryIterator = BroadcastManager.this.cache.entrySet().iterator();

                    while (true) {
                        while (true) {
                            Map.Entry currentEntry;
                            do {
                                do {
                                    do {
                                        if (!entryIterator.hasNext()) {
                                            return;
                                        }

                                        currentEntry = (Map.Entry) entryIterator.next();
                                    } while (currentEntry == null);
                                } while (TextUtils.isEmpty((CharSequence) currentEntry.getKey()));
                            } while (BroadcastManager.this.listeners == null);

                            // Cached keys are looked up in the live listener map, so listeners
                            // removed while paused get nothing.
                            List<BroadcastListener> listListener = (List) BroadcastManager.this.listeners.get(currentEntry.getKey());
                            if (listListener != null && listListener.size() > 0) {
                                Iterator listenerIterator = listListener.iterator();

                                while (listenerIterator.hasNext()) {
                                    BroadcastListener listener = (BroadcastListener) listenerIterator.next();
                                    BroadcastEvent event = (BroadcastEvent) currentEntry.getValue();
                                    String action = (String) currentEntry.getKey();
                                    if (listener != null && event != null && !TextUtils.isEmpty(action)) {
                                        // Replay the cached event, preceded by events for each lower code
                                        switch (event.getCode()) {
                                            case 1:
                                                listener.onEvent(event);
                                                break;
                                            case 2:
                                                listener.onEvent(new BroadcastEvent(1, event.getMessage()));
                                                listener.onEvent(event);
                                                break;
                                            case 3:
                                                listener.onEvent(new BroadcastEvent(1, event.getMessage()));
                                                listener.onEvent(new BroadcastEvent(2, event.getMessage()));
                                                listener.onEvent(event);
                                        }

                                        // The entry keeps its value after removal, so further
                                        // listeners in the same list still receive the event
                                        // during this pass.
                                        if (BroadcastManager.this.cache != null) {
                                            BroadcastManager.this.cache.remove(action);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPaused() {
            }
        });
    }

    /** Listens for the broadcasts about the ad's app (their message is its package name). */
    public static void register(AdModel adModel, BroadcastListener listener) {
        // A null model or app info gives a null key, which hasListener, addListener and
        // ensureRegistered all ignore, so nothing is registered.
        String action = adModel == null || adModel.getAppInfo() == null ? null : adModel.getAppInfo().getPackageName();
        BroadcastManager manager = getInstance();
        if (!manager.hasListener(action, listener)) {
            manager.addListener(action, listener);
        }
        manager.ensureRegistered(action);
    }

    /** Once the ad's app is installed (the last code, 3), starts it from the activity. */
    public static void handleEvent(BroadcastEvent event, AdModel adModel, Activity activity) {
        // Acts only on code 3 and only when the message equals the model's package name; every
        // other event is ignored.
        if (event != null && event.getCode() == 3 && adModel != null && adModel.getAppInfo() != null
                && TextUtils.equals(event.getMessage(), adModel.getAppInfo().getPackageName())) {
            MathUtils.openApp(activity, event.getMessage(), adModel, null, null, null);
        }
    }

    /**
     * Removes the listener from every key's list; a key left empty is deleted, and an empty map
     * triggers release. The concurrent map allows removal while its entries are being iterated.
     */
    public void unregisterListener(BroadcastListener listener) {
        if (listener != null && this.listeners != null && this.listeners.size() > 0) {
            Iterator entryIterator = this.listeners.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (entry != null) {
                    List<BroadcastListener> listeners = (List) entry.getValue();
                    if (listeners != null && listeners.size() > 0 && listeners.contains(listener)) {
                        listeners.remove(listener);
                        if (listeners.size() == 0) {
                            this.listeners.remove(entry.getKey());
                            if (this.listeners.size() == 0) {
                                this.release();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Passes on only intents whose action equals one decrypted string, building a BroadcastEvent
     * from each; the wrapped listener is the dispatch callback from registerReceiver.
     */
    public static class EventReceiver extends BroadcastReceiver {
        private BroadcastListener listener;

        public EventReceiver(BroadcastListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (KeyedDecryptor.decrypt(new byte[]{}, 250).equals(action) && this.listener != null) {
                    BroadcastEvent event = new BroadcastEvent(intent);
                    this.listener.onEvent(event);
                }
            }

        }
    }
}
