/*
 * Keeps one manager that supplies a device identifier and obtains a server-issued one. runPollTask
 * starts pollTask, which waits out the remote retry budget and then hands the manager's Config to
 * a ConfigTask. That task calls back into getParams and getKey, because the manager is that
 * Config's ParamProvider and KeyProvider. serverCallback receives the reply, and
 * handleServerResponse stores the new id in DeviceInfo and ContextHolder.serverId, which
 * getDeviceId then prefers over every other source.
 */
package com.vivo.mobilead.antifraud.identity;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.codec.HexCodec;
import com.vivo.mobilead.antifraud.codec.IoUtils;
import com.vivo.mobilead.antifraud.report.ContextHolder;
import com.vivo.mobilead.antifraud.report.CrashReporter;
import com.vivo.mobilead.antifraud.config.RemoteConfig;
import com.vivo.mobilead.antifraud.config.ServerConfigProvider;
import com.vivo.mobilead.antifraud.config.cache.ResponseCache;
import com.vivo.mobilead.antifraud.config.store.ConfigStore;
import com.vivo.mobilead.antifraud.device.DeviceState;
import com.vivo.mobilead.antifraud.net.HttpClient;
import com.vivo.mobilead.antifraud.task.Task;
import com.vivo.mobilead.antifraud.task.TaskScheduler;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONObject;

public class DeviceIdManager implements ParamProvider, KeyProvider {

    /**
     * Built once in the constructor and reused by every pollTask run, so its cached id and key
     * persist between requests.
     */
    private Config idTask;
    /**
     * Passed into idTask by the constructor, so its request field describes the id request
     * currently in flight.
     */
    private HttpClient.Callback<Object> serverCallback = new HttpClient.Callback<Object>(true, 2) {
        @Override
        public final void onResponse(String body) {
            try {
                JSONObject json = new JSONObject(body);
                // Only 1100 is a success; other codes go to onFailure, while a body that is not
                // JSON or lacks the code field throws and is dropped without any report.
                int resultCode = json.getInt(StringDecoder.decode(new byte[]{}, 95));
                if (resultCode != 1100) {
                    onFailure("", resultCode);
                    return;
                }
                // Even with 1100, a request flagged serverDown reports ERROR_SERVER (-3) instead
                // of reading an id.
                if (this.request.serverDown) {
                    VivoAntiFraud.getServerIdCallback().onError(DeviceIdManager.ERROR_SERVER);
                } else if (!DeviceIdManager.this.handleServerResponse(json)) {
                    onFailure("", resultCode);
                }
            } catch (Exception unused) {
            }
        }

        @Override
        public final boolean onFailure(String message, int code) {
            // The payload is replaced with a fresh OAID only while another attempt remains: with
            // maxAttempts 2, attempt 0 gets the new payload and attempt 1 does not.
            if (code == 1902) {
                if (this.request.attempt + 1 < this.request.maxAttempts) {
                    String oaidWithFlag = OaidProvider.getInstance().getOaidWithFlag(VivoAntiFraud.option.isSecure() ? 1 : 0);
                    this.request.payload = oaidWithFlag.getBytes();
                }
            }
            // The base callback decides whether the failure is final. Only then is the last
            // payload cached with its url and a mapped code reported, for example 3 becomes
            // ERROR_INVALID (-2) and 1902 becomes ERROR_SERVER (-3).
            boolean failedForGood = super.onFailure(message, code);
            if (failedForGood) {
                ResponseCache.getInstance().save(new String(this.request.payload), this.request.url);
                // codes 0/1 map to unknown, 2/3 to invalid, everything else to a server error
                int mapCode = code != 0 && code != 1
                        ? code != 2 && code != 3 ? DeviceIdManager.ERROR_SERVER : DeviceIdManager.ERROR_INVALID
                        : DeviceIdManager.ERROR_UNKNOWN;
                if (VivoAntiFraud.getServerIdCallback() != null) {
                    VivoAntiFraud.getServerIdCallback().onError(mapCode);
                }
            }
            return failedForGood;
        }
    };
    private Task pollTask = new Task(true, 1) {
        @Override
        public final void run() {
            try {
                // With getRetryTimes 3, runs counting 1, 2 and 3 reschedule and the fourth,
                // counting 4, falls through. A null config, zero retries or a blocked device skip
                // the wait entirely.
                RemoteConfig config = ServerConfigProvider.getInstance().getConfig();
                // reschedule once a second while the remote retry budget lasts
                if (config != null
                        && config.getRetryTimes() > 0
                        && !DeviceState.isBlocked()
                        && DeviceIdManager.getRetryCount(DeviceIdManager.this)
                        .incrementAndGet() <= config.getRetryTimes()) {
                    TaskScheduler.getInstance().schedule(this, 1, 1000L, false);
                    return;
                }
                // Resetting here lets the next runPollTask call wait out the full budget again.
                DeviceIdManager.getRetryCount(DeviceIdManager.this).set(0);
                Config idConfig = DeviceIdManager.getIdTask(DeviceIdManager.this);
                boolean forceRefresh = idConfig.forceRefresh;
                // When requests are disabled, the run ends with nothing sent. Otherwise
                // forceRefresh and retryLimit fill ConfigTask's async and type arguments.
                if (VivoAntiFraud.option.isRequestEnabled()) {
                    new ConfigTask(idConfig, forceRefresh, idConfig.retryLimit, false, 0L, false).start();
                }
            } catch (Exception unused) {
            }
        }
    };
    /**
     * Counter for rescheduled polling runs, reached by pollTask through getRetryCount.
     */
    private AtomicInteger retryCount;

