package com.vivo.mobilead.deviceid.vendor;

import android.content.Context;

import java.lang.reflect.Method;

import crypto.KeyedDecryptor;

/**
 * 通过厂商的广告标识客户端（反射）读取OAID
 */
public class AppIdProvider {

    public static String getOaid(Context context) throws Exception {
        Class<?> clientClass = Class.forName(KeyedDecryptor.decrypt(new byte[]{}, 64));
        Method getInfo = clientClass.getMethod(KeyedDecryptor.decrypt(new byte[]{}, 17), Context.class);
        Object info = getInfo.invoke(null, context);
        if (info == null) {
            return null;
        }
        Method getId = info.getClass().getMethod(KeyedDecryptor.decrypt(new byte[]{}, 92));
        return (String) getId.invoke(info);
    }
}
