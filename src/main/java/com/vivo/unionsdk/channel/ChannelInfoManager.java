/*
 * Process-wide singleton that gets a channel string, saves it in PackageStore, sends it to the
 * server and passes a result to registered callbacks on the main thread. init must come first: it
 * sets the context and either restores the saved channel and state or asks ChannelLoader with this
 * as callback. loadChannelInfo asks NetChannelReader the same way. Callbacks wait in a list until
 * dispatchChannelInfo calls them and clears it. channelState decides whether they receive the
 * stored channel or RequestHelper's data.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.unionsdk.PackageStore;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.LOG;
import com.vivounion.ic.channelreader.NetChannelReader;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

public class ChannelInfoManager implements ChannelInfoCallback {
    private Context context;
    /**
     * Once true, onReadResult ignores further results. Only loadChannelInfo sets it back to false.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);
    private AtomicBoolean loading = new AtomicBoolean(false);
    private String channelInfo;
    /**
     * 0, 1 or 2, set from RequestHelper's result code. With 1, dispatches hand out channelInfo
     * itself.
     */
    private int channelState = 0;
    private String cachedChannel = null;
    /**
     * Posts each dispatch to the main looper, so callbacks never run on the thread that delivered
     * the result.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A Vector, so adding from one thread while a dispatch iterates on the main thread uses
     * synchronized calls.
     */
    private List<ChannelInfoCallback> callbacks = new Vector<>();

    private ChannelInfoManager() {

    }

    /**
     * The instance is created when this holder class is first initialized, so getInstance creates
     * it lazily and only once.
     */
    public static class SingletonHolder {
        private static final ChannelInfoManager instance = new ChannelInfoManager();

        public static ChannelInfoManager getInstance() {
            return instance;
        }
    }

    public static ChannelInfoManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * With no channel, callbacks receive an empty string, or channelInfo when the state is 1.
     * Otherwise RequestHelper's result sets the state and its data is dispatched.
     */
    private void requestChannelInfo() {
        if (TextUtils.isEmpty(channelInfo)) {
            dispatchChannelInfo(null);
            return;
        }

        ChannelCallback channelReadCallback = new ChannelCallback() {
            @Override
            public void onResult(int code, String data) {
                if (code == 0) {
                    channelState = 2;
                } else if (code == 1) {
                    channelState = 1;
                    // Only state 1 is saved, which init reads back when a saved channel exists.
                    PackageStore.getInstance(context).setChannelState(1);
                } else {
                    channelState = 0;
                    // Codes other than 0 and 1 reset the state to 0 and are reported with the code
                    // as text.
                    StatsReporter.reportEvent(context, StringDecrypter.decrypt(new byte[]{}, 89),
                            new String[]{String.valueOf(code)});
                }
                dispatchChannelInfo(data);
            }
        };
        RequestHelper.requestData(context.getPackageName(), channelInfo, channelReadCallback);
    }


    public String getChannelInfo() {
        return channelInfo;
    }

    /**
     * The first result after a load is stored, saved and sent to the server. The request runs now
     * only if callbacks are waiting; otherwise a later registerCallback starts it.
     */
    @Override
    public void onReadResult(String channelInfo) {
        LOG.d(StringDecrypter.decrypt(new byte[]{}, 150),
                StringDecrypter.decrypt(new byte[]{}, 8) + callbacks.size());
        if (loaded.get()) {
            LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 98), ByteStringDecrypter.decrypt(new byte[]{}, 0));
            return;
        }
        loaded.set(true);
        ChannelInfoManager.this.channelInfo = channelInfo;
        PackageStore.getInstance(context).saveChannelInfo(channelInfo);
        sendChannelInfoToServer();
        if (callbacks.size() > 0) {
            requestChannelInfo();
        }
    }

    /**
     * Returns at once if a channel is known, init has not set a context, or a load is flagged as
     * running.
     */
    public void loadChannelInfo() {
        if (!TextUtils.isEmpty(channelInfo)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (loading.get()) {
            return;
        }
        // Clearing loaded lets onReadResult accept the coming result.
        loaded.set(false);
        loading.set(true);
        NetChannelReader.getChannelInfo(context, context.getPackageName(), this);
    }

    public void init(Context context) {
        // Keeps the application context, not the caller's context, because this singleton lives
        // for the whole process.
        ChannelInfoManager.this.context = context.getApplicationContext();
        channelInfo = PackageStore.getInstance(ChannelInfoManager.this.context).getChannelInfo();
        if (TextUtils.isEmpty(channelInfo)) {
            ChannelLoader.queryChannel(ChannelInfoManager.this.context, ChannelInfoManager.this);
        } else {
            LOG.d(StringDecrypter.decrypt(new byte[]{}, 217), ByteStringDecrypter.decrypt(new byte[]{}, 27));
            loaded.set(true);
            channelState = PackageStore.getInstance(ChannelInfoManager.this.context).getChannelState();
        }
    }

    /**
     * The callback is queued before loaded is checked. If nothing has loaded yet, it waits until
     * onReadResult starts the request.
     */
    public void registerCallback(ChannelInfoCallback callback) {
        callbacks.add(callback);
        if (loaded.get()) {
            if (channelState == 1) {
                // dispatchChannelInfo swaps in channelInfo when channelState is 1, so the caller
                // gets the stored channel here.
                dispatchChannelInfo(cachedChannel);
            } else {
                requestChannelInfo();
            }
        } else {
            LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 36), StringDecrypter.decrypt(new byte[]{}, 230));
        }

    }

    private void sendChannelInfoToServer() {
        // Nothing is sent when the channel is empty or ClientInfoProvider reports the client
        // disabled.
        if (!TextUtils.isEmpty(channelInfo) && !ClientInfoProvider.getInstance().isDisabled()) {
            SendChannelInfoCommand command = new SendChannelInfoCommand();
            command.setParams(channelInfo);
            CommandClient.getInstance().sendCommandToServer(ChannelInfoManager.this.context.getPackageName(), command);
            LOG.d(StringDecrypter.decrypt(new byte[]{}, 43),
                    StringDecrypter.decrypt(new byte[]{}, 120) + channelInfo);
        }
    }

    /**
     * Does nothing without callbacks. Otherwise, on the main thread, a null channel becomes an
     * empty string. Every queued callback gets the same value and the list is then cleared, so
     * each callback is called once per dispatch.
     */
    private void dispatchChannelInfo(final String channel) {
        if (callbacks.size() == 0) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String newChannel = channel == null ? "" : channel;
                if (channelState == 1) {
                    newChannel = channelInfo;
                }
                for (int i = 0; i < callbacks.size(); i++) {
                    ChannelInfoCallback channelInfoCallback = callbacks.get(i);
                    channelInfoCallback.onReadResult(newChannel);
                }
                callbacks.clear();
                LOG.d(StringDecrypter.decrypt(new byte[]{}, 66),
                        ByteStringDecrypter.decrypt(new byte[]{}, 160) + newChannel);
            }
        });
    }

    /**
     * 渠道请求回调
     */
    public interface ChannelCallback {
        /**
         * requestChannelInfo maps resultCode 0 to state 2, 1 to state 1, and treats any other code
         * as a failure to report.
         */
        void onResult(int resultCode, String result);
    }
}
