/*
 * Runs one authentication attempt at a time through a single shared instance from getInstance.
 * startAuth stores the caller's callback, activity and client id, loads account data for the
 * activity's package, fills the parameter map and calls bindService. If no service client results,
 * it runs a PayContext at once; otherwise onConnectResult runs it when the connection reports
 * back. notifyVerifyOk and notifyVerifyFailed pass the outcome to the callback, report a stats
 * event and clear per-attempt state. sendCommand and checkApkAbility use the bound service's AIDL
 * interface when available and fall back to CommandClient otherwise.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.PayContext;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.connect.ConnectionState;
import com.vivo.unionsdk.connect.PluginServiceClient;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class AuthSession implements ConnectionState.ClientListener {
    private String accountName;
    private Activity activity;
    /**
     * Set by startAuth and cleared only by the runnable posted one second later, not when
     * verification finishes, so a new attempt can start after that second even if the last one is
     * still running.
     */
    private boolean authInProgress = false;
    private AuthenticCallback callback;
    private String clientId;
    /**
     * Created when the singleton is built, so it uses the Looper of the thread that first calls
     * getInstance; Handler() throws there if that thread has no Looper.
     */
    private Handler handler = new Handler();
    /**
     * Refilled by each startAuth and returned live by getParamMap; entries are overwritten, never
     * removed, so resetState leaves them in place.
     */
    private HashMap<String, String> paramMap;
    private PluginServiceClient serviceClient;
    private String sourceId;
    private String userKey;
    public static class InstanceHolder {
        static AuthSession instance = new AuthSession();
    }

    public static boolean setAuthInProgress(AuthSession session, boolean inProgress) {
        session.authInProgress = inProgress;
        return inProgress;
    }

    private AuthSession() {
        this.paramMap = new HashMap();
    }

    /**
     * Returns null both when no client exists and when the client has not yet connected, so
     * callers can treat either case as no service.
     */
    private ExecuteServiceAIDL getServiceInterface() {
        if (this.serviceClient != null && this.serviceClient.getExecuteService() != null) {
            return this.serviceClient.getExecuteService();
        }
        return null;
    }

    private void fillParamMap() {
        // Values can be null, or left over from an earlier attempt, because loadAccount only
        // assigns them when an account is found.
        this.paramMap.put(StringDecoder.decode(new byte[0], 252), this.sourceId);
        this.paramMap.put(StringDecoder.decode(new byte[0], 143), this.accountName);
        this.paramMap.put(StringDecoder.decode(new byte[0], 179), this.userKey);
    }

    /**
     * Leaves clientId, sourceId, accountName, userKey and authInProgress untouched; only the
     * per-attempt references and the manager listeners are cleared.
     */
    private void resetState() {
        this.activity = null;
        this.serviceClient = null;
        this.callback = null;
        UnionSdkManager.getInstance().clearCommandListener();
        UnionSdkManager.getInstance().clearPayListener();
    }

    public void notifyVerifyFailed(int errorCode) {
        LOG.d(ByteStringDecrypter.decryptToString(new byte[0], 212), ByteStringDecrypter.decryptToString(new byte[0], 39) + errorCode);
        if (this.callback != null) {
            this.callback.verifyFailed(errorCode);
        }
        // Must run before resetState, which nulls the activity this report uses.
        StatsReporter.reportEvent(this.activity, ByteStringDecrypter.decryptToString(new byte[0], 55), new String[]{String.valueOf(errorCode)});
        resetState();
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void onConnectResult(int resultCode) {
        // A nonzero code counts as failure; dropping the client makes sendCommand and
        // checkApkAbility fall back to CommandClient, while the PayContext still runs.
        if (resultCode != 0) {
            this.serviceClient = null;
        }
        PayContext.create(this.callback, this.activity, this.clientId, this.sourceId, this.accountName, this.userKey).execute();
    }

    private void loadAccount(String pkg) {
        AccountInfo account = AccountManager.getInstance().findAccountByPackage(pkg);
        if (account != null) {
            this.accountName = account.getEffectiveId();
            this.userKey = account.resolveUsername();
        }
    }

    public void startAuth(AuthenticCallback callback, Activity activity, String clientId) {
        // A call made while the flag is set is dropped silently, and its callback is never
        // invoked.
        if (!this.authInProgress) {
            LOG.d(StringDecoder.decode(new byte[0], 27), ByteStringDecrypter.decryptToString(new byte[0], 255) + activity.getPackageName());
            // Ignore repeated requests for one second.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AuthSession.setAuthInProgress(AuthSession.this, false);
                }
            }, 1000);
            this.authInProgress = true;
            this.callback = callback;
            this.activity = activity;
            this.clientId = clientId;
            loadAccount(activity.getPackageName());
            fillParamMap();
            StatsReporter.reportEvent(this.activity, StringDecoder.decode(new byte[0], 66), new String[0]);
            bindService(activity);
            // A null client means bindService did not connect, so nothing will call
            // onConnectResult and the PayContext has to run here.
            if (this.serviceClient == null) {
                PayContext.create(callback, activity, clientId, this.sourceId, this.accountName, this.userKey).execute();
            }
        }
    }

    private void sendCommandViaService(String pkg, BaseCommand cmd) {
        try {
            if (getServiceInterface() != null) {
                getServiceInterface().doCommand(cmd.getCommandKey(), cmd.getJsonArg(), pkg, 4771);
            }
        } catch (RemoteException e) {
            // On a remote failure the command is only logged; it is neither retried nor sent
            // through CommandClient.
            LOG.i(ByteStringDecrypter.decryptToString(new byte[0], 252), StringDecoder.decode(new byte[0], 210), e);
        }
    }

    private boolean checkAbilityViaService(String pkg) {
        if (getServiceInterface() != null) {
            try {
                return getServiceInterface().checkApkAbility(pkg, null, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Also reached when the remote call throws, so a failure reads the same as no ability.
        return false;
    }

    public Map<String, String> getParamMap() {
        return this.paramMap;
    }

    public void notifyVerifyOk() {
        LOG.d(ByteStringDecrypter.decryptToString(new byte[0], 224), StringDecoder.decode(new byte[0], 143));
        if (this.callback != null) {
            this.callback.verifyOk();
        }
        StatsReporter.reportEvent(this.activity, ByteStringDecrypter.decryptToString(new byte[0], 203), new String[]{StringDecoder.decode(new byte[0], 207)});
        resetState();
    }

    private void bindService(Context context) {
        if (isDynamicClientReady()) {
            int clientVersionCode = Helpers.getAppVersionCode(context, StringDecoder.decode(new byte[0], 1));
            // Passes this object as the listener, so the connection outcome arrives in
            // onConnectResult; CommandClient is initialized too for fallback calls.
            this.serviceClient = new PluginServiceClient(context, ByteStringDecrypter.decryptToString(new byte[0], 144), 1, clientVersionCode, this);
            this.serviceClient.startConnection();
            CommandClient.getInstance().init(context);
            return;
        }
        this.serviceClient = null;
    }

    public void sendCommand(String pkg, BaseCommand cmd) {
        if (isDynamicClientReady() && getServiceInterface() != null) {
            sendCommandViaService(pkg, cmd);
        } else {
            CommandClient.getInstance().sendCommandToServer(pkg, cmd);
        }
    }

    public boolean checkApkAbility(String pkg) {
        if (isDynamicClientReady() && getServiceInterface() != null) {
            return checkAbilityViaService(pkg);
        }
        return CommandClient.getInstance().checkApkAbility(pkg);
    }

    public boolean isDynamicClientReady() {
        return ClientInfoProvider.getInstance().isEnabled();
    }

    public static AuthSession getInstance() {
        return InstanceHolder.instance;
    }
}
