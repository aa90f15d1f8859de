/*
 * Acts as the single process-wide entry point through which the host app reaches a remote service
 * for login, payment, recharge, signed payment, exit, real-name queries, vibration, the assist
 * view and missing-order handling. init stores the application context and builds the main-thread
 * Handler, ServiceHelper, PayFlowController and SessionController. onInitFinished then connects
 * through CommandClient, restores any saved login and replays the one request that arrived before
 * the session was ready. A request made while not ready is parked in the pending* fields, with
 * pendingAction naming the replay to run, and a progress dialog covers the wait. Results come back
 * through the on* methods, which look up callbacks kept in maps keyed by order number, agreement
 * number or method name.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.sdkplugin.account.AccountMasker;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.sdkplugin.callback.PayListener;
import com.vivo.sdkplugin.order.MissOrderManager;
import com.vivo.unionsdk.ConfigStore;
import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.ServiceHelper;
import com.vivo.unionsdk.activity.ActivityStateListener;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CancelVibrateCommand;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientLoginCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.ClientRequestLogoutCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.CommandServer;
import com.vivo.unionsdk.cmd.ConfigurationChangedCommand;
import com.vivo.unionsdk.cmd.GameVibrateCommand;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.cmd.HideAssitViewCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpIndirectCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterLoginCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.cmd.RoleInfoReportCommand;
import com.vivo.unionsdk.cmd.ShowAssitViewCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.cmd.VivoUnionCommand;
import com.vivo.unionsdk.connect.ConnectionState;
import com.vivo.unionsdk.connect.PluginServiceClient;
import com.vivo.unionsdk.connect.SessionController;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

/**
 * Holds all session state in the one instance that getInstance returns. Many public methods only
 * post a Runnable to the main-thread Handler and do their work there, in posting order. The on*
 * result methods post nothing and read and write the same fields directly on the caller's thread.
 * Any method that reaches checkReadyState throws IllegalArgumentException if init has not yet set
 * context.
 */
public class UnionSdkManager {
    /**
     * Caps how many times checkPendingOrders refreshes the assist view. loginRetryCount is only
     * ever incremented in this class, so at most five refreshes happen for the lifetime of the
     * instance.
     */
    private static final int LOGIN_MAX_RETRY = 5;

    // Actions that are replayed once the connection becomes ready
    private static final int ACTION_NONE = -1;
    /**
     * Each code is stored in pendingAction when a request finds the session not ready, and
     * onInitFinished switches on it. Only one code is held at a time, so a second request queued
     * before the replay overwrites the first one's code. ACTION_PAY, ACTION_PAY_BY_TYPE and
     * ACTION_RECHARGE also share pendingActivity and pendingPayCallback.
     */
    private static final int ACTION_LOGIN = 0;
    private static final int ACTION_PAY = 1;
    private static final int ACTION_PAY_BY_TYPE = 2;
    private static final int ACTION_RECHARGE = 3;
    private static final int ACTION_REGISTER_LOGIN = 4;
    private static final int ACTION_SIGN_PAY = 5;
    private static final int ACTION_MISS_ORDER_HANDLER = 6;

    /**
     * Created lazily by getInstance and never cleared, so every caller in the process shares the
     * same fields and callbacks.
     */
    private static UnionSdkManager instance;
    private Context context;
    private Handler mainHandler;
    private ServiceHelper serviceHelper;
    /**
     * Its getState value decides readiness in checkReadyState. 0 means ready. 1 and 2 mean not
     * ready but are not restarted. Any other value makes checkReadyState post a restart.
     */
    private SessionController stateManager;
    private FillRealNameCallback realNameCallback;
    /**
     * Gates features before commands are sent. startPay, startPayByType, jumpToClientPay and the
     * version and ability checks can each veto a request. resetFlags is called after logout, exit
     * and state changes.
     */
    private PayFlowController secretaryManager;
    private String packageName;
    private ProgressDialog progressDialog;
    private VivoExitCallback exitCallback;
    /**
     * Stays null until the first addAccountCallback runs on the main thread. Being a set,
     * registering the same callback object twice still notifies it only once per login event.
     */
    private HashSet<VivoAccountCallback> accountCallbacks;
    private VivoCommunityCallback communityCallback;
    /**
     * Activity used when a parked request is replayed. Only the pay and signPay replays set it
     * back to null, so for the other actions it keeps a reference to the Activity after the
     * replay.
     */
    private Activity pendingActivity;
    private VivoPayInfo pendingPayInfo;
    /**
     * Read only by the ACTION_PAY_BY_TYPE replay, which passes it back to payWithModeInternal as
     * the pay type.
     */
    private int pendingPayMode;
    private VivoRechargeInfo pendingRechargeInfo;
    private VivoPayCallback pendingPayCallback;
    private SignPayInfo pendingSignPayInfo;
    private SignPayResultCallback pendingSignPayCallback;
    private VivoRealNameInfoCallback realNameInfoCallback;
    private VibrateStatusCallback vibrateStatusCallback;
    private CommandListener commandListener;
    private PayListener payListener;
    private MissOrderManager missOrderManager;
    private MissOrderEventHandler missOrderEventHandler;
    /**
     * Set true by initMissOrderManager and false when registerMissOrderEventHandler finds the
     * version unsupported. reportItems and onEventIgnored log and return while it is false, so
     * they never reach missOrderManager.
     */
    private boolean missOrderReady;
    private SecretaryHandler secretaryCallback;
    /**
     * Keyed by method name. A second callVivoUnion call with the same method before its result
     * arrives replaces the first callback, which then never runs.
     */
    private Map<String, VivoCallback> callbackMap;
    /**
     * Holds two entries, width then height. setAssistViewSize fills it and persists it; otherwise
     * updateAssistView loads it from ConfigStore on first use.
     */
    private int[] assistViewSize;
    /**
     * The four strings registerLogin receives, held until onInitFinished replays
     * ACTION_REGISTER_LOGIN. The replay passes them back in the same order, so the field names
     * need not match their meaning.
     */
    private String pendingLoginName;
    private String pendingLoginPassword;
    private String pendingLoginToken;
    private String pendingLoginExtra;
    /**
     * Static and shared by all callers. nextSequence post-increments it, so the first transaction
     * number handed out is 0.
     */
    private static int requestSequence;

    /**
     * Set true both in the constructor and in init, and never set false in this class. As a
     * result, the !initialized part of updateAssistView's gate never holds.
     */
    private boolean initialized;
    private boolean selfCheck;
    private Thread shutdownHookThread;
    /**
     * Maps an order key to the pay callback waiting for its result. Entries are added with
     * getCallbackKey or a recharge transaction number. They are looked up by cp order number or
     * transaction number depending on isCpOrder, and removed after one result or in bulk by
     * checkPendingOrders.
     */
    private HashMap<String, VivoPayCallback> payCallbacks;
    /**
     * Keyed by the agreement number that signPay sends. onSignPayResult removes the entry by the
     * payNo it receives, so the server must echo that same number.
     */
    private HashMap<String, SignPayResultCallback> signPayCallbacks;
    /**
     * Comes from VivoConfigInfo in init. Types 0 and 1 run ServiceHelper. Type 1 fills pay fields
     * from the stored account. Type 2 copies the external uid into uid. Types 0 and 2 make
     * requestLogout only reset flags. -1 is mapped to client type 1 in payInternal.
     */
    private int appType;
    /**
     * -1 (ACTION_NONE) means nothing is waiting. Every ready path of a queued request resets it to
     * -1 before running, so a replay does not run twice.
     */
    private int pendingAction;
    private boolean secretaryRegistered;
    /**
     * Counts assist-view refreshes in checkPendingOrders against LOGIN_MAX_RETRY.
     */
    private int loginRetryCount;

    private BroadcastReceiver packageReceiver;
    private Runnable loginCheckTask;

