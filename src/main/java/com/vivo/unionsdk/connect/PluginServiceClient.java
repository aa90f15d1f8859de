/*
 * Connects the app to a separate plugin service over AIDL and relays its login, payment and
 * command results back into the SDK. startConnection may start an activity, then binds after 100
 * ms, and bindWithRetry makes up to three further bind attempts before reporting code 3 to the
 * listener. Once bound, the ServiceConnection registers either the legacy callbacks or the IClient
 * callback, chosen by sdkVersion. On a reconnect it replays a reconnect command, the saved login
 * state and any command queued by sendCommand. The account and payment stubs hand their results to
 * mainHandler, so the SDK managers handle them on the main thread.
 */
package com.vivo.unionsdk.connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class PluginServiceClient extends ConnectionState {
    /**
     * Null until onServiceConnected runs, and set back to null by disconnect or
     * onServiceDisconnected, so callers of getExecuteService must check for null.
     */
    private ExecuteServiceAIDL executeService;
    /**
     * Set only after startActivity returns without throwing. bindWithRetry launches the activity
     * only while this is false, and clears it on success or once retries run out, so each retry
     * sequence launches at most once.
     */
    private boolean activityLaunched = false;
    /**
     * Counts the bind attempts made by bindWithRetry in the current sequence. It is reset to 0 on
     * success or after the third failure.
     */
    private int retryCount;
    private int sdkVersion = 0;
    /**
     * True from onServiceDisconnected until the next onServiceConnected. It decides whether a
     * connection is a reconnect, which restores state, or a first connect, which notifies the
     * listener.
     */
    private boolean disconnected = false;
    /**
     * Holds a single command from sendCommand. A second call before delivery overwrites the first.
     */
    private BaseCommand pendingCommand = null;
    private Handler mainHandler;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PluginServiceClient.this.executeService = ExecuteServiceAIDL.Stub.asInterface(iBinder);
            try {
                // Services older than version 600 only know the legacy callback registration
                if (PluginServiceClient.this.getSdkVersion() < 600) {
                    PluginServiceClient.this.executeService.registerCallBack(PluginServiceClient.this.context.getPackageName(), PluginServiceClient.this.accountCallBack, PluginServiceClient.this.payAndRechargeCallBack, PluginServiceClient.this.context.getResources().getConfiguration().orientation, PluginServiceClient.this.singlePayCallBack);
                } else {
                    ExecuteServiceAIDL aidl = PluginServiceClient.this.executeService;
                    IClient iClient = PluginServiceClient.this.clientCallback;
                    String packageName = PluginServiceClient.this.context.getPackageName();
                    PluginServiceClient pluginServiceClient = PluginServiceClient.this;
                    // Used for services at version 600 and newer. It passes the same trailing
                    // constant as registerClient(int).
                    aidl.registerClient(iClient, packageName, pluginServiceClient.appId, pluginServiceClient.orientation, 4771);
                    PluginServiceClient.this.executeService.registerProcessDeath(new Binder(), PluginServiceClient.this.context.getPackageName());
                }
            } catch (RemoteException e) {
                // If registration fails, the launch flag and retry count are logged and a new bind
                // sequence starts. The return skips the code below, so the listener hears nothing
                // about this connection.
                String message = ByteStringDecrypter.decode(new byte[]{}, 254) + PluginServiceClient.this.activityLaunched + ByteStringDecrypter.decode(new byte[]{}, 190) + PluginServiceClient.this.retryCount;
                LOG.e(ByteStringDecrypter.decode(new byte[]{}, 214), message);
                PluginServiceClient.this.bindWithRetry();
                e.printStackTrace();
                return;
            }
            String message = ByteStringDecrypter.decode(new byte[]{}, 124) + PluginServiceClient.this.disconnected;
            LOG.i(StringDecoder.decode(new byte[]{}, 146), message);
            if (PluginServiceClient.this.disconnected) {
                // Reconnecting after a disconnect: restore the server-side state
                CommandClient.getInstance().sendCommandToServer(PluginServiceClient.this.context.getPackageName(), new ClientReconnectRemoteCommand());
                // Login state is restored only when an account is stored for this package.
                // Otherwise only the reconnect command goes out.
                AccountInfo account = AccountManager.getInstance().findAccountByPackage(PluginServiceClient.this.context.getPackageName());
                if (account != null) {
                    String restoreMessage = ByteStringDecrypter.decode(new byte[]{}, 176) + account.getUserId();
                    LOG.d(ByteStringDecrypter.decode(new byte[]{}, 217), restoreMessage);
                    RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
                    restoreLoginStateCommand.setCommandPrams(account);
                    if (account.hasParentPackage()) {
                        // A parent account is attached only when its id resolves to a stored
                        // account. A missing parent leaves the restore command without it.
                        AccountInfo parentAccount = AccountManager.getInstance().findAccountById(account.getParentPackageValue());
                        if (parentAccount != null) {
                            String parentMessage = StringDecoder.decode(new byte[]{}, 253) + parentAccount.getUserId();
                            LOG.d(StringDecoder.decode(new byte[]{}, 98), parentMessage);
                            restoreLoginStateCommand.addParentParam(parentAccount);
                        }
                    }
                    CommandClient.getInstance().sendCommandToServer(PluginServiceClient.this.context.getPackageName(), restoreLoginStateCommand);
                }
                // The queued command goes out after the reconnect and restore commands. It is then
                // cleared so it is sent once.
                if (PluginServiceClient.this.pendingCommand != null) {
                    CommandClient.getInstance().sendCommandToServer(PluginServiceClient.this.context.getPackageName(), PluginServiceClient.this.pendingCommand);
                    PluginServiceClient.this.pendingCommand = null;
                }
            } else {
                // First connection: the listener gets result 0. A queued command is not sent on
                // this path and stays stored.
                PluginServiceClient.this.listener.onConnectResult(0);
            }
            // Cleared on both paths, so only a later onServiceDisconnected turns the next
            // connection into a reconnect.
            PluginServiceClient.this.disconnected = false;
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            String message = ByteStringDecrypter.decode(new byte[]{}, 57) + componentName;
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 77), message);
            PluginServiceClient.this.executeService = null;
            PluginServiceClient.this.disconnected = true;
            // Runs after the binder reference is dropped, so code reached from checkPendingOrders
            // sees executeService as null.
            UnionSdkManager.getInstance().checkPendingOrders();
        }
    };
    private IClient clientCallback = new IClient.Stub() {

        @Override // com.vivo.plugin.aidl.IClient
        public void doCommandCallback(int commandCode, String data) {
            // Runs on the binder thread that delivered the call and is not posted to mainHandler,
            // unlike the account and payment stubs.
            CommandClient.getInstance().onReceiveServerCommand(commandCode, data, true);
        }
    };
    private IAccountCallBack accountCallBack = new IAccountCallBack.Stub() {

        @Override // com.vivo.plugin.aidl.IAccountCallBack
        public void loginResult(String userName, String openId, String authToken) {
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 160));
            // The AccountInfo is built on the binder thread. Registering it and logging in happen
            // later on the main thread.
            final AccountInfo accountInfo = new AccountInfo();
            accountInfo.setUsername(userName);
            accountInfo.setUserId(openId);
            accountInfo.setToken(authToken);
            PluginServiceClient.this.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AccountManager.getInstance().register(PluginServiceClient.this.context.getPackageName(), accountInfo, null);
                    UnionSdkManager.getInstance().login(accountInfo);
                }
            });
        }

        @Override // com.vivo.plugin.aidl.IAccountCallBack
        public void loginCancel() {
            LOG.i(StringDecoder.decode(new byte[]{}, 192), ByteStringDecrypter.decode(new byte[]{}, 114));
            PluginServiceClient.this.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    UnionSdkManager.getInstance().onLoginCancel(ByteStringDecrypter.decode(new byte[]{}, 69));
                }
            });
        }

        @Override // com.vivo.plugin.aidl.IAccountCallBack
        public void updateCancel() {
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 152), ByteStringDecrypter.decode(new byte[]{}, 62));
            PluginServiceClient.this.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    // An update cancel is reported through the same onLoginCancel path as a login
                    // cancel, only with a different reason string.
                    UnionSdkManager.getInstance().onLoginCancel(StringDecoder.decode(new byte[]{}, 11));
                }
            });
        }
    };
    private IPayAndRechargeCallBack payAndRechargeCallBack = new IPayAndRechargeCallBack.Stub() {

        @Override // com.vivo.plugin.aidl.IPayAndRechargeCallBack
        public void payResult(final String transNo, final boolean success, final String resultCode, String extraData, String reserved) {
            String message = ByteStringDecrypter.decode(new byte[]{}, 253) + transNo + ByteStringDecrypter.decode(new byte[]{}, 231) + resultCode;
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 161), message);
            PluginServiceClient.this.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    // The order carries only transNo. A success flag leads to onPaySuccess, one
                    // fixed result code leads to onPayFailed, and any other code is passed on
                    // unchanged to onPayResultCode.
                    OrderResultInfo build = new OrderResultInfo.Builder().transNo(transNo).build();
                    if (success) {
                        UnionSdkManager.getInstance().onPaySuccess(build, false);
                    } else if (ByteStringDecrypter.decode(new byte[]{}, 109).equals(resultCode)) {
                        UnionSdkManager.getInstance().onPayFailed(build, false, false);
                    } else {
                        UnionSdkManager.getInstance().onPayResultCode(build, resultCode, false);
                    }
                }
            });
        }

        @Override // com.vivo.plugin.aidl.IPayAndRechargeCallBack
        public void rechargeResult(String transNo, final boolean success, final String resultCode, String extraData, String reserved) {
            String message = StringDecoder.decode(new byte[]{}, 42) + resultCode;
            LOG.i(StringDecoder.decode(new byte[]{}, 201), message);
            PluginServiceClient.this.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Recharge results carry no order, so each branch passes null where payResult
                    // passes an OrderResultInfo.
                    if (success) {
                        UnionSdkManager.getInstance().onPaySuccess((OrderResultInfo) null, false);
                    } else if (ByteStringDecrypter.decode(new byte[]{}, 77).equals(resultCode)) {
                        UnionSdkManager.getInstance().onPayFailed(null, false, false);
                    } else {
                        UnionSdkManager.getInstance().onPayResultCode(null, resultCode, false);
                    }
                }
            });
        }
    };
    private ISinglePayCallBack singlePayCallBack = new ISinglePayCallBack.Stub() {

        @Override // com.vivo.plugin.aidl.ISinglePayCallBack
        public void payResult(final String transNo, final boolean success, final String resultCode, String extraData, String reserved) {
            String message = StringDecoder.decode(new byte[]{}, 8) + transNo + StringDecoder.decode(new byte[]{}, 231) + resultCode;
            LOG.i(ByteStringDecrypter.decode(new byte[]{}, 226), message);
            PluginServiceClient.this.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    // The same three-way split as payResult, but the failure branch compares
                    // against its own fixed code string.
                    OrderResultInfo build = new OrderResultInfo.Builder().transNo(transNo).build();
                    if (success) {
                        UnionSdkManager.getInstance().onPaySuccess(build, false);
                    } else if (ByteStringDecrypter.decode(new byte[]{}, 58).equals(resultCode)) {
                        UnionSdkManager.getInstance().onPayFailed(build, false, false);
                    } else {
                        UnionSdkManager.getInstance().onPayResultCode(build, resultCode, false);
                    }
                }
            });
        }
    };

    /**
     * sdkVersion is stored for the 600 check in onServiceConnected. The handler is tied to the
     * context's main looper, so posted callbacks run on the UI thread.
     */
    public PluginServiceClient(Context context, String appId, int orientation, int version, ConnectionState.ClientListener clientListener) {
        super(context, appId, orientation, clientListener);
        this.sdkVersion = version;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void startConnection() {
        LOG.init(LOG.LopPrefix.SDKTOAPK);
        // When Helpers.isVivoMobile() returns false, the activity is started before binding.
        if (!Helpers.isVivoMobile()) {
            launchActivity();
        }
        // This first bind does not increment retryCount. Worked case: it fails with retryCount 0,
        // then bindWithRetry tries at counts 1, 2 and 3, and after the third failure reports 3.
        // That is four bind attempts in all.
        this.mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                boolean bound = PluginServiceClient.this.bindService();
                String message = StringDecoder.decode(new byte[]{}, 151) + PluginServiceClient.this.sdkVersion + ByteStringDecrypter.decode(new byte[]{}, 163) + bound;
                LOG.i(ByteStringDecrypter.decode(new byte[]{}, 131), message);
                if (!bound && PluginServiceClient.this.retryCount < 3) {
                    PluginServiceClient.this.bindWithRetry();
                }
            }
        }, 100L);
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * A version threshold check. Only the 600 threshold is used inside this class.
     */
    public boolean isVersionBelow620() {
        return this.sdkVersion < 620;
    }

    public boolean isVersionBelow600() {
        return this.sdkVersion < 600;
    }

    @Override
    public void disconnect() {
        try {
            // unbindService throws IllegalArgumentException when the connection was never bound,
            // which the catch absorbs.
            this.context.unbindService(this.serviceConnection);
        } catch (IllegalArgumentException notBound) {
            // never bound: nothing to release
        }
        // A deliberate unbind does not trigger onServiceDisconnected, so disconnected keeps its
        // value and the next connection is handled according to it.
        this.executeService = null;
    }

    public ExecuteServiceAIDL getExecuteService() {
        return this.executeService;
    }

    public void sendCommand(BaseCommand baseCommand) {
        String message = StringDecoder.decode(new byte[]{}, 37) + baseCommand;
        LOG.i(StringDecoder.decode(new byte[]{}, 204), message);
        // The command is only stored here. It is delivered in onServiceConnected, and only when
        // that connection is a reconnect.
        this.pendingCommand = baseCommand;
        bindWithRetry();
    }

    public void registerClient(int newOrientation) {
        try {
            // The orientation is saved before the remote call, so it is kept even if the call
            // fails. A null executeService throws NullPointerException, which the broad catch
            // logs.
            this.orientation = newOrientation;
            this.executeService.registerClient(this.clientCallback, this.context.getPackageName(), this.appId, this.orientation, 4771);
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, 36) + e;
            LOG.e(StringDecoder.decode(new byte[]{}, 35), message);
        }
    }

    private void launchActivity() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 46), ByteStringDecrypter.decode(new byte[]{}, 177)));
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            this.activityLaunched = true;
        } catch (Exception unused) {
            LOG.e(ByteStringDecrypter.decode(new byte[]{}, 39), ByteStringDecrypter.decode(new byte[]{}, 4));
        }
    }

    // Tries to bind up to three times, reporting failure to the listener afterwards
    private void bindWithRetry() {
        if (!this.activityLaunched) {
            launchActivity();
        }
        // The counter is incremented before the attempt, so the check below sees the number of
        // attempts already made. Recursion therefore goes at most three levels deep.
        this.retryCount++;
        if (bindService()) {
            this.activityLaunched = false;
            this.retryCount = 0;
            return;
        }
        int i = this.retryCount;
        if (i < 3) {
            bindWithRetry();
            return;
        }
        // Both fields are reset before the failure is reported, so a later sendCommand or
        // registration error starts a full new sequence, including another activity launch.
        this.activityLaunched = false;
        this.retryCount = 0;
        ConnectionState.ClientListener clientListener = this.listener;
        if (clientListener != null) {
            // Result 3 reports that binding failed after retries. A null listener means the
            // failure is dropped silently.
            clientListener.onConnectResult(3);
        }
    }

    private boolean bindService() {
        // The action, target package and explicit component are all set on one intent.
        Intent intent = new Intent(ByteStringDecrypter.decode(new byte[]{}, 206));
        intent.setPackage(ByteStringDecrypter.decode(new byte[]{}, 40));
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 218)));
        // Flag 1 is Context.BIND_AUTO_CREATE. A true result means only that the bind request was
        // accepted; the connection itself arrives later in onServiceConnected.
        return this.context.bindService(intent, this.serviceConnection, 1);
    }
}
