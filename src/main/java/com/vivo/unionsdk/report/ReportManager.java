/*
 * Builds and sends report requests. report fills the caller's map in place through fillParams and
 * fillDeviceIds, then hands it to DataLoader.load at one of two URLs chosen by type. One lazily
 * created instance holds the application Context, a UUID kept in memory and in PackageStore, and a
 * Handler on its own background HandlerThread, which callers get through getHandler. fillDeviceIds
 * reads values already in the map to decide whether to add identifier fields, so what callers put
 * in beforehand controls that part of the report. clearCookies is a separate static helper acting
 * on the WebView cookie store.
 */
package com.vivo.unionsdk.report;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.auth.SdkInitializer;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cache.ConfigStore;
import com.vivo.unionsdk.cache.DeviceIdInfo;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class ReportManager {
    /**
     * Values that make fillDeviceIds log and add no identifier fields when found under the first
     * key it reads; List.contains matches them exactly and case-sensitively.
     */
    private static final List<String> ignoredValues = new ArrayList<String>() {
        {
            this.add(StringDecoderA.decryptToString(new byte[]{}, 17));
            this.add(ByteStringDecrypter.decryptToString(new byte[]{}, 210));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 104));
            this.add(ByteStringDecrypter.decryptToString(new byte[]{}, 228));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 218));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 73));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 92));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 229));
            this.add(ByteStringDecrypter.decryptToString(new byte[]{}, 23));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 18));
            this.add(StringDecoderA.decryptToString(new byte[]{}, 97));
            this.add(ByteStringDecrypter.decryptToString(new byte[]{}, 41));
        }
    };
    private static ReportManager instance;
    private Handler handler;
    private Context context;
    private String uuid;

    /**
     * Private, so instances come only from getInstance. The thread must be started before
     * getLooper, which returns null for a thread that is not alive.
     */
    private ReportManager(Context context) {
        this.context = context;
        HandlerThread handlerThread = new HandlerThread(ByteStringDecrypter.decryptToString(new byte[]{}, 162));
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Synchronized so concurrent first calls create a single instance. The application Context is
     * kept rather than the caller's, and later calls ignore their argument.
     */
    public static synchronized ReportManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReportManager(context.getApplicationContext());
        }

        return instance;
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Fills data in place, then loads it. Type 0 selects the first URL and any other value selects
     * the second; type is also written into the map by fillParams.
     */
    public static void report(HashMap<String, String> data, Context context, int type, String packageName, String effectiveId, String userId, boolean interceptErrorReport) {
        fillParams(data, context, type, packageName, effectiveId, userId, interceptErrorReport);
        String url = type == 0 ? StringDecoderA.decryptToString(new byte[]{}, 21) : StringDecoderA.decryptToString(new byte[]{}, 62);
        DataLoader.load(url, data, null, null);
    }

    /**
     * Looks in memory, then at the value stored in PackageStore. Only when both are empty does it
     * create a random UUID, which it saves so later runs reuse it.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(this.uuid)) {
            this.uuid = PackageStore.getInstance(this.context).getStoredUuid();
            if (TextUtils.isEmpty(this.uuid)) {
                this.uuid = UUID.randomUUID().toString();
                PackageStore.getInstance(this.context).saveUuid(this.uuid);
            }
        }

        return this.uuid;
    }

    private static void fillParams(HashMap<String, String> data, Context context, int interfaceCode, String packageName, String effectiveId, String userId, boolean interceptErrorReport) {
        if (data == null) {
            data = new HashMap();
        }

        // With an empty effectiveId, an account bound to packageName supplies both effectiveId and
        // userId. Without such an account, effectiveId falls back to AccountManager's current
        // package and userId keeps the caller's value.
        if (TextUtils.isEmpty(effectiveId)) {
            AccountInfo account = AccountManager.getInstance().findAccountByPackage(packageName);
            if (account != null) {
                effectiveId = account.getEffectiveId();
                userId = account.getUserId();
            } else {
                effectiveId = AccountManager.getInstance().getCurrentPackage();
            }
        }

        String productName = Device.getProductName();
        data.put(StringDecoderA.decryptToString(new byte[]{}, 188), productName);
        String mUuid = getInstance(context).getUuid();
        data.put(StringDecoderA.decryptToString(new byte[]{}, 166), mUuid);
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 213), currentTimeMillis);
        String dateKey = ByteStringDecrypter.decryptToString(new byte[]{}, 140);

        // The formatted date goes under its own key beside the millisecond timestamp. A failure
        // here is only logged, so the fields after it are still added.
        try {
            data.put(dateKey, String.valueOf(new Date(System.currentTimeMillis())));
        } catch (Throwable e) {
            String error = e.toString();
            LOG.i(ByteStringDecrypter.decryptToString(new byte[]{}, 109), error);
        }

        String version = Helpers.formatPackageVersion(context);
        data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 66), version);
        String interfaceCodeValue = String.valueOf(interfaceCode);
        data.put(StringDecoderA.decryptToString(new byte[]{}, 105), interfaceCodeValue);
        data.put(StringDecoderA.decryptToString(new byte[]{}, 76), packageName);
        String fixedValue = StringDecoderA.decryptToString(new byte[]{}, 96);
        data.put(StringDecoderA.decryptToString(new byte[]{}, 64), fixedValue);
        data.put(StringDecoderA.decryptToString(new byte[]{}, 210), effectiveId);
        data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 0), userId);

        // The app version code is added only once SdkInitializer reports initialization; before
        // that the key is absent from the map.
        if (SdkInitializer.getInstance().isInitialized()) {
            int appVersionCode = Helpers.getAppVersionCode(context, ByteStringDecrypter.decryptToString(new byte[]{}, 148));
            String appVersionCodeValue = appVersionCode + "";
            data.put(StringDecoderA.decryptToString(new byte[]{}, 172), appVersionCodeValue);
        }

        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 11), sdkInt);
        // A fixed prefix string concatenated with ClientInfoProvider's version.
        String clientVersion = ByteStringDecrypter.decryptToString(new byte[]{}, 18) + ClientInfoProvider.getInstance().getVersion();
        data.put(StringDecoderA.decryptToString(new byte[]{}, 37), clientVersion);
        // Channel info is attached only when interceptErrorReport is true.
        if (interceptErrorReport) {
            String channelInfo = ChannelInfoManager.getInstance().getChannelInfo();
            data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 155), channelInfo);
        }

        // Identifier fields are added last and may be skipped entirely, depending on values
        // already in the map.
        fillDeviceIds(data, context);
    }

    /**
     * Reads a type value from the map. A value in ignoredValues adds nothing. Two specific type
     * values also require a second field to be non-empty; otherwise it logs and returns before
     * adding any identifier.
     */
    public static void fillDeviceIds(HashMap<String, String> data, Context context) {
        String typeValue = data.get(ByteStringDecrypter.decryptToString(new byte[]{}, 183));

        if (!TextUtils.isEmpty(typeValue) && ignoredValues.contains(typeValue)) {
            LOG.i(StringDecoderA.decryptToString(new byte[]{}, 254), StringDecoderA.decryptToString(new byte[]{}, 8));
        } else {
            String requiredValue = data.get(StringDecoderA.decryptToString(new byte[]{}, 219));
            if (TextUtils.equals(typeValue, StringDecoderA.decryptToString(new byte[]{}, 226)) || TextUtils.equals(typeValue, StringDecoderA.decryptToString(new byte[]{}, 28))) {
                if (TextUtils.isEmpty(requiredValue)) {
                    LOG.i(StringDecoderA.decryptToString(new byte[]{}, 151), ByteStringDecrypter.decryptToString(new byte[]{}, 217));
                    return;
                }
            }

            // device identifiers are only attached from Android 9 on
            if (Build.VERSION.SDK_INT >= 28) {
                // With an IdInfo, vaid is always written. The device id comes from DeviceIdInfo,
                // or from ConfigStore with an empty default when that is empty. Without an IdInfo,
                // two keys are written as empty strings.
                IdInfo idInfo = Device.getDeviceAvalidIds(context);
                if (idInfo != null) {
                    String vaid = idInfo.getVaid();
                    data.put(StringDecoderA.decryptToString(new byte[]{}, 131), vaid);
                    String deviceId = "";
                    if (idInfo instanceof DeviceIdInfo) {
                        deviceId = ((DeviceIdInfo) idInfo).getDeviceId();
                    }

                    String confDeviceId = deviceId;
                    if (TextUtils.isEmpty(deviceId)) {
                        ConfigStore configStore = new ConfigStore(context);
                        String key = StringDecoderA.decryptToString(new byte[]{}, 136);
                        confDeviceId = configStore.getString(key, "");
                    }

                    data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 247), confDeviceId);
                } else {
                    data.put(StringDecoderA.decryptToString(new byte[]{}, 99), "");
                    data.put(ByteStringDecrypter.decryptToString(new byte[]{}, 207), "");
                }
            }

            // IMEI only below Android 10 and only when enabled in the default preferences
            if (context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(StringDecoderA.decryptToString(new byte[]{}, 225), false) && Build.VERSION.SDK_INT < 29) {
                // The context check comes first because reading the default preferences needs a
                // Context. The flag defaults to false when absent.
                String imeiKey = StringDecoderA.decryptToString(new byte[]{}, 126);
                String imei = Device.getImei(context);
                data.put(imeiKey, imei);
            }
        }
    }

    /** Drops the cookies the SDK's pages set; the next page starts without a login. */
    public static void clearCookies(Context context) {
        // removeAllCookies is called with no callback; flush then persists the cookie store's
        // current in-memory state.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        android.webkit.CookieManager.getInstance().flush();
    }
}
