/*
 * Builds and reads WebView cookies for hosts that WebPageView allows. It writes signed account and
 * device values, adds base app and device values, and parses order and account fields back out of
 * the cookies stored for a URL. setBaseCookies first tries setAuthCookies, which re-signs the
 * token and user name found in the existing cookie. When that fails, it signs a map with null
 * credentials from buildCookieMap instead. Every read and write goes through the process-wide
 * CookieManager, so values written here are what parseOrderResult and parseAppInfo later read.
 */
package com.vivo.unionsdk.cookie;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cache.DeviceIdInfo;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.pay.PayOrderInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * @brief 处理cookie的类
 */
public class CookieHelper {

    /**
     * @brief 根据已有cookie重新设置签名cookie，没有cookie时返回false
     */
    public static boolean setAuthCookies(Context context, String url) {
        // Returns false for a null context or a host that is not allowed, so nothing is written
        // for other hosts.
        if (context == null || !WebPageView.isHostAllowed(url)) {
            return false;
        }

        // The stored cookie is the only source of token and user name. With no cookie there is
        // nothing to re-sign, and the caller falls back to unsigned credentials.
        String oldCookie = CookieManager.getInstance().getCookie(url);
        if (TextUtils.isEmpty(oldCookie)) {
            return false;
        }

        String[] strCookies = oldCookie.split(StringDecoder.decode(new byte[]{}, 223));
        String token = "", userName = "";
        // If a key appears more than once, its last occurrence wins.
        for (String cookie : strCookies) {
            if (TextUtils.isEmpty(cookie)) {
                continue;
            }
            String[] strCookie = cookie.split(StringDecoder.decode(new byte[]{}, 39));
            // A pair that does not split into exactly two parts is ignored, leaving token or
            // userName as the empty string. Examples are a bare key, or a value that itself
            // contains the separator.
            if (strCookie.length == 2) {
                // Only the key is trimmed. Spaces left by the pair split are dropped from keys,
                // but a value keeps any surrounding whitespace.
                if (TextUtils.equals(strCookie[0].trim(), StringDecoder.decode(new byte[]{}, 14))) {
                    token = strCookie[1];
                } else if (TextUtils.equals(strCookie[0].trim(), ByteStringDecrypter.decrypt(new byte[]{}, 91))) {
                    userName = strCookie[1];
                }
            }
        }

        // When the URL contains this marker, the signed values are written to a fixed URL instead
        // of the page URL.
        if (url.contains(ByteStringDecrypter.decrypt(new byte[]{}, 40))) {
            url = ByteStringDecrypter.decrypt(new byte[]{}, 139);
        }

        // token and userName may still be empty here and are signed anyway. A true result
        // therefore only means a cookie existed, not that it held credentials.
        Map<String, String> keyValues = buildCookieMap(context, token, userName);
        setCookies(url, keyValues);

        return true;
    }

