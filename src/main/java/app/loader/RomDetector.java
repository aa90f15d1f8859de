/*
 * Works out which system build the device runs from the lower-cased Build brand and manufacturer,
 * and reads a version string for it from system properties. getRomInfo computes one RomInfo and
 * keeps it in a static field, so every later call, including isPrimaryRom, gets that same object.
 * It checks the key tables in a fixed order with containsAny, and the first table that matches
 * gives the name and picks which property getProperty reads. getProperty tries a reflectively
 * found method first, caching that Method in a shared static field, then falls back to a shell
 * command, a properties file under the system root, another reflective lookup and finally
 * Build.DISPLAY.
 */
package app.loader;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

/**
 * 判断手机系统
 */
public final class RomDetector {

    /**
     * Looked up once under the class lock in getProperty and reused after that; it stays null if
     * the lookup failed, so each later getProperty call tries the lookup again.
     */
    public static Method systemPropertyMethod;

    /**
     * Set by the first getRomInfo call and then returned as is, so detection runs once per process
     * unless something resets this field.
     */
    public static RomInfo cachedInfo;

    /**
     * getRomInfo checks these tables in order, and element 0 of the first table that matches
     * becomes romName. A table with no elements never matches, because containsAny then loops over
     * nothing and returns false.
     */
    public static final String[] brandKeys1 = {};
    public static final String[] brandKeys2 = {ByteStringDecrypter.decrypt(new byte[]{}, 180)};
    public static final String[] brandKeys3 = {};
    public static final String[] brandKeys4 = {ByteStringDecrypter.decrypt(new byte[]{}, 174)};
    public static final String[] brandKeys5 = {};
    public static final String[] brandKeys6 = {};
    public static final String[] brandKeys7 = {ByteStringDecrypter.decrypt(new byte[]{}, 68)};
    public static final String[] brandKeys8 = {};
    public static final String[] brandKeys9 = {};
    public static final String[] brandKeys10 = {};
    /**
     * Either of the two keys matches this table, but romName always takes the first one.
     */
    public static final String[] brandKeys11 = {
            ByteStringDecrypter.decrypt(new byte[]{}, 225),
            ByteStringDecrypter.decrypt(new byte[]{}, 193)};
    public static final String[] brandKeys12 = {};
    public static final String[] brandKeys13 = {};
    public static final String[] brandKeys14 = {};
    public static final String[] brandKeys15 = {};
    public static final String[] brandKeys16 = {};
    public static final String[] brandKeys17 = {ByteStringDecrypter.decrypt(new byte[]{}, 93)};
    public static final String[] brandKeys18 = {};
    public static final String[] brandKeys19 = {};
    public static final String[] brandKeys20 = {};

