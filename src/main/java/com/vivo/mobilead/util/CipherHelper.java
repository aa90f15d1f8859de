package com.vivo.mobilead.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request values with AES-GCM under a random key made once per process; each result is a fresh
 * random IV followed by the ciphertext, as Base64 text.
 */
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
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP | Base64.URL_SAFE);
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