    private static int ERROR_DEFAULT = -4;
    private static final String placeholder = null;
    /**
     * Codes given to the server id callback; onResponse and onFailure pick among these three.
     */
    private static final int ERROR_INVALID = -2;
    private static final int ERROR_SERVER = -3;
    private static final int ERROR_UNKNOWN = -1;


    /**
     * Field initializers run before this body, so serverCallback is already set when it is handed
     * to the Config. Every request built from idTask reads getParams and getKey when it is sent.
     */
    private DeviceIdManager() {
        this.retryCount = new AtomicInteger(0);
        this.idTask = new Config(this, this, true, 1, serverCallback, "");
    }

    /**
     * The byte argument is not used; SingletonHolder calls this constructor to build the single
     * instance.
     */
    public DeviceIdManager(byte b) {
        this();
    }

    /**
     * Static accessors let the anonymous pollTask reach the private fields of its enclosing
     * manager.
     */
    public static AtomicInteger getRetryCount(DeviceIdManager manager) {
        return manager.retryCount;
    }

    public static Config getIdTask(DeviceIdManager manager) {
        return manager.idTask;
    }

    /**
     * Per-request state: the providers that refresh the id and key, the values they last returned,
     * and the callback for the reply.
     */
    public static class Config {
        private String cachedId;
        private String cachedKey;
        boolean forceRefresh;
        private ParamProvider callback;
        int retryLimit;
        private KeyProvider taskProvider;
        HttpClient.Callback<?> responseCallback;
        private static boolean isBlocked = false;
        private static boolean secureEnabled = false;
        private static String packageName = "com.vivo.mobilead.antifraud";
        private static String buildType = "release";
        private String serverTag;
        private static String serverIdCache = "";
        private static int errorCode = -1;
        private static String tagPrefix = "";

        public Config() {
        }

        /**
         * Only the providers, callback and tag come from arguments; forceRefresh is always true
         * and retryLimit always 1, whatever z and i are.
         */
        public Config(ParamProvider provider, KeyProvider keyProvider, boolean z, int i, HttpClient.Callback<?> callback, String tag) {
            this.cachedId = null;
            this.cachedKey = null;
            this.callback = provider;
            this.taskProvider = keyProvider;
            this.forceRefresh = true;
            this.retryLimit = 1;
            this.responseCallback = callback;
            this.serverTag = tag;
        }

        public static ParamProvider getCallback(Config config) {
            return config.callback;
        }

        /**
         * Both setters return the value they store, so a caller can assign and use it in one
         * expression.
         */
        public static String setCachedId(Config config, String id) {
            config.cachedId = id;
            return id;
        }

        /**
         * Starts a request only when VivoAntiFraud.option enables requests; execute passes
         * forceRefresh as the refresh flag.
         */
        private void runTask(boolean refresh) {
            if (VivoAntiFraud.option.isRequestEnabled()) {
                new ConfigTask(this, refresh, retryLimit, false, 0L, false).start();
            }
        }

        public static String getCachedKey(Config config) {
            return config.cachedKey;
        }

        public static String getCachedId(Config config) {
            return config.cachedId;
        }

        public static KeyProvider getTaskProvider(Config config) {
            return config.taskProvider;
        }

