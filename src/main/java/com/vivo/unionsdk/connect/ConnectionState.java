package com.vivo.unionsdk.connect;

import android.content.Context;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.utils.LOG;

/** A session with the plug-in client; it tells its listener how connecting ended. */
public abstract class ConnectionState {
    /** Told how connecting ended: 0 connected, anything else failed. */
    public interface ClientListener {
        void onConnectResult(int resultCode);
    }

    protected Context context;
    protected String appId;
    protected int orientation;
    protected ClientListener listener;

    protected ConnectionState(Context context, String appId, int orientation, ClientListener listener) {
        this.context = context;
        this.appId = appId;
        this.orientation = orientation;
        this.listener = listener;
    }

    public abstract void startConnection();

    public void disconnect() {
    }

    /** The client's service while bound; null when there is none. */
    public ExecuteServiceAIDL getExecuteService() {
        return null;
    }

    /** Sends a command that could not go straight to the service. */
    public void sendCommand(BaseCommand command) {
        LOG.w("ConnectionState", "no client to take " + command);
    }
}
