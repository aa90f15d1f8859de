/*
 * Looks up resource ids at run time by name. Each method passes the caller's name, a fixed type
 * name decoded by one of two helpers, and the context's own package name to
 * Resources.getIdentifier. A result of 0 means no resource of that name and type exists, and
 * callers must check for it because 0 is never a valid id.
 */
package com.galdavik.utils;

import android.content.Context;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

/**
 * 通过资源名获取id
 */
public class ResourceIds {
    /**
     * Every call does a by-name search through the resource table, so a caller that needs the same
     * id repeatedly should keep the returned value rather than call again.
     */
    public static int getColorId(Context context, String id){
        return context.getResources().getIdentifier(id, ByteStringDecrypter.decode(new byte[0], 124), context.getPackageName());
    }

    public static int getDrawableId(Context context, String id){
        return context.getResources().getIdentifier(id, StringDecoder.decode(new byte[0], 89), context.getPackageName());
    }

    public static int getId(Context context, String id){
        return context.getResources().getIdentifier(id, StringDecoder.decode(new byte[0], 64), context.getPackageName());

    }

    public static int getLayoutId(Context context, String id){
        return context.getResources().getIdentifier(id, ByteStringDecrypter.decode(new byte[0], 168), context.getPackageName());
    }

    public static int getRawId(Context context, String id){
        return context.getResources().getIdentifier(id, StringDecoder.decode(new byte[0], 11), context.getPackageName());
    }

    public static int getStringId(Context context, String id){
        return context.getResources().getIdentifier(id, ByteStringDecrypter.decode(new byte[0], 217), context.getPackageName());
    }

    public static int getStyleId(Context context, String id){
        return context.getResources().getIdentifier(id, StringDecoder.decode(new byte[0], 128), context.getPackageName());
    }
}
