/*
 * Holds a recorded update as a mutable value with an order, version details, package name, size
 * and a forced flag, and converts it to and from a JSON string. toJson and fromJson swallow
 * failures and return an empty string or null, so callers must check for those rather than catch
 * exceptions. Instances compare by order alone, and toString wraps the JSON form between two fixed
 * strings.
 */
package com.vivo.unionsdk.update;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONObject;

public class UpdateInfo implements Comparable<UpdateInfo> {
    public String key;
    /**
     * Used by compareTo and by UpdateRequest, which sends it as the current order and skips offers
     * whose versionCode is not above it.
     */
    public int order;
    public int versionCode;
    public String versionName;
    public int size;
    public String packageName;
    public boolean forced;

    @Override
    public int compareTo(UpdateInfo updateInfo) {
        // A null argument counts as smaller, so a.compareTo(null) is positive.
        if (updateInfo == null) {
            return 1;
        }
        // The difference gives the sign directly, e.g. order 3 against 7 gives -4, and equal
        // orders give 0.
        return this.order - updateInfo.order;
    }

    /**
     * A null updateInfo throws NullPointerException at the first field read, and the catch turns
     * it into an empty string.
     */
    public static String toJson(UpdateInfo updateInfo) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // Each put has its own catch, but every catch returns the same empty string, so one
            // failing field throws away the whole result instead of skipping that field.
            try {
                jsonObject.put(StringDecoder.decryptToString(new byte[]{}, 146), updateInfo.key);
                try {
                    jsonObject.put(StringDecoder.decryptToString(new byte[]{}, 9), updateInfo.order);
                    try {
                        jsonObject.put(ByteStringDecrypter.decryptToString(new byte[]{}, 204), updateInfo.versionCode);
                        try {
                            jsonObject.put(StringDecoder.decryptToString(new byte[]{}, 242), updateInfo.versionName);
                            try {
                                jsonObject.put(ByteStringDecrypter.decryptToString(new byte[]{}, 90), updateInfo.packageName);
                                try {
                                    jsonObject.put(ByteStringDecrypter.decryptToString(new byte[]{}, 93), updateInfo.size);
                                    try {
                                        jsonObject.put(ByteStringDecrypter.decryptToString(new byte[]{}, 69), updateInfo.forced);
                                        return jsonObject.toString();
                                    } catch (Exception e) {
                                        return "";
                                    }
                                } catch (Exception e2) {
                                    return "";
                                }
                            } catch (Exception e3) {
                                return "";
                            }
                        } catch (Exception e4) {
                            return "";
                        }
                    } catch (Exception e5) {
                        return "";
                    }
                } catch (Exception e6) {
                    return "";
                }
            } catch (Exception e7) {
                return "";
            }
        } catch (Exception e8) {
            return "";
        }
    }

    /**
     * Every key is required. A missing key, a wrong type or malformed text makes parsing throw,
     * and the method then returns null instead of a partial object.
     */
    public static UpdateInfo fromJson(String str) {
        try {
            UpdateInfo updateInfo = new UpdateInfo();
            JSONObject jsonObject = new JSONObject(str);
            updateInfo.key = jsonObject.getString(StringDecoder.decryptToString(new byte[]{}, 11));
            updateInfo.order = jsonObject.getInt(StringDecoder.decryptToString(new byte[]{}, 248));
            updateInfo.versionCode = jsonObject.getInt(ByteStringDecrypter.decryptToString(new byte[]{}, 97));
            updateInfo.versionName = jsonObject.getString(ByteStringDecrypter.decryptToString(new byte[]{}, 137));
            updateInfo.packageName = jsonObject.getString(StringDecoder.decryptToString(new byte[]{}, 138));
            updateInfo.size = jsonObject.getInt(ByteStringDecrypter.decryptToString(new byte[]{}, 116));
            updateInfo.forced = jsonObject.getBoolean(ByteStringDecrypter.decryptToString(new byte[]{}, 10));
            return updateInfo;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Built on toJson, so a failed conversion leaves only the two fixed strings.
        return StringDecoder.decryptToString(new byte[]{}, 79) + toJson(this) + ByteStringDecrypter.decryptToString(new byte[]{}, 149);
    }
}
