/*
 * Reads the static fields of a class named by a decrypted, hex-decoded string. It returns the
 * values of those whose lowercase names occur in a decrypted, hex-decoded name list, keyed by that
 * lowercase name. The flag chooses which name list is used. When the flag is true, the code first
 * adds one named field's value under its own key. An exception stops collection and returns what
 * was gathered so far.
 */
package com.vivo.mobilead.antifraud.device;

import java.lang.reflect.Field;
import java.util.HashMap;

import com.vivo.mobilead.antifraud.codec.HexCodec;
import com.vivo.mobilead.antifraud.codec.ReflectUtil;

import crypto.AgreementHolder;

public final class StaticFieldCollector {
    // Collects values of the decoded class's static fields whose lowercase names appear in a decoded name list
    public static HashMap<String, String> collectStaticFields(boolean callable) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            String decodeHex = HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 92));
            Field[] fields = ReflectUtil.getFields(decodeHex);
            String hex;
            if (callable) {
                // This has its own catch, so a failure here still lets the field loop run.
                try {
                    Object fieldValue = ReflectUtil.getFieldValue(decodeHex, HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 77)));
                    if (fieldValue != null) {
                        map.put(HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 64)), fieldValue.toString());
                    }
                } catch (Throwable th) {
                }
                hex = AgreementHolder.decryptToString(new byte[]{}, 100);
            } else {
                hex = AgreementHolder.decryptToString(new byte[]{}, 154);
            }
            String decodeHex2 = HexCodec.decodeHex(hex);
            for (Field field : fields) {
                field.setAccessible(true);
                String lowerCase = field.getName().toLowerCase();
                // contains is a substring test, so a field name found inside a longer listed name
                // also matches.
                if (decodeHex2.contains(lowerCase)) {
                    // field.get(null) needs a static field, and toString needs a non-null value.
                    // Either failing throws, which ends the loop but keeps earlier entries.
                    map.put(lowerCase, field.get(null).toString());
                }
            }
        } catch (Exception e) {
        }
        return map;
    }

}
