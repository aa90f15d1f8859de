/*
 * Chooses, starts and tracks one connection session and publishes its state. start moves state
 * from 1 to 2 and calls connect(true), which disconnects any old session, picks
 * PluginServiceClient or LegacySession from an installed app's version code and starts it. The
 * session reports back through onConnectResult, which routes the result into updateState for
 * notification, an optional toast and stats.
 */
package com.vivo.unionsdk.connect;

import android.content.Context;
import android.widget.Toast;

import com.vivo.unionsdk.ResourceLookup;
import com.vivo.unionsdk.auth.SdkConfig;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.manifest.SdkBootstrap;
import com.vivo.unionsdk.report.StatsReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class SessionController implements ConnectionState.ClientListener {

    private Context context;
    private String packageKey;
    private int mode;

    /**
     * 1 before start and 2 while connecting; afterwards it holds whatever updateState last
     * received.
     */
    private int state= 1;
    private ConnectionState session;

    private boolean useDirect = false;

    public SessionController(Context context, String packageKey, int mode) {
        // The application context is kept so this long-lived controller never pins a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.packageKey = packageKey;
        this.mode = mode;
    }

    public int getState(){
        return state;
    }

    public ConnectionState getSession(){
        return session;
    }

    public void start(){

        // A repeated start during state 2 only logs; start works again once updateState sets
        // another value.
        if(state == 2){
            LOG.w(ByteStringDecrypter.decryptToString(new byte[]{}, 26),StringDecoderA.decrypt(new byte[]{}, 66));
            return;
        }

        state = 2;

        connect(true);
    }

    private void updateState(int state){
        this.state = state;
        UnionSdkManager.getInstance().onInitFinished(this.state);

        if(state == 3 || state == 4){
            // 非 vivo 机型才提示
            if(!Helpers.isVivoMobile()){
                Toast.makeText(context, ResourceLookup.getString(StringDecoderA.decrypt(new byte[]{}, 90)), Toast.LENGTH_SHORT).show();
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(ByteStringDecrypter.decryptToString(new byte[]{}, 239), StringDecoderA.decrypt(new byte[]{}, 60));
        // The state is reported as its decimal text, e.g. 3 becomes "3".
        map.put(StringDecoderA.decrypt(new byte[]{}, 42), String.valueOf(this.state));
        StatsReporter.reportWithPackage(map, context, mode, context.getPackageName(), null);
    }

    public void connect(boolean first){
        String message = StringDecoderA.decrypt(new byte[]{}, 196) + first;
        LOG.i(StringDecoderA.decrypt(new byte[]{}, 186), message);
        // connect(false) opens no session and just sets state 5.
        if (!first) {
            updateState(5);
        } else {
            if (session != null) {
                session.disconnect();
            }

            int versionCode = Helpers.getAppVersionCode(context,  ByteStringDecrypter.decryptToString(new byte[]{}, 159));
            // 服务版本过低时使用 LegacySession
            if (versionCode < 0) {
                useDirect = false;
            } else if (mode == 0 && versionCode < 9) {
                useDirect = false;
            } else if (mode == 2 && versionCode < 600) {
                useDirect = false;
            } else {
                useDirect = true;
            }
            // For this one package name, a version below 600 forces legacy in every mode.
            if (context.getPackageName().equals(ByteStringDecrypter.decryptToString(new byte[]{}, 16)) && versionCode < 600){
                useDirect = false;
            }

            if(useDirect){
                session = new PluginServiceClient(context, packageKey, mode, versionCode, this);
                SdkBootstrap.startDynamicLoad(context);
            }else{
                session = new LegacySession(context, packageKey, mode, this);
                SdkBootstrap.startDynamicLoad(context);
            }
            session.startConnection();
        }
    }

    @Override
    public void onConnectResult(int state) {
        // Any nonzero result drops the session, so getSession returns null, and starts SdkConfig;
        // updateState runs for zero too.
        if(state != 0){
            session = null;
            SdkConfig.getInstance().start();
        }
        updateState(state);
    }
}
