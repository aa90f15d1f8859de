/*
 * Picks and builds the SDK client that the host uses, either one created from a downloaded plugin
 * or a built-in policy client, and hands it to one callback. loadClient starts the work on a
 * worker thread and arms a five-second UI-thread fallback. Both reporting paths call the shared
 * callback only when it is non-null and then clear it. Both creation paths also store the degrade
 * client, so getDegradeClient returns null until one of them has run. The type sent with the
 * client is 0 when the plugin path returned a client, 2 when it returned null, 1 when that path
 * was skipped, and 3 for the timeout fallback.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.cache.ConfigManager;
import com.vivo.unionsdk.plugin.loader.PluginLoader;
import com.vivo.unionsdk.update.PluginManager;
import com.vivo.unionsdk.update.UpdateInfo;
import com.vivo.unionsdk.update.check.UpdateChecker;
import com.vivo.unionsdk.dynamic.client.internal.ClientPolicyImpl;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * sdk客户端加载器。
 */
class ClientLoader {
    /**
     * 客户端加载状态监听器。
     */
    public interface ClientCallback {
        /**
         * 通知监听器sdk客户端已准备好。
         */
        void onClientReady(ISdkClient sdkClient, int pluginLoadType);
    }

    /**
     * Set by loadClient and nulled right after onClientReady is called, so the later of the two
     * reporting paths finds null and skips.
     */
    private ClientCallback callback;
    /**
     * Filled by createPluginClient or createPolicyClient; it stays null until one of them runs.
     */
    private ISdkClient degradeClient;

    public ClientLoader() {

    }

    /**
     * 加载sdk客户端
     */
    public void loadClient(final Context context, ClientCallback callback, final int timeout) {
        this.callback = callback;
        // 5秒内未加载完成时，回退使用策略客户端
        final SafetyTask uiTask = new SafetyTask() {
            @Override
            public void doTask() {
                if (ClientLoader.this.callback != null) {
                    // The timeout path builds a policy client on the UI thread and reports it with
                    // type 3.
                    ClientLoader.this.callback.onClientReady(createPolicyClient(context, timeout), 3);
                    ClientLoader.this.callback = null;
                }
            }
        };
        // Fires after 5000 ms unless the worker removes it first; the timeout argument is passed
        // only to client creation and does not change this delay.
        ThreadUtils.runOnUiThread(5000L, uiTask);
        ThreadUtils.runOnWorkerThread(new SafetyTask() {
            @Override
            public void doTask() {
                requestClient(context, timeout);
                // The task is removed only after requestClient returns, so a slow request still
                // lets the fallback fire, and requestClient then finds callback null and does not
                // report.
                ThreadUtils.removeFromUiThread(uiTask);
            }
        });
    }

