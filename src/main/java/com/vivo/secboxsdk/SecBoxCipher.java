/*
 * Provides a singleton facade that encrypts and decrypts byte arrays, strings, maps, JSON and URL
 * query parameters, and computes SHA-256 digests, reporting failures as SecBoxCipherException with
 * numeric codes. Every encrypting path funnels into aesEncrypt and then aesEncryptImpl, which
 * passes the plaintext, the caller's key and a fresh 16-byte value to SecBoxNative, RSA-encrypts
 * the key, and packs the results into a CryptoPacket. The map, JSON and URL methods first build a
 * single string, encrypt it, and wrap the URL-safe Base64 result. Decryption goes through
 * aesDecryptImpl, which checks a two-byte version field and parses the packet with CryptoParser
 * before native AES decryption with the same caller-held key.
 */
package com.vivo.secboxsdk;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.secboxsdk.util.Digests;
import com.vivo.secboxsdk.util.SecLog;
import com.vivo.secboxsdk.util.UrlParams;
import com.vivo.secboxsdk.jni.SecBoxNative;
import com.vivo.secboxsdk.protocol.ByteConverter;
import com.vivo.secboxsdk.protocol.CryptoHeader;
import com.vivo.secboxsdk.protocol.CryptoPacket;
import com.vivo.secboxsdk.protocol.CryptoParser;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1><b>密钥存储组件Javasdk:</b></h1>
 * <p/>
 * <h2><b>调用方法步骤：</b></h2>
 * <ul>
 * <li><b>1&gt;.调用{@link #generateRandom(int length)}方法生成随机数；</b></li>
 * <li><b>2&gt;.调用{@link #aesEncrypt(byte[] sourceBytes, byte[] randomBytes)}方法加密明文与随机数，返回字节数组；</b></li>
 * <li><b>3&gt;.调用{@link #aesEncryptToString(String sourceString, byte[] randomBytes)}方法加密明文与随机数，返回Base64字符串；</b></li>
 * <li><b>4&gt;.调用{@link #aesDecrypt(byte[] security, byte[] randomBytes)}方法通过随机数解密安全字节数组，返回明文字节数组;</b></li>
 * <li><b>5&gt;.调用{@link #aesDecryptFromString(String securityString, byte[] randomBytes)} 解密Base64字符串，返回明文字符串；</b></li>
 * <li><b>6&gt;.调用{@link #sha256(byte[] bytes)}方法算内容的sha256哈希值，返回字符串；</b></li>
 * <li><b>7&gt;.调用{@link #toSecurityMap(Map map, byte[] randomBytes)}方法加密&amp;安全化Map;</b></li>
 * <li><b>8&gt;.调用{@link #toSecurityBytes(Map map, byte[] randomBytes)}方法加密&amp;安全化Map并转化为安全字节;</b></li>
 * <li><b>9&gt;.调用{@link #toSecurityJson(String json, byte[] randomBytes)}方法加密&amp;安全化json;</b></li>
 * <li><b>10&gt;.调用{@link #toSecurityUrl(String url, byte[] randomBytes)}方法加密&amp;安全化url;</b></li>
 * <li><b>11&gt;.调用{@link #base64URLSafeEncode(byte[] data)}方法进行Base64URLSafe编码；</b></li>
 * <li><b>12&gt;.调用{@link #base64URLSafeDecode(String base64Str)}方法对数据进行Base64URLSafe解码；</b></li>
 * </ul>
 */
public class SecBoxCipher {


    /**
     * Resolved once at class initialisation through ByteStringDecrypter, not on each use.
     */
    public static final String TAG = ByteStringDecrypter.decryptToString(new byte[]{}, 41);

    /**
     * URL_SAFE uses '-' and '_' instead of '+' and '/', NO_WRAP omits line breaks and NO_PADDING
     * omits trailing '=', so 16 bytes encode to 22 characters instead of 24; every encode and
     * decode in this class uses this flag, so data must be decoded with the same flags it was
     * encoded with.
     */
    public static final int BASE64_FLAG = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    // singleton
    private static SecBoxCipher secBoxCipher = null;

    //SingletonDoubleCheck
    public static SecBoxCipher getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (secBoxCipher == null) {
            synchronized (SecBoxCipher.class) {
                if (secBoxCipher == null) {
                    secBoxCipher = new SecBoxCipher();
                }
            }
        }
        return secBoxCipher;
    }

    /**
     * 描述 获取sdk名称
     *
     * @return sdk名称
     */
    static public String getSdkName() {
        // Resolved through ByteStringDecrypter on every call rather than cached.
        return ByteStringDecrypter.decryptToString(new byte[]{}, 39);
    }

    /**
     * 描述 获取sdk版本号
     *
     * @return sdk版本号
     */
    static public int getSdkVersion() {
        // Fixed at 1 and independent of the packet version 500 that aesDecryptImpl requires and of
        // the key version 1 that aesEncryptImpl writes.
        return 1;
    }


    /**
     * 使用AES加密采用明文value和随机数key
     *
     * @param clearValue 要加密的明文字节
     * @param randomKey  本地产生的随机数
     * @return 加密后的安全字节
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public byte[] aesEncrypt(byte[] clearValue, byte[] randomKey)
            throws SecBoxCipherException {
        // Null or empty plaintext or key is rejected with code -1 before any native call; this is
        // the only such check on the encrypt path, since aesEncryptImpl does not repeat it.
        if (Digests.isEmptyBytes(clearValue) || Digests.isEmptyBytes(randomKey)) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 61), -1);
        }
        try {
            return aesEncryptImpl(clearValue, randomKey);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 87),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 0) + e.getMessage());
            // SDK exceptions are rethrown unchanged so their specific codes reach the caller; only
            // other Throwables, such as runtime errors from the native layer, are wrapped with
            // code -1000 and the original as cause.
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 251),
                    StringDecoder.decrypt(new byte[]{}, 35) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }


    /**
     * 将要加密的明文字符串aes加密后，使用base64编码
     *
     * @param clearString 要加密的明正字符串
     * @param randomKey   本地产生的随机数
     * @return 加密以base64编码后的的字符串
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String aesEncryptToString(String clearString, byte[] randomKey)
            throws SecBoxCipherException {
        try {
            // The no-argument getBytes uses the platform default charset, and aesDecryptFromString
            // rebuilds text with the default charset too, so a round trip relies on both sides
            // sharing that default; a null clearString throws NullPointerException here and is
            // reported as -1000.
            byte[] srcBytes = clearString.getBytes();
            byte[] destBytes = aesEncrypt(srcBytes, randomKey);
            // The packet bytes are encoded with BASE64_FLAG, the exact inverse of the decoding
            // done in aesDecryptFromString.
            return base64URLSafeEncode(destBytes);
        } catch (SecBoxCipherException e) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 122),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 216) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 171),
                    StringDecoder.decrypt(new byte[]{}, 253) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }


    /**
     * 使用AES解密采用密文value和随机数key
     *
     * @param securityBytes 加密的密文
     * @param randomKey     本地产生的随机数
     * @return securityValue 解密后的可读字节
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public byte[] aesDecrypt(byte[] securityBytes, byte[] randomKey)
            throws SecBoxCipherException {

        try {
            // Unlike aesEncrypt, the empty-input check happens inside the implementation method,
            // still within this try block, so it is logged before being rethrown.
            return aesDecryptImpl(securityBytes, randomKey);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 120),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 189) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 145),
                    StringDecoder.decrypt(new byte[]{}, 34) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }


    /**
     * base64解码后，在使用AES解密采用密文value和随机数key，输出字符串
     *
     * @param base64SecurityValue 加密后有base64编码的密文
     * @param randomKey           本地产生的随机数
     * @return 解密以base64编码后再解密的字符串
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String aesDecryptFromString(String base64SecurityValue, byte[] randomKey)
            throws SecBoxCipherException {
        try {
            // Null or empty input fails in base64URLSafeDecode with -1 and malformed Base64 with
            // -17; both arrive here as SecBoxCipherException and pass through with their codes
            // intact.
            byte[] securityValue = base64URLSafeDecode(base64SecurityValue);
            byte[] clearBytes = aesDecrypt(securityValue, randomKey);
            return new String(clearBytes);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 126),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 178) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 123),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 119) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * 将map结构的参数加密，返回安全字节
     *
     * @param map       参数的map结构
     * @param randomKey 本地产生的随机数
     * @return 安全化字节
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public byte[] toSecurityBytes(Map<String, String> map, byte[] randomKey)
            throws SecBoxCipherException {
        // Checked before the try block, so this -19 error is thrown without being logged, even
        // though toSecurityMapImpl would raise the same code.
        if (map == null || map.size() == 0) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 236), -19);
        }
        try {
            Map<String, String> securityMap = toSecurityMap(map, randomKey);
            // For n entries the output is each key, a separator, its value, and a trailing
            // delimiter, except that the last pair uses its own separator and no delimiter;
            // toSecurityMapImpl returns at most one entry, so in practice only the last-entry
            // branch runs and the result is one key-value pair.
            List<String> keys = new ArrayList<String>(securityMap.keySet());
            StringBuilder param = new StringBuilder();
            int keysSize = keys.size();
            for (int i = 0; i < keysSize; i++) {
                String key = keys.get(i);
                String value = securityMap.get(key);
                if (i == keysSize - 1) {
                    param.append(key).append(StringDecoder.decrypt(new byte[]{}, 156)).
                            append(value);
                } else {
                    param.append(key).append(ByteStringDecrypter.decryptToString(new byte[]{}, 16))
                            .append(value).append(StringDecoder.decrypt(new byte[]{}, 230));
                }
            }

            // Converted with the default charset; if toSecurityMapImpl returned null, the keySet
            // call above throws NullPointerException, which is reported as -1000.
            return param.toString().getBytes();
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 247),
                    StringDecoder.decrypt(new byte[]{}, 246) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 56),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 48) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * 将json字符串加密，返回安全的json参数
     *
     * @param clearJson 明文的json字符串
     * @param randomKey 本地的随机数
     * @return 安全后的json字符串
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String toSecurityJson(String clearJson, byte[] randomKey)
            throws SecBoxCipherException {

        // json2SecurityMap throws -19 on empty input and returns null only when encryption yields
        // no bytes; key order is irrelevant here because the map holds a single entry, hence
        // sortKeys false.
        Map<String, String> securityMap = json2SecurityMap(clearJson, randomKey);
        if (securityMap != null) {
            return map2Json(securityMap, false);
        } else {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 55),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 59));
            // This case returns null instead of throwing, so callers must check for it.
            return null;
        }
    }


    /**
     * 求解明文字节的sha256算法结果，返回字符串
     *
     * @param clearBytes 明文字节
     * @return 明文字节sha256结果的字符串
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String sha256(byte[] clearBytes)
            throws SecBoxCipherException {
        try {
            // Empty input is rejected with -1 inside sha256Impl; the digest and its string format
            // come from Digests.bytesDigest.
            return sha256Impl(clearBytes);
        } catch (SecBoxCipherException e) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 201),
                    StringDecoder.decrypt(new byte[]{}, 188) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 251),
                    StringDecoder.decrypt(new byte[]{}, 217) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }


    /**
     * base64URLSafe编码
     *
     * @param src 需要编码的字节
     * @return 编码字符串 base64URLSafe_encode(src)
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String base64URLSafeEncode(byte[] src)
            throws SecBoxCipherException {
        try {
            // The check sits inside the try, so its -1 exception passes through the first catch,
            // which logs and rethrows it unchanged.
            if (Digests.isEmptyBytes(src)) {
                throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 75), -1);
            }

            return Base64.encodeToString(src, SecBoxCipher.BASE64_FLAG);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 236),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 88) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 96),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 154) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e,
                    -1000);
        }
    }


    /**
     * base64URLSafe解码,将src解码,逆向对应函数base64URLSafe_encode
     *
     * @param src 被解码的串，即base64URLSafe_encode(A=B)处理后产生的串
     * @return 解码结果B
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public byte[] base64URLSafeDecode(String src)
            throws SecBoxCipherException {
        try {
            if (Digests.isEmpty(src)) {
                throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 8), -1);
            }
            // Base64.decode throws IllegalArgumentException on malformed input; the Throwable
            // catch below replaces it with a fixed message and code -17 and attaches no cause,
            // unlike the other methods here.
            return Base64.decode(src, SecBoxCipher.BASE64_FLAG);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 54),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 167) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 89),
                    StringDecoder.decrypt(new byte[]{}, 149) + e.getMessage());
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 68), -17);
        }
    }


    /**
     * 根据当前长度，生成length条cryptoRandom随即数 return 返回随机数字节
     *
     * @param length 产生长度
     * @return 随机数字节
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public byte[] generateRandom(int length)
            throws SecBoxCipherException {
        // Zero or negative lengths give code -2 with the requested length appended to the message,
        // so generateRandom(-3) produces a message ending in -3.
        if (length <= 0) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 190)
                    .concat(String.valueOf(length)), -2);
        }
        // A new SecureRandom is created per call, and exactly length bytes are filled.
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }


    /**
     * 解密以base64编码的响应数据
     *
     * @param responseData      以base64编码的响应数据
     * @param responseRandomKey 本地产生的随机数
     * @return 解密后的字符串
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String decryptResponse(String responseData, byte[] responseRandomKey) throws SecBoxCipherException {
        // The response must be a URL-safe Base64 packet in the format aesDecryptImpl accepts,
        // decrypted with the same random key that was used to encrypt it.
        return aesDecryptFromString(responseData, responseRandomKey);
    }

    /**
     * 描述 产生高级随机数
     *
     * @return 高级随机数
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public byte[] generateAdvRandomKey() throws SecBoxCipherException {
        // 16 bytes is a 128-bit key, the same length as the per-packet value aesEncryptImpl
        // generates.
        return generateRandom(16);
    }

    /**
     * 将map结构的参数加密，返回安全的Map参数
     *
     * @param orientMap 待安全的原始Map
     * @param randomKey 本地的随机数
     * @return 安全化后的Map
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public Map<String,String> toSecurityMap(Map<String, String> orientMap, byte[] randomKey)
            throws SecBoxCipherException {
        return toSecurityMapImpl(orientMap,randomKey);
    }

    private Map<String, String> toSecurityMapImpl(Map<String, String> map, byte[] randomKey)
            throws SecBoxCipherException {
        // Thrown before the try block, so this -19 error is not logged here.
        if (map == null || map.size() == 0) {
            throw new SecBoxCipherException(ByteStringDecrypter.decryptToString(new byte[]{}, 103), -19);
        }
        try {
            // UrlParams.encodeParams serialises the whole map into one string, which is encrypted
            // as a single blob rather than per entry; an unsupported charset name maps to code
            // -26.
            String param = UrlParams.encodeParams(map);
            byte[] srcBytes = param.getBytes(ByteStringDecrypter.decryptToString(new byte[]{}, 70));
            byte[] desBytes = aesEncrypt(srcBytes, randomKey);
            // When encryption yields no bytes this returns null rather than throwing;
            // toSecurityBytes would then fail on the null map and report -1000.
            if (desBytes != null && desBytes.length != 0) {
                Map<String, String> securityResults = new HashMap<String, String>();
                // The result holds exactly one entry, its value encoded directly with BASE64_FLAG
                // rather than through base64URLSafeEncode.
                securityResults.put(ByteStringDecrypter.decryptToString(new byte[]{}, 45),
                        Base64.encodeToString(desBytes, BASE64_FLAG));
                return securityResults;
            }

            return null;
        } catch (UnsupportedEncodingException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 224),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 1) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 254),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 212) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 143),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 22) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e,
                    -1000);
        }
    }

    /**
     * 将URL字符串中的参数通过aes加密，返回安全的字符串
     *
     * @param oriUrl    原始url字符串
     * @param randomKey 本地的随机数
     * @return 安全化后的url字符串
     * @throws SecBoxCipherException 密钥存储组件异常
     */
    public String toSecurityUrl(String oriUrl, byte[] randomKey)
            throws SecBoxCipherException {
        return toSecurityUrlImpl(oriUrl,randomKey);
    }

    private String toSecurityUrlImpl(String url, byte[] randomKey)
            throws SecBoxCipherException {
        // Empty URLs fail with -1 before any parsing.
        if (TextUtils.isEmpty(url)) {
            throw new SecBoxCipherException(ByteStringDecrypter.decryptToString(new byte[]{}, 127), -1);
        }
        // 取url中参数之前的部分
        String urlPrefix;
        // URLs without the marker string get a null prefix and fail below with -19; split treats
        // its argument as a regular expression and, with limit 2, keeps the text before the first
        // match.
        if (!TextUtils.isEmpty(url) && url.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 88))) {
            urlPrefix = url.split(ByteStringDecrypter.decryptToString(new byte[]{}, 166), 2)[0];
        } else {
            urlPrefix = null;
        }

        if (TextUtils.isEmpty(urlPrefix)) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 216), -19);
        }
        // A URL whose parameters parse to null or an empty map fails with -19 before encryption.
        Map<String, String> params = UrlParams.parseParams(url);
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 35), -19);
        }

        try {
            String param = UrlParams.encodeParams(params);
            byte[] srcBytes = param.getBytes(StringDecoder.decrypt(new byte[]{}, 225));
            byte[] desBytes = aesEncrypt(srcBytes, randomKey);
            if (desBytes != null && desBytes.length != 0) {
                // The result keeps only the prefix and the encrypted, Base64-encoded parameter
                // string, combined by the format pattern; the original readable parameters do not
                // appear.
                return String.format(StringDecoder.decrypt(new byte[]{}, 29), urlPrefix,
                        Base64.encodeToString(desBytes, BASE64_FLAG));
            }
            // An empty string, not null, is returned when encryption yields no bytes, unlike
            // toSecurityMapImpl.
            return "";
        } catch (UnsupportedEncodingException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 118),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 138) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 215),
                    StringDecoder.decrypt(new byte[]{}, 140) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 31),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 204) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e,
                    -1000);
        }
    }


    /**
     * The fresh 16-byte value from generateRandom is passed to native AES together with the
     * caller's key and is also stored in the packet; a failure from generateRandom or from either
     * native call propagates to aesEncrypt.
     */
    private byte[] aesEncryptImpl(byte[] clearValue, byte[] randomKey) throws SecBoxCipherException {
        byte[] balance = generateRandom(16);

        // 对称加密明文内容
        byte[] crypt_random = SecBoxNative.aesEncrypt(clearValue, randomKey,
                balance);

        // 非对称加密随机密钥
        byte[] crypt_key = SecBoxNative.rsaEncrypt(randomKey);

        // The second and third arguments are the key version and encryption type, the same
        // positions aesDecryptImpl fills from the parsed header's getKeyVersion and
        // getEncryptType.
        CryptoPacket protocol = new CryptoPacket(ByteStringDecrypter.decryptToString(new byte[]{}, 161), 1,
                19, crypt_random, balance,
                crypt_key);
        return protocol.toBytes();
    }


    private byte[] aesDecryptImpl(byte[] securityBytes, byte[] randomKey)
            throws SecBoxCipherException {
        if (Digests.isEmptyBytes(securityBytes) || Digests.isEmptyBytes(randomKey)) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 255), -1);
        }
        byte version[] = new byte[2];
        // At least 12 bytes are needed so the two-byte field at offsets 10 and 11 exists; shorter
        // input fails with -20 before parsing.
        if (securityBytes.length < 12) {
            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 51), -20);
        }
        // 协议版本位于偏移10处，占2字节
        System.arraycopy(securityBytes, 10, version, 0,
                2);
        // Only version 500 is accepted; any other value fails with -21 and the value placed in the
        // message.
        int versionValue = ByteConverter.bytesToInt(version);
        if (versionValue != 500) {
            throw new SecBoxCipherException(new StringBuilder(ByteStringDecrypter.decryptToString(new byte[]{}, 97))
                    .append(versionValue).append(ByteStringDecrypter.decryptToString(new byte[]{}, 177)).toString(),
                    -21);
        }

        CryptoHeader cryptoHeader;

        CryptoParser protocol;
        // Parsing happens only after the version check; a null header or empty key token fails
        // with -20 and a null body with -23, each logged first.
        protocol = new CryptoParser(securityBytes);
        cryptoHeader = protocol.getHeader();
        if (cryptoHeader == null) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 16),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 13));

            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 129), -20);
        }

        String keyToken = cryptoHeader.getKeyToken();
        if (TextUtils.isEmpty(keyToken)) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 228),
                    StringDecoder.decrypt(new byte[]{}, 229));

            throw new SecBoxCipherException(StringDecoder.decrypt(new byte[]{}, 129), -20);
        }
        byte[] encryptedBalbc = protocol.getBody();
        if (encryptedBalbc == null) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 138),
                    StringDecoder.decrypt(new byte[]{}, 100));

            throw new SecBoxCipherException(ByteStringDecrypter.decryptToString(new byte[]{}, 192),
                    -23);
        }

        // Only the cipher data and IV taken from the parser reach the native decrypt, alongside
        // the caller's key; the RSA-encrypted key carried in the packet is not used, so the caller
        // must still hold the original random key.
        CryptoPacket packet = new CryptoPacket(keyToken, cryptoHeader.getKeyVersion(),
                cryptoHeader.getEncryptType(), encryptedBalbc, protocol.getBalance(),
                protocol.getEncryptedKey());
        packet.setIv(protocol.getIv());
        packet.setCipherData(protocol.getCipherData());
        packet.setExtraData(protocol.getExtraData());
        return SecBoxNative.aesDecrypt(packet.getCipherData(), randomKey, packet.getIv());
    }

    private Map<String, String> json2SecurityMap(String clearJson, byte[] randomKey)
            throws SecBoxCipherException {
        // Empty or null JSON fails with -19 before encryption.
        if (TextUtils.isEmpty(clearJson)) {
            throw new SecBoxCipherException(ByteStringDecrypter.decryptToString(new byte[]{}, 82), -19);
        }
        try {
            // The whole JSON text is encrypted as one blob, not field by field, so its content is
            // never parsed or validated here.
            byte[] desBytes = aesEncrypt(clearJson.getBytes(StringDecoder.decrypt(new byte[]{}, 26)), randomKey);
            if (desBytes == null || desBytes.length == 0) {
                return null;
            }
            Map<String, String> securityResults = new HashMap<String, String>();
            // The map holds exactly one entry whose value is the URL-safe Base64 ciphertext.
            securityResults.put(StringDecoder.decrypt(new byte[]{}, 252),
                    Base64.encodeToString(desBytes, BASE64_FLAG));
            return securityResults;
        } catch (UnsupportedEncodingException e) {
            SecLog.logError(StringDecoder.decrypt(new byte[]{}, 18),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 180) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -26);
        } catch (SecBoxCipherException e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 150),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 40) + e.getMessage());
            throw e;
        } catch (Throwable e) {
            SecLog.logError(ByteStringDecrypter.decryptToString(new byte[]{}, 105),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 174) + e.getMessage());
            throw new SecBoxCipherException(e.getMessage(), e, -1000);
        }
    }

    /**
     * A JSONException is logged and turned into an empty string, which toSecurityJson then returns
     * to its caller in place of an exception.
     */
    private String map2Json(Map<String, String> map, boolean sortKeys) {
        try {
            // Keys are copied to a list so they can be sorted; without sorting the order follows
            // the map's iteration order.
            List<String> keys = new ArrayList<String>(map.keySet());
            if (sortKeys) {
                Collections.sort(keys);
            }
            JSONObject json = new JSONObject();
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                json.put(key, map.get(key));
            }
            return json.toString();
        } catch (JSONException e) {
            SecLog.error(StringDecoder.decrypt(new byte[]{}, 235),
                    StringDecoder.decrypt(new byte[]{}, 244) + e.getMessage(), e);
            return "";
        }
    }

    private String sha256Impl(byte[] clearBytes) throws SecBoxCipherException {
        // Empty or null input fails with -1 instead of hashing zero bytes.
        if (Digests.isEmptyBytes(clearBytes)) {
            throw new SecBoxCipherException(ByteStringDecrypter.decryptToString(new byte[]{}, 71), -1);
        }
        return Digests.bytesDigest(clearBytes);
    }

}
