package com.vivo.unionsdk.cmd;

import android.content.Context;
import android.os.RemoteException;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.callback.PayInfoCallback;
import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.unionsdk.connect.ConnectionState;
import com.vivo.unionsdk.utils.LOG;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the game's commands to the plug-in client through the current connection, and runs the
 * commands the client sends back.
 */
public class CommandClient {
    private static final String TAG = "CommandClient";
    private static final CommandClient INSTANCE = new CommandClient();
    private static final Map<Integer, Class<? extends Callback>> CALLBACKS = new HashMap<>();

    static {
        registerCallback(50202, ResultCallback.class);
        registerCallback(50203, PayInfoCallback.class);
    }

    private Context context;
    private ConnectionState invoker;

    private CommandClient() {
    }

    public static CommandClient getInstance() {
        return INSTANCE;
    }

    /** Names the command class that runs when the client sends the given key. */
    static void registerCallback(int commandKey, Class<? extends Callback> callbackClass) {
        CALLBACKS.put(commandKey, callbackClass);
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The connection commands go through from now on. */
    public void onInvokerChanged(ConnectionState invoker) {
        this.invoker = invoker;
    }

    private ExecuteServiceAIDL service() {
        return invoker == null ? null : invoker.getExecuteService();
    }

    public void sendCommandToServer(String packageName, BaseCommand command) {
        if (command == null) {
            return;
        }
        ExecuteServiceAIDL service = service();
        if (service != null) {
            try {
                service.doCommand(command.getCommandKey(), command.getJsonArg(), packageName, 4771);
                return;
            } catch (RemoteException e) {
                LOG.e(TAG, "command failed: " + command, e);
            }
        }
        if (invoker != null) {
            // not bound (any more): the session keeps the command and sends it once it is connected
            invoker.sendCommand(command);
        } else {
            LOG.w(TAG, "no client connected, dropped " + command);
        }
    }

    /** True when the connected client can do the named thing; false with no client. */
    public boolean checkApkAbility(String ability) {
        ExecuteServiceAIDL service = service();
        if (service == null) {
            return false;
        }
        try {
            return service.checkApkAbility(ability, null, null);
        } catch (RemoteException e) {
            return false;
        }
    }

    public void onReceiveServerCommand(int commandKey, String data, boolean remote) {
        Class<? extends Callback> callbackClass = CALLBACKS.get(commandKey);
        if (callbackClass == null) {
            LOG.w(TAG, "unknown command " + commandKey + " remote=" + remote);
            return;
        }
        Callback callback;
        try {
            callback = callbackClass.newInstance();
        } catch (Exception e) {
            LOG.e(TAG, "can't create " + callbackClass, e);
            return;
        }
        boolean success = true;
        try {
            callback.readJsonArg(data);
        } catch (JSONException | NullPointerException e) {
            success = false;
        }
        callback.doExec(context, success);
    }
}
