/*
 * Copies the native library entries for one ABI out of a plugin archive into a flat directory.
 * extractPlugin creates the target directory, builds an ordered ABI list from the host app's own
 * APK and the device, then tries each ABI against the plugin archive until one succeeds. The list
 * follows the device's preference order but keeps only ABIs the host APK also ships, falling back
 * to a single fixed name when none overlap.
 */
package com.vivo.unionsdk.plugin.loader;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

class PluginExtractor {
    PluginExtractor() {
    }

    public static void extractPlugin(Context context, String apkPath, String rootPath) throws IOException {
        File rootDir = new File(rootPath);
        rootDir.mkdirs();
        extractMatchingAbis(apkPath, rootDir, findSupportedAbis(context));
    }

    /**
     * ABIs are tried in list order; if none reports success, the method returns without copying
     * anything or throwing. The archive is closed on every exit by try-with-resources.
     */
    private static void extractMatchingAbis(String apkPath, File rootDir, ArrayList<String> supported) throws IOException {
        try (ZipFile apk = new ZipFile(apkPath)) {
            Iterator<String> it = supported.iterator();
            while (it.hasNext()) {
                String abi = it.next();
                // Stop at the first ABI whose libraries were handled
                if (copyLibsForAbi(apk, abi, rootDir)) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 74), ByteStringDecrypter.decryptToString(new byte[]{}, 114) + abi);
                    return;
                }
            }
        }
    }

    /**
     * Scans the host app's installed APK (sourceDir), not the plugin, for entries with a fixed
     * prefix and suffix.
     */
    private static ArrayList<String> findSupportedAbis(Context context) throws IOException {
        ArrayList<String> supportedAbis = new ArrayList<>();
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String fileName = entries.nextElement().getName();
                if (fileName.startsWith(StringDecoder.decode(new byte[]{}, 65)) && fileName.endsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 34))) {
                    String[] split = fileName.split(StringDecoder.decode(new byte[]{}, 55));
                    // Only names that split into exactly three parts count, and the middle part is
                    // taken as the ABI; duplicates are skipped so each ABI appears once.
                    if (split.length == 3 && !supportedAbis.contains(split[1])) {
                        supportedAbis.add(split[1]);
                    }
                }
            }
        }
        LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 207) + supportedAbis);
        ArrayList<String> otherAbis = new ArrayList<>();
        otherAbis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        LOG.d(StringDecoder.decode(new byte[]{}, 95), ByteStringDecrypter.decryptToString(new byte[]{}, 60) + otherAbis);
        // The intersection keeps the device order from Build.SUPPORTED_ABIS: for device order [x,
        // y, z] and host APK ABIs {z, x}, the result is [x, z].
        ArrayList<String> abis = new ArrayList<>();
        Iterator<String> it = otherAbis.iterator();
        while (it.hasNext()) {
            String otherAbi = it.next();
            if (supportedAbis.contains(otherAbi)) {
                abis.add(otherAbi);
            }
        }
        // When the host APK ships no ABI the device supports, including when it has no native
        // libraries at all, a single fixed default is used so the caller still has one ABI to try.
        if (abis.isEmpty()) {
            abis.add(StringDecoder.decode(new byte[]{}, 146));
        }
        LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 19) + abis);
        return abis;
    }

    /**
     * Returns true if at least one matching library was copied, or if no entry passes the
     * directory-prefix check. False means that directory exists but holds nothing for this ABI, so
     * the caller moves on to the next ABI.
     */
    private static boolean copyLibsForAbi(ZipFile apk, String pabi, File rootDir) throws IOException {
        LOG.d(StringDecoder.decode(new byte[]{}, 173), ByteStringDecrypter.decryptToString(new byte[]{}, 187) + pabi);
        String pathPrefix = StringDecoder.decode(new byte[]{}, 35) + pabi + ByteStringDecrypter.decryptToString(new byte[]{}, 3);
        Enumeration<? extends ZipEntry> entries = apk.entries();
        byte[] buffer = null;
        boolean libDirFound = false;
        boolean consume = false;
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String fileName = entry.getName();
            // Only names starting with 'l' matter; entries are expected in name order
            if (fileName.charAt(0) < 'l') {
                continue;
            }
            if (fileName.charAt(0) > 'l') {
                break;
            }
            // Until the first entry with the library-directory prefix is seen, other 'l' entries
            // are skipped; after that, every 'l' entry is considered and keeps libDirFound true.
            if (!libDirFound && !fileName.startsWith(StringDecoder.decode(new byte[]{}, 59))) {
                continue;
            }
            // pathPrefix wraps pabi between two fixed pieces, so only files under that ABI's
            // folder that also carry the library suffix are copied.
            if (fileName.endsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 90)) && fileName.startsWith(pathPrefix)) {
                if (buffer == null) {
                    LOG.d(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 127) + pabi);
                    buffer = new byte[8192];
                    // consume turns true on the first matching file and becomes the return value.
                    consume = true;
                }
                // Folder parts are dropped (47 is '/'), so an entry named a/b/c is written to
                // rootDir/c, and same-named files from different folders would target the same
                // output file.
                File outFile = new File(rootDir, fileName.substring(fileName.lastIndexOf(47) + 1));
                LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 28) + entry.getName() + StringDecoder.decode(new byte[]{}, 207) + pabi);
                FileUtils.copyToFile(apk.getInputStream(entry), outFile, true);
            }
            libDirFound = true;
        }
        // Nothing to extract counts as success
        if (!libDirFound) {
            LOG.d(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 223));
            return true;
        }
        return consume;
    }
}
