/*
 * Picks one device-identifier source by the phone's manufacturer and returns its value, and also
 * offers a helper that reads integer extras from a sticky broadcast. The Context constructor tests
 * the lowercased Build.MANUFACTURER against a chain of decoded keys and keeps the first matching
 * IdProvider subclass in source. getIdentifier then asks that source with a 150 ms limit. A null
 * context, no matching key, or the no-argument constructor leaves source null, so getIdentifier
 * returns an empty string. getStickyBroadcastExtras is static and takes its Context from
 * ContextHolder, not from an instance.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.vivo.mobilead.antifraud.report.ContextHolder;

import java.util.HashMap;
import java.util.Map;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class DeviceIdentifierProvider {

    /**
     * Limit in milliseconds handed to the selected source on each getIdentifier call.
     */
    private static final long TIMEOUT_MS = 150L;

    private Context context;
    /**
     * Set only in the Context constructor; null means no manufacturer key matched.
     */
    private IdProvider source;

    /**
     * Leaves context and source null, so getIdentifier on this instance always returns an empty
     * string.
     */
    public DeviceIdentifierProvider() {
    }

    public DeviceIdentifierProvider(Context ctx) {
        context = ctx;
        IdProvider selected;
        if (ctx != null) {
            // contains is case-sensitive, so a key can match only if its decoded text is lowercase
            // as well.
            String OEM = Build.MANUFACTURER.toLowerCase();
            // Branches are tried top to bottom and the first substring hit wins, so when one
            // manufacturer name could contain two keys, the branch order decides the source.
            if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 93))) {
                selected = new ServiceIdProvider(ctx);
            } else if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 221))) {
                selected = new VendorSourceB(ctx);
            } else if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 53))) {
                selected = new VendorSourceC(ctx);
            } else if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 231))) {
                selected = new CursorIdProvider(ctx);
            } else if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 88))) {
                selected = new ClientIdProvider(ctx);
            } else if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 23))) {
                selected = new VendorSourceF(ctx);
            } else if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 252))) {
                selected = new VendorSourceG(ctx);
            } else if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 203))) {
                selected = new VendorSourceH(ctx);
            } else if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 219))) {
                selected = new ContentProviderSource(ctx);
            } else if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 191))) {
                selected = new ReflectionSource(ctx);
            } else if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 228))) {
                selected = new ServiceBinderSource(ctx);
            } else {
                selected = null;
            }
        } else {
            selected = null;
        }
        source = selected;
    }

    private IdProvider selectSource() {
        if (context == null) return null;

        String OEM = Build.MANUFACTURER.toLowerCase();
        // Provider for vendor A
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 224))) {
            return new ServiceIdProvider(context);
        }
        // Provider for vendor B
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 11))) {
            return new VendorSourceB(context);
        }
        // Provider for vendor C
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 91))) {
            return new VendorSourceC(context);
        }
        // Provider for vendor D
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 2))) {
            return new CursorIdProvider(context);
        }
        // Provider for vendor E
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 30))) {
            return new ClientIdProvider(context);
        }
        // Provider for vendor F
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 109))) {
            return new VendorSourceF(context);
        }
        // Provider for vendor G
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 215))) {
            return new VendorSourceG(context);
        }
        // Provider for vendor H
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 3))) {
            return new VendorSourceH(context);
        }
        // Provider for vendor I
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 160))) {
            return new ContentProviderSource(context);
        }
        // Provider for vendor J
        if (OEM.contains(KeyedDecryptor.decryptToString(new byte[]{}, 143))) {
            return new ReflectionSource(context);
        }
        // Provider for vendor K
        if (OEM.contains(AgreementHolder.decryptToString(new byte[]{}, 111))) {
            return new ServiceBinderSource(context);
        }
        return null;
    }

    public final String getIdentifier() {
        // Returns an empty string rather than null when no source was chosen; otherwise the
        // source's own result is passed through unchanged.
        if (source == null) return "";
        return source.getIdentifier(TIMEOUT_MS);
    }

    // Reads integer extras from the sticky broadcast matching the filter
    public static Map<String, Integer> getStickyBroadcastExtras() {
        // This map is returned on every path, so callers get an empty or partly filled map instead
        // of null or an exception.
        Map<String, Integer> extrasMap = new HashMap<>();
        Context appContext = ContextHolder.context;
        if (appContext == null) return extrasMap;
        try {
            // Passing a null receiver registers nothing and just returns the current sticky intent
            // for the filter, or null if none exists.
            Intent stickyIntent = appContext.registerReceiver(null, new IntentFilter(AgreementHolder.decryptToString(new byte[]{}, 20)));
            if (stickyIntent == null) {
                return extrasMap;
            }
            int firstExtra = stickyIntent.getIntExtra(AgreementHolder.decryptToString(new byte[]{}, 80), 0);
            int secondExtra = stickyIntent.getIntExtra(KeyedDecryptor.decryptToString(new byte[]{}, 175), 0);
            // Unlike the other four extras, this one defaults to 100 when it is absent.
            int thirdExtra = stickyIntent.getIntExtra(AgreementHolder.decryptToString(new byte[]{}, 118), 100);
            int fourthExtra = stickyIntent.getIntExtra(KeyedDecryptor.decryptToString(new byte[]{}, 29), 0);
            int fifthExtra = stickyIntent.getIntExtra(AgreementHolder.decryptToString(new byte[]{}, 24), 0);
            // The puts start only after all five reads; if two decoded keys were equal, the later
            // put would replace the earlier value.
            extrasMap.put(AgreementHolder.decryptToString(new byte[]{}, 63), firstExtra);
            extrasMap.put(AgreementHolder.decryptToString(new byte[]{}, 233), secondExtra);
            extrasMap.put(AgreementHolder.decryptToString(new byte[]{}, 231), thirdExtra);
            extrasMap.put(AgreementHolder.decryptToString(new byte[]{}, 41), fourthExtra);
            extrasMap.put(KeyedDecryptor.decryptToString(new byte[]{}, 231), fifthExtra);
            return extrasMap;
        } catch (Exception e) {
            return extrasMap;
        }
    }
}
