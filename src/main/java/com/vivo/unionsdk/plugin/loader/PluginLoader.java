/*
 * Checks, unpacks and loads a downloaded plugin APK whose path is carried in
 * UpdateInfo.versionName. loadPlugin runs verifyPlugin, then extracts native libraries once into a
 * per-plugin folder under filesDir named from key.hashCode(), and saves the forced flag so later
 * calls skip extraction. createClassLoader copies plugin meta-data into the client config and
 * builds a PluginClassLoader over folders derived the same way; deleteCachedPlugin removes the
 * plugin folder and the APK.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.client2.PluginClassLoader;
import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.update.PluginManager;
import com.vivo.unionsdk.update.UpdateInfo;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class PluginLoader {
    public static boolean loadPlugin(Context context, UpdateInfo pluginInfo) {
        if (!verifyPlugin(pluginInfo)) {
            return false;
        }
        try {
            // forced means extraction already succeeded and was saved; verification above still
            // runs on every call.
            if (pluginInfo.forced) {
                return true;
            }
            PluginExtractor.extractPlugin(context, pluginInfo.versionName, context.getFilesDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, 23) + pluginInfo.key.hashCode() + ByteStringDecrypter.decryptToString(new byte[]{}, 75));
            // Set only after extraction returns without throwing, so a failed extraction is
            // retried on the next call; the flag is then persisted through PluginManager.
            pluginInfo.forced = true;
            PluginManager.getInstance(context).savePluginInfo(pluginInfo);
            return true;
        } catch (Exception e) {
            // Any failure during extraction or saving is reported as non-fatal and becomes a false
            // result.
            StabilityMonitor.getInstance().reportException(e, false);
            return false;
        }
    }

    public static ClassLoader createClassLoader(Context context, UpdateInfo pluginInfo) {
        // Needs a parseable archive: getPackageArchiveInfo returns null otherwise, and the next
        // line throws.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(pluginInfo.versionName, PackageManager.GET_META_DATA);
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        Bundle metaData = appInfo.metaData;
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                // Only non-empty keys with a fixed prefix are copied into the SdkClientManager
                // config; all other meta-data is ignored.
                if (!TextUtils.isEmpty(key) && key.startsWith(StringDecoder.decode(new byte[]{}, 132))) {
                    SdkClientManager.getInstance().putConfig(key, metaData.getString(key));
                }
            }
        }
        SdkClientManager.getInstance().putConfig(ByteStringDecrypter.decryptToString(new byte[]{}, 82), pluginInfo.versionName);
        // Each method here derives its plugin folder from filesDir plus key.hashCode(), so a
        // change to this scheme must be made in all three.
        String codePath = context.getFilesDir().getAbsolutePath() + ByteStringDecrypter.decryptToString(new byte[]{}, 181) + pluginInfo.key.hashCode();
        String dexOutputPath = codePath + ByteStringDecrypter.decryptToString(new byte[]{}, 140);
        String librarySearch = codePath + ByteStringDecrypter.decryptToString(new byte[]{}, 116);
        new File(librarySearch).mkdirs();
        // Built with the framework loader of Context as parent, after which PluginLoader's own
        // class loader is passed to setParentLoader.
        PluginClassLoader pluginClassLoader = new PluginClassLoader(pluginInfo.versionName, librarySearch, dexOutputPath, Context.class.getClassLoader());
        pluginClassLoader.setParentLoader(PluginLoader.class.getClassLoader());
        return pluginClassLoader;
    }

    public static void deleteCachedPlugin(Context context, UpdateInfo pluginInfo) {
        String pluginRoot = context.getFilesDir().getAbsolutePath() + ByteStringDecrypter.decryptToString(new byte[]{}, 46) + pluginInfo.key.hashCode();
        FileUtils.delete(new File(pluginRoot));
        FileUtils.delete(new File(pluginInfo.versionName));
    }

    private static boolean verifyPlugin(UpdateInfo pluginInfo) {
        if (pluginInfo == null) {
            return false;
        }
        File apk = new File(pluginInfo.versionName);
        // versionCode must be exactly 1 and order must be above 4771: an order of 4771 fails this
        // check, while 4772 passes it.
        if (1 != pluginInfo.versionCode || 4771 >= pluginInfo.order) {
            LOG.e(ByteStringDecrypter.decryptToString(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 194));
            return false;
        }
        // The file digest must equal the value stored in packageName; TextUtils.equals also treats
        // a null digest against a non-null expected value as a mismatch.
        String digest = FileUtils.digest(apk, ByteStringDecrypter.decryptToString(new byte[]{}, 2));
        if (!TextUtils.equals(digest, pluginInfo.packageName)) {
            LOG.e(StringDecoder.decode(new byte[]{}, 91), ByteStringDecrypter.decryptToString(new byte[]{}, 101) + pluginInfo.packageName + ByteStringDecrypter.decryptToString(new byte[]{}, 68) + digest);
            return false;
        }
        String appCaSign = Helpers.getSignatureSha256(pluginInfo.versionName);
        // The final check requires the APK signing certificate's SHA-256 from Helpers to equal one
        // fixed value; any other value, including null, is rejected.
        if (StringDecoder.decode(new byte[]{}, 49).equals(appCaSign)) {
            return true;
        }
        LOG.e(ByteStringDecrypter.decryptToString(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 6) + appCaSign);
        return false;
    }
}
