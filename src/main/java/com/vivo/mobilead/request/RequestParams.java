/*
 * Builds request URLs from parameter maps and fills a caller's map with device, app and network
 * values for a request. appendParams and appendParam call each other: a value holding a nested
 * query is split, its first piece is appended under the key, and the rest is parsed by parseQuery
 * and appended in turn, each pair encoded by appendEncodedParam. putDeviceInfo reads shared
 * singletons such as AdManager, DeviceInfo and AdConfigHelper, and calls checkNetworkStatus, which
 * reads and may clear static state in ConnectivityUtils. filterParams then copies a subset of such
 * a map by a list of keys.
 */
package com.vivo.mobilead.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdConfigManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.AdConfigHelper;
import com.vivo.mobilead.util.ConnectivityUtils;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkUtils;
import com.vivo.mobilead.util.ScreenUtils2;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class RequestParams {

    /**
     * Starts as a zero-length array, and getKeys hands out this same array instance.
     */
    private static String[] keys = new String[] {
    };

    /**
     * 追加数据参数
     * @param url 链接地址
     * @param params 需要追加的参数
     * @return 拼装后的链接
     */
    public static String appendParams(String url, Map<String, String> params) {
        // With a null url or map the url is returned unchanged and the final contains/replace step
        // below is not applied.
        if (url == null || params == null) {
            return url;
        }
        // Pairs are appended in the map's own iteration order; for the HashMap built by parseQuery
        // that is not the order they had in the query.
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null keys are skipped here; empty keys are skipped later in appendParam.
            if (key != null) {
                url = appendParam(url, key, value);
            }
        }
        // This check and replacement run after every call, including calls with an empty map and
        // the nested calls made from appendParam; note that replaceFirst treats its first argument
        // as a regular expression.
        if (url.contains(KeyedDecryptor.decrypt(new byte[]{}, 190)))
        {
            return url;
        }
        url = url.replaceFirst(KeyedDecryptor.decrypt(new byte[]{}, 238), KeyedDecryptor.decrypt(new byte[]{}, 28));
        return url;
    }

    /**
     * Appends one pair as separator, encoded key, second separator, encoded value; if encoding
     * throws, the stack trace is printed and the raw text is used instead.
     */
    private static String appendEncodedParam(String url, String key, String value) {
        if (key == null) {
            return url;
        }
        String encodedKey = key;
        String encodedValue = value;
        try {
            encodedKey = URLEncoder.encode(key, AgreementHolder.decrypt(new byte[]{}, 249));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (value != null) {
            try {
                encodedValue = URLEncoder.encode(value, AgreementHolder.decrypt(new byte[]{}, 98));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // A null value stays null and string concatenation writes it as the text "null".
        return url + AgreementHolder.decrypt(new byte[]{}, 192) + encodedKey + AgreementHolder.decrypt(new byte[]{}, 169) + encodedValue;
    }

    /**
     * Empty or null keys leave the url untouched.
     */
    public static String appendParam(String url, String key, String value) {

        if (TextUtils.isEmpty(key)) {
            return url;
        }
        String[] objVa = null;
        // Null or whitespace-only values are not split and go straight to the single-pair branch.
        if (value != null && value.trim().length() > 0) {
            // split takes a regular expression and drops trailing empty pieces, so a value that
            // only ends with the separator yields one piece and is appended whole.
            objVa = value.split(AgreementHolder.decrypt(new byte[]{}, 138));
        }
        if (objVa != null && objVa.length > 1) {
            url = appendEncodedParam(url, key, objVa[0]);
            // The rest starts one character past the first piece: if objVa[0] has length 3,
            // parsing begins at index 4; a value starting with the separator gives an empty first
            // piece and parsing begins at index 1.
            url = appendParams(url, parseQuery(value.substring(
                    objVa[0].length() + 1)));
        } else {
            url = appendEncodedParam(url, key, value);
        }
        return url;
    }

    /**
     * Returns a new map, empty for null or blank input; each regex match supplies group 1 as key
     * and group 2 as value.
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<String, String>();
        if (query != null && query.trim().length() > 0) {
            Matcher m = Pattern.compile(KeyedDecryptor.decrypt(new byte[]{}, 199)).matcher(query);
            while (m.find()) {
                // A key that repeats in the query keeps only its last value.
                map.put(m.group(1), m.group(2));
            }
        }
        return map;
    }

    /**
     * Entries are written with put, so keys already in the caller's map are overwritten.
     */
    public static void putDeviceInfo(Map<String,String> params) {
        if (params == null) {
            return;
        }
        // Any exception stops the remaining puts; entries added before it stay in the map.
        try {
            String vos = android.os.Build.VERSION.RELEASE;
            params.put(AgreementHolder.decrypt(new byte[]{}, 142), urlEncode(vos));
            String vosI = String.valueOf(android.os.Build.VERSION.SDK_INT);
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 219), urlEncode(vosI));
            String vCinfo = String.valueOf(android.os.Build.MANUFACTURER);
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 92), urlEncode(vCinfo));
            String lang_ms = String.valueOf(System.currentTimeMillis());
            params.put(AgreementHolder.decrypt(new byte[]{}, 53), urlEncode(lang_ms));
            String vCode = SystemUtils.getProductName();
            // The product name is stored without URL encoding, unlike the values above.
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 247), vCode);
            Context context = AdManager.getInstance().getContext();
            // Without a context, the screen, network, locale, battery, boot-time, time-zone and
            // network-status entries are all left out.
            if (context != null) {
                params.put(AgreementHolder.decrypt(new byte[]{}, 11),
                        urlEncode(String.valueOf(DeviceInfo.getInstance(context).getScreenWidth())));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 97), urlEncode(String.valueOf(DeviceInfo.getInstance(context).getScreenHeight())));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 182), urlEncode(DeviceInfo.getInstance(context).getScreenSize()));
                // Density and orientation are numbers converted with String.valueOf and stored
                // unencoded.
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 160), String.valueOf(DeviceInfo.getInstance(context).getDensityDpi()));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 11), String.valueOf(DeviceInfo.getInstance(context).getOrientation()));
                String type = String.valueOf(NetworkUtils.getNetworkType(AdManager.getInstance().getContext()));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 183), urlEncode(type));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 214), urlEncode(DeviceInfo.getInstance(context).getModel()));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 33), AdConfigHelper.getInstance().getAppVersion());

                // The advertising id and the extra value are added only when non-empty, so the map
                // may lack these keys.
                String gaid = DeviceInfo.getInstance(context).getGaid();
                if (!TextUtils.isEmpty(gaid)) {
                    params.put(AgreementHolder.decrypt(new byte[]{}, 3), urlEncode(gaid));
                }

                String others = AdConfigHelper.getInstance().getOthers();
                if (!TextUtils.isEmpty(others)) {
                    params.put(KeyedDecryptor.decrypt(new byte[]{}, 77), urlEncode(others));
                }

                params.put(AgreementHolder.decrypt(new byte[]{}, 52),
                        DeviceInfo.getInstance(context).getLocale());

                params.put(AgreementHolder.decrypt(new byte[]{}, 38), String.valueOf(DeviceInfo.getInstance(context)
                        .getBatteryLevel()));

                params.put(AgreementHolder.decrypt(new byte[]{}, 137),
                        String.valueOf(DeviceInfo.getInstance(context).getBootTime()));


                params.put(KeyedDecryptor.decrypt(new byte[]{}, 189),
                        DeviceInfo.getInstance(context).getTimeZone());

                // checkNetworkStatus can clear ConnectivityUtils.stateChanged, so two calls in a
                // row may store different codes.
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 147), String.valueOf
                        (checkNetworkStatus(context)));
            }

            // These four entries are fixed values that do not depend on the device.
            params.put(AgreementHolder.decrypt(new byte[]{}, 31), String.valueOf(6244));
            params.put(AgreementHolder.decrypt(new byte[]{}, 219),
                    KeyedDecryptor.decrypt(new byte[]{}, 210));
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 45), String.valueOf(3));
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 52), AgreementHolder.decrypt(
                    new byte[]{}, 133));

            params.put(KeyedDecryptor.decrypt(new byte[]{}, 36), urlEncode(String.valueOf
                    (AdManager.getInstance().getInitTime())));

            // The configured value is read only with a context; if it is empty or equals one fixed
            // string, the device id from AdConfigManager is used instead.
            String gadi = "";
            if(context != null){
                gadi = AdConfigHelper.getInstance().getGadi();
            }
            if (TextUtils.isEmpty(gadi) || KeyedDecryptor.decrypt(new byte[]{}, 3).equals(gadi)) {
                gadi = AdConfigManager.getInstance().getDeviceId();
                if (context != null) {
                    // This permission flag, 1 for granted and 0 otherwise, is written only on the
                    // fallback path and only with a context.
                    int permissionGranted = context.checkSelfPermission(AgreementHolder.decrypt(new byte[]{}, 137)) ==
                            PackageManager.PERMISSION_GRANTED ? 1 : 0;
                    params.put(KeyedDecryptor.decrypt(new byte[]{}, 15), String.valueOf
                            (permissionGranted));
                }
            }
            params.put(AgreementHolder.decrypt(new byte[]{}, 12), urlEncode(gadi));
            params.put(AgreementHolder.decrypt(new byte[]{}, 234), urlEncode(AdConfigHelper.getInstance().getChannel()));

            // The timestamp is read twice and stored only when non-zero.
            if (ScreenUtils2.getTimestamp() != 0) {
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 199), String.valueOf(ScreenUtils2.getTimestamp()));
            }
            String oaid = AdConfigHelper.getInstance().getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                params.put(AgreementHolder.decrypt(new byte[]{}, 15), oaid);
            }
            // The state entry is added only when an IMEI is present and a context exists.
            String imei = AdConfigHelper.getInstance().getImei();
            if (!TextUtils.isEmpty(imei)) {
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 117), urlEncode(imei));
                if (context != null) {
                    params.put(AgreementHolder.decrypt(new byte[]{}, 77), String.valueOf
                            (DeviceInfo.getInstance(context).getImeiState()));
                }
            }
            // App id, name, media id and request count are stored unencoded.
            params.put(AgreementHolder.decrypt(new byte[]{}, 98), AdConfigHelper.getInstance().getAppId());
            params.put(AgreementHolder.decrypt(new byte[]{}, 238), AdConfigHelper.getInstance().getAppName());
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 222), AdConfigHelper.getInstance().getMediaId());
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 29), String.valueOf(AdConfigHelper.getInstance().getRequestCount()));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On any encoding exception the input is returned unchanged and nothing is logged.
     */
    private static String urlEncode(String data){
        String retData = data;
        try{
            retData = URLEncoder.encode(data, KeyedDecryptor.decrypt(new byte[]{}, 227));
        }catch (Exception e){
        }
        return retData;
    }

    /**
     * Returns a new map holding only the listed keys found in params; null or empty input gives an
     * empty map, and listed keys missing from params are skipped.
     */
    public static Map<String, String> filterParams(Map<String, String> params, String[] keys) {
        Map<String, String> res = new HashMap<String, String>();

        if (params == null || params.isEmpty() || keys == null || keys.length <= 0) {
            return res;
        }
        for (String key : keys) {
            // containsKey is used, so a key mapped to null is still copied with its null value.
            if (params.containsKey(key)) {
                res.put(key, params.get(key));
            }
        }

        return res;
    }

    public static String[] getKeys() {
        return keys;
    }

    /**
     * Yields a status code from 0 to 7, checked in order: 0 when restricted and not permitted, 1
     * when both permissions are denied, 2 when unavailable, 3 with no operator, 4, then 7, or 5 or
     * 6; context must be non-null, which putDeviceInfo ensures.
     */
    private static int checkNetworkStatus(final Context context) {
        if (AdConfigHelper.getInstance().isRestricted()) {
            if(!AdConfigHelper.getInstance().isPermitted()) {
                LogUtil.log(KeyedDecryptor.decrypt(new byte[]{}, 99),
                        AgreementHolder.decrypt(new byte[]{}, 166));
                return 0;
            }
        }

        // Code 1 needs both permissions denied; granting either one lets the checks continue.
        if (context.checkSelfPermission(AgreementHolder.decrypt(new byte[]{}, 212)) != PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(KeyedDecryptor.decrypt(new byte[]{}, 41)) !=
                        PackageManager.PERMISSION_GRANTED) {
            LogUtil.log(AgreementHolder.decrypt(new byte[]{}, 95),
                    KeyedDecryptor.decrypt(new byte[]{},
                            67));
            return 1;
        }
        if (ConnectivityUtils.isUnavailable(context)) {
            LogUtil.log(AgreementHolder.decrypt(new byte[]{}, 187),
                    KeyedDecryptor.decrypt(new byte[]{}, 103));
            return 2;
        }
        if (ConnectivityUtils.getOperator(context).isEmpty()) {
            LogUtil.log(AgreementHolder.decrypt(new byte[]{}, 153),
                    KeyedDecryptor.decrypt(new byte[]{}, 241));
            return 3;
        }
            
        if (4 == ConnectivityUtils.networkState) {
            LogUtil.log(AgreementHolder.decrypt(new byte[]{}, 117),
                    KeyedDecryptor.decrypt(new byte[]{}, 152));
            return 4;
        }

        // && binds tighter than ||, so this reads (state is neither 5 nor 6) or (no change
        // flagged); state 5 with stateChanged true passes through.
        if (ConnectivityUtils.networkState != 5 && ConnectivityUtils.networkState != 6 || !ConnectivityUtils.stateChanged) {
            LogUtil.log(AgreementHolder.decrypt(new byte[]{}, 208),
                    KeyedDecryptor.decrypt(new byte[]{}, 27));
            return 7;
        }
        // Clearing the shared flag means 5 or 6 is reported once per change; with state 5 the next
        // call returns 7 until the flag is set again.
        ConnectivityUtils.stateChanged = false;
        LogUtil.log(AgreementHolder.decrypt(new byte[]{}, 132),
                (ConnectivityUtils.networkState == 5 ? AgreementHolder.decrypt(new byte[]{}, 194) : AgreementHolder.decrypt(new byte[]{}, 156)));
        return ConnectivityUtils.networkState;
    }

}