    // 设置WebView的基础cookie
    public static void setBaseCookies(Context context, String url) {
        // Same guard as setAuthCookies, so base values are never written for a host that is not
        // allowed.
        if (context == null || !WebPageView.isHostAllowed(url)) {
            return;
        }

        Map<String, String> cookies = new HashMap<String, String>();
        // If setAuthCookies succeeds, it has already written the signed values, and this map only
        // collects the base values below. Otherwise the signed map with null credentials becomes
        // the base.
        if (!setAuthCookies(context, url)) {
            cookies = buildCookieMap(context, null, null);
        }

        String sdkVer = String.valueOf(Build.VERSION.SDK_INT);                       // 安卓版本代号
        cookies.put(StringDecoder.decode(new byte[]{}, 117), sdkVer);

        String osVer = Build.VERSION.RELEASE;
        cookies.put(StringDecoder.decode(new byte[]{}, 144), osVer);

        String appId = context.getPackageName();                                     // 当前游戏/应用的包名
        cookies.put(StringDecoder.decode(new byte[]{}, 183), appId);

        // A null result from getUriQueryMap is tolerated, and the value is copied only when the
        // checked key is present.
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, 238))) {
            Map<String, String> keyValues = UrlHelpers.getUriQueryMap(url);
            if (keyValues != null && keyValues.containsKey(StringDecoder.decode(new byte[]{}, 73))) {
                cookies.put(StringDecoder.decode(new byte[]{}, 241), keyValues.get(StringDecoder.decode(new byte[]{}, 166)));
            }
        }

        // Always 0 here, so the cookie value is the string "0".
        Integer isGameVisit = 0;
        cookies.put(ByteStringDecrypter.decrypt(new byte[]{}, 195), String.valueOf(isGameVisit));

        String apkVersion = Helpers.formatPackageVersion(context);
        cookies.put(StringDecoder.decode(new byte[]{}, 235), apkVersion);

        String channel = ChannelInfoManager.getInstance().getChannelInfo();
        cookies.put(ByteStringDecrypter.decrypt(new byte[]{}, 74), channel);

        // 判断是否vivo手机
        String phoneType = ByteStringDecrypter.decrypt(new byte[]{}, 95);
        // phoneType keeps its default unless Helpers.isVivoMobile returns true.
        if (Helpers.isVivoMobile()) {
            phoneType = ByteStringDecrypter.decrypt(new byte[]{}, 230);
        }
        cookies.put(StringDecoder.decode(new byte[]{}, 109), phoneType);

        cookies.put(ByteStringDecrypter.decrypt(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 139));

        // The base values are written to a fixed URL rather than to url.
        setCookies(StringDecoder.decode(new byte[]{}, 145), cookies);
    }

    /**
     * Any key missing from the cookies gives a null field in PayOrderInfo. parseCookies returns an
     * empty map, never null, when no cookie is stored.
     */
    public static PayOrderInfo parseOrderResult(String orderResultUrl) {
        Map<String, String> retMap = parseCookies(orderResultUrl);
        String orderNo = retMap.get(StringDecoder.decode(new byte[]{}, 18));
        String transNo = retMap.get(StringDecoder.decode(new byte[]{}, 182));
        String cpOrderNo = retMap.get(ByteStringDecrypter.decrypt(new byte[]{}, 8));

        return new PayOrderInfo(orderNo, transNo, cpOrderNo);
    }

    /*!
     * @brief 从cookie中解析账号信息
     */
    public static AccountInfo parseAppInfo(String host) {
        // Each field read below is null when its key is absent from the stored cookies.
        Map<String, String> retMap = parseCookies(host);
        String nickName = retMap.get(ByteStringDecrypter.decrypt(new byte[]{}, 36));
        String lang = retMap.get(ByteStringDecrypter.decrypt(new byte[]{}, 221));
        String openId = retMap.get(StringDecoder.decode(new byte[]{}, 74));
        String iconUrl = retMap.get(ByteStringDecrypter.decrypt(new byte[]{}, 183));
        String parentId = retMap.get(ByteStringDecrypter.decrypt(new byte[]{}, 112));

        StringBuilder builder = new StringBuilder();
        builder.append(ByteStringDecrypter.decrypt(new byte[]{}, 30)).append(openId).append(StringDecoder.decode(new byte[]{}, 83)).append(lang).append(ByteStringDecrypter.decrypt(new byte[]{}, 173)).append(iconUrl).append(ByteStringDecrypter.decrypt(new byte[]{}, 96)).append(nickName);
        LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 202), builder.toString());

        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setIconUrl(iconUrl);
        accountInfo.setUserId(openId);
        accountInfo.setLanguage(lang);
        accountInfo.setUsername(nickName);

        // TextUtils.equals treats two nulls as equal. The parent package is therefore set only
        // when the parent id actually differs from the open id.
        if (!TextUtils.equals(parentId, openId)) {
            accountInfo.setParentPackage(parentId);
        }

        return accountInfo;
    }

    // 生成带设备信息和签名的cookie map
    private static HashMap<String, String> buildCookieMap(Context context, String token, String userName) {
        // Every value except the signature goes through ResourceLookup.encodeValue before it is
        // stored.
        HashMap<String, String> keyValues = new HashMap<>();

        addDeviceIds(keyValues, context);

        String deviceModel = Device.getProductName();
        deviceModel = ResourceLookup.encodeValue(deviceModel);
        keyValues.put(ByteStringDecrypter.decrypt(new byte[]{}, 32), deviceModel);

        String encodeUserName = ResourceLookup.encodeValue(userName);
        keyValues.put(ByteStringDecrypter.decrypt(new byte[]{}, 58), encodeUserName);

        String encodeToken = ResourceLookup.encodeValue(token);
        keyValues.put(StringDecoder.decode(new byte[]{}, 127), encodeToken);

        // Milliseconds since device boot, not wall-clock time. For example, one hour after boot
        // this is "3600000" before encoding.
        String timeStamp = String.valueOf(SystemClock.elapsedRealtime());
        timeStamp = ResourceLookup.encodeValue(timeStamp);
        keyValues.put(StringDecoder.decode(new byte[]{}, 134), timeStamp);

        // Must run after every other put. ParamSigner signs the map as filled so far, so a key
        // added after this line would be sent unsigned.
        String signature = ParamSigner.signParams(context, keyValues);
        keyValues.put(ByteStringDecrypter.decrypt(new byte[]{}, 195), signature);

        return keyValues;
    }

    /**
     * Turns the cookie string for url into a map with trimmed keys. Pairs that do not split into
     * exactly two parts are dropped, duplicate keys keep the last value, and no cookie gives an
     * empty map.
     */
    private static Map<String, String> parseCookies(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);

        Map<String, String> contentMap = new HashMap<>();
        if (TextUtils.isEmpty(cookie)) {
            return contentMap;
        }
        String[] strCookies = cookie.split(StringDecoder.decode(new byte[]{}, 32));
        for (String data : strCookies) {
            if (TextUtils.isEmpty(data)) {
                continue;
            }
            String[] keyData = data.split(StringDecoder.decode(new byte[]{}, 232));
            if (keyData.length == 2) {
                contentMap.put(keyData[0].trim(), keyData[1]);
            }
        }

        return contentMap;
    }

    /**
     * Adds device identifiers to keyValues. On API 28 and above it adds the two ids from
     * Device.getDeviceAvalidIds, with empty strings when that returns null. It adds the IMEI only
     * when a stored preference allows it and the API level is below 29.
     */
    private static void addDeviceIds(HashMap<String, String> keyValues, Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            IdInfo idInfo = Device.getDeviceAvalidIds(context);
            if (idInfo != null) {
                // Only a DeviceIdInfo exposes getDeviceId. Any other IdInfo gets an empty value,
                // while its vaid is still added.
                if (idInfo instanceof DeviceIdInfo) {
                    String oaid = ((DeviceIdInfo)idInfo).getDeviceId();
                    oaid = ResourceLookup.encodeValue(oaid);
                    keyValues.put(ByteStringDecrypter.decrypt(new byte[]{}, 30), oaid);
                } else {
                    keyValues.put(StringDecoder.decode(new byte[]{}, 94), "");
                }

                String vaid = idInfo.getVaid();
                vaid = ResourceLookup.encodeValue(vaid);
                keyValues.put(ByteStringDecrypter.decrypt(new byte[]{}, 170), vaid);
            } else {
                keyValues.put(ByteStringDecrypter.decrypt(new byte[]{}, 33), "");
                keyValues.put(StringDecoder.decode(new byte[]{}, 215), "");
            }
        }

        if (context != null) {
            // The preference defaults to false, so the IMEI is left out unless it was explicitly
            // enabled. On API 29 and above it is never added.
            boolean canReportIMEI = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(StringDecoder.decode(new byte[]{}, 9), false);
            if (canReportIMEI && Build.VERSION.SDK_INT < 29) {
                String imei = Device.getImei(context);
                imei = ResourceLookup.encodeValue(imei);
                keyValues.put(StringDecoder.decode(new byte[]{}, 188), imei);
            }
        }
    }

    /**
     * A null url or a null or empty map writes nothing. Values are written exactly as given, so
     * callers that need encoding do it first, as buildCookieMap does.
     */
    private static void setCookies(String url, Map<String, String> keyValues) {
        if (url == null || keyValues == null || keyValues.size() <= 0) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for (Map.Entry<String, String> keyValue : keyValues.entrySet()) {
            String key = keyValue.getKey();
            String value = keyValue.getValue();
            // Each entry becomes its own setCookie call, built as key, separator, value and
            // suffix.
            cookieManager.setCookie(url, key + ByteStringDecrypter.decrypt(new byte[]{}, 49) + value + ByteStringDecrypter.decrypt(new byte[]{}, 146));
        }
    }

    /**
     * @brief 清除所有的cookie
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void clearAllCookies() {
        // The null argument means no callback is run when removal completes. flush then writes the
        // cookie store to persistent storage. Both calls need API 21, hence the TargetApi
        // annotation.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Returns the raw cookie string for url, or null when none is stored. Unlike the setters, it
     * performs no host check.
     */
    public static String getCookie2(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
