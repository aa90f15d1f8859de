/*
 * Gets an identifier by loading a class by its decoded name, creating an instance with the
 * no-argument constructor and calling a named method that takes a Context. Any failure, such as a
 * missing class or method or a non-String result, returns an empty string.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;

import java.lang.reflect.Method;

import crypto.KeyedDecryptor;

public final class ReflectionSource extends IdProvider {

    private Context context;

    public ReflectionSource(Context context) {
        this.context = context;
    }

    @Override
    public final String getIdentifier() {
        try {
            Class<?> clazz = Class.forName(KeyedDecryptor.decryptToString(new byte[]{}, 111));
            Object instance = clazz.newInstance();
            Method method = clazz.getMethod(KeyedDecryptor.decryptToString(new byte[]{}, 193), Context.class);
            return (String) method.invoke(instance, context);
        } catch (Exception e) {
            return "";
        }
    }
}
