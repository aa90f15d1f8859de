/*
 * Computes a lower-case hexadecimal digest of a string. The string's bytes, in the platform
 * default charset, pass through a MessageDigest whose algorithm name is decrypted on each call,
 * and each digest byte becomes two hex characters.
 */
package com.vivo.mobilead.request;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.crypto.ByteStringDecrypter;

public class DigestUtils {
  // Hex digest of the string's bytes, returned in lower case.
  public static final String digestHex(String data) throws NoSuchAlgorithmException {
    final char[] HEX_DIGITS =
        {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    try {
      byte[] bytes = data.getBytes();
      MessageDigest algorithm =
          MessageDigest.getInstance(ByteStringDecrypter.decryptToString(new byte[]{78, 72, 66, 70, 10}, 121));
      algorithm.update(bytes);
      byte[] messageDigest = algorithm.digest();
      int nDigits = messageDigest.length;
      char[] hexCharArr = new char[nDigits * 2];
      int i = 0;

      // Two characters are written per byte, so the array is exactly twice the digest length.
      for (int j = 0; i < nDigits; ++i) {
        int b = messageDigest[i];
        // b is a sign-extended byte, so the unsigned shift is masked with 15 to keep only the high
        // nibble; for example, byte 0xA7 yields 'A' then '7', later lowered to "a7".
        hexCharArr[j++] = HEX_DIGITS[b >>> 4 & 15];
        hexCharArr[j++] = HEX_DIGITS[b & 15];
      }

      String hex = new String(hexCharArr);
      return hex.toLowerCase();
    } catch (Exception e) {
      throw e;
    }
  }
}
