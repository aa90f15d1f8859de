/*
 * Tracks the signed-in account and the host app's activities, and sends login results to callbacks
 * registered per activity. init must run first. It stores the application context, package name
 * and app type, and registers lifecycle callbacks that keep currentActivity and activityStates up
 * to date. notifyLoginResult saves the login flag and account id, calls every stored callback and
 * reports the outcome through StatsReporter. jumpToWebPage opens a client page through the last
 * resumed matched activity when one is known.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.ActivityMatcher;
import com.vivo.unionsdk.ConfigStore;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import codec.StringDecrypter;

public class AccountManager {
  private static AccountManager instance;
  private Context appContext;
  private AccountInfo accountInfo;
  /**
   * Keyed by canonical activity class name, so two activities of the same class share one slot and
   * the later registration wins. registerCallback creates the map on first use.
   */
  private HashMap<String, VivoAccountCallback> callbacks;
  private String packageName;
  private int appType;
  /**
   * Last resumed activity that ActivityMatcher accepts; it is cleared only when that same instance
   * is destroyed.
   */
  private Activity currentActivity = null;
  private boolean activityActive;
  /**
   * Resume and pause state per activity class name. Only classes that ActivityMatcher accepts are
   * ever set to true, while any paused class is stored as false.
   */
  private HashMap<String, Boolean> activityStates = new HashMap<>();

  public AccountInfo getAccountInfo() {
    return this.accountInfo;
  }

  /**
   * True while at least one matched activity class has resumed without a later pause.
   */
  public boolean hasResumedActivity() {
    return this.activityStates.containsValue(true);
  }

  public static synchronized AccountManager getInstance() {
    AccountManager accountManager;
    synchronized (AccountManager.class) {
      if (instance == null) {
        instance = new AccountManager();
      }
      accountManager = instance;
    }
    return accountManager;
  }

  public void init(Context context, VivoConfigInfo info) {
    // Only the first call takes effect. Later calls log a warning and keep the context, package
    // name and app type from the first call, so the lifecycle callbacks are registered once.
    if (this.appContext == null) {
      this.appContext = context.getApplicationContext();
      this.packageName = this.appContext.getPackageName();
      this.appType = info.getAppType();
      String sb = ByteStringDecrypter.decrypt(new byte[]{}, 87) + this.packageName + StringDecrypter.decrypt(new byte[]{}, 21) + this.appType;
      LOG.i(ByteStringDecrypter.decrypt(new byte[]{}, 130), sb);
      registerLifecycleCallbacks((Application) this.appContext);
      return;
    }
    LOG.w(ByteStringDecrypter.decrypt(new byte[]{}, 202), StringDecrypter.decrypt(new byte[]{}, 99));
  }

  public void registerCallback(Activity activity, VivoAccountCallback callback) {
    if (activity == null) {
      return;
    }
    // getCanonicalName returns null for anonymous and local classes, so such activities register
    // under a null key.
    String key = activity.getClass().getCanonicalName();
    if (this.callbacks == null) {
      this.callbacks = new HashMap<>();
    }
    this.callbacks.put(key, callback);
  }

  public void notifyLoginResult(int resultCode, AccountInfo accountInfo, int logoutReason) {
    if (this.appContext != null) {
      boolean isLogin = false;
      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);
      // The stored flag is true only for result 0 with a non-null account; result 0 with a null
      // account counts as not logged in.
      if (resultCode == 0 && accountInfo != null) {
        isLogin = true;
      }
      sharedPreferences.edit().putBoolean(ByteStringDecrypter.decrypt(new byte[]{}, 179), isLogin).commit();
    }
    // The account id is saved whenever an account is given, even if the result code reports a
    // failure.
    if (accountInfo != null) {
      ConfigStore.getInstance(this.appContext).saveAccountId(accountInfo.getEffectiveId());
    }
    if (this.callbacks != null) {
      for (Map.Entry<String, VivoAccountCallback> callbackEntry : this.callbacks.entrySet()) {
        VivoAccountCallback callback = callbackEntry.getValue();
        if (callback != null) {
          if (callbackEntry.getKey() != null && (callbackEntry.getKey() instanceof String)) {
            String key = callbackEntry.getKey();
            LOG.d(StringDecrypter.decrypt(new byte[]{}, 250), StringDecrypter.decrypt(new byte[]{}, 245) + key);
          }
          LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 128), StringDecrypter.decrypt(new byte[]{}, 32) + callback.toString());
          // Result 0 with an account goes to the login callback and is reported with its ids.
          // Result 2 goes to the logout callback with logoutReason and is not reported. Any other
          // result, including 0 with a null account, goes to the cancel callback and is reported
          // with null ids. Callbacks run in HashMap order, not registration order.
          if (resultCode != 0 || accountInfo == null) {
            if (resultCode != 2) {
              callback.onVivoAccountLoginCancel();
              reportLogin(resultCode, (String) null, (String) null);
            } else {
              callback.onVivoAccountLogout(logoutReason);
            }
          } else {
            callback.onVivoAccountLogin(accountInfo.resolveIconUrl(), accountInfo.getUserId(), accountInfo.getLanguage());
            reportLogin(resultCode, accountInfo.getEffectiveId(), accountInfo.getUserId());
          }
        }
      }
    }
  }

  private void reportLogin(int resultCode, String uuid, String userId) {
    String status;
    // Status tag: one value for 0, another for every code other than 0 and 2, and null for 2.
    if (resultCode == 0) {
      status = StringDecrypter.decrypt(new byte[]{}, 136);
    } else if (resultCode != 2) {
      status = StringDecrypter.decrypt(new byte[]{}, 31);
    } else {
      status = null;
    }
    HashMap<String, String> loginTags = new HashMap<>();
    loginTags.put(ByteStringDecrypter.decrypt(new byte[]{}, 235), ByteStringDecrypter.decrypt(new byte[]{}, 149));
    loginTags.put(StringDecrypter.decrypt(new byte[]{}, 11), status);
    loginTags.put(ByteStringDecrypter.decrypt(new byte[]{}, 87), StringDecrypter.decrypt(new byte[]{}, 27));
    StatsReporter.reportWithPackageAndExtra(loginTags, this.appContext, this.appType, this.packageName, uuid, userId);
  }

  public void requestAuth(String accountId) {
    String actionValue;
    Context context = this.appContext;
    String[] strArr = new String[1];
    // Only sends a stats event; its single value depends on whether accountId is null or empty.
    if (TextUtils.isEmpty(accountId)) {
      actionValue = StringDecrypter.decrypt(new byte[]{}, 236);
    } else {
      actionValue = ByteStringDecrypter.decrypt(new byte[]{}, 171);
    }
    strArr[0] = actionValue;
    StatsReporter.reportEvent(context, StringDecrypter.decrypt(new byte[]{}, 229), strArr);
  }

  public void jumpToWebPage(Activity activity, String url, int from) {
    // URLUtil.isNetworkUrl accepts only http and https URLs, so anything else, including null,
    // returns without a jump.
    if (!URLUtil.isNetworkUrl(url)) {
      return;
    }
    HashMap<String, String> clientTags = new HashMap<>();
    clientTags.put(StringDecrypter.decrypt(new byte[]{}, 71), String.valueOf(1001));
    clientTags.put(StringDecrypter.decrypt(new byte[]{}, 162), url);
    clientTags.put(StringDecrypter.decrypt(new byte[]{}, 96), String.valueOf(from));
    // The last resumed matched activity is preferred over the argument. The package name still
    // comes from the argument, so activity must be non-null even when currentActivity is set.
    Activity activityToUse = this.currentActivity;
    if (activityToUse == null) {
      activityToUse = activity;
    }
    JumpUtils.jumpToClientActivity(activityToUse, ByteStringDecrypter.decrypt(new byte[]{}, 103), activity.getPackageName(), clientTags);
  }

  public void setAccountInfo(AccountInfo accountInfo) {
    this.accountInfo = accountInfo;
  }

  private void registerLifecycleCallbacks(Application application) {
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // activityActive is cleared on every lifecycle event and set to true only when a matched
        // activity resumes.
        AccountManager.this.activityActive = false;
      }

      @Override
      public void onActivityStarted(Activity activity) {
        AccountManager.this.activityActive = false;
      }

      @Override
      public void onActivityResumed(Activity activity) {
        if (ActivityMatcher.isTargetActivity(activity.getClass().getCanonicalName())) {
          AccountManager.this.currentActivity = activity;
          AccountManager.this.activityActive = true;
          AccountManager.this.activityStates.put(activity.getClass().getCanonicalName(), true);
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        AccountManager.this.activityActive = false;
        AccountManager.this.activityStates.put(activity.getClass().getCanonicalName(), false);
      }

      @Override
      public void onActivityStopped(Activity activity) {
        AccountManager.this.activityActive = false;
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AccountManager.this.activityActive = false;
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        AccountManager.this.activityActive = false;
        // This check compares instances, so destroying a different object of the same class leaves
        // currentActivity in place. The callback removal below goes by class name instead.
        if (AccountManager.this.currentActivity == activity) {
          AccountManager.this.currentActivity = null;
        }
        if (AccountManager.this.callbacks != null) {
          AccountManager.this.callbacks.remove(activity.getClass().getCanonicalName());
        }
      }
    });
  }
}