    /**
     * 创建插件客户端。
     * 插件加载失败时将返回null。
     */
    private ISdkClient createPluginClient(Context context, UpdateInfo updateInfo, int timeout) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        // A false from PluginLoader ends here with null, which requestClient reports as type 2.
        if (!PluginLoader.loadPlugin(context, updateInfo)) {
            return null;
        }
        ClassLoader classLoader = PluginLoader.createClassLoader(context, updateInfo);
        // Looks the class up in the plugin's class loader without initializing it at lookup, then
        // builds it with its no-arg constructor; a missing class or a failed cast throws, and
        // createPluginClientSafely catches it.
        IClientPolicy clientPolicy = (IClientPolicy) Class.forName(ByteStringDecrypter.decryptToString(new byte[]{}, 132),
                false, classLoader).newInstance();
        // The degrade client is stored before the main client is created, so it is set even if
        // createClient throws.
        degradeClient = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> activities = SdkClientManager.getInstance().collectActivities(context);
        return clientPolicy.createClient(context, StringDecoder.decode(new byte[]{}, 122), activities, timeout);
    }

    /**
     * 返回降级客户端。在createPolicyClient或createPluginClient执行之后，方可调用。
     */
    public ISdkClient getDegradeClient() {
        return degradeClient;
    }

    /**
     * 请求sdk客户端。
     * sdk客户端请求策略：
     * 1、判断配置总开关状态，决定是否使用插件sdk。
     * 2、判断配置的最低系统版本号，系统版本过低时不使用插件sdk。
     * 3、如果非vivo机型，发起最新版本检测。
     * 4、如果本地有插件sdk，加载并使用，并上报加载结果。
     * 5、插件sdk加载失败或报错时，记录稳定性信息，降级使用策略版本处理sdk请求。
     */
    private void requestClient(Context context, int timeout) {
        String enabled = ConfigManager.getInstance().getConfig(ByteStringDecrypter.decryptToString(new byte[]{}, 13),
                ByteStringDecrypter.decryptToString(new byte[]{}, 169));

        boolean isEnabled = TextUtils.equals(enabled, ByteStringDecrypter.decryptToString(new byte[]{}, 114));
        // The minimum API level comes from config, with Build.VERSION_CODES.M passed as the
        // default to both calls.
        int minVersion = Helpers.stringToInt(ConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, 94), String.valueOf(Build.VERSION_CODES.M)), Build.VERSION_CODES.M);

        ISdkClient result = null;
        int type = 1;
        // The plugin path is tried only for a third-party app with the switch on and an API level
        // of at least minVersion; for example, a configured 26 on an API 24 device skips it, and
        // type stays 1.
        boolean isValidated = Helpers.isThirdApp() && isEnabled && Build.VERSION.SDK_INT >= minVersion;
        if (isValidated) {
            // Every path through the loop ends in break, so it runs at most once and works as a
            // block that can be left early.
            while (true) {
                // The update check runs on the worker thread before update info is read, and only
                // when Helpers.isVivoMobile() returns false.
                if (!Helpers.isVivoMobile()) {
                    UpdateChecker.checkUpdate(context);
                }

                UpdateInfo updateInfo = PluginManager.getInstance(context).getUpdateInfo();
                if (updateInfo == null) {
                    break;
                }
                LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 3),
                        StringDecoder.decode(new byte[]{}, 143) + updateInfo.key);
                result = createPluginClientSafely(context, updateInfo, timeout);
                // 0：插件客户端创建成功，2：创建失败
                type = result != null ? 0 : 2;
                StabilityReporter.report(context, type, updateInfo.key, 1);
                break;
            }
        }
        // Null here means the plugin path was skipped, found no update info, or the plugin did not
        // load; a policy client is built, and type keeps its earlier value.
        if (result == null) {
            LOG.d(StringDecoder.decode(new byte[]{}, 137),
                    StringDecoder.decode(new byte[]{}, 229));
            result = createPolicyClient(context, timeout);
        }
        if (callback != null) {
            callback.onClientReady(result, type);
            callback = null;
        }
    }

    /**
     * 创建插件客户端，并处理可能抛出的异常。
     * 插件加载失败时将返回null，抛出异常时降级使用策略客户端。
     */
    private ISdkClient createPluginClientSafely(Context context, UpdateInfo updateInfo, int timeout) {
        try {
            return createPluginClient(context, updateInfo, timeout);
        } catch (Throwable e) {
            // Throwable is caught, so errors as well as exceptions are handed to StabilityMonitor
            // before the policy client is built.
            StabilityMonitor.getInstance().reportException(e, false);
        }
        return createPolicyClient(context, timeout);
    }

    /**
     * 创建策略客户端。
     */
    private ISdkClient createPolicyClient(Context context, int timeout) {
        IClientPolicy clientPolicy = new ClientPolicyImpl();
        degradeClient = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> activities = SdkClientManager.getInstance().collectActivities(context);
        // Uses the same collected activities as the plugin path but passes a different decoded
        // client name.
        return clientPolicy.createClient(context, StringDecoder.decode(new byte[]{}, 58), activities, timeout);
    }
}
