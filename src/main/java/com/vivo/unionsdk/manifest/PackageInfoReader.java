package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.vivo.unionsdk.PackageManifest;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class PackageInfoReader {

    public static PackageManifest parsePackageInfo(Context context) {
        ApplicationInfo applicationInfo;
        Object object;
        Object invoke;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused) {
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return null;
        }
        try {
            PackageManifest packageManifest = new PackageManifest();
            object = createInstance(AgreementHolder.decrypt(new byte[]{}, 2), null, null);
            Method findDeclaredMethod = findDeclaredMethod(object, AgreementHolder.decrypt(new byte[]{}, 69), File.class, Integer.TYPE);
            new DisplayMetrics().setToDefaults();
            Object obj = object;
            invoke = findDeclaredMethod.invoke(obj, new File(applicationInfo.sourceDir), 0);
            Object obj2 = findDeclaredField(invoke, KeyedDecryptor.decrypt(new byte[]{}, 139)).get(invoke);
            Boolean bool = Boolean.FALSE;
            addActivities(packageManifest, obj2, bool);
            addActivities(packageManifest, findDeclaredField(invoke, KeyedDecryptor.decrypt(new byte[]{}, 144)).get(invoke), Boolean.TRUE);
            addServices(packageManifest, findDeclaredField(invoke, KeyedDecryptor.decrypt(new byte[]{}, 215)).get(invoke));
            addNames(packageManifest, (ArrayList) findDeclaredField(invoke, AgreementHolder.decrypt(new byte[]{}, 182)).get(invoke));
            addBundle(packageManifest, (Bundle) findDeclaredField(invoke, KeyedDecryptor.decrypt(new byte[]{}, 15)).get(invoke));
            return packageManifest;
        } catch (Exception e) {
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 230), KeyedDecryptor.decrypt(new byte[]{}, 225), e);
            return null;
        }
    }

    private static Field findField(Object obj, String str) throws NoSuchFieldException {
        Field field = obj.getClass().getField(str);
        field.setAccessible(true);
        return field;
    }

    private static void addActivities(PackageManifest packageManifest, Object obj, Boolean bool) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList == null) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Object obj2 = findDeclaredField(next, AgreementHolder.decrypt(new byte[]{}, 221)).get(next);
            ActivityInfoEntry activityInfoEntry = new ActivityInfoEntry(((ActivityInfo) obj2).name);
            activityInfoEntry.setTheme(((ActivityInfo) obj2).theme);
            ArrayList arrayList2 = (ArrayList) findField(next, AgreementHolder.decrypt(new byte[]{}, 13)).get(next);
            if (arrayList2 != null) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    activityInfoEntry.addIntentFilter((IntentFilter) it2.next());
                }
            }
            if (bool.booleanValue()) {
                packageManifest.addReceiver(activityInfoEntry);
            } else {
                packageManifest.addActivity(activityInfoEntry);
            }
        }
    }

    private static void addServices(PackageManifest packageManifest, Object obj) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList == null) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            packageManifest.addService(new ComponentInfo(((ServiceInfo) findDeclaredField(next, KeyedDecryptor.decrypt(new byte[]{}, 190)).get(next)).name));
        }
    }

    private static void addNames(PackageManifest packageManifest, ArrayList<String> arrayList) {
        if (arrayList == null) {
            return;
        }
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            packageManifest.addNamedComponent(new ComponentInfo(it.next()));
        }
    }

    private static void addBundle(PackageManifest packageManifest, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        packageManifest.setMetaData(bundle);
    }

    private static Object createInstance(String str, Class<?>[] clsArr, Object[] objArr) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName(str);
        Constructor<?> declaredConstructor = clsArr == null ? cls.getDeclaredConstructor(new Class[0]) : cls.getDeclaredConstructor(clsArr);
        return objArr == null ? declaredConstructor.newInstance(new Object[0]) : declaredConstructor.newInstance(objArr);
    }

    private static Method findDeclaredMethod(Object obj, String str, Class<?>... clsArr) throws NoSuchMethodException {
        Method declaredMethod = obj.getClass().getDeclaredMethod(str, clsArr);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    private static Field findDeclaredField(Object obj, String str) throws NoSuchFieldException {
        Field declaredField = obj.getClass().getDeclaredField(str);
        if (declaredField == null) {
            declaredField = obj.getClass().getField(str);
        }
        declaredField.setAccessible(true);
        return declaredField;
    }
}
