/*
 * Looks up a field by name. It returns null for a null class, an empty name or a missing field.
 * With publicOnly it also searches inherited public fields.
 */
package app.image;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Field findField(Class clazz, String name, boolean publicOnly) {
        if (clazz == null || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return publicOnly ? clazz.getField(name) : clazz.getDeclaredField(name);
        }
        catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }
}
