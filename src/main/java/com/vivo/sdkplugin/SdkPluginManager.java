/*
 * Runs a server-driven countdown that ends by starting an activity inside the host app. init
 * stores the context, app key and network flag, then requests config. Responses from either config
 * or info requests go through onInfoLoaded, which runs on the main looper. A status-1 result
 * either launches at once or starts a RefreshTimer and posts a repeating info refresh every
 * delayMinutes. When the timer finishes, it calls launchActivity, which either reports and ends
 * the process or reports and starts the intent. The configResult, timer, delayMinutes and
 * isLaunched fields are shared across these steps.
 */
package com.vivo.sdkplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.auth.AccountManager;
import com.vivo.unionsdk.cache.ConfigStore;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.request.DataListener;
import com.vivo.unionsdk.request.DataLoadError;
import com.vivo.unionsdk.request.DataLoader;
import com.vivo.unionsdk.request.ResponseData;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;
import com.vivo.unionsdk.utils.UrlHelpers;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.sdkplugin.model.ConfigResult;
import com.vivo.sdkplugin.parser.PayInfoParser;

import java.util.HashMap;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class SdkPluginManager {

    /**
     * Used as the refresh delay until a result with a positive interval replaces it.
     */
    private static final long DEFAULT_COUNTDOWN_MINUTES = 10;

    /**
     * Starts non-null, so launchActivity and requestInfo can read it before any response arrives.
     * Only a status-1 result replaces it.
     */
    private ConfigResult configResult = new ConfigResult();
    /**
     * Minutes between info refreshes; for example, 10 becomes a postDelayed of 600000 ms.
     */
    private long delayMinutes = DEFAULT_COUNTDOWN_MINUTES;
    private RefreshTimer timer;
    private String appKey;
    private Context context;

    /**
     * Set only after startActivity returns, so later timer finishes or zero-minute results return
     * early. Nothing in this class resets it.
     */
    private boolean isLaunched = false;
    /**
     * Starts true and is overwritten by init. While true, launchActivity takes the first branch
     * without checking the network.
     */
    private boolean skipNetCheck = true;

    private Runnable refreshTask;
    /**
     * Posted work, including the delayed kill, refreshes and result handling, runs on the main
     * looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("LongLOGTag")
    public void launchActivity() {
        String key = KeyedDecryptor.decrypt(new byte[]{}, 64);
        String value = String.valueOf(AccountManager.getInstance().hasResumedActivity());
        LOG.i(AgreementHolder.decrypt(new byte[]{}, 15) , key + value);

        // The guard comes after the log line, so each call still logs even once the launch has
        // happened.
        if(isLaunched) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(AgreementHolder.decrypt(new byte[]{}, 20), KeyedDecryptor.decrypt(new byte[]{}, 202));

        // Without a resumed activity: report, then end the process shortly after
        if (! AccountManager.getInstance().hasResumedActivity()) {
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 134), KeyedDecryptor.decrypt(new byte[]{}, 243));
            StatsReporter.reportWithDefaults(params, context);
            // The kill runs 2000 ms later on the main looper, and isLaunched stays false on this
            // path.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Helpers.killCurrentProcess();
                }
            }, 2000);
            return;
        }

        try {
            Intent intent = new Intent(AgreementHolder.decrypt(new byte[]{}, 67));
            HashMap<String, String> params1 = new HashMap<String, String>();
            // The first branch sends code 1004, plus the launch param when configResult is
            // non-null. The other branch sends code 1001. Both branches also get the package name
            // at the put after the report.
            if (skipNetCheck || (! NetworkUnit.isNetConnected(context))) {
                params.put(AgreementHolder.decrypt(new byte[]{}, 177), AgreementHolder.decrypt(new byte[]{}, 60));
                params1.put(KeyedDecryptor.decrypt(new byte[]{}, 169), String.valueOf(1004));
                if (configResult != null) {
                    params1.put(KeyedDecryptor.decrypt(new byte[]{}, 237), configResult.getLaunchParam());
                }
                params1.put(AgreementHolder.decrypt(new byte[]{}, 196), context.getPackageName());
            } else {
                params.put(AgreementHolder.decrypt(new byte[]{}, 204) , KeyedDecryptor.decrypt(new byte[]{}, 134));
                params1.put(KeyedDecryptor.decrypt(new byte[]{}, 146), KeyedDecryptor.decrypt(new byte[]{}, 21));
                params1.put(AgreementHolder.decrypt(new byte[]{}, 109), KeyedDecryptor.decrypt(new byte[]{}, 40));
                params1.put(KeyedDecryptor.decrypt(new byte[]{}, 144), String.valueOf(1001));
            }

            StatsReporter.reportWithDefaults(params, context);
            params1.put(KeyedDecryptor.decrypt(new byte[]{}, 83), context.getPackageName());
            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(UrlHelpers.appendParams(AgreementHolder.decrypt(new byte[]{}, 53), params1)));
            // Limits intent resolution to the host app's own package.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
            isLaunched = true;
        } catch (Exception e) {
            String key3 = AgreementHolder.decrypt(new byte[]{}, 39) + e;
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 117), key3);
        }
    }

    /**
     * The reported flag belongs to each timer instance, so a replacement timer created by a later
     * refresh can show the toast again.
     */
    public class RefreshTimer extends DirectSession {
        private boolean reported = false;
        public RefreshTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint("LongLOGTag")
        public void onTick(long millis) {
            String key = AgreementHolder.decrypt(new byte[]{}, 1) + millis;
            LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 43) , key);
            // Remaining time rounded up to whole minutes; notify once at ten
            int millisToMinutes = (int) ((millis + 59999L) / 60000L);
            if (millisToMinutes == 10 && !reported) {
                reported = true;
                // The toast text comes from ConfigStore with a fallback default; showToast drops
                // it when no activity is resumed.
                String key1 = new ConfigStore(getContext(SdkPluginManager.this))
                        .getString(AgreementHolder.decrypt(new byte[]{}, 139),
                                AgreementHolder.decrypt(new byte[]{}, 20));
                showToastFor(SdkPluginManager.this, key1);
            }
        }

        @Override
        @SuppressLint("LongLOGTag")
        public void onFinish() {
            LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 237) , KeyedDecryptor.decrypt(new byte[]{}, 245));
            // Repeated finishes are harmless because launchActivity returns once isLaunched is
            // set.
            launchActivity();
        }
    }

    private void rescheduleTask() {
        try {
            // Removing the pending task before posting a new one keeps a single refresh chain. Any
            // exception is only logged.
            mainHandler.removeCallbacks(refreshTask);
        } catch(Exception e) {
            String key = AgreementHolder.decrypt(new byte[]{}, 234) + e;
            LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 72), key);
        }

        refreshTask = new Runnable() {
            @Override
            public void run() {
                refreshInfoFor(SdkPluginManager.this);
            }
        };
        // The long literal keeps the multiplication in long arithmetic, so a large minute count
        // does not overflow int.
        mainHandler.postDelayed(refreshTask, delayMinutes * 60000L);
    }

    public static SdkPluginManager getInstance() {
        // INSTANCE is built when SingletonHolder is first loaded, which happens on the first call
        // here.
        return SingletonHolder.INSTANCE;
    }

    /**
     * These static forwarders let the anonymous and inner classes reach private members through an
     * explicit instance.
     */
    public static void showToastFor(SdkPluginManager instance, String text) {
        instance.showToast(text);
    }

    private void showToast(final String msg) {
        // Toasts appear only while an activity is resumed; otherwise the message is silently
        // dropped.
        if (!AccountManager.getInstance().hasResumedActivity()) {
            return;
        }

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static RefreshTimer getTimer(SdkPluginManager instance) {
        return instance.timer;
    }

    public static RefreshTimer setTimer(SdkPluginManager instance, RefreshTimer refreshTimer) {
        return instance.timer = refreshTimer;
    }

    public static long setDelayMinutes(SdkPluginManager instance, long minutes) {
        return instance.delayMinutes = minutes;
    }

    public static ConfigResult setConfigResult(SdkPluginManager instance, ConfigResult result) {
        return instance.configResult = result;
    }

    @SuppressLint("LongLOGTag")
    public void init(Context context, String appKey, boolean skipNet) {
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 223), AgreementHolder.decrypt(new byte[]{}, 172));
        this.context = context;
        this.appKey = appKey;
        this.skipNetCheck = skipNet;
        requestConfig();
    }

    public void requestConfig() {
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 74), KeyedDecryptor.decrypt(new byte[]{}, 237));

        HashMap<String, String> params = new HashMap<String, String>();
        putCommonParams(params);

        // A failure schedules a retry after delayMinutes. A success goes through the same result
        // handling that info responses use.
        DataLoader.load(ResourceLookup.CONFIG_URL, params, new DataListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                LOG.i(AgreementHolder.decrypt(new byte[]{}, 49), KeyedDecryptor.decrypt(new byte[]{}, 65) + error.toString());
                rescheduleFor(SdkPluginManager.this);
            }

            @Override
            public void onDataLoadSucceeded(ResponseData responseData) {
                LOG.i(AgreementHolder.decrypt(new byte[]{}, 40), AgreementHolder.decrypt(new byte[]{}, 189));
                handleInfoFor(SdkPluginManager.this, responseData);
            }
        }, new PayInfoParser());
    }

    private void requestInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        putCommonParams(params);
        // The request id and status are sent only once configResult has a non-empty request id.
        // The default ConfigResult may have none.
        if (configResult != null && (! TextUtils.isEmpty(configResult.getRequestId()))) {
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 87) , configResult.getRequestId());
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 22) , String.valueOf(configResult.getStatus()));
        }

        DataLoader.load(ResourceLookup.INFO_URL, params, new DataListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                rescheduleFor(SdkPluginManager.this);
            }

            @Override
            public void onDataLoadSucceeded(ResponseData responseData) {
                handleInfoFor(SdkPluginManager.this, responseData);
            }
        }, new PayInfoParser());
    }

    private void putCommonParams(HashMap<String, String> params) {
        params.put(AgreementHolder.decrypt(new byte[]{}, 123), appKey);
        // This extra pair is added only on devices where isVivoMobile returns false.
        if (!Helpers.isVivoMobile()) {
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 132), KeyedDecryptor.decrypt(new byte[]{}, 200) );
        }
        String pkgName = context.getPackageName();
        params.put(KeyedDecryptor.decrypt(new byte[]{}, 175) , pkgName);
        params.put(AgreementHolder.decrypt(new byte[]{}, 200), KeyedDecryptor.decrypt(new byte[]{}, 154));
        UrlHelpers.appendDeviceParams(context, params);
    }

    public static class SingletonHolder {
        public static final SdkPluginManager INSTANCE = new SdkPluginManager();
    }

    public static void refreshInfoFor(SdkPluginManager instance) {
        instance.requestInfo();
    }

    public static void rescheduleFor(SdkPluginManager instance) {
        instance.rescheduleTask();
    }

    public static void handleInfoFor(SdkPluginManager instance, ResponseData responseData) {
        instance.onInfoLoaded(responseData);
    }

    /**
     * Runs on whichever thread delivers the callback, then hands the work to the main looper, so
     * field updates and timer creation happen there.
     */
    private void onInfoLoaded(final ResponseData responseData) {
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 51), KeyedDecryptor.decrypt(new byte[]{}, 53));

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-ConfigResult response, or a status other than 1, returns here without
                // rescheduling, so this path posts no further refresh.
                if (!(responseData instanceof ConfigResult)) {
                    return;
                }

                ConfigResult result = (ConfigResult) responseData;
                int cached = result.getStatus();
                if (cached != 1) {
                    return;
                }

                setConfigResult(SdkPluginManager.this, result);
                int nextIsLaterToMinutes = result.getRemainingMinutes();
                // Zero or negative remaining minutes launch at once, with no timer started and no
                // refresh posted.
                if (nextIsLaterToMinutes <= 0) {
                    launchActivity();
                    return;
                }

                int interval = result.getIntervalMinutes();
                // A non-positive interval keeps the previous delay.
                if (interval > 0) {
                    setDelayMinutes(SdkPluginManager.this, interval);
                }

                if (getTimer(SdkPluginManager.this) != null) {
                    // Cancels the old timer so only one countdown runs at a time.
                    getTimer(SdkPluginManager.this).cancel();
                }

                // Count down to the launch, ticking every half minute
                setTimer(SdkPluginManager.this, new RefreshTimer(nextIsLaterToMinutes * 60000L, 30000L));
                // For example, 15 remaining minutes gives a 900000 ms countdown with a tick every
                // 30000 ms, and the toast appears once the rounded value reaches 10.
                getTimer(SdkPluginManager.this).start();
                // The next refresh can change the remaining time, and its result replaces this
                // timer.
                rescheduleFor(SdkPluginManager.this);
            }
        });
    }

    public static Context getContext(SdkPluginManager instance) {
        return instance.context;
    }
}
