/*
 * Loads a city table, keyed by city, from data fetched through the native o0o0O0o0 with a key
 * derived from this device's id. The text is Base64-decoded and parsed line by line. Each line
 * that splits into exactly two fields either starts a new city or adds a range to the most recent
 * city. cityNames maps each city key to its cleaned name, and ipRanges maps each city key to its
 * own map of range-line pairs.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class IpCityDatabase {
    public static IpCityDatabase instance;
    public static final String TAG;
    public String dataSource = ByteStringDecrypter.decryptToString(new byte[]{}, 87);
    /**
     * City key to name, with a decoded pattern stripped from both.
     */
    public HashMap<String, String> cityNames = new HashMap();
    /**
     * City key to a map from a range line's first field to its second field.
     */
    public HashMap<String, HashMap> ipRanges = new HashMap();
    /**
     * Set to true only when the decoded text is non-empty; it stays true even if parsing then
     * stops early.
     */
    public boolean loaded = false;
    static {
        mFSNf.classes2Init0(598);
        TAG = StringDecoderA.decode(new byte[]{}, 117);
    }

    public static native IpCityDatabase o0OO0o(Context context);

    public static native String o0o0O0o0(String key, Context context);

    public final native String OoOoo(String text);

    public native String oOOooO0(String text, boolean flag);

    public native String OOOooo(String ip);

    public native String O0o0ooO0(String first, String second);

    public native boolean o0o0oO0();

    public native boolean O0o0oO(Context context, String ip);


    public IpCityDatabase(Context context) {
        NativeLog.o0OO0o(TAG, StringDecoderA.decode(new byte[]{}, 153) + this.OoOoo(NativeDeviceIds.oOOooO0(context)));
        // The device id from NativeDeviceIds.oOOooO0 is passed through OoOoo, and the result
        // serves as the lookup key.
        String encrypted = o0o0O0o0(OoOoo(NativeDeviceIds.oOOooO0(context)), context);
        // The Base64 bytes become a String in the platform default charset.
        String data = new String(Base64Codec.OoOoo(encrypted));
        if (!TextUtils.isEmpty(data)) {
            this.loaded = true;
            // The text is turned back into bytes with one decoded charset name and read with
            // another.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data.getBytes(Charset.forName(StringDecoderA.decode(new byte[]{}, 136))))
                 ,Charset.forName(StringDecoderA.decode(new byte[]{}, 125))));
            try {
                String currentCity = "";

                // On a ByteArrayInputStream, ready() stays true while unread bytes remain, so the
                // loop covers the whole text.
                while (reader.ready()) {
                    String line = reader.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        String[] ipscope = line.split(StringDecoderA.decode(new byte[]{}, 103));
                        // Lines that split into any other number of fields are skipped. A range
                        // line that comes before any city line fails the check below and is taken
                        // as a city line, because currentCity still holds the "" literal.
                        if (ipscope != null && ipscope.length == 2) {
                            // 范围行归入上一个城市
                            if (ipscope[0].startsWith(StringDecoderA.decode(new byte[]{}, 47))
                                    && currentCity != "") {
                                // The inner map is created on a city's first range, and later
                                // ranges for that city add to the same map.
                                if (!this.ipRanges.containsKey(currentCity)) {
                                    HashMap scopeMap = new HashMap();
                                    this.ipRanges.put(currentCity, scopeMap);
                                }

                                HashMap scopeMap = (HashMap) this.ipRanges.get(currentCity);
                                scopeMap.put(ipscope[0], ipscope[1]);
                            } else {
                                // A city line replaces currentCity, so the range lines that follow
                                // attach to it.
                                currentCity = ipscope[0].replaceAll(ByteStringDecrypter.decryptToString(new byte[]{}, 39), "");
                                this.cityNames.put(currentCity, ipscope[1].replaceAll(ByteStringDecrypter.decryptToString(new byte[]{}, 107), ""));
                            }
                        }
                    }
                }
                NativeLog.o0OO0o(TAG, StringDecoderA.decode(new byte[]{}, 167) + this.cityNames.size());
            } catch (IOException e) {
            }
        } else {
            // Nothing is parsed and loaded stays false.
            NativeLog.o0OO0o(TAG, ByteStringDecrypter.decryptToString(new byte[]{}, 239));
        }

    }
}
