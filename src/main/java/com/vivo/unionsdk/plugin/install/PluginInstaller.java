/*
 * Verifies a plugin archive on disk and hands it to PluginLoader, or first downloads it into the
 * app's files directory and then verifies it. Verification reads a version code from the archive's
 * manifest metadata, then compares a file digest with the checksum in PluginConfig. Only after
 * both pass does it build an UpdateInfo and ask PluginLoader to load it. The download path reports
 * every outcome to StabilityReporter under the config's version code as a string.
 */
package com.vivo.unionsdk.plugin.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.plugin.loader.PluginLoader;
import com.vivo.unionsdk.update.UpdateInfo;
import com.vivo.unionsdk.plugin.update.check.config.PluginConfig;
import com.vivo.unionsdk.request.DataLoadCallback;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.InputStream;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

public class PluginInstaller {
    /**
     * Returns 0 on success or one of the nonzero codes listed on verifyAndInstall; the file is
     * never deleted here.
     */
    public static int installFile(Context context, String filePath, PluginConfig config) {
        return verifyAndInstall(context, filePath, config);
    }

    // Result codes: 0 success, -1 missing arguments, 2 no version code in metadata,
    // 3 archive unreadable, 4 checksum mismatch, 5 plugin could not be loaded.
    private static int verifyAndInstall(Context context, String filePath, PluginConfig config) {
        if (context == null || config == null) {
            LOG.d(ByteStringDecrypter.decryptToString(new byte[0], 254), ByteStringDecrypter.decryptToString(new byte[0], 2));
            return -1;
        }
        int versionCode = 0;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, needed so applicationInfo.metaData is
            // filled in; a null result means the archive could not be parsed.
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath, 128);
            if (packageInfo != null) {
                // If metaData or applicationInfo is null, the exception is caught below and
                // versionCode stays 0, so the method returns 2 instead of failing.
                Object versionCodeObj = packageInfo.applicationInfo.metaData.get(ByteStringDecrypter.decryptToString(new byte[0], 92));
                if (versionCodeObj != null) {
                    // A non-numeric value parses to the default 0 and is therefore treated the
                    // same as a missing one.
                    versionCode = Helpers.stringToInt(versionCodeObj.toString(), 0);
                }
            } else {
                LOG.d(KeyedDecryptor.decryptString(new byte[0], 250), KeyedDecryptor.decryptString(new byte[0], 239));
                return 3;
            }
        } catch (Exception e) {
            LOG.e(ByteStringDecrypter.decryptToString(new byte[0], 213), KeyedDecryptor.decryptString(new byte[0], 249), e);
        }
        // Zero counts as missing, so an archive whose metadata explicitly holds 0 is rejected with
        // code 2.
        if (versionCode == 0) {
            LOG.e(ByteStringDecrypter.decryptToString(new byte[0], 239), KeyedDecryptor.decryptString(new byte[0], 122));
            return 2;
        }
        File localFile = new File(filePath);
        String md5 = FileUtils.digest(localFile, KeyedDecryptor.decryptString(new byte[0], 75));
        // An empty expected checksum or an empty computed digest both fail, so a config without a
        // checksum can never install; case is ignored, so "AB12" matches "ab12".
        if (TextUtils.isEmpty(config.checksum) || TextUtils.isEmpty(md5) || !config.checksum.equalsIgnoreCase(md5)) {
            LOG.e(ByteStringDecrypter.decryptToString(new byte[0], 61), KeyedDecryptor.decryptString(new byte[0], 23));
            return 4;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.size = -1;
        // A second digest of the same file, using a different algorithm argument, is stored in the
        // packageName field, while the config's package name goes into key.
        updateInfo.packageName = FileUtils.digest(localFile, KeyedDecryptor.decryptString(new byte[0], 14));
        updateInfo.key = config.packageName;
        updateInfo.order = config.versionCode;
        updateInfo.versionCode = versionCode;
        // versionName carries the archive path handed to PluginLoader.
        updateInfo.versionName = filePath;
        boolean isSuccess = PluginLoader.loadPlugin(context, updateInfo);
        LOG.d(KeyedDecryptor.decryptString(new byte[0], 151), ByteStringDecrypter.decryptToString(new byte[0], 144) + isSuccess);
        if (!isSuccess) {
            return 5;
        }
        return 0;
    }

    /**
     * Returns at once; the download and install run through the callback, so callers learn the
     * result only from the logs and StabilityReporter.
     */
    public static void downloadAndInstall(final Context context, final PluginConfig config) {
        if (config == null) {
            LOG.d(KeyedDecryptor.decryptString(new byte[0], 224), ByteStringDecrypter.decryptToString(new byte[0], 79));
            return;
        }
        LOG.d(KeyedDecryptor.decryptString(new byte[0], 221), KeyedDecryptor.decryptString(new byte[0], 33) + config.packageName);
        DataLoader.load(config.downloadUrl, 1, null, new DataLoadCallback() {
            @Override
            public void onDataLoaded(InputStream input) {
                UpdateInfo updateInfo = new UpdateInfo();
                int orderValue = config.versionCode;
                updateInfo.order = config.versionCode;
                updateInfo.key = config.packageName;
                updateInfo.size = -1;
                String reportOrder = String.valueOf(orderValue);
                // Reported before the file is written, so an attempt is recorded even when copying
                // or installing fails afterwards.
                StabilityReporter.report(context, String.valueOf(updateInfo.order));
                // The destination name ends with config.packageName, so a later download of the
                // same plugin writes to the same path.
                String destPath = context.getFilesDir().getAbsolutePath() + ByteStringDecrypter.decryptToString(new byte[0], 242) + config.packageName;
                if (FileUtils.copyToFile(input, new File(destPath), false)) {
                    int errorCode = PluginInstaller.installFile(context, destPath, config);
                    if (errorCode != 0) {
                        LOG.e(KeyedDecryptor.decryptString(new byte[0], 51), KeyedDecryptor.decryptString(new byte[0], 52));
                        try {
                            // Deletion failures are only logged so that the failure report below
                            // still runs.
                            PluginLoader.deleteCachedPlugin(context, updateInfo);
                        } catch (Exception e) {
                            LOG.e(KeyedDecryptor.decryptString(new byte[0], 153), KeyedDecryptor.decryptString(new byte[0], 185));
                        }
                        // The first argument is 1 for failure and 0 for success; the second
                        // carries the installer code, for example 4 for a checksum mismatch.
                        StabilityReporter.report(context, 1, errorCode, reportOrder);
                        return;
                    }
                    LOG.d(ByteStringDecrypter.decryptToString(new byte[0], 37), ByteStringDecrypter.decryptToString(new byte[0], 155));
                    StabilityReporter.report(context, 0, errorCode, reportOrder);
                    return;
                }
                // Code 1 is used here for a failed copy, a value verifyAndInstall itself never
                // returns.
                StabilityReporter.report(context, 1, 1, reportOrder);
                LOG.e(ByteStringDecrypter.decryptToString(new byte[0], 171), ByteStringDecrypter.decryptToString(new byte[0], 71));
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // A failed download is only logged and, unlike the other failures, is not passed
                // to StabilityReporter.
                LOG.e(ByteStringDecrypter.decryptToString(new byte[0], 13), ByteStringDecrypter.decryptToString(new byte[0], 128));
            }
        }, null);
    }
}
