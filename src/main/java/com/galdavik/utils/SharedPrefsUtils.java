/*
 * Wraps SharedPreferences in private mode: typed put and get, plus remove, clear, contains and
 * getAll. Each method opens the store by a name decoded at that call. put and get pick the typed
 * accessor from the runtime class of the value or of the default. Every write ends in
 * EditorCompat.apply, which invokes an editor method found by reflection and otherwise calls
 * commit.
 */
package com.galdavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import java.lang.reflect.Method;
import java.util.Map;

public class SharedPrefsUtils {


    public static final String FILE_NAME = null;

    public static void put(Context context,String name,Object object){
        SharedPreferences preferences =
                context.getSharedPreferences(StringDecoder.decode(new byte[]{},54), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        // The instanceof chain picks the typed setter. Any other non-null object is saved as its
        // toString, so it must be read back with a String default. A null value writes nothing,
        // yet the empty edit is still applied.
        if (object instanceof String){
            editor.putString(name,(String) object);
        }else if (object instanceof Integer){
            editor.putInt(name,(Integer) object);
        }else if (object instanceof Boolean){
            editor.putBoolean(name,(Boolean) object);
        }else if (object instanceof Float){
            editor.putFloat(name,(Float) object);
        }else if (object instanceof Long){
            editor.putLong(name,(Long) object);
        }else if( object != null ){
            editor.putString(name,object.toString());
        }
        EditorCompat.apply(editor);
    }

    public static Object get(Context context,String name,Object defaultObject){
        SharedPreferences preferences =context.getSharedPreferences(ByteStringDecrypter.decryptToString(new byte[]{},177), Context.MODE_PRIVATE);
        // The default's type decides which getter runs, so it must match the stored type. For
        // example, a key saved as an Integer and read with a Long default makes the platform
        // getter throw ClassCastException. A null or unsupported default returns null without
        // reading.
        if(defaultObject instanceof String){
            return preferences.getString(name,(String) defaultObject);
        }else if(defaultObject instanceof Integer){
            return preferences.getInt(name,(Integer) defaultObject);
        }else if (defaultObject instanceof Boolean){
            return preferences.getBoolean(name,(Boolean) defaultObject);
        }else if (defaultObject instanceof Float){
            return preferences.getFloat(name,(Float) defaultObject);
        }else if (defaultObject instanceof Long){
            return preferences.getLong(name,(Long) defaultObject);
        }
        return null;
    }

    public static void remove(Context context,String name){
        SharedPreferences preferences =context.getSharedPreferences(StringDecoder.decode(new byte[]{},33), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.remove(name);
        EditorCompat.apply(editor);
    }

    public static void clear(Context context){
        SharedPreferences preferences =context.getSharedPreferences(ByteStringDecrypter.decryptToString(new byte[]{},225), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.clear();
        EditorCompat.apply(editor);
    }

    public static boolean contains(Context context,String name){
        SharedPreferences preferences =context.getSharedPreferences(ByteStringDecrypter.decryptToString(new byte[]{},81), Context.MODE_PRIVATE);
        return preferences.contains(name);
    }

    public static Map<String,?> getAll(Context context){
        SharedPreferences preferences =context.getSharedPreferences(StringDecoder.decode(new byte[]{},26), Context.MODE_PRIVATE);
        // Values come back in the types they were stored as; an object saved through put's
        // toString branch appears as a String.
        return preferences.getAll();
    }

    public static class EditorCompat{
        /**
         * Resolved once when the class loads; it stays null if the lookup throws
         * NoSuchMethodException, which sends every apply call to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();
        private EditorCompat() { }
        private static Method findApplyMethod() {
            try {
                Class cl = SharedPreferences.Editor.class;
                // Looks up a public no-argument method of SharedPreferences.Editor under a decoded
                // name.
                return cl.getMethod(ByteStringDecrypter.decryptToString(new byte[]{},44));
            } catch (NoSuchMethodException unused) {}
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            if (sApplyMethod != null) {
                try {
                    // If invoke throws one of the caught reflection exceptions, the error is
                    // swallowed and control falls through to commit, so the edit is still written.
                    sApplyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException | IllegalAccessException | java
                        .lang.reflect.InvocationTargetException unused) {
                }
            }
            // commit writes synchronously and blocks the calling thread until the write finishes.
            editor.commit();
        }
    }
}