        public static String setCachedKey(Config config, String key) {
            config.cachedKey = key;
            return key;
        }

        public final void execute() {
            runTask(this.forceRefresh);
        }
    }

    /**
     * Returns null for an empty path and substitutes a default for an empty base. A path that
     * already has the full-url prefix is returned unchanged.
     */
    public static String joinUrl(String base, String path, boolean z) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (TextUtils.isEmpty(base)) {
            base = ByteStringDecrypter.decryptToString(new byte[]{}, 72);
        }
        if (path.startsWith(StringDecoder.decode(new byte[]{}, 127))) {
            return path;
        }
        // A base with this prefix is joined to the path directly. Otherwise, a base equal to the
        // path is replaced by another default, and a prefix chosen by z is placed in front of base
        // plus path.
        if (base.startsWith(StringDecoder.decode(new byte[]{}, 192))) {
            base = new StringBuilder().append(base).append(path).toString();
        } else {
            if (base.equals(path)) {
                base = ByteStringDecrypter.decryptToString(new byte[]{}, 32);
            }
            base = z ? new StringBuilder(StringDecoder.decode(new byte[]{}, 206)).append(base).append(path).toString() : new StringBuilder(StringDecoder.decode(new byte[]{}, 188)).append(base).append(path).toString();
        }
        return base;
    }

    /**
     * The holder class is initialized on the first call, which builds INSTANCE exactly once.
     */
    public static DeviceIdManager getInstance() {
        return DeviceIdManager.SingletonHolder.getInstance();
    }

    /**
     * Saves only when both values are present and non-negative, since a missing key yields -1. For
     * example, enabled 1 with no retry key stores nothing. Note that ConfigStore.save takes the
     * retry count first.
     */
    private static void applyConfigSwitch(JSONObject json) {
        int enabled = json.optInt(StringDecoder.decode(new byte[]{}, 90), -1);
        int retryTimes = json.optInt(ByteStringDecrypter.decryptToString(new byte[]{}, 159), -1);
        if (enabled >= 0 && retryTimes >= 0) {
            ConfigStore.getInstance().save(retryTimes, enabled);
        }
    }

    /**
     * Each call starts its own thread; nothing limits how many requests run at once.
     */
    public final void requestDeviceId(VivoAntiFraud.IDeviceIdCallback callback, boolean refresh) {
        new Thread(new DeviceIdRequest(this, refresh, callback)).start();
    }

    /**
     * Reads the nested data object, stores its config values under the same non-negative rule as
     * applyConfigSwitch, and succeeds only when the id is non-empty. False makes serverCallback
     * call onFailure.
     */
    public final boolean handleServerResponse(JSONObject json) {
        boolean handled = false;
        String serverId;
        int enabled;
        int retryTimes;
        try {
            json = json.getJSONObject(HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 148)));
            serverId = json.optString(HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 41)));
            enabled = json.optInt(ByteStringDecrypter.decryptToString(new byte[]{}, 207), -1);
            retryTimes = json.optInt(ByteStringDecrypter.decryptToString(new byte[]{}, 86), -1);
            if (enabled >= 0 && retryTimes >= 0) {
                ConfigStore.getInstance().save(retryTimes, enabled);
            }
            if (TextUtils.isEmpty(serverId)) {
                return handled;
            }
        } catch (Exception unused) {
            return handled;
        }
        // Once an id is found, the method returns true even if storing it or notifying throws, so
        // a failure in these later steps never causes a retry.
        try {
            DeviceInfo.getInstance().save(serverId);
            if (VivoAntiFraud.getServerIdCallback() != null) {
                // The in-memory id is set only when a server id callback is registered; otherwise
                // getDeviceId falls back to DeviceInfo.
                ContextHolder.serverId = serverId;
                VivoAntiFraud.getServerIdCallback().onSuccess(new StringBuilder(ByteStringDecrypter.decryptToString(new byte[]{}, 157)).append(serverId).toString());
            }
            TaskScheduler.flush();
        } catch (Exception unused) {
        }
        return true;
    }

    /**
     * Returns the first source that yields a value, each with its own prefix: the in-memory server
     * id, the stored id (then cached in memory), the plain OAID, and then the OAID with the secure
     * flag. Synchronized, so the check and the cache write on the stored-id path happen together.
     */
    public final synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(ContextHolder.serverId)) {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 108)).append(ContextHolder.serverId).toString();
        }
        String savedDeviceId = DeviceInfo.getInstance().getFirstAvailable();
        if (!TextUtils.isEmpty(savedDeviceId)) {
            ContextHolder.serverId = savedDeviceId;
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 225)).append(ContextHolder.serverId).toString();
        }
        String oaid = OaidProvider.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            return new StringBuilder(ByteStringDecrypter.decryptToString(new byte[]{}, 57)).append(oaid).toString();
        }
        String oaidWithFlag;
        VivoAntiFraud.VivoOption vivoOption = VivoAntiFraud.option;
        // Without options the secure flag cannot be read, so an encoded crash report for an
        // IllegalAccessException is returned instead. If building it fails, a Base64 of the
        // message and the error is returned.
        if (vivoOption == null) {
            String message = HexCodec.decodeHex(ByteStringDecrypter.decryptToString(new byte[]{}, 12));
            try {
                return new StringBuilder(StringDecoder.decode(new byte[]{}, 254)).append(IoUtils.encodeBytes(CrashReporter.getInstance().buildReport(new IllegalAccessException(message)).getBytes())).toString();
            } catch (Exception e) {
                return new StringBuilder(StringDecoder.decode(new byte[]{}, 35)).append(Base64.encodeToString((message + StringDecoder.decode(new byte[]{}, 201) + e).getBytes(), 0)).toString();
            }
        }
        int secureFlag;
        if (vivoOption.isSecure()) {
            secureFlag = 1;
        } else {
            secureFlag = 0;
        }
        // Unlike getParams, bit 1 is never set here; secure mode gives flag 1 whatever the remote
        // config says.
        oaidWithFlag = OaidProvider.getInstance().getOaidWithFlag(secureFlag | 0);
        if (!TextUtils.isEmpty(oaidWithFlag)) {
            try {
                return new StringBuilder(StringDecoder.decode(new byte[]{}, 122)).append(IoUtils.encodeBytes(oaidWithFlag.getBytes())).toString();
            } catch (Exception e) {
                // If encoding the OAID throws, the error becomes an encoded crash report; if that
                // also fails, the Base64 of the exception text is returned.
                try {
                    return new StringBuilder(ByteStringDecrypter.decryptToString(new byte[]{}, 195)).append(IoUtils.encodeBytes(CrashReporter.getInstance().buildReport(e).getBytes())).toString();
                } catch (Exception e2) {
                    return new StringBuilder(StringDecoder.decode(new byte[]{}, 22)).append(Base64.encodeToString(e2.toString().getBytes(), 0)).toString();
                }
            }
        }
        // No source gave a value, so a crash report for an IllegalStateException is returned,
        // falling back to Base64 of the IOException text.
        try {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 205)).append(IoUtils.encodeBytes(CrashReporter.getInstance().buildReport(new IllegalStateException()).getBytes())).toString();
        } catch (IOException e3) {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 83)).append(Base64.encodeToString(e3.toString().getBytes(), 0)).toString();
        }
    }

    /**
     * Supplies the request body that ConfigTask sends. Secure mode with no remote config gives
     * flag 3, while non-secure mode with the config disabled gives 0. Unlike getDeviceId, it reads
     * VivoAntiFraud.option without a null check.
     */
    @Override
    public String getParams() {
        int configEnabled;
        RemoteConfig config = ServerConfigProvider.getInstance().getConfig();
        if (config == null) {
            configEnabled = 1;
        } else if (config.isEnabled()) {
            configEnabled = 1;
        } else {
            configEnabled = 0;
        }
        // bit 0: secure mode, bit 1: remote config missing or enabled
        return OaidProvider.getInstance().getOaidWithFlag(((VivoAntiFraud.option.isSecure() ? 1 : 0) | 0) | (configEnabled != 0 ? 2 : 0));
    }

    /**
     * Restarts the same pollTask object, so overlapping calls share one retryCount.
     */
    public final void runPollTask() {
        this.pollTask.start();
    }

    /**
     * Read from options on every request, then passed by ConfigTask to HttpConfig.create.
     */
    @Override
    public String getKey() {
        return VivoAntiFraud.option.getKey();
    }

    public static final class SingletonHolder {
        private static final DeviceIdManager INSTANCE = new DeviceIdManager((byte) 0);

        private SingletonHolder() {
        }

        public static DeviceIdManager getInstance() {
            return INSTANCE;
        }
    }
}
