/*
 * Builds a PackageManifest for the running app by parsing its own installed APK through
 * reflection. parsePackageInfo looks up the app's ApplicationInfo, makes an instance of a class
 * named by a runtime-decoded string, and invokes its declared method taking a File and an int on
 * the APK at sourceDir. It then reads declared fields of the returned object and hands them to the
 * add* helpers: two component lists become activities and receivers, one list becomes services, a
 * string list becomes named components, and a Bundle becomes metadata. Any failure along the way
 * is logged and turns the whole result into null.
 */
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

    /**
     * Returns null when the package lookup fails or when any reflective step throws, so callers
     * never get a half-filled manifest.
     */
    public static PackageManifest parsePackageInfo(Context context) {
        ApplicationInfo applicationInfo;
        Object packageParser;
        Object parsedPackage;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused) {
            // A missing package is folded into the null check below instead of propagating.
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return null;
        }
        try {
            PackageManifest packageManifest = new PackageManifest();
            // Null parameter types and null args make createInstance use the no-argument
            // constructor.
            packageParser = createInstance(AgreementHolder.decrypt(new byte[]{}, 2), null, null);
            Method parseMethod = findDeclaredMethod(packageParser, AgreementHolder.decrypt(new byte[]{}, 69), File.class, Integer.TYPE);
            new DisplayMetrics().setToDefaults();
            // Parses the APK file the app was installed from, with flags 0; the returned object is
            // the source of every field read below.
            parsedPackage = parseMethod.invoke(packageParser, new File(applicationInfo.sourceDir), 0);
            Object activities = findDeclaredField(parsedPackage, KeyedDecryptor.decrypt(new byte[]{}, 139)).get(parsedPackage);
            // The same helper handles both lists; FALSE files the first list as activities, TRUE
            // files the second as receivers.
            addActivities(packageManifest, activities, Boolean.FALSE);
            addActivities(packageManifest, findDeclaredField(parsedPackage, KeyedDecryptor.decrypt(new byte[]{}, 144)).get(parsedPackage), Boolean.TRUE);
            addServices(packageManifest, findDeclaredField(parsedPackage, KeyedDecryptor.decrypt(new byte[]{}, 215)).get(parsedPackage));
            // Cast unchecked; each element is later used as a component name string.
            addNames(packageManifest, (ArrayList) findDeclaredField(parsedPackage, AgreementHolder.decrypt(new byte[]{}, 182)).get(parsedPackage));
            addBundle(packageManifest, (Bundle) findDeclaredField(parsedPackage, KeyedDecryptor.decrypt(new byte[]{}, 15)).get(parsedPackage));
            return packageManifest;
        } catch (Exception e) {
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 230), KeyedDecryptor.decrypt(new byte[]{}, 225), e);
            return null;
        }
    }

    /**
     * Uses getField, so it finds only public fields, including inherited ones; it is used for the
     * intent filter list, whereas the other lookups use findDeclaredField.
     */
    private static Field findField(Object target, String fieldName) throws NoSuchFieldException {
        Field field = target.getClass().getField(fieldName);
        field.setAccessible(true);
        return field;
    }

    /**
     * For each component object, reads its ActivityInfo from a declared field, copies the name and
     * theme, copies its intent filters, and files the entry by isReceiver. A null list adds
     * nothing; a missing field throws to parsePackageInfo.
     */
    private static void addActivities(PackageManifest packageManifest, Object components, Boolean isReceiver) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
        ArrayList componentList = (ArrayList) components;
        if (componentList == null) {
            return;
        }
        Iterator it = componentList.iterator();
        while (it.hasNext()) {
            Object component = it.next();
            // getDeclaredField searches only the component's own runtime class, not its
            // superclasses.
            Object activityInfo = findDeclaredField(component, AgreementHolder.decrypt(new byte[]{}, 221)).get(component);
            ActivityInfoEntry activityInfoEntry = new ActivityInfoEntry(((ActivityInfo) activityInfo).name);
            activityInfoEntry.setTheme(((ActivityInfo) activityInfo).theme);
            // findField is used here, so this public field may be declared on a superclass of the
            // component's class.
            ArrayList intentFilters = (ArrayList) findField(component, AgreementHolder.decrypt(new byte[]{}, 13)).get(component);
            // A null filter list leaves the entry without filters; each element is cast to
            // IntentFilter and throws if it is anything else.
            if (intentFilters != null) {
                Iterator filterIterator = intentFilters.iterator();
                while (filterIterator.hasNext()) {
                    activityInfoEntry.addIntentFilter((IntentFilter) filterIterator.next());
                }
            }
            if (isReceiver.booleanValue()) {
                packageManifest.addReceiver(activityInfoEntry);
            } else {
                packageManifest.addActivity(activityInfoEntry);
            }
        }
    }

    /**
     * Services keep only the name from their ServiceInfo; no theme or intent filters are copied,
     * unlike addActivities.
     */
    private static void addServices(PackageManifest packageManifest, Object services) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException {
        ArrayList serviceList = (ArrayList) services;
        if (serviceList == null) {
            return;
        }
        Iterator it = serviceList.iterator();
        while (it.hasNext()) {
            Object service = it.next();
            // A missing field or a non-ServiceInfo value throws, which aborts the whole parse in
            // parsePackageInfo.
            packageManifest.addService(new ComponentInfo(((ServiceInfo) findDeclaredField(service, KeyedDecryptor.decrypt(new byte[]{}, 190)).get(service)).name));
        }
    }

    /**
     * Each string becomes a plain ComponentInfo; a null list adds nothing.
     */
    private static void addNames(PackageManifest packageManifest, ArrayList<String> componentNames) {
        if (componentNames == null) {
            return;
        }
        Iterator<String> it = componentNames.iterator();
        while (it.hasNext()) {
            packageManifest.addNamedComponent(new ComponentInfo(it.next()));
        }
    }

    /**
     * A null Bundle leaves the manifest's metadata unset instead of clearing it.
     */
    private static void addBundle(PackageManifest packageManifest, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        packageManifest.setMetaData(bundle);
    }

    /**
     * Null parameterTypes selects the no-argument constructor and null args passes no arguments,
     * so callers must pass both null or both matching.
     */
    private static Object createInstance(String className, Class<?>[] parameterTypes, Object[] args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(className);
        Constructor<?> declaredConstructor = parameterTypes == null ? clazz.getDeclaredConstructor(new Class[0]) : clazz.getDeclaredConstructor(parameterTypes);
        return args == null ? declaredConstructor.newInstance(new Object[0]) : declaredConstructor.newInstance(args);
    }

    /**
     * getDeclaredMethod finds only methods declared on the runtime class itself, not inherited
     * ones; setAccessible lets private methods be invoked.
     */
    private static Method findDeclaredMethod(Object target, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    /**
     * Looks among the runtime class's own fields, private included, and makes the result
     * accessible for the get calls above.
     */
    private static Field findDeclaredField(Object target, String fieldName) throws NoSuchFieldException {
        Field declaredField = target.getClass().getDeclaredField(fieldName);
        if (declaredField == null) {
            declaredField = target.getClass().getField(fieldName);
        }
        declaredField.setAccessible(true);
        return declaredField;
    }
}