    /**
     * Private so that getInstance is the only way to create the object. Every listener and task
     * the instance needs is built here, before init runs.
     */
    private UnionSdkManager() {
        initialized = true;
        selfCheck = true;
        shutdownHookThread = null;
        payCallbacks = new HashMap();
        signPayCallbacks = new HashMap();
        callbackMap = new HashMap();
        // Starts with ACTION_NONE so that onInitFinished replays nothing unless a request was
        // parked.
        pendingAction = -1;
        secretaryRegistered = false;
        // Reacts to package broadcasts for one specific package by restarting the session a little
        // later. Both accepted actions trigger the same work.
        packageReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Uri data = intent.getData();
                String packageName = null;
                if (data != null) {
                    // For a package URI, the scheme-specific part is the bare package name that
                    // the receiver compares below.
                    packageName = data.getSchemeSpecificPart();
                }

                StringBuilder sb = new StringBuilder();
                sb.append(KeyedDecryptor.decrypt(new byte[]{}, 47));
                sb.append(action);
                sb.append(KeyedDecryptor.decrypt(new byte[]{}, 245));
                sb.append(packageName);
                LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 69), sb.toString());
                // Broadcasts about any other package, or with no data URI (packageName null), are
                // ignored.
                if (!KeyedDecryptor.decrypt(new byte[]{}, 69).equals(packageName)) {
                    return;
                }
                if (AgreementHolder.decrypt(new byte[]{}, 41)
                        .equals(action)) {
                    // Removing before posting debounces bursts: several broadcasts within 500 ms
                    // collapse into a single run of loginCheckTask, 500 ms after the last one.
                    UnionSdkManager.getMainHandler(UnionSdkManager.this).removeCallbacks(UnionSdkManager.getLoginCheckTask(UnionSdkManager.this));
                    UnionSdkManager.getMainHandler(UnionSdkManager.this).postDelayed(UnionSdkManager.getLoginCheckTask(UnionSdkManager.this), 500L);
                } else if (KeyedDecryptor.decrypt(new byte[]{}, 242)
                        .equals(action)) {
                    // The second recognised action schedules the same debounced task, so the two
                    // actions behave the same way.
                    UnionSdkManager.getMainHandler(UnionSdkManager.this).removeCallbacks(UnionSdkManager.getLoginCheckTask(UnionSdkManager.this));
                    UnionSdkManager.getMainHandler(UnionSdkManager.this).postDelayed(UnionSdkManager.getLoginCheckTask(UnionSdkManager.this), 500L);
                }
            }
        };
        // Restarts the session controller and, if PayFlowController exists, clears its flags so
        // that the gates start fresh after the restart.
        loginCheckTask = new Runnable() {
            @Override
            public void run() {
                UnionSdkManager.getStateManager(UnionSdkManager.this).start();
                if (UnionSdkManager.getSecretaryManager(UnionSdkManager.this) != null) {
                    UnionSdkManager.getSecretaryManager(UnionSdkManager.this).resetFlags();
                }
            }
        };
    }

    /**
     * Synchronized so that two threads calling for the first time at once cannot create two
     * instances.
     */
    public static synchronized UnionSdkManager getInstance() {
        if (instance == null) {
            instance = new UnionSdkManager();
        }
        return instance;
    }

    /**
     * Registers on the stored context, which init has already set to the application context, so
     * the receiver is tied to the process and not to an Activity.
     */
    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("");
        filter.addAction("");
        // Adding a data scheme means the filter only matches intents whose data URI uses that
        // scheme, which is why onReceive can read a package name from getData.
        filter.addDataScheme(KeyedDecryptor.decrypt(new byte[]{}, 175));
        context.registerReceiver(packageReceiver, filter);
    }

    /**
     * Tells the server first, then builds the manager with whichever handler is stored, then sets
     * missOrderReady. reportItems and onEventIgnored rely on missOrderManager being non-null once
     * that flag is true.
     */
    private void initMissOrderManager() {
        MissOrderHandlerCommand cmd = new MissOrderHandlerCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        missOrderManager = new MissOrderManager(context, missOrderEventHandler);
        missOrderReady = true;
    }

    /**
     * secretaryRegistered gates onMessageCountChanged, so message counts are forwarded only after
     * this command has been sent.
     */
    private void registerSecretary() {
        RegisterSecretaryCommand cmd = new RegisterSecretaryCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        secretaryRegistered = true;
    }

    /**
     * Ties Activity state changes to the service helper and the assist view, and forwards
     * configuration changes to the server. It runs once from init.
     */
    private void registerLoginListeners() {
        ActivityStateManager.getInstance().addListener(new ActivityStateListener() {
            @Override
            public void onStateChanged(int state) {
                switch (state) {
                    // State 4 is also the only state in which updateAssistView shows the view. For
                    // app types 0 and 1 an active helper is deactivated first; type 0 then gets
                    // onForeground.
                    case 4:
                        if ((UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 0 || UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 1)
                                && UnionSdkManager.getServiceHelper(UnionSdkManager.this).isActive()) {
                            UnionSdkManager.getServiceHelper(UnionSdkManager.this).deactivate();
                        }
                        UnionSdkManager.updateAssistViewFor(UnionSdkManager.this, AgreementHolder.decrypt(new byte[]{}, 129));
                        if (UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 0) {
                            UnionSdkManager.getServiceHelper(UnionSdkManager.this).onForeground();
                        }
                        break;
                    // Hides the view after a 200 ms delay. hideAssistViewDelayed skips the hide if
                    // the state has already returned to 4.
                    case 5:
                        UnionSdkManager.hideAssistViewFor(UnionSdkManager.this, 200L, AgreementHolder.decrypt(new byte[]{}, 112));
                        if (UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 0) {
                            UnionSdkManager.getServiceHelper(UnionSdkManager.this).onBackground();
                        }
                        break;
                    // Waits 200 ms and acts only if the state is still 6, so a quick change away
                    // from 6 cancels the logout (code 20001). For types 0 and 1 it then
                    // re-activates the helper if inactive.
                    case 6:
                        UnionSdkManager.getMainHandler(UnionSdkManager.this).postDelayed(new Runnable() {
                            public void run() {
                                if (ActivityStateManager.getInstance().getState() == 6) {
                                    requestLogout(20001);
                                    if ((UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 0
                                            || UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 1)
                                            && !UnionSdkManager.getServiceHelper(UnionSdkManager.this).isActive()) {
                                        UnionSdkManager.getServiceHelper(UnionSdkManager.this).activate();
                                    }
                                }
                            }
                        }, 200L);
                        break;
                    // Hides at once with no delay, unlike state 5. App type 0 also moves the
                    // helper to background.
                    case 7:
                        UnionSdkManager.hideAssistViewFor(UnionSdkManager.this, 0L, KeyedDecryptor.decrypt(new byte[]{}, 172));
                        if (UnionSdkManager.getAppTypeValue(UnionSdkManager.this) == 0) {
                            UnionSdkManager.getServiceHelper(UnionSdkManager.this).onBackground();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        // onConfigurationChanged uses checkReadyState(false), so no toast appears. When the
        // session is not ready the change is dropped and not queued.
        context.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (!checkReadyState(false)) {
                    return;
                }
                ConfigurationChangedCommand cmd = new ConfigurationChangedCommand();
                CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * Sets up the instance. Only the first call that finds context unset takes effect. The order
     * matters: mainHandler and serviceHelper must exist before registerLoginListeners, whose
     * callbacks use them.
     */
    public void init(Context context, String appId, boolean selfCheck, VivoConfigInfo config) {
        // Any later call only logs a warning and returns, so the appId and config passed the first
        // time stay in force.
        if (this.context != null) {
            LOG.w(AgreementHolder.decrypt(new byte[]{}, 3),
                    KeyedDecryptor.decrypt(new byte[]{}, 174));
            return;
        }
        // Keeps the application context so the singleton does not hold an Activity. Code that
        // compares package names relies on this being the same context.
        this.context = context.getApplicationContext();
        initialized = true;
        SdkConfig.getInstance().init(context, appId, config);
        // The selfCheck parameter is not read; the flag that isSelfCheck returns comes from
        // config.
        this.selfCheck = config.isSelfCheck();
        appType = config.getAppType();
        packageName = UnionSdkManager.this.context.getPackageName();

        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 163));
        sb.append(packageName);
        LOG.i(AgreementHolder.decrypt(new byte[]{}, 146), sb.toString());
        mainHandler = new Handler(UnionSdkManager.this.context.getMainLooper());
        serviceHelper = new ServiceHelper(UnionSdkManager.this.context, appType);
        registerPackageReceiver();
        secretaryManager = new PayFlowController(UnionSdkManager.this.context);
        stateManager = new SessionController(UnionSdkManager.this.context, appId, appType);
        // If SdkInitializer has already finished, the session starts now. Otherwise the start is
        // left to later callers such as refreshState or loginCheckTask.
        if (SdkInitializer.getInstance().isInitialized()) {
            stateManager.start();
        }
        UnionSdkManager.this.registerLoginListeners();
    }

    /**
     * Completes start-up once connection setup reports its result. If SdkInitializer is not done
     * yet, the result is stored and nothing else happens here. A non-zero result, or a null
     * context, also stops early. On success it connects, restores login, starts services and
     * replays at most one parked request.
     */
    public void onInitFinished(int resultCode) {
        StringBuilder sb = new StringBuilder();
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 61));
        sb.append(resultCode);
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 178));
        sb.append(String.valueOf(stateManager.getSession()));
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 147));
        sb.append(getAppTypeOf(context, context.getPackageName()));
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 181));
        sb.append("4771");
        sb.append(AgreementHolder.decrypt(new byte[]{}, 83));
        sb.append(AgreementHolder.decrypt(new byte[]{}, 50));
        sb.append(AgreementHolder.decrypt(new byte[]{}, 167));
        sb.append(context.getPackageName());
        LOG.i(AgreementHolder.decrypt(new byte[]{}, 106), sb.toString());
        // Defers handling: the result code is handed to SdkInitializer instead of being processed,
        // and none of the connection steps below run on this call.
        if (!SdkInitializer.getInstance().isInitialized()) {
            LOG.i(AgreementHolder.decrypt(new byte[]{}, 226),
                    AgreementHolder.decrypt(new byte[]{}, 244));
            SdkInitializer.getInstance().setPendingInitResult(resultCode);
            return;
        }
        if (resultCode != 0) {
            return;
        }
        if (context == null) {
            return;
        }
        // AccountManager must be initialised before findAccountByPackage below. CommandClient must
        // be initialised, and told which session to use, before any sendCommandToServer call.
        AccountManager.getInstance().init(context);
        CommandClient.getInstance().init(context);
        CommandClient.getInstance().onInvokerChanged(stateManager.getSession());
        ClientLaunchCommand launchCmd = new ClientLaunchCommand();
        launchCmd.setParams(ChannelInfoManager.getInstance().getChannelInfo(), Helpers.formatPackageVersion(context));
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), launchCmd);
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), new ClientReconnectRemoteCommand());
        // A stored account for this package means a previous login survives, so its state is sent
        // to the server instead of requiring a new login. With no stored account no restore
        // command is sent.
        AccountInfo accountInfo = AccountManager.getInstance().findAccountByPackage(context.getPackageName());
        if (accountInfo != null) {
            StringBuilder accountLog = new StringBuilder();
            accountLog.append(AgreementHolder.decrypt(new byte[]{}, 120));
            accountLog.append(accountInfo.getUserId());
            LOG.d(AgreementHolder.decrypt(new byte[]{}, 78), accountLog.toString());
            RestoreLoginStateCommand restoreCmd = new RestoreLoginStateCommand();
            restoreCmd.setCommandPrams(accountInfo);
            // A parent account is attached only when the child names one and AccountManager also
            // finds that parent; otherwise the child is restored alone.
            if (accountInfo.hasParentPackage()) {
                AccountInfo parentInfo = AccountManager.getInstance().findAccountById(accountInfo.getParentPackageValue());
                if (parentInfo != null) {
                    StringBuilder parentLog = new StringBuilder();
                    parentLog.append(AgreementHolder.decrypt(new byte[]{}, 149));
                    parentLog.append(parentInfo.getUserId());
                    LOG.d(AgreementHolder.decrypt(new byte[]{}, 60), parentLog.toString());
                    restoreCmd.addParentParam(parentInfo);
                }
            }
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), restoreCmd);
        }
        secretaryManager.onActivityResumed();
        StatsReporter.init(context);
        // Only app types 0 and 1 start ServiceHelper, matching the types the Activity-state
        // listener activates and deactivates.
        if (appType == 0 || appType == 1) {
            serviceHelper.start();
        }
        // The thread is created once, but addShutdownHook runs on every successful call. Runtime
        // throws IllegalArgumentException when the same hook is added again, and the catch below
        // only logs it.
        if (shutdownHookThread == null) {
            shutdownHookThread = ThreadUtils.sThreadFactory.newThread(new Runnable() {
                @Override
                public void run() {
                    LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 82),
                            AgreementHolder.decrypt(new byte[]{}, 220));
                    UnionSdkManager.hideAssistViewAfter(UnionSdkManager.this, UnionSdkManager.getPackageName3(UnionSdkManager.this), 0L,
                            AgreementHolder.decrypt(new byte[]{}, 245));
                }
            });
        }
        try {
            Runtime.getRuntime().addShutdownHook(shutdownHookThread);
        } catch (Exception e) {
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 175),
                    AgreementHolder.decrypt(new byte[]{}, 176), e);
        }
        updateAssistView(KeyedDecryptor.decrypt(new byte[]{}, 239));
        // Replays the request that was parked while not ready. Each branch first dismisses the
        // progress dialog shown when the request was parked. Each replay calls the public method
        // again, which re-checks readiness and resets pendingAction.
        switch (pendingAction) {
            case ACTION_LOGIN: {
                dismissProgressDialog(pendingActivity);
                Activity activity = pendingActivity;
                if (activity != null) {
                    openUserCenter(activity);
                }
                break;
            }
            // Only the pay and sign-pay replays null out their pending fields after replaying. The
            // other branches leave theirs set until a later request overwrites them.
            case ACTION_PAY: {
                dismissProgressDialog(pendingActivity);
                Activity activity = pendingActivity;
                VivoPayInfo info = pendingPayInfo;
                VivoPayCallback callback = pendingPayCallback;
                if (activity != null && info != null && callback != null) {
                    payInternal(activity, info, callback);
                    pendingActivity = null;
                    pendingPayInfo = null;
                    pendingPayCallback = null;
                }
                break;
            }
            case ACTION_PAY_BY_TYPE: {
                dismissProgressDialog(pendingActivity);
                Activity activity = pendingActivity;
                VivoPayInfo info = pendingPayInfo;
                VivoPayCallback callback = pendingPayCallback;
                if (activity != null && info != null && callback != null) {
                    payWithModeInternal(activity, info, callback, pendingPayMode);
                }
                break;
            }
            case ACTION_RECHARGE: {
                dismissProgressDialog(pendingActivity);
                Activity activity = pendingActivity;
                VivoRechargeInfo info = pendingRechargeInfo;
                VivoPayCallback callback = pendingPayCallback;
                if (activity != null && info != null && callback != null) {
                    recharge(activity, info, callback);
                }
                break;
            }
            case ACTION_REGISTER_LOGIN: {
                dismissProgressDialog(pendingActivity);
                Activity activity = pendingActivity;
                if (activity != null && pendingLoginName != null) {
                    registerLogin(activity, pendingLoginName, pendingLoginPassword, pendingLoginToken, pendingLoginExtra);
                }
                break;
            }
            case ACTION_SIGN_PAY: {
                dismissProgressDialog(pendingActivity);
                Activity activity = pendingActivity;
                SignPayInfo info = pendingSignPayInfo;
                SignPayResultCallback callback = pendingSignPayCallback;
                if (activity != null && info != null && callback != null) {
                    signPay(activity, info, callback);
                    pendingActivity = null;
                    pendingSignPayInfo = null;
                    pendingSignPayCallback = null;
                }
                break;
            }
            // Builds the missing-order manager with the handler stored by
            // registerMissOrderEventHandler, since no Activity or dialog is involved.
            case ACTION_MISS_ORDER_HANDLER:
                initMissOrderManager();
                break;
            default:
                break;
        }
    }

    /**
     * State 0 already means ready, so no restart is done; any other state, including 1 and 2,
     * restarts the session. Nothing happens before init because stateManager is still null.
     */
    public void refreshState() {
        if (stateManager != null) {
            if (stateManager.getState() == 0) {
                LOG.d(AgreementHolder.decrypt(new byte[]{}, 40),
                        AgreementHolder.decrypt(new byte[]{}, 59));
                return;
            } else {
                stateManager.start();
            }
        }
    }

    /**
     * Returns null before init has built the SessionController.
     */
    public ConnectionState getCurrentSession() {
        SessionController controller = stateManager;
        return controller == null ? null : controller.getSession();
    }

    public Activity getTopActivity() {
        return ActivityStateManager.getInstance().getCurrentActivity();
    }

    /**
     * The version check runs before the context and handler checks, so an unsupported version only
     * reports and logs, even when handler is null.
     */
    public void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        if (!secretaryManager.isVersionSupported(context)) {
            StatsReporter.reportEvent(this.context, KeyedDecryptor.decrypt(new byte[]{}, 120), new String[0]);
            missOrderReady = false;
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 80),
                    AgreementHolder.decrypt(new byte[]{}, 13));
            return;
        }
        if (this.context == null) {
            throw new RuntimeException(AgreementHolder.decrypt(new byte[]{}, 212));
        }
        if (handler == null) {
            throw new RuntimeException(KeyedDecryptor.decrypt(new byte[]{}, 68));
        }
        // When ready, an already stored handler wins and the new one is ignored. When not ready,
        // the new handler always replaces the stored one and the setup is replayed by
        // onInitFinished.
        if (checkReady()) {
            pendingAction = -1;
            if (missOrderEventHandler == null) {
                missOrderEventHandler = handler;
            }
            initMissOrderManager();
        } else {
            pendingAction = ACTION_MISS_ORDER_HANDLER;
            missOrderEventHandler = handler;
            LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 206),
                    AgreementHolder.decrypt(new byte[]{}, 86));
        }
    }

    /**
     * Sends completed order numbers to the missing-order manager and reports them. An empty or
     * null list, or missOrderReady still false, only logs. missOrderReady true with no manager
     * throws RuntimeException.
     */
    public void reportItems(final List<String> items) {
        if (items == null || items.isEmpty()) {
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 21),
                    AgreementHolder.decrypt(new byte[]{}, 55));
            return;
        }
        if (!missOrderReady) {
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 95),
                    AgreementHolder.decrypt(new byte[]{}, 104));
            return;
        }
        if (missOrderManager == null) {
            throw new RuntimeException(KeyedDecryptor.decrypt(new byte[]{}, 14));
        }
        // Posted to the main thread. When this method is itself called on the main thread, the
        // send runs after it returns, so containsAnyPending below sees the orders before they are
        // sent.
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                missOrderManager.sendCompleteOrder(items);
            }
        });
        // Joins the items with a separator only between neighbours; for example ["a","b"] gives
        // "a", separator, "b", with nothing after the last item.
        StringBuilder payOrder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            payOrder.append(items.get(i));
            if (i < items.size() - 1) {
                payOrder.append(AgreementHolder.decrypt(new byte[]{}, 245));
            }
        }

        boolean containsMissOrder = missOrderManager.containsAnyPending(items);
        if (!TextUtils.isEmpty(payOrder.toString())) {
            StatsReporter.reportEvent(context, AgreementHolder.decrypt(new byte[]{}, 43),
                    containsMissOrder ? KeyedDecryptor.decrypt(new byte[]{}, 178) : AgreementHolder.decrypt(new byte[]{}, 1),
                    payOrder.toString());

        }
    }

    /**
     * Does nothing before init. Otherwise the readiness check, the callback storage and the send
     * all run later on the main thread. When not ready the request is dropped and the callback is
     * never called.
     */
    public void requestCommunity(final VivoCommunityCallback communityCallback) {
        if (context == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!checkReady()) {
                    return;
                }
                setCommunityCallback(UnionSdkManager.this, communityCallback);
                ConnectionState currentState = stateManager.getSession();
                // Plugin sessions below version 620 cannot serve the request, so the callback gets
                // an immediate failure (false, null, null) and is cleared.
                if (currentState instanceof PluginServiceClient && ((PluginServiceClient) currentState).isVersionBelow620()) {
                    getCommunityCallback(UnionSdkManager.this).onCommunityResult(false, null, null);
                    setCommunityCallback(UnionSdkManager.this, (VivoCommunityCallback) null);
                    return;
                }
                RequestCommunityCommand cmd = new RequestCommunityCommand();
                CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
            }
        });
    }

    /**
     * One-shot: the callback is cleared after its first result, so a second result with no new
     * request is ignored.
     */
    public void onCommunityResult(boolean success, String token, String roleId) {
        if (communityCallback != null) {
            communityCallback.onCommunityResult(success, token, roleId);
            communityCallback = null;
        }
    }

    /**
     * Does nothing until initMissOrderManager has built the manager.
     */
    public void searchOrders(String packageName) {
        if (missOrderManager != null) {
            missOrderManager.handleOrderResults(packageName);
        }

    }

    /**
     * Same readiness rules as reportItems: logs if missOrderReady is false, throws if it is true
     * but the manager is missing, and otherwise queries on the main thread.
     */
    public void onEventIgnored(String eventType) {
        if (!missOrderReady) {
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 155),
                    AgreementHolder.decrypt(new byte[]{}, 254));
            return;
        }
        if (missOrderManager == null) {
            throw new RuntimeException(KeyedDecryptor.decrypt(new byte[]{}, 102));
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                missOrderManager.queryMissOrders();
            }
        });
        StatsReporter.reportEvent(context, AgreementHolder.decrypt(new byte[]{}, 82));
    }

    /**
     * Fails every payment still waiting for a result, then may refresh the assist view. Any
     * exception is caught and logged, so the caller never sees one.
     */
    public void checkPendingOrders() {
        boolean hasActivity = ActivityStateManager.getInstance().getCurrentActivity() != null;
        StringBuilder logSb = new StringBuilder();
        logSb.append(KeyedDecryptor.decrypt(new byte[]{}, 114));
        logSb.append(hasActivity);
        LOG.i(AgreementHolder.decrypt(new byte[]{}, 80), logSb.toString());

        try {
            // Every outstanding callback receives code -100 with an OrderResultInfo that carries
            // only the transaction number taken from the map key.
            for (Map.Entry<String, VivoPayCallback> entry : payCallbacks.entrySet()) {
                String transNo = entry.getKey();
                VivoPayCallback callback = entry.getValue();
                OrderResultInfo info = new OrderResultInfo.Builder()
                        .transNo(transNo)
                        .build();
                onPayResult(-100, info, callback);
            }
            // Cleared after the loop, so none of these orders can receive a second result from the
            // on* pay methods.
            payCallbacks.clear();
            ConnectionState currentState = stateManager.getSession();
            // Refreshes only for a plugin session at version 620 or above while some Activity is
            // current. Once loginRetryCount reaches 5 this block no longer does anything.
            if (currentState instanceof PluginServiceClient && hasActivity && !((PluginServiceClient) currentState).isVersionBelow620()) {
                if (loginRetryCount < LOGIN_MAX_RETRY) {
                    loginRetryCount++;
                    LOG.d(AgreementHolder.decrypt(new byte[]{}, 93),
                            KeyedDecryptor.decrypt(new byte[]{}, 9));
                    updateAssistView(AgreementHolder.decrypt(new byte[]{}, 245));
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(AgreementHolder.decrypt(new byte[]{}, 64));
            sb.append(e);
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 154),
                    sb.toString());
        }
    }

    /**
     * Entry for a completed normal login: handleLogin with isRegister false, which also notifies
     * account callbacks.
     */
    public void login(AccountInfo accountInfo) {
        handleLogin(accountInfo, false, AgreementHolder.decrypt(new byte[]{}, 148));
    }

    /**
     * Sends the client login command to the server with the stored client key. For a register
     * login (isRegister true) no account callbacks fire and no login event is reported here.
     * childAccount is not used in this method.
     */
    public void handleLogin(AccountInfo accountInfo, boolean isRegister, String childAccount) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 222));
        sb.append(isRegister);
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 67), sb.toString());
        if (context == null) {
            return;
        }
        updateAssistView(AgreementHolder.decrypt(new byte[]{}, 31));
        ClientLoginCommand cmd = new ClientLoginCommand();
        cmd.setCommandParams(ConfigStore.getInstance(context).getClientKey(), isRegister);
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        // Result code 0 makes notifyLoginResult store the logged-in flag, save the user id and
        // call onVivoAccountLogin on each registered callback.
        if (!isRegister) {
            notifyLoginResult(0, accountInfo, -1);
            StatsReporter.reportEvent(context, KeyedDecryptor.decrypt(new byte[]{}, 180));
        }

    }

    /**
     * Result 1 falls into notifyLoginResult's else branch, so every registered callback gets
     * onVivoAccountLoginCancel; the reason is only sent to stats.
     */
    public void onLoginCancel(String reason) {
        LOG.i(AgreementHolder.decrypt(new byte[]{}, 12),
                AgreementHolder.decrypt(new byte[]{}, 164));
        notifyLoginResult(1, null, -1);
        StatsReporter.reportEvent(context, AgreementHolder.decrypt(new byte[]{}, 88),
                KeyedDecryptor.decrypt(new byte[]{}, 52), reason);
    }

    /**
     * Registers an account and sends a register-login command. Before init it does nothing. When
     * not ready the four strings are parked and a progress dialog is shown until onInitFinished
     * replays them.
     */
    public void registerLogin(Activity activity, String username, String pwd, String extra, String gender) {
        if (context == null) {
            return;
        }
        if (checkReady()) {
            pendingAction = -1;
            // The strings are mapped by position, not by name: the second argument becomes the
            // user id, the third the icon URL and the fourth the nickname.
            final AccountInfo loginInfo = new AccountInfo();
            loginInfo.setUsername(username);
            loginInfo.setUserId(pwd);
            loginInfo.setIconUrl(extra);
            loginInfo.setNickname(gender);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AccountManager.getInstance().register(getContext(UnionSdkManager.this).getPackageName(), loginInfo, null);
                    RegisterLoginCommand cmd = new RegisterLoginCommand();
                    cmd.setCommandParams(username, pwd, extra, gender);
                    CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
                }
            });
            return;
        }
        pendingAction = ACTION_REGISTER_LOGIN;
        showProgressDialog(activity);
        pendingLoginName = username;
        pendingActivity = activity;
        pendingLoginPassword = pwd;
        pendingLoginToken = extra;
        pendingLoginExtra = gender;
    }

    /**
     * Sends a logout request with a reason code: 20000 from exit confirmation, 20001 after the
     * Activity state stays at 6, and 20002 from logout().
     */
    public void requestLogout(int logoutType) {
        // App types 0 and 2 never send a logout command; they only clear PayFlowController's
        // flags.
        if (appType == 0 || appType == 2) {
            if (secretaryManager != null) {
                secretaryManager.resetFlags();
            }
            return;
        }
        if (context == null) {
            return;
        }
        boolean hasAccount = AccountManager.getInstance().findAccountByPackage(context.getPackageName()) != null;
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 232));
        sb.append(logoutType);
        sb.append(AgreementHolder.decrypt(new byte[]{}, 196));
        sb.append(hasAccount);
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 128), sb.toString());
        // The request is skipped only when both hold. For example, version 1400 with no stored
        // account sends nothing; 1400 with an account, or any version of 1500 or above, sends the
        // command.
        if (1500 > Helpers.getAppVersionCode(context, KeyedDecryptor.decrypt(new byte[]{}, 119))
                && !hasAccount) {
            return;
        }
        ClientRequestLogoutCommand cmd = new ClientRequestLogoutCommand();
        cmd.setCommandParams(logoutType);
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
    }

    public void logout() {
        requestLogout(20002);
    }

    public void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        payWithCallback(activity, payInfo, callback);
    }

    /**
     * A missing payInfo or cp order number fails at once with -1. The pay type is kept for
     * payWithModeInternal and for the replay as pendingPayMode.
     */
    public void payWithSelectedType(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            onPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
            return;
        }
        payInfo.setPushBySdk(true);
        payWithModeInternal(activity, payInfo, callback, payType);
    }

    /**
     * Same -1 check as payWithSelectedType. Then the order is marked as pushed by the SDK and goes
     * through payInternal.
     */
    public void payWithCallback(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            onPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
            return;
        }
        payInfo.setPushBySdk(true);
        payInternal(activity, payInfo, callback);
    }

    /**
     * A withholding payment must pass two checks: the agreement number here, then the cp order
     * number in payWithCallback. Missing either gives -1.
     */
    public void payWithholding(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if (payInfo == null || TextUtils.isEmpty(payInfo.getCpAgreementNo())) {
            onPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
            return;
        }
        payInfo.setWithHoldPay(true);
        payWithCallback(activity, payInfo, callback);
    }

    /**
     * The transaction number comes from nextSequence, so every attempt gets a new key in
     * payCallbacks. A null activity returns silently and the callback is never called.
     */
    public void recharge(final Activity activity, final VivoRechargeInfo info, final VivoPayCallback callback) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    pendingAction = -1;
                    info.setTransNo(String.valueOf(nextSequence()));
                    Map<String, String> exstend = info.toMapParams();
                    getPayCallbacks(UnionSdkManager.this).put(info.getTransNo(), callback);
                    exstend.put(KeyedDecryptor.decrypt(new byte[]{}, 62), String.valueOf(true));
                    // Clients below 622 cannot recharge: the callback just stored under the new
                    // transaction number is called with -1 and removed. For example, version 600
                    // fails here while 622 sends jump command 13.
                    if (Helpers.getAppVersionCode(activity, KeyedDecryptor.decrypt(new byte[]{}, 65)) < 622) {
                        String transNo = info.getTransNo();
                        OrderResultInfo result = new OrderResultInfo.Builder()
                                .transNo(transNo)
                                .build();
                        onPayResult(-1, result, (VivoPayCallback) getPayCallbacks(UnionSdkManager.this).get(transNo));
                        getPayCallbacks(UnionSdkManager.this).remove(transNo);
                        return;
                    }
                    JumpCommand cmd = new JumpCommand(activity, 13, exstend);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                    return;
                }

                pendingAction = ACTION_RECHARGE;
                pendingActivity = activity;
                pendingRechargeInfo = info;
                pendingPayCallback = callback;
                showProgressDialog(activity);
                return;
            }
        });
    }

    /**
     * Opens the user-centre jump. When not ready it parks ACTION_LOGIN and shows the dialog. When
     * ready, PayFlowController's startPayByType can still veto the jump, and no callback exists to
     * report that.
     */
    public void openUserCenter(final Activity activity) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    ChannelInfoManager.getInstance().loadChannelInfo();
                    pendingAction = -1;
                    if (!secretaryManager.startPayByType(activity, appType)) {
                        return;
                    }
                    final HashMap<String, String> params = new HashMap<>();
                    params.put(KeyedDecryptor.decrypt(new byte[]{}, 116), String.valueOf(false));
                    String appId = ConfigStore.getInstance(getContext(UnionSdkManager.this)).getAppId();
                    params.put(KeyedDecryptor.decrypt(new byte[]{}, 195), appId);

                    // A flag stored per package in PackageStore adds one extra parameter to the
                    // jump; when it is false or absent that parameter is left out.
                    boolean isSDkPak = PackageStore.getInstance(activity).getBoolean(activity.getPackageName(), false);
                    if (isSDkPak) {
                        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 81),
                                KeyedDecryptor.decrypt(new byte[]{}, 80));
                        params.put(KeyedDecryptor.decrypt(new byte[]{}, 35), "true");
                    }

                    StatsReporter.reportEvent(getContext(UnionSdkManager.this),
                            KeyedDecryptor.decrypt(new byte[]{}, 49),
                            KeyedDecryptor.decrypt(new byte[]{}, 255));
                    JumpCommand cmd = new JumpCommand(activity, 2, params);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                } else {
                    pendingAction = ACTION_LOGIN;
                    pendingActivity = activity;
                    showProgressDialog(activity);
                    LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 100),
                            KeyedDecryptor.decrypt(new byte[]{}, 242));
                }
            }
        });

    }

    /**
     * Sends a signed-payment request. A null callback means nothing is done. A null payInfo gives
     * -3 synchronously. A null activity returns without calling the callback.
     */
    public void signPay(final Activity activity, final SignPayInfo payInfo, final SignPayResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (payInfo == null) {
            callback.onSignPayResult(-3, null);
            return;
        }
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    pendingAction = -1;
                    // Inside the ready path, failed field validation gives -3 and a failed version
                    // check gives -1. Neither stores the callback, so no later result can reach
                    // it.
                    if (!payInfo.check()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(payInfo.toString());
                        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 26), sb.toString());
                        callback.onSignPayResult(-3, null);
                        return;
                    }
                    if (!secretaryManager.checkActivityVersion(activity)) {
                        callback.onSignPayResult(-1, null);
                        return;
                    }
                    // The callback is keyed by agreement number before the send; onSignPayResult
                    // later finds it by the payNo the server returns.
                    signPayCallbacks.put(payInfo.getCpAgreementNo(), callback);
                    // An empty uid is filled from the account stored for this package. If there is
                    // no account, the uid stays empty and the request is sent anyway.
                    if (TextUtils.isEmpty(payInfo.getUid())) {
                        AccountInfo accountInfo = AccountManager.getInstance().findAccountByPackage(getPackageName3(UnionSdkManager.this));
                        if (accountInfo != null) {
                            payInfo.setUid(accountInfo.getEffectiveId());
                        }
                    }
                    Map<String, String> param = payInfo.toMapParams();
                    JumpCommand cmd = new JumpCommand(activity, 49, param);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                    return;
                }

                pendingAction = ACTION_SIGN_PAY;
                pendingActivity = activity;
                pendingSignPayInfo = payInfo;
                pendingSignPayCallback = callback;
                showProgressDialog(activity);
                return;
            }
        });
    }

    /**
     * Delivers a signed-payment result. An empty payNo returns early. An errorCode that is empty
     * or not a number is reported as -100; for example "abc" throws NumberFormatException inside,
     * which is logged, and -100 is kept.
     */
    public void onSignPayResult(String errorCode, String errorMessage, String payNo) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 164));
        sb.append(errorCode);
        sb.append(AgreementHolder.decrypt(new byte[]{}, 111));
        sb.append(errorMessage);
        sb.append(AgreementHolder.decrypt(new byte[]{}, 5));
        sb.append(payNo);
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 17), sb.toString());
        if (TextUtils.isEmpty(payNo)) {
            return;
        }
        int errorCodeValue = -100;
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                errorCodeValue = Integer.valueOf(errorCode).intValue();
            }
        } catch (NumberFormatException e) {
            LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 52), e.toString());
        }

        // remove makes the callback one-shot; a duplicate result for the same payNo finds nothing
        // and returns.
        SignPayResultCallback callback = signPayCallbacks.remove(payNo);
        if (callback == null) {
            return;
        }
        callback.onSignPayResult(errorCodeValue, errorMessage);
    }

    /**
     * Forwards a named call to the server. A null context returns early. When not ready the
     * request is dropped and the callback is never called. The checks run on the main thread.
     */
    public void callVivoUnion(Context context, final String method, final String extend, final VivoCallback callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 212));
        sb.append(method);
        LOG.d(AgreementHolder.decrypt(new byte[]{}, 170), sb.toString());
        if (context == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    // Clients at version 640 or below cannot serve these calls, so the callback is
                    // answered at once and not stored. 641 and above send the command and wait for
                    // onCallbackResult.
                    if (Helpers.getAppVersionCode(context, KeyedDecryptor.decrypt(new byte[]{}, 130)) <= 640) {
                        callback.onCallbackResult(method, AgreementHolder.decrypt(new byte[]{}, 216), "");
                    } else {
                        getCallbackMap(UnionSdkManager.this).put(method, callback);
                        VivoUnionCommand cmd = new VivoUnionCommand();
                        cmd.setCommandParams(method, extend);
                        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
                    }
                    return;
                }

            }
        });
    }

    /**
     * The entry is removed even when no callback is found, so a repeated result for the same
     * method finds nothing.
     */
    public void onCallbackResult(String method, String callerName, String apiResult) {
        VivoCallback callback = callbackMap.get(method);
        if (callback != null) {
            callback.onCallbackResult(method, callerName, apiResult);
        }
        callbackMap.remove(method);
    }

    /**
     * Only FORUM and SECRETARY do anything; other jump types fall to the default branch and are
     * ignored.
     */
    public void openFunction(VivoConstants.JumpType type) {
        if (type == null) {
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 226),
                    KeyedDecryptor.decrypt(new byte[]{}, 191));
            return;
        }
        if (context == null) {
            LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 140),
                    AgreementHolder.decrypt(new byte[]{}, 83));
            return;
        }
        switch (type) {
            case FORUM:
                openForum();
                break;
            case SECRETARY:
                showSecretary();
                break;
            default:
                break;
        }

    }

    /**
     * The branch depends on the client version and on whether an account is stored. With an
     * account, 1540 and above sends an indirect jump, and 600 to 1539 opens a target that names
     * this package. With no account, 1500 and above jumps with type 2. Every other case, such as
     * an account below 600 or no account below 1500, opens a client Activity with 26.
     */
    private void openForum() {
        int versionCode = Helpers.getAppVersionCode(context, KeyedDecryptor.decrypt(new byte[]{}, 166));
        boolean hasPackage = AccountManager.getInstance().findAccountByPackage(packageName) != null;
        if (hasPackage && versionCode >= 600) {
            if (versionCode >= 1540) {
                JumpIndirectCommand cmd = new JumpIndirectCommand();
                cmd.setParams(VivoConstants.JumpType.FORUM);
                CommandClient.getInstance().sendCommandToServer(packageName, cmd);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 120),
                        AgreementHolder.decrypt(new byte[]{}, 215));
                params.put(KeyedDecryptor.decrypt(new byte[]{}, 5),
                        AgreementHolder.decrypt(new byte[]{}, 5));
                // The stored target contains a placeholder that is replaced with this package's
                // name before the jump.
                String jumpTarget = AgreementHolder.decrypt(new byte[]{}, 196)
                        .replace(AgreementHolder.decrypt(new byte[]{}, 253), packageName);
                JumpUtils.jumpTo(getTopActivity(), jumpTarget, packageName, params);
            }
        } else if (!hasPackage && versionCode >= 1500) {
            HashMap<String, String> params = new HashMap<>();
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 209), String.valueOf(true));
            JumpUtils.jumpTo(getTopActivity(), 2, packageName, params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(KeyedDecryptor.decrypt(new byte[]{}, 210), String.valueOf(26));
            params.put(AgreementHolder.decrypt(new byte[]{}, 170), String.valueOf(true));
            Activity topActivity = getTopActivity();
            String callerPackage = context.getPackageName();
            JumpUtils.jumpToClientActivity(topActivity, AgreementHolder.decrypt(new byte[]{}, 17), callerPackage, params);
        }

    }

    /**
     * Dropped without a callback when not ready or when PayFlowController reports no ability; the
     * readiness check shows a toast.
     */
    public void vibrateEffect(final int effectID) {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!checkReady()) {
                    return;
                }
                if (!secretaryManager.hasPayAbility()) {
                    LOG.w(KeyedDecryptor.decrypt(new byte[]{}, 208),
                            AgreementHolder.decrypt(new byte[]{}, 143));
                    return;
                }
                GameVibrateCommand cmd = new GameVibrateCommand();
                cmd.setEffectID(effectID);
                CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
            }
        });
    }

    /**
     * Uses the same two gates as vibrateEffect, so cancelling is refused in exactly the cases
     * where vibrating is.
     */
    public void cancelVibrate() {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!checkReady()) {
                    return;
                }
                if (!secretaryManager.hasPayAbility()) {
                    LOG.w(AgreementHolder.decrypt(new byte[]{}, 146),
                            KeyedDecryptor.decrypt(new byte[]{}, 212));
                    return;
                }
                CancelVibrateCommand cmd = new CancelVibrateCommand();
                CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
            }
        });
    }

    /**
     * The callback is stored before the checks so that onVibrateStatus can answer it directly: 1
     * when not ready, 2 when the ability is missing. Otherwise the server's reply answers it
     * later.
     */
    public void queryVibrateStatus(final VibrateStatusCallback callback) {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                setVibrateStatusCallback(UnionSdkManager.this, callback);
                if (!UnionSdkManager.this.checkReady()) {
                    onVibrateStatus(1);
                    return;
                }
                if (!secretaryManager.hasPayAbility()) {
                    onVibrateStatus(2);
                    return;
                }
                QueryVibrateEnableStatusCommand cmd = new QueryVibrateEnableStatusCommand();
                CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
            }
        });
    }

    /**
     * One-shot, like the other result methods: the callback is cleared after its first status.
     */
    public void onVibrateStatus(int status) {
        if (vibrateStatusCallback != null) {
            vibrateStatusCallback.onReceivedVibrateStatus(status);
            vibrateStatusCallback = null;
        }
    }

    /**
     * Checks hasPayCapability, not the hasPayAbility used by the vibration methods; otherwise it
     * follows the same pattern.
     */
    public void showCoolLight(final int frequency) {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!checkReady()) {
                    return;
                }
                if (!secretaryManager.hasPayCapability()) {
                    LOG.w(KeyedDecryptor.decrypt(new byte[]{}, 255),
                            AgreementHolder.decrypt(new byte[]{}, 183));
                    return;
                }
                ShowCoolLightCommand cmd = new ShowCoolLightCommand();
                cmd.setLevel(frequency);
                CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
            }
        });
    }

    public void showAssistView() {
        updateAssistView(KeyedDecryptor.decrypt(new byte[]{}, 2));
    }

    public void restoreAssistView() {
        updateAssistView(AgreementHolder.decrypt(new byte[]{}, 213));
    }

    /**
     * Keeps the size in memory for updateAssistView and also persists it, so a later process can
     * load it from ConfigStore.
     */
    public void setAssistViewSize(int width, int height) {
        if (assistViewSize == null) {
            assistViewSize = new int[2];
        }

        assistViewSize[0] = width;
        assistViewSize[1] = height;
        ConfigStore.getInstance(context).saveAssistViewSize(width, height);
    }

    /**
     * Posted to the main thread; before init mainHandler is null, postToMainHandler does nothing
     * and the callback is silently not registered.
     */
    public void addAccountCallback(final Activity activity, final VivoAccountCallback callback) {
        if (callback == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (accountCallbacks == null) {
                    accountCallbacks = new HashSet();
                }

                accountCallbacks.add(callback);
            }
        });

    }

    /**
     * The callback is stored first. Non-plugin sessions and plugin sessions below 600 confirm at
     * once. Otherwise jump 31 asks the user, and the answer arrives in handleExitConfirm or
     * onSecretaryTip.
     */
    public void requestExit(final Activity activity, final VivoExitCallback callback) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                setExitCallback(UnionSdkManager.this, callback);
                ConnectionState currentState = stateManager.getSession();
                if (currentState instanceof PluginServiceClient) {
                    if (((PluginServiceClient) currentState).isVersionBelow600()) {
                        getExitCallback(UnionSdkManager.this).onExitConfirm();
                        setExitCallback(UnionSdkManager.this, (VivoExitCallback) null);
                        return;
                    }
                    JumpCommand cmd = new JumpCommand(activity, 31, null);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                } else {
                    getExitCallback(UnionSdkManager.this).onExitConfirm();
                    setExitCallback(UnionSdkManager.this, (VivoExitCallback) null);
                }
            }
        });
    }

    /**
     * The logout (code 20000) is requested before the app hears onExitConfirm, and only while an
     * exit is pending. PayFlowController's flags are reset whether or not one was.
     */
    public void handleExitConfirm(String confirmAction) {
        StringBuilder sb = new StringBuilder();
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 169));
        sb.append(confirmAction);
        LOG.d(AgreementHolder.decrypt(new byte[]{}, 57), sb.toString());
        if (exitCallback != null) {
            requestLogout(20000);
            exitCallback.onExitConfirm();
            exitCallback = null;
        }
        if (secretaryManager != null) {
            secretaryManager.resetFlags();
        }

    }

    /**
     * Uses checkReadyState(false), so unlike checkReady no toast is shown; it also needs the
     * withhold ability.
     */
    public void showSecretary() {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!checkReadyState(false)) {
                    return;
                }
                if (!secretaryManager.hasWithholdAbility()) {
                    return;
                }
                ShowSecretaryCommand cmd = new ShowSecretaryCommand();
                CommandClient.getInstance().sendCommandToServer(getPackageName3(UnionSdkManager.this), cmd);
            }
        });
    }

    /**
     * The handler is stored before the checks so it can be told why it is disabled: type 2 when
     * the ability is missing, type 1 when the session is not ready. Only the ready, capable path
     * registers.
     */
    public void setSecretaryHandler(Context context, SecretaryHandler handler) {
        if (handler == null) {
            throw new RuntimeException(KeyedDecryptor.decrypt(new byte[]{}, 115));
        }
        secretaryCallback = handler;
        if (checkReadyState(false)) {
            if (!secretaryManager.hasWithholdAbility()) {
                secretaryCallback.onSecretaryEnable(false, 2);
                return;
            }
            registerSecretary();
        } else {
            secretaryCallback.onSecretaryEnable(false, 1);
        }
    }

    /**
     * Counts are forwarded only after registerSecretary has run.
     */
    public void onMessageCountChanged(int count) {
        if (!secretaryRegistered) {
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 26),
                    KeyedDecryptor.decrypt(new byte[]{}, 166));
            return;
        }
        secretaryCallback.onMessageCountChanged(count);
    }

    /**
     * Silently dropped when not ready; no retry or callback exists for role reports.
     */
    public void reportRoleInfo(final VivoRoleInfo roleInfo) {
        if (context == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    RoleInfoReportCommand cmd = new RoleInfoReportCommand();
                    cmd.setCommandParams(roleInfo);
                    CommandClient.getInstance().sendCommandToServer(getContext(UnionSdkManager.this).getPackageName(), cmd);
                }
            }
        });
    }

    /**
     * When not ready the callback is never stored or called. When ready it is stored before the
     * version check so that the failure branch can clear it.
     */
    public void requestRealNameInfo(final Activity activity, final VivoRealNameInfoCallback callback) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    setRealNameInfoCallback(UnionSdkManager.this, callback);
                    int versionCode = Helpers.getAppVersionCode(activity, AgreementHolder.decrypt(new byte[]{}, 67));
                    // Only versions from 1 to 639 fail at once. A version of 0 or below is not in
                    // that range and falls through to sending the command.
                    if (versionCode > 0 && versionCode < 640) {
                        if (getRealNameInfoCallback(UnionSdkManager.this) != null) {
                            getRealNameInfoCallback(UnionSdkManager.this).onGetRealNameInfoFailed();
                            setRealNameInfoCallback(UnionSdkManager.this, (VivoRealNameInfoCallback) null);
                        }
                    } else {
                        GetRealNameInfoCommand cmd = new GetRealNameInfoCommand();
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                    }
                }
            }
        });

    }

    /**
     * An age of -1 signals failure; any other value is passed to the success callback together
     * with isRealName.
     */
    public void onRealNameInfoResult(boolean isRealName, int age) {
        VivoRealNameInfoCallback callback = realNameInfoCallback;
        if (callback != null) {
            if (age == -1) {
                callback.onGetRealNameInfoFailed();
            } else {
                callback.onGetRealNameInfoSucc(isRealName, age);
            }
            realNameInfoCallback = null;
        }
    }

    private int getAppType() {
        return appType;
    }

    /**
     * Same check as checkReadyState(true): it shows a toast when not ready and returns true only
     * for state 0.
     */
    private boolean checkReady() {
        return checkReadyState(true);
    }

    /**
     * Picks the lookup key from the result by isCpOrder and parses errorCode, defaulting to -100.
     * The entry is removed even when no callback is found. With a null orderInfo the key is null,
     * which HashMap accepts.
     */
    public void onPayResultCode(OrderResultInfo orderInfo, String errorCode, boolean isCpOrder) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 133));
        sb.append(orderInfo);
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 142));
        sb.append(errorCode);
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 76), sb.toString());
        String orderNo;
        if (orderInfo == null) {
            orderNo = null;
        } else if (isCpOrder) {
            orderNo = orderInfo.getCpOrderNumber();
        } else {
            orderNo = orderInfo.getTransNo();
        }

        VivoPayCallback callback = payCallbacks.get(orderNo);
        if (callback != null) {
            int errorCodeValue = -100;
            try {
                if (!TextUtils.isEmpty(errorCode)) {
                    errorCodeValue = Integer.valueOf(errorCode).intValue();
                }
            } catch (NumberFormatException e) {
                LOG.i(AgreementHolder.decrypt(new byte[]{}, 39), e.toString());
            }

            onPayResult(errorCodeValue, orderInfo, callback);
        }
        removePayCallback(orderNo);
    }

    /**
     * Success is always code 0. The callback is found by cp order number or transaction number, as
     * in onPayResultCode, and removed afterwards.
     */
    public void onPaySuccess(OrderResultInfo resultInfo, boolean isCpOrder) {
        StringBuilder sb = new StringBuilder();
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 219));
        sb.append(resultInfo);
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 77), sb.toString());
        String orderNo;
        if (resultInfo == null) {
            orderNo = null;
        } else if (isCpOrder) {
            orderNo = resultInfo.getCpOrderNumber();
        } else {
            orderNo = resultInfo.getTransNo();
        }
        onPayResult(0, resultInfo, payCallbacks.get(orderNo));
        removePayCallback(orderNo);
    }

    private void removePayCallback(String callbackKey) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 146));
        sb.append(callbackKey);
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 36), sb.toString());
        payCallbacks.remove(callbackKey);
    }

    /**
     * isCancelled is only logged; cancelled and failed payments both reach the app as -1.
     */
    public void onPayFailed(OrderResultInfo resultInfo, boolean isCancelled, boolean isCpOrder) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 105));
        sb.append(resultInfo);
        sb.append(AgreementHolder.decrypt(new byte[]{}, 15));
        sb.append(isCancelled);
        LOG.d(AgreementHolder.decrypt(new byte[]{}, 97), sb.toString());
        String orderNo;
        if (resultInfo == null) {
            orderNo = null;
        } else if (isCpOrder) {
            orderNo = resultInfo.getCpOrderNumber();
        } else {
            orderNo = resultInfo.getTransNo();
        }
        onPayResult(-1, resultInfo, payCallbacks.get(orderNo));
        removePayCallback(orderNo);
    }

    /**
     * Pay with a chosen pay type. Nothing happens for a null info or activity. When not ready it
     * parks ACTION_PAY_BY_TYPE with the type and shows the dialog. When ready, either
     * PayFlowController gate can stop the payment without calling the callback.
     */
    public void payWithModeInternal(final Activity activity, final VivoPayInfo info, final VivoPayCallback callback, final int payType) {
        if (info == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    pendingAction = -1;
                    boolean hasToken = !TextUtils.isEmpty(info.getExtUid());
                    if (info.hasSecondNum() && !secretaryManager.checkPayVersion(activity)) {
                        return;
                    }
                    if (!secretaryManager.jumpToClientPay(activity, info, callback, payType, appType, hasToken)) {
                        return;
                    }
                    notifyStatusChanged();
                    getPayCallbacks(UnionSdkManager.this).put(info.getCallbackKey(), callback);
                    ConnectionState currentState = null;
                    Map<String, String> extend;
                    JumpCommand cmd = null;
                    // An external uid or open id sends jump 40, and only when the session is a
                    // plugin client. Without them the client version decides: below 1500 the units
                    // are converted, the client registers with type 0 and jump 27 is used; 1500
                    // and above uses jump 39.
                    if (!TextUtils.isEmpty(info.getExtUid()) || !TextUtils.isEmpty(info.getAccessOpenid())) {
                        currentState = stateManager.getSession();
                        extend = buildPayParams(info);
                        extend.put(AgreementHolder.decrypt(new byte[]{}, 93), String.valueOf(payType));
                        if (currentState instanceof PluginServiceClient) {
                            cmd = new JumpCommand(activity, 40, extend);
                        }

                    } else {
                        int versionCode = Helpers.getAppVersionCode(getContext(UnionSdkManager.this),
                                AgreementHolder.decrypt(new byte[]{}, 19));

                        if (versionCode < 1500) {
                            info.unitConvert();
                            extend = info.toMapParams();
                            extend.put(AgreementHolder.decrypt(new byte[]{}, 130), String.valueOf(payType));
                            currentState = stateManager.getSession();
                            if (currentState instanceof PluginServiceClient) {
                                ((PluginServiceClient) currentState).registerClient(0);
                                cmd = new JumpCommand(activity, 27, extend);
                            }

                        } else {
                            extend = info.toMapParams();
                            extend.put(KeyedDecryptor.decrypt(new byte[]{}, 152), String.valueOf(payType));
                            cmd = new JumpCommand(activity, 39, extend);
                        }
                    }
                    logPayInfo(info);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                    StatsReporter.reportPayment(activity, info);
                } else {
                    pendingAction = UnionSdkManager.ACTION_PAY_BY_TYPE;
                    pendingActivity = activity;
                    pendingPayInfo = info;
                    pendingPayCallback = callback;
                    pendingPayMode = payType;
                    showProgressDialog(activity);
                    return;

                }
            }
        });
    }

    /**
     * Default payment path. For app type 2 the current uid is set synchronously, before the
     * readiness check. When not ready it parks ACTION_PAY; when ready the order is registered
     * under its callback key and a jump command is chosen.
     */
    public void payInternal(final Activity activity, final VivoPayInfo payInfo, final VivoPayCallback onPayCallback) {
        if (payInfo == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (appType == 2) {
            AccountManager.getInstance().setCurrentUid(payInfo.getExtUid());
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkReady()) {
                    pendingAction = -1;
                    if (payInfo.hasSecondNum()) {
                        boolean checkedPayVersion = secretaryManager.checkPayVersion(activity);
                        if (!checkedPayVersion) {
                            return;
                        }
                    }
                    boolean startPay = secretaryManager.startPay(activity, payInfo, onPayCallback, appType);
                    if (!startPay) {
                        return;
                    }

                    notifyStatusChanged();
                    payCallbacks.put(payInfo.getCallbackKey(), onPayCallback);
                    int clientVer = Helpers.getAppVersionCode(getContext(UnionSdkManager.this), AgreementHolder.decrypt(new byte[]{}, 124));

                    JumpCommand cmd = null;
                    // Withholding takes priority and uses jump 45. With no external uid or open id
                    // the client version picks jump 39 (1500 and above) or jump 27 after unit
                    // conversion. Otherwise jump 3 is used, and below 1500 the client is first
                    // registered with the app type, -1 becoming 1.
                    if (payInfo.isWithHoldPay()) {
                        cmd = new JumpCommand(activity, 45, buildPayParams(payInfo));
                    } else if (TextUtils.isEmpty(payInfo.getExtUid()) && TextUtils.isEmpty(payInfo.getAccessOpenid())) {
                        if (clientVer >= 1500) {
                            cmd = new JumpCommand(activity, 39, payInfo.toMapParams());
                        } else {
                            payInfo.unitConvert();
                            ConnectionState currentState = stateManager.getSession();
                            if (currentState instanceof PluginServiceClient) {
                                ((PluginServiceClient) currentState).registerClient(0);
                                cmd = new JumpCommand(activity, 27, payInfo.toMapParams());
                            }
                        }
                    } else {
                        if (clientVer < 1500) {
                            int clientType = (appType == -1) ? 1 : appType;
                            ConnectionState currentState = stateManager.getSession();
                            if (currentState instanceof PluginServiceClient) {
                                ((PluginServiceClient) currentState).registerClient(clientType);
                            }
                        }
                        Map payParam = buildPayParams(payInfo);
                        cmd = new JumpCommand(activity, 3, payParam);
                    }
                    logPayInfo(payInfo);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                    StatsReporter.reportPayment(activity, payInfo);
                } else {
                    pendingAction = ACTION_PAY;
                    pendingActivity = activity;
                    pendingPayInfo = payInfo;
                    pendingPayCallback = onPayCallback;
                    showProgressDialog(activity);
                    return;
                }
            }
        });
    }

    private void logPayInfo(VivoPayInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 165));
        sb.append(info);
        LOG.d(AgreementHolder.decrypt(new byte[]{}, 18), sb.toString());
    }

    /**
     * Fills the uid fields according to appType before building the map. For type 1 with a stored
     * account the extra parameter holds that account's user id; for type 2, or with no account, it
     * is null.
     */
    private Map<String, String> buildPayParams(VivoPayInfo payInfo) {
        String payUid = null;
        if (appType == 1) {
            AccountInfo accountInfo = AccountManager.getInstance().findAccountByPackage(packageName);
            if (accountInfo != null) {
                payUid = accountInfo.getUserId();
                payInfo.setUid(accountInfo.getEffectiveId());
                payInfo.setExtUid(accountInfo.getUserId());
                payInfo.setToken(accountInfo.resolveUsername());
            }
        } else if (appType == 2) {
            payInfo.setUid(payInfo.getExtUid());
        } else {
            LOG.e(AgreementHolder.decrypt(new byte[]{}, 240),
                    KeyedDecryptor.decrypt(new byte[]{}, 162));
        }

        Map<String, String> data = payInfo.toMapParams();
        data.put(KeyedDecryptor.decrypt(new byte[]{}, 38), payUid);
        return data;
    }

    /**
     * True only when init has stored a package name and it equals the given context's package;
     * checkReadyState throws when this is false.
     */
    private static boolean isOwnPackage(Context context) {
        String packageName = getInstance().getPackageName2();
        return !TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName());
    }

    private String getPackageName2() {
        return packageName;
    }

    /**
     * Answers from this instance for its own package and asks CommandServer for any other package.
     */
    public static int getAppTypeOf(Context context, String aimPackage) {
        return isOwnPackage(context) ? getInstance().getAppType() : CommandServer.getInstance(context).getAppType(aimPackage);
    }

    public String getAccountName() {
        return PackageStore.getInstance(context).getPackage();
    }

    /**
     * Returns the current value and then increments it, so calls return 0, 1, 2 and so on.
     */
    public static int nextSequence() {
        return requestSequence++;
    }

    /**
     * Reports the status and clears the callback so it runs once; callers must check that
     * realNameCallback is non-null first.
     */
    private void onRealNameStatus(int status) {
        StatsReporter.reportEvent(context, AgreementHolder.decrypt(new byte[]{}, 171),
                new String[]{String.valueOf(status)});
        realNameCallback.onRealNameStatus(status);
        realNameCallback = null;
    }

    /**
     * corporate "true" in any letter case gives status 1. Any other text, or null, gives status 2.
     * Nothing happens when no callback is waiting.
     */
    public void onRealNameResult(String status, String corporate) {
        StringBuilder sb = new StringBuilder();
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 153));
        sb.append(status);
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 132));
        sb.append(corporate);
        LOG.d(AgreementHolder.decrypt(new byte[]{}, 241), sb.toString());
        if (realNameCallback != null) {
            if (corporate != null) {
                if (Boolean.parseBoolean(corporate)) {
                    onRealNameStatus(1);
                } else {
                    onRealNameStatus(2);
                }
            } else {
                onRealNameStatus(2);
            }
        }
    }

    /**
     * Any tip while an exit is pending cancels that exit and clears the callback.
     */
    public void onSecretaryTip(String errorMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 212));
        sb.append(errorMessage);
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 208), sb.toString());
        if (exitCallback != null) {
            exitCallback.onExitCancel();
            exitCallback = null;
        }

    }

    /**
     * Codes 0 and 1 are sent to account callbacks as a logout carrying that code; any other code
     * only resets PayFlowController's flags. The assist view is hidden in every case.
     */
    public void onSecretaryStatus(int errorCode) {
        StringBuilder sb = new StringBuilder();
        sb.append(KeyedDecryptor.decrypt(new byte[]{}, 95));
        sb.append(errorCode);
        LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 166), sb.toString());
        if (errorCode == 0 || errorCode == 1) {
            notifyLoginResult(2, null, errorCode);
        } else if (secretaryManager != null) {
            secretaryManager.resetFlags();
        }

        hideAssistViewAt(context.getPackageName(), 0L,
                AgreementHolder.decrypt(new byte[]{}, 70));
    }

    public void onSecretaryEnable(boolean isEnable, int type) {
        if (secretaryCallback != null) {
            secretaryCallback.onSecretaryEnable(isEnable, type);
        }

    }

    public void setSecretaryEnabled(boolean canWithhold, boolean canPay, int which) {
        secretaryManager.onPayCallback(canWithhold, canPay, which);
    }

    public void setSecretaryState(int state, boolean hasToken) {
        secretaryManager.finishPay(state, hasToken);
    }

    /**
     * Does nothing when either the result or the callback is missing, so unknown order numbers are
     * ignored. Otherwise it notifies the app and then reports the code and transaction number.
     */
    public void onPayResult(int errorCode, OrderResultInfo orderInfo, VivoPayCallback onPayCallback) {
        if (orderInfo == null || onPayCallback == null) {
            return;
        }
        onPayCallback.onVivoPayResult(errorCode, orderInfo);
        StatsReporter.reportEvent(context, AgreementHolder.decrypt(new byte[]{}, 52),
                new String[]{null, String.valueOf(errorCode), orderInfo.getTransNo()});
    }

    public void notifyPayListener(VivoPayInfo info) {
        if (payListener != null) {
            payListener.onPayInfo(info);
        }

    }

    /**
     * Sends nothing unless the session is ready; checkReadyState(false) avoids a toast.
     */
    private void showAssistViewAt(String packageName, int width, int height, boolean isLandscape, String loginToken) {
        if (!checkReadyState(false)) {
            return;
        }
        ShowAssitViewCommand cmd = new ShowAssitViewCommand();
        cmd.setCommandParams(width, height, isLandscape, loginToken);
        CommandClient.getInstance().sendCommandToServer(packageName, cmd);
    }

    private void hideAssistViewAt(String packageName, long delay, String loginToken) {
        if (!checkReadyState(false)) {
            return;
        }
        HideAssitViewCommand cmd = new HideAssitViewCommand();
        cmd.setCommandParams(delay, loginToken);
        CommandClient.getInstance().sendCommandToServer(packageName, cmd);
    }

    /**
     * Shows the assist view, with the intent string passed through to the command. Nothing is
     * shown when no account is stored and the client is below 1500, or when the Activity state is
     * anything but 4.
     */
    private void updateAssistView(String intent) {
        LOG.d(AgreementHolder.decrypt(new byte[]{}, 225),
                KeyedDecryptor.decrypt(new byte[]{}, 143));
        boolean hasAccount = AccountManager.getInstance().findAccountByPackage(context.getPackageName()) != null;
        boolean isStale = Helpers.getAppVersionCode(context, KeyedDecryptor.decrypt(new byte[]{}, 231)) < 1500;
        // initialized is always true in this class, so in practice the skip happens only when
        // there is no stored account and the client version is below 1500.
        if (!hasAccount && (isStale || !initialized)) {
            StringBuilder sb = new StringBuilder();
            sb.append(AgreementHolder.decrypt(new byte[]{}, 137));
            sb.append(hasAccount);
            sb.append(AgreementHolder.decrypt(new byte[]{}, 124));
            sb.append(isStale);
            sb.append(KeyedDecryptor.decrypt(new byte[]{}, 7));
            sb.append(initialized);
            LOG.i(KeyedDecryptor.decrypt(new byte[]{}, 12), sb.toString());
            return;
        }
        ActivityStateManager activityStateListener = ActivityStateManager.getInstance();
        // The size is loaded lazily and the view is treated as landscape by default; when a top
        // Activity exists, Helpers.isFullScreen decides instead.
        if (activityStateListener.getState() == 4) {
            if (assistViewSize == null) {
                assistViewSize = ConfigStore.getInstance(context).getAssistViewSize();
            }

            boolean isLandscape = true;
            Activity activity = getTopActivity();
            if (activity != null) {
                isLandscape = Helpers.isFullScreen(activity);
            }

            showAssistViewAt(context.getPackageName(), assistViewSize[0], assistViewSize[1], isLandscape, intent);
        }

    }

    /**
     * Hides only when the state is not 4, so a hide requested just before returning to state 4
     * does not remove a view that should stay.
     */
    private void hideAssistViewDelayed(long delayMs, String intent) {
        StringBuilder sb = new StringBuilder();
        sb.append(AgreementHolder.decrypt(new byte[]{}, 176));
        sb.append(intent);
        LOG.d(KeyedDecryptor.decrypt(new byte[]{}, 224), sb.toString());
        ActivityStateManager activityStateListener = ActivityStateManager.getInstance();
        if (activityStateListener.getState() != 4) {
            hideAssistViewAt(context.getPackageName(), delayMs, intent);
        }
    }

    /**
     * Returns true only for state 0. Before init it throws IllegalArgumentException, as it does
     * when the stored package does not match the context. Any state other than 0 or 2 is warned
     * about, with a toast when printLog is true. Example: state 1 warns but does not restart;
     * state 3 warns and posts stateManager.start().
     */
    private boolean checkReadyState(boolean printLog) {
        if (this.context == null) {
            throw new IllegalArgumentException(KeyedDecryptor.decrypt(new byte[]{}, 114));
        }
        int status = stateManager.getState();
        if (status != 2 && status != 0) {
            if (printLog) {
                Toast.makeText(context, ResourceLookup.getString(KeyedDecryptor.decrypt(new byte[]{}, 239)),
                        Toast.LENGTH_SHORT).show();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(KeyedDecryptor.decrypt(new byte[]{}, 241));
            sb.append(status);
            // The Throwable is never thrown; it only puts the calling stack trace into the warning
            // log.
            Throwable target = new Throwable();
            LOG.w(AgreementHolder.decrypt(new byte[]{}, 76), sb.toString(), target);
        }
        if (!isOwnPackage(context)) {
            throw new IllegalArgumentException(AgreementHolder.decrypt(new byte[]{}, 201));
        }
        // States 0, 1 and 2 are left to progress on their own; any other state gets a restart
        // posted to the main thread.
        if (status != 0 && status != 2 && status != 1) {
            postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    StringBuilder sb = new StringBuilder();
                    sb.append(AgreementHolder.decrypt(new byte[]{}, 118));
                    sb.append(status);
                    LOG.i(AgreementHolder.decrypt(new byte[]{}, 193), sb.toString());
                    stateManager.start();
                }
            });
        }
        return status == 0;
    }

    /**
     * Before init mainHandler is null and the runnable is dropped without running or logging.
     */
    private void postToMainHandler(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * Shows a non-cancellable wait dialog on a live Activity and replaces any earlier one. After 3
     * s it is dismissed; if the session is still not ready at that point a toast tells the user.
     */
    private void showProgressDialog(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            dismissProgressDialog(activity);
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(ResourceLookup.getString(AgreementHolder.decrypt(new byte[]{}, 214)));
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialogFor(UnionSdkManager.this, activity);
                    if (getStateManager(UnionSdkManager.this) != null && getStateManager(UnionSdkManager.this).getState() != 0) {
                        Toast.makeText(getContext(UnionSdkManager.this),
                                ResourceLookup.getString(AgreementHolder.decrypt(new byte[]{}, 158)), Toast.LENGTH_SHORT).show();
                    }
                }
            }, 3000L);
        }
    }

    /**
     * Skips dismissal when the activity is null or finishing, so the stored dialog may stay
     * referenced in that case.
     */
    private void dismissProgressDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Dialog dialog = progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Only one command listener is kept; each call replaces the previous one before the command is
     * sent through AuthSession.
     */
    public void setCommandListener(BaseCommand cmd, CommandListener commandListener, String packageName) {
        this.commandListener = commandListener;
        AuthSession.getInstance().sendCommand(packageName, cmd);
    }

    public void onCommandResult(int commandId) {
        if (commandListener != null) {
            commandListener.onCommandResult(commandId);
        }

    }

    public void clearCommandListener() {
        commandListener = null;
    }

    /**
     * Like setCommandListener, a single pay listener is replaced by each call before the command
     * is sent.
     */
    public void setPayListener(BaseCommand cmd, PayListener payListener, String packageName) {
        this.payListener = payListener;
        AuthSession.getInstance().sendCommand(packageName, cmd);
    }

    public void clearPayListener() {
        payListener = null;
    }

    public void onEventChanged(String eventInfo) {
    }

    private void notifyStatusChanged() {
        StatsReporter.reportEvent(context, AgreementHolder.decrypt(new byte[]{}, 182));
    }

    // result: 0 login, 2 logout, anything else login cancelled
    private void notifyLoginResult(int result, AccountInfo accountInfo, int errorCode) {
        // The logged-in flag is written with commit, which writes synchronously. It is true only
        // for result 0 with an account, so cancel and logout both store false.
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            boolean loggedIn = result == 0 && accountInfo != null;
            pref.edit().putBoolean(KeyedDecryptor.decrypt(new byte[]{}, 151), loggedIn)
                    .commit();
            if (accountInfo != null) {
                ConfigStore.getInstance(context).saveUserId(accountInfo.getEffectiveId());
            }
        }

        if (accountCallbacks != null) {
            for (VivoAccountCallback callback : accountCallbacks) {
                if (callback == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(AgreementHolder.decrypt(new byte[]{}, 154));
                sb.append(callback.toString());
                LOG.d(AgreementHolder.decrypt(new byte[]{}, 227), sb.toString());
                // For a login the display name prefers getLanguage and falls back to the username
                // when that is empty. The order info is then handed to PayManager once for each
                // callback.
                if (result == 0) {
                    String displayName = accountInfo.getLanguage();
                    if (TextUtils.isEmpty(displayName)) {
                        LOG.i(AgreementHolder.decrypt(new byte[]{}, 68),
                                AgreementHolder.decrypt(new byte[]{}, 206));
                        displayName = accountInfo.getUsername();
                    }
                    callback.onVivoAccountLogin(AccountMasker.maskAccount(accountInfo.resolveIconUrl()),
                            accountInfo.getUserId(), displayName);
                    PayManager.getInstance().setOrderInfo(accountInfo);
                } else if (result == 2) {
                    callback.onVivoAccountLogout(errorCode);
                } else {
                    callback.onVivoAccountLoginCancel();
                }
            }
        }

    }

    public boolean isSelfCheck() {
        return selfCheck;
    }

    /**
     * After this, any call that reaches checkReadyState throws until context is set again; init
     * would run again because its guard checks only context.
     */
    public void clearContext() {
        context = null;
    }

    /**
     * These static accessors expose private fields and methods to the anonymous classes here and
     * to other callers. Each setter returns the value it stored.
     */
    public static Handler getMainHandler(UnionSdkManager instence) {
        return instence.mainHandler;
    }

    public static boolean checkReadyStateFor(UnionSdkManager instence, boolean b) {
        return instence.checkReadyState(b);
    }

    public static VivoPayCallback setPendingPayCallback(UnionSdkManager instence, VivoPayCallback callback) {
        instence.pendingPayCallback = callback;
        return callback;
    }

    public static int setPendingPayMode(UnionSdkManager instence, int payMode) {
        instence.pendingPayMode = payMode;
        return payMode;
    }

    public static SignPayInfo setPendingSignPayInfo(UnionSdkManager instence, SignPayInfo info) {
        instence.pendingSignPayInfo = info;
        return info;
    }

    public static VibrateStatusCallback setVibrateStatusCallback(UnionSdkManager instence, VibrateStatusCallback callback) {
        instence.vibrateStatusCallback = callback;
        return callback;
    }

    public static VivoCommunityCallback setCommunityCallback(UnionSdkManager instence, VivoCommunityCallback callback) {
        instence.communityCallback = callback;
        return callback;
    }

    public static VivoRealNameInfoCallback setRealNameInfoCallback(UnionSdkManager instence, VivoRealNameInfoCallback callback) {
        instence.realNameInfoCallback = callback;
        return callback;
    }

    public static boolean isReady(UnionSdkManager instence) {
        return instence.checkReady();
    }

    public static MissOrderManager getMissOrderManager(UnionSdkManager instence) {
        return instence.missOrderManager;
    }

    public static void dismissProgressDialogFor(UnionSdkManager instence, Activity activity) {
        instence.dismissProgressDialog(activity);
    }

    public static Runnable getLoginCheckTask(UnionSdkManager instence) {
        return instence.loginCheckTask;
    }

    public static int setPendingAction(UnionSdkManager instence, int pendingAction) {
        instence.pendingAction = pendingAction;
        return pendingAction;
    }

    public static void logPayInfoFor(UnionSdkManager instence, VivoPayInfo info) {
        instence.logPayInfo(info);
    }

    public static HashMap getPayCallbacks(UnionSdkManager instence) {
        return instence.payCallbacks;
    }

    public static void hideAssistViewAfter(UnionSdkManager instence, String packageName, long delayMs, String intent) {
        instence.hideAssistViewAt(packageName, delayMs, intent);
    }

    public static void updateAssistViewFor(UnionSdkManager instence, String intent) {
        instence.updateAssistView(intent);
    }

    public static SessionController getStateManager(UnionSdkManager instence) {
        return instence.stateManager;
    }

    public static Map buildPayParamsFor(UnionSdkManager instence, VivoPayInfo info) {
        return instence.buildPayParams(info);
    }

    public static void notifyStatusChangedFor(UnionSdkManager instence) {
        instence.notifyStatusChanged();
    }

    public static VivoRealNameInfoCallback getRealNameInfoCallback(UnionSdkManager instence) {
        return instence.realNameInfoCallback;
    }

    public static Activity setPendingActivity(UnionSdkManager instence, Activity pendingActivity) {
        instence.pendingActivity = pendingActivity;
        return pendingActivity;
    }

    public static HashSet setAccountCallbacks(UnionSdkManager instence, HashSet accountCallbacks) {
        instence.accountCallbacks = accountCallbacks;
        return accountCallbacks;
    }

    public static SignPayResultCallback setPendingSignPayCallback(UnionSdkManager instence, SignPayResultCallback callback) {
        instence.pendingSignPayCallback = callback;
        return callback;
    }

    public static int getAppTypeValue(UnionSdkManager instence) {
        return instence.appType;
    }

    public static String getPackageName3(UnionSdkManager instence) {
        return instence.packageName;
    }

    public static VivoRechargeInfo setPendingRechargeInfo(UnionSdkManager instence, VivoRechargeInfo info) {
        instence.pendingRechargeInfo = info;
        return info;
    }

    public static void hideAssistViewFor(UnionSdkManager instence, long delayMs, String intent) {
        instence.hideAssistViewDelayed(delayMs, intent);
    }

    public static VivoExitCallback getExitCallback(UnionSdkManager instence) {
        return instence.exitCallback;
    }

    public static VivoExitCallback setExitCallback(UnionSdkManager instence, VivoExitCallback exitCallback) {
        instence.exitCallback = exitCallback;
        return exitCallback;
    }

    public static ServiceHelper getServiceHelper(UnionSdkManager instence) {
        return instence.serviceHelper;
    }

    public static VivoCommunityCallback getCommunityCallback(UnionSdkManager instence) {
        return instence.communityCallback;
    }

    public static void showLoginDialog(UnionSdkManager instence, Activity activity) {
        instence.showProgressDialog(activity);
    }

    public static HashSet getAccountCallbacks(UnionSdkManager instence) {
        return instence.accountCallbacks;
    }

    public static VivoPayInfo setPendingPayInfo(UnionSdkManager instence, VivoPayInfo pendingPayInfo) {
        instence.pendingPayInfo = pendingPayInfo;
        return pendingPayInfo;
    }

    public static Map getCallbackMap(UnionSdkManager instence) {
        return instence.callbackMap;
    }

    public static PayFlowController getSecretaryManager(UnionSdkManager instence) {
        return instence.secretaryManager;
    }

    public static HashMap getSignPayCallbacks(UnionSdkManager instence) {
        return instence.signPayCallbacks;
    }

    public static Context getContext(UnionSdkManager instence) {
        return instence.context;
    }
}
