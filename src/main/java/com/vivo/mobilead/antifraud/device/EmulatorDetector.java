/*
 * Builds a device-check string for anti-fraud use by running several root and emulator probes and
 * appending one flag segment per probe. collectInfo calls the private probes in a fixed order and
 * turns each boolean into one of two decoded strings through flagToString, so the result's meaning
 * depends on segment position. The probes read static string arrays and look at files and Build
 * fields. Every probe swallows its own exceptions and falls back to false, so the result is built
 * even when a probe fails.
 */
package com.vivo.mobilead.antifraud.device;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;
import com.vivo.mobilead.antifraud.codec.IoUtils;
import com.vivo.mobilead.request.HttpUtils;

public final class EmulatorDetector {
    private static String cachedInfo = "";
    private static final String[] rootPaths = {};
    private static final String[] procKeywords = {};
    private static final String[] emulatorPaths = {};
    private static final String[] knownNames = {};

    // 依次拼接各项检测结果对应的标志字符串
    public static String collectInfo(String deviceName, String placeholder) {
        StringBuilder sb = new StringBuilder();
        sb.append(flagToString(hasRootPaths()));
        sb.append(flagToString(hasProcKeyword()));
        sb.append(flagToString(hasEmulatorPaths()));
        // The fourth slot is a constant false flag; it keeps the later segments at their
        // positions.
        sb.append(flagToString(false));
        sb.append(flagToString(matchesKnownName(deviceName)));
        String board = Build.BOARD;
        String bl = Build.BOOTLOADER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        // True if any one of the seven Build fields equals its decoded counterpart. equals is
        // called on the decoded string, so a null Build field counts as no match instead of
        // throwing.
        sb.append(flagToString(ByteStringDecrypter.decryptToString(new byte[]{}, 228).equals(board)
                || StringDecoder.decrypt(new byte[]{}, 44).equals(bl)
                || StringDecoder.decrypt(new byte[]{}, 139).equals(brand)
                || StringDecoder.decrypt(new byte[]{}, 108).equals(device)
                || ByteStringDecrypter.decryptToString(new byte[]{}, 66).equals(model)
                || StringDecoder.decrypt(new byte[]{}, 134).equals(product)
                || StringDecoder.decrypt(new byte[]{}, 213).equals(hardware)));
        sb.append(flagToString(isGenericName(placeholder)));
        return sb.toString();
    }

    // 将布尔标志转换为对应的字符串
    private static String flagToString(boolean flag) {
        // Both outcomes come from decoding calls that differ only in their integer argument, so
        // each segment is one of exactly two strings.
        if (flag) {
            return ByteStringDecrypter.decryptToString(new byte[]{}, 178);
        } else {
            return ByteStringDecrypter.decryptToString(new byte[]{}, 141);
        }
    }

    // 判断是否存在 Root 相关路径
    private static boolean hasRootPaths() {
        // Checks the first two entries of rootPaths and returns true as soon as one of them
        // exists; any exception during the scan ends it with false.
        boolean isPath = true;
        try {
            String[] paths = rootPaths;
            for (int i = 0; i < 2; i++) {
                String item = paths[i];
                File file = new File(item);
                if (file.exists()) {
                    return isPath;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // 判断是否与已知模拟器名称匹配
    private static boolean matchesKnownName(String name) {
        boolean isPath = false;
        try {
            String[] names = knownNames;
            // Runs once and compares only names[0], ignoring case; a null name gives false from
            // equalsIgnoreCase.
            for (int i = 0; i <= 0; i++) {
                if (names[0].equalsIgnoreCase(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return isPath;
    }

    // 判断是否存在模拟器特征路径
    private static boolean hasEmulatorPaths() {
        // Same scan as hasRootPaths but over emulatorPaths: the first two entries are checked and
        // the first existing file gives true.
        boolean isPath = true;
        try {
            String[] paths = emulatorPaths;
            for (int i = 0; i < 2; i++) {
                String item = paths[i];
                File file = new File(item);
                if (file.exists()) {
                    return isPath;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns false with no checks.
     */
    private static boolean isEmulatorStub() {
        return false;
    }

    // 判断文件内容是否包含特征关键字
    private static boolean hasProcKeyword() {
        try {
            // The file is opened only if it exists and can be read; otherwise the result is false.
            File file = new File(StringDecoder.decrypt(new byte[]{}, 239));
            if (file.exists()) {
                if (file.canRead()) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(file);
                        // a proc file reports a length of 0, so it is read to its end
                        String content = new String(HttpUtils.readAllBytes(fileInputStream));
                        String[] keywords = procKeywords;
                        // Only keywords[0] is searched for, as a plain substring of the whole
                        // decoded content.
                        for (int i = 0; i <= 0; i++) {
                            String keyword = keywords[0];
                            if (content.contains(keyword)) {
                                return true;
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        // Runs on every exit, including the early return on a match, so the stream
                        // is not left open.
                        IoUtils.closeQuietly(fileInputStream);
                    }
                }
            }
        } catch (Throwable th) {
        }
        return false;
    }

    // 判断设备名称是否为通用名称
    private static boolean isGenericName(String value) {
        try {
            // Lowercases with the default locale and needs an exact match; a null value throws
            // inside the try and gives false.
            return value.toLowerCase().equals(ByteStringDecrypter.decryptToString(new byte[]{}, 52));
        } catch (Exception e) {
        }
        return false;
    }

    // 通过 Build 信息判断是否为模拟器
    private static boolean isBuildEmulator() {
        String originalBoard = Build.BOARD;
        String originalBootloader = Build.BOOTLOADER;
        String originalBrand = Build.BRAND;
        String originalDevice = Build.DEVICE;
        String originalHardware = Build.HARDWARE;
        String originalModel = Build.MODEL;
        String originalProduct = Build.PRODUCT;
        // Same seven-field comparison as in collectInfo, but each field is compared with a
        // different decoded value.
        return ByteStringDecrypter.decryptToString(new byte[]{}, 131).equals(originalBoard) || ByteStringDecrypter.decryptToString(new byte[]{}, 20).equals(originalBootloader) || ByteStringDecrypter.decryptToString(new byte[]{}, 253).equals(originalBrand) || ByteStringDecrypter.decryptToString(new byte[]{}, 229).equals(originalDevice) || ByteStringDecrypter.decryptToString(new byte[]{}, 92).equals(originalModel) || ByteStringDecrypter.decryptToString(new byte[]{}, 53).equals(originalProduct) || StringDecoder.decrypt(new byte[]{}, 161).equals(originalHardware);
    }
}
