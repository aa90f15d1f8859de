/*
 * Checks text against one regular expression held in REGEX, which is built once when the class
 * loads. isValidFormat first rejects empty input and input missing a required substring, then
 * requires a full match. matchesPattern only does the full match.
 */
package com.vivo.sdkplugin.validate;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class Validator {
    private static final String REGEX = AgreementHolder.decode(new byte[]{}, 119);

    /**
     * 判断模式是否准确
     *
     * @param pattern 模式
     * @return 是否准确
     */
    public static boolean isValidFormat(String pattern) {
        if (TextUtils.isEmpty(pattern) ||
            !pattern.contains(KeyedDecryptor.decrypt(new byte[]{-62}, 130))){
            return false;
        }
        // The pattern is compiled again on every call, and matches() needs the whole string to
        // match, not just a part of it.
        Pattern p = Pattern.compile(REGEX);
        return p.matcher(pattern).matches();
    }

    /**
     * 通过正则表达式校验文本
     *
     * @param text 需要校验的文本
     */
    public static boolean matchesPattern(String text) {
        // There is no empty check here, so text must be non-null: Pattern.matcher throws
        // NullPointerException on null.
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(text);
        return m.matches();
    }
}
