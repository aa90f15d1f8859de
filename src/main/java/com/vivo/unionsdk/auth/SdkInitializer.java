/*
 * Holds the process-wide SDK start state and runs start-up. startSdk reports either an init event
 * or a disabled event, depending on SdkConfig, and then initPlugin refreshes remote config and may
 * start an update check. setInitState and setReportMode supply the channelType and reportMode used
 * in the disabled-event report. The pending init result is held here until it is read.
 */
package com.vivo.unionsdk.auth;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.cache.ConfigManager;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.update.check.UpdateChecker;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import codec.StringDecrypter;

public class SdkInitializer {
  /**
   * Starts as true, so setReportMode is ignored until setInitState(false, ...) clears this flag;
   * startSdk sets it back to true.
   */
  private boolean initialized = true;
  private int reportMode = 1;
  private int channelType = 1;

  public static class InstanceHolder {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
  }

  public static SdkInitializer getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private void checkDeviceState(Context context) {
    // The config key depends on the Helpers device test. The same key is then used to store the
    // computed flag in PackageStore.
    String key = (Helpers.isVivoMobile() ? ByteStringDecrypter.decrypt(new byte[]{}, 106) : StringDecrypter.decrypt(new byte[]{}, 136));
    ConfigManager.getInstance().refresh(context.getPackageName(), new ConfigManager.RefreshListener() {
      @Override
      public void onRefresh() {
        String platform = ConfigManager.getInstance().getConfig(key, "");
        // True when the remote value is non-empty and contains either a fixed marker or this
        // device's product name. For example, the value "X,Y" with product name "Y" gives true.
        boolean vivoMobile = (!TextUtils.isEmpty(platform) && (platform.contains(ByteStringDecrypter.decrypt(new byte[]{}, 247)) || platform.contains(Device.getProductName())));
        PackageStore.getInstance(context).putBoolean(key, vivoMobile);
      }
    });
  }

  public boolean isInitialized() {
    return this.initialized;
  }

  public void setInitState(boolean initialized, int channelType) {
    this.initialized = initialized;
    // Once channelType is -1 it stays -1. For example, setInitState(false, -1) followed by
    // setInitState(true, 5) leaves it at -1, although initialized still changes.
    if (this.channelType != -1) {
      this.channelType = channelType;
    }
  }

  public void initPlugin(Context context) {
    if (context == null) {
      LOG.e(ByteStringDecrypter.decrypt(new byte[]{}, 153), ByteStringDecrypter.decrypt(new byte[]{}, 70));
      return;
    }
    checkDeviceState(context);
    // pluginEnable is true only when the config value equals a fixed expected string. The minimum
    // API level defaults to 23.
    boolean pluginEnable = TextUtils.equals(ConfigManager.getInstance().getConfig(ByteStringDecrypter.decrypt(new byte[]{}, 214), ByteStringDecrypter.decrypt(new byte[]{}, 31)), ByteStringDecrypter.decrypt(new byte[]{}, 123));
    int minSdk = Helpers.stringToInt(ConfigManager.getInstance().getConfig(StringDecrypter.decrypt(new byte[]{}, 196), String.valueOf(23)), 23);
    // The update check needs all four conditions: a third-party app, the plug-in enabled, SDK_INT
    // at or above minSdk, and a false result from the Helpers device test.
    if (Helpers.isThirdApp() && pluginEnable && Build.VERSION.SDK_INT >= minSdk && !Helpers.isVivoMobile()) {
      UpdateChecker.checkUpdate(context);
    }
    LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 254), StringDecrypter.decrypt(new byte[]{}, 103) + Helpers.isVivoMobile());
  }

  public void startSdk(Context context) {
    this.initialized = true;
    // context must be non-null, because it is dereferenced here before initPlugin's own null
    // check.
    Context appContext = context.getApplicationContext();
    if (SdkConfig.getInstance().checkEnabled(context, this.channelType)) {
      HashMap<String, String> sdkInitTags = new HashMap<>();
      String startTime = String.valueOf(System.currentTimeMillis());
      sdkInitTags.put(ByteStringDecrypter.decrypt(new byte[]{}, 35), startTime);
      sdkInitTags.put(ByteStringDecrypter.decrypt(new byte[]{}, 56), ByteStringDecrypter.decrypt(new byte[]{}, 117));
      sdkInitTags.put(StringDecrypter.decrypt(new byte[]{}, 13), ByteStringDecrypter.decrypt(new byte[]{}, 19));
      // The enabled report always uses channel 1 and the application context. The disabled branch
      // uses the stored channelType and reportMode.
      StatsReporter.reportWithPackage(sdkInitTags, appContext, 1, appContext.getPackageName(), (String) null);
    } else {
      HashMap<String, String> sdkDisableTags = new HashMap<>();
      sdkDisableTags.put(StringDecrypter.decrypt(new byte[]{}, 167), StringDecrypter.decrypt(new byte[]{}, 250));
      String reportId = String.valueOf(this.reportMode);
      sdkDisableTags.put(ByteStringDecrypter.decrypt(new byte[]{}, 109), reportId);
      StatsReporter.reportWithPackage(sdkDisableTags, context, this.channelType, context.getPackageName(), (String) null);
    }
    // checkEnabled is evaluated a second time here, and a disabled result also asks
    // UnionSdkManager to refresh its state.
    if (!SdkConfig.getInstance().checkEnabled(context, this.channelType)) {
      UnionSdkManager.getInstance().refreshState();
    }
    LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 63), ByteStringDecrypter.decrypt(new byte[]{}, 67));
    initPlugin(context);
  }

  private int pendingInitResult = -1;

  /** Keeps the plug-in connection's result that came before the privacy agreement; -1 when none. */
  public void setPendingInitResult(int resultCode) {
    this.pendingInitResult = resultCode;
  }

  public int getPendingInitResult() {
    return this.pendingInitResult;
  }

  public void setReportMode(int reportMode) {
    if (this.initialized) {
      return;
    }
    this.reportMode = reportMode;
  }
}
