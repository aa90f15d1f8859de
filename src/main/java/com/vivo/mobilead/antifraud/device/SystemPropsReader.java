/*
 * Reads up to four system properties by reflection and returns them as a key-to-value map. A class
 * is loaded through the platform class loader by a name that is decrypted and then hex-decoded, a
 * one-String method is looked up on it, and each of four keys, built the same way, is passed to
 * that method. Only non-null, non-empty values are kept, and any exception stops reading and
 * returns whatever was already gathered.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;
import com.vivo.mobilead.antifraud.codec.HexCodec;

public final class SystemPropsReader {
    public static HashMap<String, String> readProperties() {
        HashMap<String, String> props = new HashMap<>();
        try {
            Class<?> systemPropertyClass = Context.class.getClassLoader().loadClass(HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 99)));
            Method getMethod = systemPropertyClass.getMethod(HexCodec.decodeHex(KeyedDecryptor.decryptToString(new byte[]{}, 156)), String.class);
            getMethod.setAccessible(true);

            List<String> keys = new ArrayList<>();
            keys.add(HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 43)));
            keys.add(HexCodec.decodeHex(KeyedDecryptor.decryptToString(new byte[]{}, 132)));
            keys.add(HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 7)));
            keys.add(HexCodec.decodeHex(AgreementHolder.decryptToString(new byte[]{}, 148)));

            for (String key : keys) {
                // The class object is passed as the receiver, which Java reflection ignores when
                // the method is static.
                String value = (String) getMethod.invoke(systemPropertyClass, key);
                if (value != null && !value.isEmpty()) {
                    props.put(key, value);
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return props;
    }
}
