/*
 * Sends device and SDK details plus the order of the locally recorded update through DataLoader,
 * and parses the JSON reply into a PluginConfig. The listener then drops the config when the
 * recorded order is already at least its versionCode, when its package is already installed, or
 * when it is disabled. Otherwise it passes the config to the Callback. A load failure is only
 * logged, so the callback is never called for it.
 */
package com.vivo.unionsdk.plugin.install;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.update.UpdateInfo;
import com.vivo.unionsdk.update.PluginManager;
import com.vivo.unionsdk.plugin.update.check.config.PluginConfig;
import com.vivo.unionsdk.report.ReportManager;
import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONObject;

public class UpdateRequest {
    public static void requestUpdate(final Context context, final Callback callback) {
        HashMap<String, String> map = new HashMap<>();
        String uuid = ReportManager.getInstance(context).getUuid();
        map.put(StringDecoder.decryptToString(new byte[]{}, 36), uuid);
        String productName = Device.getProductName();
        map.put(StringDecoder.decryptToString(new byte[]{}, 217), productName);
        // A fixed value, unlike the other entries, which come from the device, the network or SDK
        // state.
        map.put(StringDecoder.decryptToString(new byte[]{}, 179), ByteStringDecrypter.decryptToString(new byte[]{}, 217));
        String osVersion = Build.VERSION.RELEASE;
        map.put(StringDecoder.decryptToString(new byte[]{}, 61), osVersion);
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        map.put(ByteStringDecrypter.decryptToString(new byte[]{}, 239), sdkInt);
        String connectionType = NetworkUnit.getConnectionType(context);
        map.put(ByteStringDecrypter.decryptToString(new byte[]{}, 51), connectionType);
        // A hard-coded client version, sent as the string "4771".
        String clientVersion = String.valueOf(4771);
        map.put(ByteStringDecrypter.decryptToString(new byte[]{}, 64), clientVersion);
        UpdateInfo updateInfo = PluginManager.getInstance(context).getUpdateInfo();
        // With no stored UpdateInfo the order is sent as "0". Otherwise the int order is widened
        // to long and printed plainly, e.g. order 5 gives "5".
        String currentOrder = String.valueOf(updateInfo != null ? updateInfo.order : 0L);
        map.put(StringDecoder.decryptToString(new byte[]{}, 194), currentOrder);
        DataListener listener = new DataListener() {
            @Override
            public void onDataLoadFailed(DataLoadError dataLoadError) {
                LOG.e(StringDecoder.decryptToString(new byte[]{}, 60), ByteStringDecrypter.decryptToString(new byte[]{}, 118));
            }

            @Override
            public void onDataLoadSucceeded(ResponseData responseData) {
                // The cast depends on DataLoader passing on the object returned by the parser
                // below, which is always a PluginConfig.
                PluginConfig pluginConfig = (PluginConfig) responseData;
                // Uses the UpdateInfo read when the request was built, not a fresh read, so a
                // record changed while the request was in flight is not seen by this check.
                UpdateInfo current = updateInfo;
                // Skips when the stored order is at least the offered versionCode. For example,
                // order 12 against versionCode 12 is skipped, while 13 goes on. With no stored
                // info this test never skips.
                if (current != null && current.order >= pluginConfig.versionCode) {
                    LOG.d(StringDecoder.decryptToString(new byte[]{}, 233), ByteStringDecrypter.decryptToString(new byte[]{}, 253));
                } else if (PluginManager.getInstance(context).isInstalled(pluginConfig.packageName)) {
                    String message = ByteStringDecrypter.decryptToString(new byte[]{}, 154) + pluginConfig.packageName;
                    LOG.d(StringDecoder.decryptToString(new byte[]{}, 152), message);
                } else if (pluginConfig.enabled) {
                    callback.onResult(pluginConfig);
                } else {
                    LOG.d(StringDecoder.decryptToString(new byte[]{}, 167), ByteStringDecrypter.decryptToString(new byte[]{}, 221));
                }
            }
        };
        DataParser parser = new DataParser() {
            @Override
            public ResponseData parseData(JSONObject jsonObject) {
                PluginConfig pluginConfig = new PluginConfig();
                if (jsonObject == null) {
                    pluginConfig.enabled = false;
                    return pluginConfig;
                }
                // enabled decides whether the callback can fire, and versionCode is compared with
                // the stored order in the listener above.
                pluginConfig.enabled = JsonParser.getBoolean(jsonObject, ByteStringDecrypter.decryptToString(new byte[]{}, 27));
                pluginConfig.packageName = JsonParser.getString(jsonObject, ByteStringDecrypter.decryptToString(new byte[]{}, 143));
                pluginConfig.versionCode = JsonParser.getInt(jsonObject, StringDecoder.decryptToString(new byte[]{}, 127));
                pluginConfig.downloadUrl = JsonParser.getString(jsonObject, StringDecoder.decryptToString(new byte[]{}, 157));
                JsonParser.getLong(jsonObject, ByteStringDecrypter.decryptToString(new byte[]{}, 32));
                pluginConfig.checksum = JsonParser.getString(jsonObject, StringDecoder.decryptToString(new byte[]{}, 102));
                return pluginConfig;
            }
        };
        // Results reach the caller only through the listener and the Callback, never as a return
        // value.
        DataLoader.load(StringDecoder.decryptToString(new byte[]{}, 73), map, listener, parser);
    }

    /**
     * Receives only configs that passed every check in the listener.
     */
    public interface Callback {
        void onResult(PluginConfig pluginConfig);
    }
}
