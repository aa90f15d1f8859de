package com.vivo.mobilead.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts request values with AES under a random key made once per process; the results are Base64 text. */
public class CipherHelper {
    private static final CipherHelper INSTANCE = new CipherHelper();
    private final byte[] key = new byte[16];

    private CipherHelper() {
        new SecureRandom().nextBytes(key);
    }

    public static CipherHelper getInstance() {
        return INSTANCE;
    }

    public byte[] getKey() {
        return key.clone();
    }

    public String encryptString(String text, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /** Each value encrypted under the key, by the same names; null values are left out. */
    public Map<String, String> encryptParams(Map<String, String> params, byte[] key) throws Exception {
        Map<String, String> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), encryptString(entry.getValue(), key));
            }
        }
        return result;
    }
}
