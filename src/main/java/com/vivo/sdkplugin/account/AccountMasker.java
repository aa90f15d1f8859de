/*
 * Masks an account id for display by replacing part of it with fixed text. The rule depends on
 * which Validator check matches first, and then on the id's length. Null or empty input gives an
 * empty string. A one-character id is returned unchanged, and so is a separator-format id whose
 * first part has three or fewer characters.
 */
package com.vivo.sdkplugin.account;

import android.text.TextUtils;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;
import com.vivo.sdkplugin.validate.Validator;

public class AccountMasker {

    public static String maskAccount(String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return "";
        }
        if (Validator.isValidFormat(accountId)) {
            String[] seg = accountId.split(ByteStringDecrypter.decryptToString(new byte[]{}, 237));
            if (seg[0].length() > 3) {
                // keep at most four leading characters and the last one of the first part
                int i = 4;
                // For a first part of length 6, 6 - 3 = 3 leading characters are kept; from length
                // 8 up, four are kept. The part after the separator is appended whole.
                if (seg[0].length() - 3 <= 4) {
                    i = seg[0].length() - 3;
                }

                accountId = seg[0].substring(0, i) + KeyedDecryptor.decrypt(new byte[]{95, 117}, 117) + seg[0].substring(seg[0].length() - 1) + KeyedDecryptor.decrypt(new byte[]{52}, 116) + seg[1];
            }
        } else if (Validator.matchesPattern(accountId)) {
            // Keeps the first three characters and everything from index 7, replacing the four
            // characters between them.
            accountId = accountId.substring(0, 3) + ByteStringDecrypter.decryptToString(new byte[]{}, 165) + accountId.substring(7);
        } else if (accountId.length() > 3) {
            int i = 4;
            // Same rule on the whole id: length 5 keeps 2 leading characters plus the last one,
            // and length 4 keeps only 1.
            if (accountId.length() - 3 <= 4) {
                i = accountId.length() - 3;
            }

            accountId = accountId.substring(0, i) + KeyedDecryptor.decrypt(new byte[]{13, 39}, 39) + accountId.substring(accountId.length() - 1);
        } else if (accountId.length() == 3) {
            accountId = accountId.substring(0, 1) + ByteStringDecrypter.decryptToString(new byte[]{}, 201) + accountId.substring(accountId.length() - 1);
        } else if (accountId.length() == 2) {
            // A two-character id keeps only its first character.
            accountId = accountId.substring(0, 1) + KeyedDecryptor.decrypt(new byte[]{92}, 118);
        }

        return accountId;
    }
}
