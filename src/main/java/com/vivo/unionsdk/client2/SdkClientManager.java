/*
 * Process-wide singleton that stands between the app and a dynamically loaded ISdkClient. init
 * merges config, starts stability monitoring and activity tracking, and creates a proxy client
 * before starting ClientLoader, whose ClientLoadCallback later fills in the real and degrade
 * clients. Calls on the proxy never reach the client directly: each call not blocked as a repeat
 * is wrapped as a MethodInvoker and queued on the TaskDispatcher. startClient hands that
 * dispatcher the degrade client and the merged config map.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.activity.tracker.ActivityTracker;
import com.vivo.unionsdk.auth.SdkInitializer;
import com.vivo.unionsdk.cache.ConfigManager;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.init.queue.MethodInvoker;
import com.vivo.unionsdk.init.queue.TaskDispatcher;
import com.vivo.unionsdk.manifest.SdkBootstrap;
import com.vivo.unionsdk.open.MiitIds;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.security.CertificateHostnameVerifier;
import com.vivo.unionsdk.utils.DoubleCallInterceptor;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

public class SdkClientManager {

    /**
     * Names whose repeated calls DoubleCallInterceptor may block; the static block also copies
     * them into deviceIdMethodNames.
     */
    private static final Set<String> blockedMethodNames = new HashSet<>();
    private static final Set<String> deviceIdMethodNames = new HashSet<>();

    /**
     * Stays 1 until init copies configs.getAppType(); the proxy passes it to SdkInitializer.
     */
    private int appType = 1;
    /**
     * Set by ClientLoadCallback and null before that; while null, the proxy logs a warning on each
     * call and getClientClassLoader returns this class's loader.
     */
    private ISdkClient client;
    private Context appContext;
    /**
     * Built lazily by getProxyClient and reused afterwards.
     */
    private ISdkClient proxyClient;

    private final Map<String, String> configMap;

    private final HostnameVerifier hostnameVerifier;
    /**
     * Queue of proxied calls held as MethodInvoker objects; startClient initialises it with
     * sdkClient and configMap.
     */
    private final TaskDispatcher clientLoader;

    /**
     * Degrade client from ClientLoader, set at the same moment as client.
     */
    private ISdkClient sdkClient;
    /**
     * Becomes null after collectActivities, after which init skips registration and later
     * collectActivities calls return an empty array.
     */
    private ActivityTracker activityCollector;
    private SdkInitCallback initCallback;

    // 初始化需拦截重复调用的方法名集合和需获取设备ID的方法名集合
    static {
        blockedMethodNames.add(ByteStringDecrypter.decryptToString(new byte[]{}, 43));
        blockedMethodNames.add(StringDecrypter.decryptToString(new byte[]{}, 202));
        blockedMethodNames.add(ByteStringDecrypter.decryptToString(new byte[]{}, 220));

        // Copied first, so every blocked name also triggers a device ID fetch.
        deviceIdMethodNames.addAll(blockedMethodNames);
        deviceIdMethodNames.add(StringDecrypter.decryptToString(new byte[]{}, 114));
        deviceIdMethodNames.add(StringDecrypter.decryptToString(new byte[]{}, 103));
        deviceIdMethodNames.add(StringDecrypter.decryptToString(new byte[]{}, 96));
    }

    private SdkClientManager() {
        // Built once here; the default verifier installed by configureHostnameVerifier delegates
        // to it.
        hostnameVerifier = new CertificateHostnameVerifier(false);
        configMap = new HashMap<>();
        clientLoader = new TaskDispatcher();
        activityCollector = new ActivityTracker();
    }

    /**
     * 创建代理客户端，使用JDK动态代理实现
     * @return 代理客户端实例
     */
    private ISdkClient createProxyClient() {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // 检查是否需要拦截方法
                if (getBlockedMethodNames().contains(method.getName())) {
                    String methodName = method.toGenericString();
                    // 拦截重复调用
                    boolean cant = DoubleCallInterceptor.intercept(methodName);
                    if (cant) {
                        String message = StringDecrypter.decryptToString(new byte[]{}, 29) + method.toGenericString();
                        LOG.e(ByteStringDecrypter.decryptToString(new byte[]{}, 145), message);
                        return null;
                    }
                }

                String tag = ByteStringDecrypter.decryptToString(new byte[]{}, 213);
                String format = StringDecrypter.decryptToString(new byte[]{}, 208) 
                        + method.toGenericString() 
                        + StringDecrypter.decryptToString(new byte[]{}, 67) 
                        + Helpers.isDynamicEnv();
                LOG.d(tag, format);

                String methodName = method.getName();
                // One method name marks the privacy state as passed, using the current appType.
                if (TextUtils.equals(StringDecrypter.decryptToString(new byte[]{}, 244), methodName)) {
                    SdkInitializer.getInstance().setInitState(true, appType);
                }

                // 获取设备ID
                if (getDeviceIdMethodNames().contains(method.getName())) {
                    // Fetched synchronously before queueing, with the application context stored
                    // by init.
                    MiitIds.getDeviceAvalidIds(appContext);
                }

                // 将调用加入队列
                MethodInvoker invoker = new MethodInvoker(method, args);
                // Every call that gets here is queued rather than invoked on client, even after
                // the client has loaded.
                clientLoader.enqueue(invoker);

                if (client == null) {
                    String errorMsg = StringDecrypter.decryptToString(new byte[]{}, 154) + method.toGenericString();
                    LOG.w(StringDecrypter.decryptToString(new byte[]{}, 136), errorMsg);
                }
                // Callers get null from every method, since no result comes back from the queued
                // call.
                return null;
            }
        };

        ClassLoader classLoader = SdkClientManager.class.getClassLoader();
        Class<?>[] interfaces = {ISdkClient.class};
        // The proxy implements only ISdkClient and is defined in this class's loader, not the
        // plugin's.
        return (ISdkClient) Proxy.newProxyInstance(classLoader, interfaces, handler);
    }

    public static SdkClientManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public ISdkClient getProxyClient() {
        if (proxyClient == null) {
            proxyClient = createProxyClient();
        }
        return proxyClient;
    }

    public ClassLoader getClientClassLoader() {
        // The host loader before loading completes, and afterwards the loader that defined the
        // client class.
        return client == null ? SdkClientManager.class.getClassLoader() : client.getClass().getClassLoader();
    }

    /**
     * Order matters: configMap and appType are set before the proxy exists, and the proxy exists
     * before loading starts, so calls made during the load are queued.
     */
    public void init(Context context, String packageName, VivoConfigInfo configs) {
        SdkBootstrap.checkSdkInterfaces();

        // 初始化配置管理器
        ConfigManager.getInstance().init(context);

        StabilityReporter.StabilityRecord stabilityRecord = new StabilityReporter.StabilityRecord();
        long startTime = System.currentTimeMillis();

        // The application context is kept in place of the given one; the proxy uses it for device
        // ID fetches.
        appContext = context.getApplicationContext();

        // 开始监控稳定性
        StabilityMonitor.getInstance().start(context);

        // 注册Activity跟踪器
        if (activityCollector != null) {
            activityCollector.register(context);
        }

        // 添加配置项到config map
        configs.appendToMap(configMap);
        appType = configs.getAppType();
        SdkInitializer.getInstance().setInitState(configs.isPassPrivacy(), configs.getAppType());

        getProxyClient();

        // 配置主机名验证器
        configureHostnameVerifier(context);

        // 加载客户端
        ClientLoader clientLoader = new ClientLoader();
        ClientLoadCallback callback = new ClientLoadCallback(
            this, clientLoader, stabilityRecord, startTime, context, packageName, configs);
            
        clientLoader.loadClient(context, callback, configs.getAppType());
        // Taken after loadClient returns, so it covers whatever part of the load runs
        // synchronously on this thread.
        stabilityRecord.totalMillis = System.currentTimeMillis() - startTime;

    }

    /**
     * Replaces the process-wide default HostnameVerifier only when a config switch differs from
     * its skip value and this app's package name appears in a configured list; otherwise the
     * existing default stays.
     */
    private void configureHostnameVerifier(Context context) {
        try {
            boolean skip = TextUtils.equals(
                    ConfigManager.getInstance().getConfig(
                            ByteStringDecrypter.decryptToString(new byte[]{}, 33),
                            ByteStringDecrypter.decryptToString(new byte[]{}, 241)),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 188));

            if (skip) {
                return;
            }

            String packageNames = ConfigManager.getInstance().getConfig(
                    StringDecrypter.decryptToString(new byte[]{}, 223),
                    "");

            // A plain substring test on the configured string: a list holding "com.a.bc" also
            // matches the package "com.a.b".
            if (!packageNames.contains(context.getPackageName())) {
                return;
            }

            String hostNames = ConfigManager.getInstance().getConfig(
                    ByteStringDecrypter.decryptToString(new byte[]{}, 195),
                    "");

            // Captured before replacement so the wrapper can fall back to it.
            final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Also a substring test: a configured value "x.y.z" rejects the host "y.z"
                    // outright with an error log.
                    if (!TextUtils.isEmpty(hostNames) && hostNames.contains(hostname)) {
                        LOG.e(StringDecrypter.decryptToString(new byte[]{}, 127),
                                StringDecrypter.decryptToString(new byte[]{}, 201));
                        return false;
                    }

                    try {
                        // Otherwise this manager's verifier decides; the captured verifier is used
                        // only if that call throws, and a null one rejects.
                        return getHostnameVerifier(SdkClientManager.this).verify(hostname, session);
                    } catch (Exception e) {
                        return platformVerifier != null && platformVerifier.verify(hostname, session);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while reading config or installing the verifier is logged, and the default
            // in place at that moment stays.
            LOG.e(StringDecrypter.decryptToString(new byte[]{}, 7),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 87),
                    e);
        }
    }

    public void setInitCallback(SdkInitCallback callback) {
        this.initCallback = callback;
    }

    public void putConfig(String key, String value) {
        configMap.put(key, value);
    }

    public void startClient(Context context, String packageName, VivoConfigInfo configs) {
        // Merged again, so keys from these configs overwrite any stored earlier by init or
        // putConfig.
        configs.appendToMap(configMap);
        // sdkClient is whatever ClientLoadCallback stored, so it is null if loading hasn't
        // finished; the inline callback only logs.
        clientLoader.init(sdkClient, context, packageName, configMap, new SdkInitCallback() {
            @Override
            public void onInitFinished() {
                LOG.i(StringDecrypter.decryptToString(new byte[]{}, 236),
                        StringDecrypter.decryptToString(new byte[]{}, 137));
            }
        }, configs.getInitCallback());
    }

    public void reportEvent(Context ctx, String pkg, String version) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ByteStringDecrypter.decryptToString(new byte[]{}, 59),
                ByteStringDecrypter.decryptToString(new byte[]{}, 142));
        params.put(ByteStringDecrypter.decryptToString(new byte[]{}, 26), pkg);
        params.put(ByteStringDecrypter.decryptToString(new byte[]{}, 165), version);
        // The last parameter takes one of two fixed values, chosen by whether pkg equals one fixed
        // package name.
        params.put(StringDecrypter.decryptToString(new byte[]{}, 238),
                TextUtils.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 178), pkg)
                        ? StringDecrypter.decryptToString(new byte[]{}, 20)
                        : ByteStringDecrypter.decryptToString(new byte[]{}, 217));

        StatsReporter.reportWithDefaults(params, ctx);
    }

    /**
     * One-shot: unregisters the tracker, returns what it gathered and drops it, so each later call
     * returns a new empty array.
     */
    public SparseArray<ActivityInfo> collectActivities(Context context) {
        if (activityCollector == null) {
            return new SparseArray<ActivityInfo>();
        }

        activityCollector.unregister(context);
        SparseArray<ActivityInfo> result = activityCollector.getActivities();
        activityCollector = null;
        return result;
    }

    /**
     * Static accessors through which the callbacks in this package read and write this instance's
     * private state.
     */
    public static HostnameVerifier getHostnameVerifier(SdkClientManager manager) {
        return manager.hostnameVerifier;
    }

    public static Context getAppContext(SdkClientManager manager) {
        return manager.appContext;
    }

    public static ISdkClient getClient(SdkClientManager manager) {
        return manager.client;
    }

    public static ISdkClient setClient(SdkClientManager manager, ISdkClient client) {
        // Returns the assigned value, so the call can be used as an expression.
        return manager.client = client;
    }

    public static SdkInitCallback getInitCallback(SdkClientManager manager) {
        return manager.initCallback;
    }

    public static ISdkClient setSdkClient(SdkClientManager manager, ISdkClient client) {
        return manager.sdkClient = client;
    }

    public static TaskDispatcher getClientLoader(SdkClientManager manager) {
        return manager.clientLoader;
    }

    public static Map getConfigMap(SdkClientManager manager) {
        return manager.configMap;
    }

    public static Set getBlockedMethodNames() {
        return blockedMethodNames;
    }

    public static Set getDeviceIdMethodNames() {
        return deviceIdMethodNames;
    }

    public static int getAppType(SdkClientManager manager) {
        return manager.appType;
    }

    /**
     * INSTANCE is created when InstanceHolder is first used; class initialisation runs once, so
     * every getInstance call returns the same object.
     */
    public static class InstanceHolder {
        private static final SdkClientManager INSTANCE = new SdkClientManager();

        public static SdkClientManager getInstance() {
            return INSTANCE;
        }
    }
}
