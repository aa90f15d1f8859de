/*
 * Detects the device's ROM or brand by comparing Build.MANUFACTURER, Build.BRAND or Build.DISPLAY
 * with strings decoded at runtime, or by reading a system property through reflection. getProperty
 * is the shared reflective lookup used by the property-based checks: it loads a class and a
 * two-String method by decoded names, invokes it, and turns any failure or null into an empty
 * string. The checks treat that empty string as "not present". Every check is stateless and
 * independent, so they can be called in any order and repeatedly.
 */
package com.vivo.mobilead.log;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public final class RomUtils {
    // Reflectively invokes a static (String, String) -> String lookup; returns "" on failure
    public static String getProperty(String property, String defValue) {
        // value stays null if any reflective step throws, and the null check below turns that into
        // "".
        String value = null;

        try {
            // A missing class or method is caught below as a Throwable rather than propagated, so
            // callers never see the exception.
            Class clazz = Class.forName(ByteStringDecrypter.decryptToString(new byte[]{}, 76));
            String methodName = ByteStringDecrypter.decryptToString(new byte[]{}, 19);
            Method method = clazz.getMethod(methodName, String.class, String.class);
            // The Class object is passed as the receiver, which the reflection call ignores for a
            // static method; a ClassCastException from the cast is also caught below.
            value = (String) (method.invoke(clazz, property, defValue));
        } catch (Throwable e) {
            // The failure is only reported through DebugLog, which prints nothing unless its
            // isDebug flag is set.
            DebugLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 151) + e);
        }

        // A method that returns null is treated the same as a failed lookup, so callers always get
        // a non-null string.
        if (value == null) {
            value = "";
        }
        return value;
    }
    
    public static boolean isVendorA() {
        final String romName = ByteStringDecrypter.decryptToString(new byte[]{}, 71);
        final String brandName = ByteStringDecrypter.decryptToString(new byte[]{}, 150);
        // equalsIgnoreCase makes both comparisons case-insensitive, and either match alone is
        // enough.
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName);
    }

    public static boolean hasVendorPropertyFlag() {
        final String flag = StringDecoderA.decode(new byte[]{}, 70);
        // defValue is "", so an unset property and a failed lookup both yield "" and the method
        // returns false.
        String value = RomUtils.getProperty(flag, "");
        return !TextUtils.isEmpty(value);
    }
    
    public static boolean isVendorB() {
        final String romName = StringDecoderA.decode(new byte[]{}, 140);
        final String brandName = StringDecoderA.decode(new byte[]{}, 219);
        final String secondBrandName = StringDecoderA.decode(new byte[]{}, 172);
        // Any one of the three comparisons is enough; a second brand name is accepted alongside
        // the first.
        return Build.MANUFACTURER.equalsIgnoreCase(romName)
                || Build.BRAND.equalsIgnoreCase(brandName) 
                || Build.BRAND.equalsIgnoreCase(secondBrandName);
    }

    public static boolean isVendorC() {
    	final String romName = StringDecoderA.decode(new byte[]{}, 198);
    	final String brandName = StringDecoderA.decode(new byte[]{}, 8);
    	final String secondBrandName = ByteStringDecrypter.decryptToString(new byte[]{}, 77);
    	return Build.MANUFACTURER.equalsIgnoreCase(romName)
                || Build.BRAND.equalsIgnoreCase(brandName)
                || Build.BRAND.equalsIgnoreCase(secondBrandName);
    	
    }

    public static boolean isVendorD() {
        final String romName = StringDecoderA.decode(new byte[]{}, 119);
        final String brandName = ByteStringDecrypter.decryptToString(new byte[]{}, 122);
        final String displayTag = StringDecoderA.decode(new byte[]{}, 186);
        return Build.MANUFACTURER.equalsIgnoreCase(romName)
                || Build.BRAND.equalsIgnoreCase(brandName)
                || Build.DISPLAY.toUpperCase().contains(displayTag);
    }
    public static boolean hasVendorPropertyE() {
        final String fla = StringDecoderA.decode(new byte[]{}, 158);
        // Same pattern as hasVendorPropertyFlag with a different property name: a non-empty value
        // means true.
        String value = RomUtils.getProperty(fla, "");
        return !TextUtils.isEmpty(value);
    }

    public static boolean isVendorE() {
        final String romName = StringDecoderA.decode(new byte[]{}, 166);
        final String brandName = ByteStringDecrypter.decryptToString(new byte[]{}, 205);
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName);
    }
    public static boolean isVendorF() {
        final String romName = ByteStringDecrypter.decryptToString(new byte[]{}, 125);
        final String brandName = StringDecoderA.decode(new byte[]{}, 168);
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName);
    }

    public static boolean isVendorG() {
        final String romName = StringDecoderA.decode(new byte[]{}, 103);
        final String brandName = ByteStringDecrypter.decryptToString(new byte[]{}, 132);
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName);
    }

    public static boolean isVendorH() {
        final String romName = ByteStringDecrypter.decryptToString(new byte[]{}, 178);
        final String brandName = StringDecoderA.decode(new byte[]{}, 225);
        final String secondBrandName = ByteStringDecrypter.decryptToString(new byte[]{}, 199);
    
        // Because || short-circuits, the reflective property lookup in the last condition only
        // runs when none of the three Build comparisons matched.
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName)
                || Build.BRAND.equalsIgnoreCase(secondBrandName)
                || !TextUtils.isEmpty(getProperty(ByteStringDecrypter.decryptToString(new byte[]{}, 77), ""));
    }

    public static boolean isVendorI() {
        final String romName = StringDecoderA.decode(new byte[]{}, 54);
        final String brandName = ByteStringDecrypter.decryptToString(new byte[]{}, 237);
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName);
    }

    public static boolean isVendorJ() {
        final String manufacturer = Build.MANUFACTURER;
        // Returns false for a null or empty manufacturer before toLowerCase is called on it.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        final String manufacturerPart = StringDecoderA.decode(new byte[]{}, 68);
        final String manufacturerPrefix = ByteStringDecrypter.decryptToString(new byte[]{}, 108);
        // Looser than the other checks: a substring or prefix of the lower-cased manufacturer is
        // enough, not an exact match.
        return manufacturer.toLowerCase().contains(manufacturerPart) ||
                manufacturer.toLowerCase().startsWith(manufacturerPrefix);
    }
    
    public static boolean isVendorK() {
    	final String romName = ByteStringDecrypter.decryptToString(new byte[]{}, 74);
    	final String brandName = ByteStringDecrypter.decryptToString(new byte[]{}, 227);
    	final String secondBrandName = ByteStringDecrypter.decryptToString(new byte[]{}, 165);
    	
    	// Matches on the manufacturer or on either of two brand names.
    	return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
    			Build.BRAND.equalsIgnoreCase(brandName) ||
    			Build.BRAND.equalsIgnoreCase(secondBrandName);
    }

    public static boolean isVendorL() {
    	final String romName = ByteStringDecrypter.decryptToString(new byte[]{}, 170);
        final String brandName = StringDecoderA.decode(new byte[]{}, 106);
        return Build.MANUFACTURER.equalsIgnoreCase(romName) ||
                Build.BRAND.equalsIgnoreCase(brandName);
    }
}
