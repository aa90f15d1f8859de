package com.vivo.mobilead.provider;

import android.content.Context;

import com.vivo.mobilead.log.RomUtils;

import crypto.KeyedDecryptor;

/**
 * 通过系统属性与ContentProvider读取设备标识
 */
public class DeviceInfoUtils {

    public static String getSupportStatus(Context context) {
        return RomUtils.getProperty(KeyedDecryptor.decrypt(new byte[]{}, 41), "");
    }

    public static String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        return new ProviderHelper(context).queryByType(0, null);
    }

    public static String getVaid(Context context) {
        if (context == null) {
            return null;
        }
        return new ProviderHelper(context).queryByType(1, context.getPackageName());
    }
}