    /**
     * When several tables would match, the earliest wins, because each branch returns as soon as
     * it has set the name and version.
     */
    public static RomInfo getRomInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        // The new object is stored in the cache before its fields are filled, and the branches
        // below fill that same instance.
        cachedInfo = new RomInfo();
        String brand;
        // Lower-casing both values lets the substring checks below ignore case; an empty value or
        // a Throwable while reading the Build field falls back to a fixed default instead.
        try {
            brand = android.os.Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                brand = brand.toLowerCase();
            } else {
                brand = ByteStringDecrypter.decrypt(new byte[]{}, 62);
            }
        } catch (Throwable e) {
            brand = ByteStringDecrypter.decrypt(new byte[]{}, 62);
        }
        String manufacturer;
        try {
            manufacturer = android.os.Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                manufacturer = manufacturer.toLowerCase();
            } else {
                manufacturer = ByteStringDecrypter.decrypt(new byte[]{}, 228);
            }
        } catch (Throwable e) {
            manufacturer = ByteStringDecrypter.decrypt(new byte[]{}, 228);
        }

        // A table matches when any key is a substring of either value, e.g. key "acme" matches
        // brand "acme-pro" even if the manufacturer differs.
        if (containsAny(brand, manufacturer, brandKeys1)) {
            cachedInfo.romName = brandKeys1[0];
            // The property value is split on a separator and the second piece is kept, e.g. a
            // value "v_12" split on "_" gives ["v", "12"], so romVersion becomes "12"; a value
            // without the separator stays whole.
            cachedInfo.romVersion = getProperty(StringDecoder.decryptToString(new byte[]{}, 83));
            String[] result = cachedInfo.romVersion.split(StringDecoder.decryptToString(new byte[]{}, 0));
            if (result.length > 1) {
                cachedInfo.romVersion = result[1];
            }
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys2)) {
            cachedInfo.romName = brandKeys2[0];
            cachedInfo.romVersion = getProperty(ByteStringDecrypter.decrypt(new byte[]{}, 87));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys3)) {
            cachedInfo.romName = brandKeys3[0];
            cachedInfo.romVersion = getProperty(ByteStringDecrypter.decrypt(new byte[]{}, 199));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys4)) {
            cachedInfo.romName = brandKeys4[0];
            cachedInfo.romVersion = getProperty(StringDecoder.decryptToString(new byte[]{}, 195));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys5)) {
            cachedInfo.romName = brandKeys5[0];
            cachedInfo.romVersion = getProperty(StringDecoder.decryptToString(new byte[]{}, 33));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys6)) {
            cachedInfo.romName = brandKeys6[0];
            cachedInfo.romVersion = getProperty(StringDecoder.decryptToString(new byte[]{}, 122));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys7)) {
            cachedInfo.romName = brandKeys7[0];
            cachedInfo.romVersion = getProperty(StringDecoder.decryptToString(new byte[]{}, 99));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys8)) {
            cachedInfo.romName = brandKeys8[0];
            cachedInfo.romVersion = getProperty(ByteStringDecrypter.decrypt(new byte[]{}, 195));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys9)) {
            cachedInfo.romName = brandKeys9[0];
            cachedInfo.romVersion = getProperty(ByteStringDecrypter.decrypt(new byte[]{}, 17));
            return cachedInfo;
        }
        // getProperty returns "" at once for an empty name, so for this branch, the later ones and
        // the final fallback, romVersion is always "".
        if (containsAny(brand, manufacturer, brandKeys10)) {
            cachedInfo.romName = brandKeys10[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys11)) {
            cachedInfo.romName = brandKeys11[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys12)) {
            cachedInfo.romName = brandKeys12[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys13)) {
            cachedInfo.romName = brandKeys13[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys14)) {
            cachedInfo.romName = brandKeys14[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys15)) {
            cachedInfo.romName = brandKeys15[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys16)) {
            cachedInfo.romName = brandKeys16[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys17)) {
            cachedInfo.romName = brandKeys17[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys18)) {
            cachedInfo.romName = brandKeys18[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys19)) {
            cachedInfo.romName = brandKeys19[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, brandKeys20)) {
            cachedInfo.romName = brandKeys20[0];
            cachedInfo.romVersion = getProperty("");
            return cachedInfo;
        }

        // No table matched, so the lower-cased manufacturer, or its default, serves as the name.
        cachedInfo.romName = manufacturer;
        cachedInfo.romVersion = getProperty("");
        return cachedInfo;
    }

    /**
     * Compares the detected name with the first key of the second table; the first call also runs
     * the whole detection.
     */
    public static boolean isPrimaryRom() {
        return brandKeys2[0].equals(getRomInfo().romName);
    }

    /**
     * Stops at the first key found in brand or manufacturer; an empty key list gives false.
     */
    public static boolean containsAny(String brand, String manufacturer, String... keys) {
        for (String key : keys) {
            if (brand.contains(key) || manufacturer.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a system property: reflective lookup first, then a shell command,
     * then the system build properties file, falling back to the display id.
     */
    public static String getProperty(String pro) {
        // An empty name skips every lookup and also the Build.DISPLAY and default steps at the
        // end, so the caller gets "" rather than a fallback value.
        if (TextUtils.isEmpty(pro)) {
            return "";
        }
        String versionStr = "";

        // The class lock lets only one thread look up the method at a time. A found method is made
        // accessible and cached; NoSuchMethodException leaves the field null, so the next call
        // retries.
        synchronized (RomDetector.class) {
            if (systemPropertyMethod == null) {
                Method method = null;
                try {
                    method = Build.class.getDeclaredMethod(ByteStringDecrypter.decrypt(new byte[]{}, 129), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (method != null) {
                    method.setAccessible(true);
                    systemPropertyMethod = method;
                }
            }
        }

        // The reflective result is used only when it is non-empty; an exception or an empty or
        // null value falls through to the shell step.
        if (systemPropertyMethod != null) {
            try {
                versionStr = (String) systemPropertyMethod.invoke(null, pro);
                if (!TextUtils.isEmpty(versionStr)) {
                    return versionStr;
                }
            } catch (Exception e) {
            }
        }

        if (!TextUtils.isEmpty(pro)) {
            BufferedReader input = null;
            try {
                // Runs a command with the property name appended and keeps only the first output
                // line. readLine gives null at end of stream, which the isEmpty check below treats
                // like an empty value.
                Process p = Runtime.getRuntime().exec(ByteStringDecrypter.decrypt(new byte[]{}, 56) + pro);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                versionStr = input.readLine();
            } catch (IOException e) {
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }

            // The next fallback loads a properties file under Environment.getRootDirectory() and
            // reads the same key, defaulting to "" if the file or the key is missing.
            if (TextUtils.isEmpty(versionStr)) {
                versionStr = "";
                try {
                    Properties properties = new Properties();
                    File file = new File(Environment.getRootDirectory(), StringDecoder.decryptToString(new byte[]{}, 42));
                    properties.load(new FileInputStream(file));
                    versionStr = properties.getProperty(pro, "");
                } catch (Exception e) {
                }
                if (TextUtils.isEmpty(versionStr)) {
                    // This reflective route runs only below API level 28; any exception resets
                    // versionStr to "".
                    if (Build.VERSION.SDK_INT < 28) {
                        try {
                            Class<?> spClz = Class.forName(ByteStringDecrypter.decrypt(new byte[]{}, 32));

                            Method method = spClz.getMethod(ByteStringDecrypter.decrypt(new byte[]{}, 39), String.class, String.class);
                            versionStr = (String) method.invoke(spClz, pro, "");
                        } catch (Exception e) {
                            versionStr = "";
                        }
                    }
                }
            }
        }


        // An empty result, or one equal to a fixed marker value, is replaced by the lower-cased
        // Build.DISPLAY when that is non-empty; a Throwable here keeps the old value.
        if (TextUtils.isEmpty(versionStr) || versionStr.equals(StringDecoder.decryptToString(new byte[]{}, 80))) {
            try {
                String val = android.os.Build.DISPLAY;
                if (!TextUtils.isEmpty(val)) {
                    versionStr = val.toLowerCase();
                }
            } catch (Throwable e) {
            }
        }
        // If every step above gave nothing, a fixed default string is returned instead of an empty
        // one.
        if (TextUtils.isEmpty(versionStr)) {
            versionStr = StringDecoder.decryptToString(new byte[]{}, 255);
        }

        return versionStr;
    }


    /**
     * Holds the result of one detection. Its fields are public and mutable, and the cache shares
     * one instance, so a change made by one caller is seen by every other caller.
     */
    public static class RomInfo {

        public String romName;

        public String romVersion;

        @Override
        public String toString() {
            // Joins fixed text pieces around the name and the version; a null field prints as
            // "null".
            return ByteStringDecrypter.decrypt(new byte[]{}, 161) + romName + ByteStringDecrypter.decrypt(new byte[]{}, 92) + romVersion + ByteStringDecrypter.decrypt(new byte[]{}, 160);
        }

    }
}
