/*
 * BaseSdkClient gives ISdkClient a default behaviour that subclasses build on. initSdk loads the
 * caller's map into configInfo, records the init state, and then validates the thread and process.
 * Only in the configured process does it start the subsystems in order and install hooks; the hook
 * task loads plugins, moves ActivityStateManager to state 2 and calls sdkCallback. Several methods
 * are empty so that subclasses can override them. Subclasses read isOtherProcess and configInfo
 * after calling super.initSdk.
 */
package com.vivo.unionsdk.client;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.auth.AuthSession;
import com.vivo.unionsdk.auth.SdkInitializer;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.manifest.SdkBootstrap;
import com.vivo.unionsdk.cache.ConfigManager;
import com.vivo.unionsdk.call.handler.CallHandlerFactory;
import com.vivo.unionsdk.plugin.PluginLoader;
import com.vivo.unionsdk.dynamic.client.hook.HookInstaller;
import com.vivo.unionsdk.dynamic.client.internal.HostContext;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public abstract class BaseSdkClient implements ISdkClient {
    /**
     * Filled by fromMap at the start of initSdk and later adjusted by checkProcess (app type -1
     * becomes 1); subclasses pass this same object on after the base init.
     */
    protected VivoConfigInfo configInfo = new VivoConfigInfo();
    // Set when the SDK is initialised outside the configured process.
    protected boolean isOtherProcess;

    // Validates the init call and flags whether the current process is the configured one.
    private boolean checkProcess(Context context, String str, VivoConfigInfo vivoConfigInfo) {
        // Runs after initSdk has already called fromMap and setInitState, so a call off the main
        // thread throws only after those two steps have taken effect.
        if (Looper.myLooper() != context.getMainLooper()) {
            throw new IllegalArgumentException(ByteStringDecrypter.decryptToString(new byte[]{}, 234));
        }
        // str is the source id that initSdk later hands to AuthSession, so an empty id is rejected
        // before any subsystem starts.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(ByteStringDecrypter.decryptToString(new byte[]{}, 245));
        }
        String processName = vivoConfigInfo.getProcessName();
        // With no configured name, the package name is the expected process, following Android
        // process naming: for package com.example.game the main process "com.example.game"
        // matches, but "com.example.game:remote" does not, so isOtherProcess is set.
        if (TextUtils.isEmpty(processName)) {
            processName = context.getPackageName();
        }
        // -1 marks an unset app type. initSdk reads getAppType for setInitState before this line
        // runs, so SdkInitializer still receives the -1.
        if (vivoConfigInfo.getAppType() == -1) {
            vivoConfigInfo.setAppType(1);
        }
        String currentProcessNameNew = Helpers.getCurrentProcessNameNew(context);
        LOG.d(StringDecoderA.decode(new byte[]{}, 204), StringDecoderA.decode(new byte[]{}, 98) + processName + StringDecoderA.decode(new byte[]{}, 146) + currentProcessNameNew);
        if (processName.equals(currentProcessNameNew)) {
            return true;
        }
        // The flag is never cleared, so it stays set for the life of this instance. initSdk
        // ignores the return value and reads the field instead.
        this.isOtherProcess = true;
        return false;
    }

    private void loadDeviceFlag(final Context context) {
        // The config key depends on whether Helpers reports this device type. The same string also
        // serves as the key in PackageStore.
        final String flag = Helpers.isVivoMobile()
                ? ByteStringDecrypter.decryptToString(new byte[]{}, 175)
                : StringDecoderA.decode(new byte[]{}, 10);
        ConfigManager.getInstance().refresh(context.getPackageName(), new ConfigManager.RefreshListener() {
            @Override
            public void onRefresh() {
                ConfigManager instance = ConfigManager.getInstance();
                // Runs only when ConfigManager delivers its refresh. An empty or missing config
                // stores false, and otherwise true is stored when the value contains either a
                // fixed marker or this device's product name.
                String config = instance.getConfig(flag, "");
                boolean matched = false;
                if (!TextUtils.isEmpty(config)) {
                    if (config.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 52)) || config.contains(Device.getProductName())) {
                        matched = true;
                    }
                }
                PackageStore.getInstance(context).putBoolean(flag, matched);
            }
        });
    }

    @Override
    public void cancelVibrate() {
    }

    @Override
    public void doAuthentication(AuthenticCallback authenticCallback, Activity activity, String str) {
        AuthSession.getInstance().startAuth(authenticCallback, activity, str);
    }

    @Override
    public void doCall(SdkCall sdkCall) {
        // The factory picks a handler for this call, and the handler receives this client so it
        // can call back into it.
        CallHandlerFactory.create(sdkCall).handle(this, sdkCall);
    }

    @Override
    public void gameVibrate(int i) {
    }

    @Override
    public void getChannelInfo(ChannelInfoCallback channelInfoCallback) {
        // Only registers the callback. ChannelInfoManager is initialised by initSdk, and only in
        // the configured process.
        ChannelInfoManager.getInstance().registerCallback(channelInfoCallback);
    }

    @Override
    public String getVersion() {
        return ByteStringDecrypter.decryptToString(new byte[]{}, 174);
    }

    @Override
    public void initSdk(Context context, String str, Map<String, String> map, SdkInitCallback sdkCallback, InitCallback initCallback) {
        final Map<String, String> map2 = map;
        this.configInfo.fromMap(map2);
        this.configInfo.setInitCallback(initCallback);
        // The privacy flag and app type come straight from the map that fromMap just parsed.
        SdkInitializer.getInstance().setInitState(this.configInfo.isPassPrivacy(), this.configInfo.getAppType());
        checkProcess(context, str, this.configInfo);
        // Start-up happens only in the configured process. ConfigManager is initialised on the
        // line before loadDeviceFlag asks it to refresh.
        if (!this.isOtherProcess) {
            Wave.init();
            SdkBootstrap.startDynamicLoad(context);
            ChannelInfoManager.getInstance().init(context);
            ConfigManager.getInstance().init(context);
            loadDeviceFlag(context);
            AuthSession.getInstance().setSourceId(str);
            // State 1 marks start-up in progress. State 2 is set only once the hook task runs, and
            // registerLoginInfo moves on from 2.
            ActivityStateManager.getInstance().setState(1);
            // map2 is captured by the task, which reuses the whole map for plugin loading. The
            // value passed here is null if the key is absent, per Map.get.
            HookInstaller.install(context, map2.get(ByteStringDecrypter.decryptToString(new byte[]{}, 90)), new SafetyTask() {
                @Override
                public void doTask() {
                    LOG.d(ByteStringDecrypter.decryptToString(new byte[]{}, 140), ByteStringDecrypter.decryptToString(new byte[]{}, 60));
                    PluginLoader.loadPlugins(HostContext.get(), map2);
                    ActivityStateManager.getInstance().setState(2);
                    // This is the only place sdkCallback is notified, so in another process this
                    // class never calls onInitFinished.
                    sdkCallback.onInitFinished();
                }
            });
        }
    }

    @Override
    public void jumpGameCenter(Activity activity) {
        // The activity's package name goes under two separate keys and is also passed directly to
        // JumpUtils; the other entries are fixed values.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 153), StringDecoderA.decode(new byte[]{}, 158));
        hashMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 29), activity.getPackageName());
        hashMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 197), activity.getPackageName());
        hashMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 213), StringDecoderA.decode(new byte[]{}, 203));
        hashMap.put(ByteStringDecrypter.decryptToString(new byte[]{}, 57), ByteStringDecrypter.decryptToString(new byte[]{}, 198));
        JumpUtils.jumpToGameCenter(activity, ByteStringDecrypter.decryptToString(new byte[]{}, 202), activity.getPackageName(), hashMap);
    }

    @Override
    public void onCrash(Throwable th) {
        StabilityMonitor.getInstance().reportException(th, true);
    }

    @Override
    public void onPrivacyAgreed(Context context) {
        // Hands off to SdkInitializer, whose privacy and app-type state was recorded by initSdk.
        SdkInitializer.getInstance().startSdk(context);
    }

    @Override
    public void payForGame(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
    }

    @Override
    public void paySign(Activity activity, SignPayInfo signPayInfo, SignPayResultCallback signPayResultCallback) {
    }

    @Override
    public void payWithhold(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
    }

    @Override
    public void registerLoginInfo(Activity activity, String str, String str2, String str3, String str4) {
        // Advances only from state 2 or below, passing through 3 to end at 4; a later call finds 4
        // and changes nothing.
        if (ActivityStateManager.getInstance().getState() <= 2) {
            ActivityStateManager.getInstance().setState(3);
            ActivityStateManager.getInstance().setState(4);
        }
    }

    @Override
    public void reportRoleInfo(VivoRoleInfo vivoRoleInfo) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void sendCommand(Context context, String str, String str2, VivoCallback vivoCallback) {
    }

    @Override
    public void showCoolLight(int i) {
    }
}
