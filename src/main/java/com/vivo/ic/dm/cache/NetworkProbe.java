/*
 * Decides whether the device can reach a configured HTTP endpoint over the current network, and
 * caches the verdict per network identity. Callers use one of two singletons, each with a probe
 * mode that is passed on to the connection factory. startProbe runs checkNetwork away from the
 * main thread; checkNetwork decides whether a probe is allowed, and probeWithRetries drives
 * openConnection and readResponse in a loop. On a redirect, handleRedirect updates a shared
 * RedirectState and throws RedirectException so the loop reopens the new URL, and the outcome is
 * stored under lock, where checkAvailable waits for it.
 */
package com.vivo.ic.dm.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vivo.ic.VLog;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.network.ConnectionFactory;
import com.vivo.ic.dm.thread.ThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

public class NetworkProbe {
    /**
     * Monitor for the final update of state and networkKey; the probe task notifies it and
     * checkAvailable waits on it.
     */
    private final Object lock = new Object();
    /**
     * Has the same value 0 as STATE_IDLE, so an instance that has never probed reads as unset.
     */
    public static final int STATE_UNSET = 0;
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_SUCCEEDED = 3;
    /**
     * In milliseconds; used for both the connect and the read timeout of every probe connection.
     */
    private static final int TIMEOUT_MS = 6000;
    private static final int MAX_ATTEMPTS = 3;// 最大尝试次数
    private static final int MAX_SUB_ATTEMPTS = 6;
    private static NetworkProbe INSTANCE;
    /**
     * Passed to checkNetwork and on to ConnectionFactory; it is 1 for the primary instance and 2
     * for the secondary.
     */
    private int probeMode;
    private static NetworkProbe SECONDARY_INSTANCE;
    /**
     * Null means the target is not yet resolved; an empty string means none could be built, and
     * checkNetwork then returns false.
     */
    public String url = null;
    /**
     * Holds one of the STATE_ constants; volatile so the waiting thread in checkAvailable and the
     * quick checks in startProbe see the worker's write.
     */
    private volatile int state = 0;
    /**
     * Network identity recorded when the last probe finished; checkAvailable compares it to decide
     * whether a cached failure still applies.
     */
    private String networkKey = null;
    // 定义最大重定向次数，防止无限重定向
    public static final int MAX_REDIRECTS = 7;
    /**
     * Regular expressions searched case-insensitively in a 200 or 204 body; the first match makes
     * readResponse report success.
     */
    private static final String[] PATTERNS = {};

    public static final String PREFS_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, 32);

    private static final String PREFS_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, 72);

    private static final String PREFS_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, 154);
    // 私有的构造函数
    private NetworkProbe(int mode) {
        this.probeMode = mode;
        String property = readSystemProperty(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 197));
        // url is preset only when the system property differs from a fixed value; otherwise it
        // stays null and checkNetwork builds it later.
        if (!property.equals(StringDecoder.decode(new byte[]{}, 98))) {
            url = StringDecoder.decode(new byte[]{}, 139);
        }
    }
    //或取运营商
    private String getSimOperatorCode(Context context) {
        // Returns null for a missing context or an unexpected failure, but "0" when the telephony
        // service is absent or the operator code is too short, so these cases stay
        // distinguishable.
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ByteStringDecrypter.decryptToString(new byte[] {88,68,82,98,78,86,65,61,10
                },44));
            if (telephonyManager == null) {
                return String.valueOf(0);
            }
            String simOperator = telephonyManager.getSimOperator();
            if (simOperator == null || simOperator.length() < 5) {// 小于5返回0
                return String.valueOf(0);
            }
            StringBuilder sb = new StringBuilder();
            try {
                int i = 0;
                int length = simOperator.length();
                // 限制最大处理6位
                int n = length > 6 ? 6 : length;

                // Leading non-digits are skipped, digits are collected, and the first non-digit
                // after a digit ends the scan; for example "460-01" yields "460", and "X46001"
                // yields "46001" within the six-character window.
                for (; i < n; i++) {
                    if (!Character.isDigit(simOperator.charAt(i))) {
                        if (sb.length() > 0) {
                            break; // 遇到非数字且已有数字，提前退出
                        }
                    } else {
                        sb.append(simOperator.charAt(i));
                    }
                }
                // Can be empty when none of the first six characters is a digit.
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(0);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    private String getWifiSsid(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ByteStringDecrypter.decryptToString(new byte[]{}, 26));
            if (connectivityManager == null) {
                return null;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI, so an SSID is returned only while Wi-Fi
                // is the active network.
                if (1 == activeNetworkInfo.getType()) {//判断网络类型是否为wifi
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, 189));
                    if (wifiManager == null) {
                        return null;
                    }
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo == null) {
                        return null;
                    }
                    return connectionInfo.getSSID();
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
    //实例化
    public static NetworkProbe getSecondaryInstance() {
        // Double-checked locking on the class object, so concurrent first calls create a single
        // mode 2 instance.
        if (SECONDARY_INSTANCE == null) {
            synchronized (NetworkProbe.class) {
                if (SECONDARY_INSTANCE == null) {
                    SECONDARY_INSTANCE = new NetworkProbe(2);
                }
            }
        }
        return SECONDARY_INSTANCE;
    }

    /**
     * Same lazy pattern as getSecondaryInstance, building the mode 1 instance.
     */
    public static NetworkProbe getInstance() {
        if (INSTANCE == null) {
            synchronized (NetworkProbe.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetworkProbe(1);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The Wi-Fi SSID takes priority and the SIM operator code is the fallback, so moving between
     * Wi-Fi networks or from Wi-Fi to mobile changes the identity.
     */
    private String getNetworkIdentity(Context context) {
        String identity = null;
        String wifiSsid = getWifiSsid(context);
        if (!TextUtils.isEmpty(wifiSsid)) {
            identity = wifiSsid;
        } else {
            identity = getSimOperatorCode(context);
        }
        return identity;
    }

    /**
     * 检查流量/wifi是否可用
     */
    private boolean checkNetwork(Context context, int mode) {
        // Resolved once: a stored config value is wrapped with a fixed prefix and suffix. If
        // nothing is stored, url becomes "" and stays that way, because it is no longer null.
        if (url == null) {
            String storedValue = ConfigStore.getInstance().getValue(ByteStringDecrypter.decryptToString(new byte[]{}, 168), null);
            url = storedValue == null ? "" : ByteStringDecrypter.decryptToString(new byte[]{}, 203) + storedValue +
                    StringDecoder.decode(new byte[]{}, 114);
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Mode 2 skips the connectivity check and probes over whatever network the connection
        // factory uses.
        if (mode == 2) {
            return probeWithRetries(mode);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ByteStringDecrypter.decryptToString(new byte[]{}, 14));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Type 0 is ConnectivityManager.TYPE_MOBILE, so in other modes a cellular active network
        // fails without sending any request.
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
            return false;
        }
        // Only a connected Wi-Fi network is probed; having no active network also returns false.
        if (activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED && activeNetworkInfo.getType() == 1) {
            return probeWithRetries(mode);
        }
        return false;

    }

    /**
     * 读取系统属性
     * @param key 属性名
     * @param defaultValue 默认值
     * @return 属性值
     */
    private static String readSystemProperty(String key, String defaultValue) {
        String value;
        try {
            // Loads a class by name through reflection and calls its static method that takes one
            // String; any Throwable, such as a missing class or method, falls back to the default.
            Class<?> propertiesClass = Class.forName(StringDecoder.decode(new byte[]{}, 72));
            value = (String) propertiesClass.getMethod(StringDecoder.decode(new byte[]{}, 130), new Class[]{String.class}).invoke(null, new Object[]{key});
        } catch (Throwable th) {
            th.printStackTrace();
            value = defaultValue;
        }
        // Null and empty results also map to the default, so the caller never receives a blank
        // value.
        return (value == null || value.length() == 0) ? defaultValue : value;
    }

    /**
     * 探测网络
     *
     * @param mode 模式
     * @return 是否成功
     */
    private boolean probeWithRetries(int mode) {
        HttpURLConnection connection = null;
        boolean success = false;
        boolean done = false;
        int tries = 0;
        RedirectState state = new RedirectState();
        state.originalUrl = this.url;
        state.currentUrl = this.url;

        // Redirects and timeouts both advance tries, so at most ten connections are made in one
        // call.
        while (!done && tries < 10) {
            try {
                try {
                    connection = openConnection(state.currentUrl, mode);
                    if (connection == null) {
                        // A null connection ends the probe as a failure, with no further tries.
                        return false;
                    }
                    success = readResponse(state, connection);
                    // Any completed response ends the loop, whether readResponse judged it a
                    // success or not.
                    done = true;
                } catch (RedirectException e2) {
                    VLog.i(StringDecoder.decode(new byte[]{}, 181), ByteStringDecrypter.decryptToString(new byte[]{}, 83) + tries);
                    // handleRedirect has already stored the resolved target in state.currentUrl,
                    // so the next pass opens that URL.
                    tries++;
                } catch (SocketTimeoutException e3) {
                    VLog.i(StringDecoder.decode(new byte[]{}, 63), ByteStringDecrypter.decryptToString(new byte[]{}, 45) + tries);
                    tries++;
                    // Earlier redirects count toward this limit; for example, two redirects
                    // followed by one timeout make tries 3 and end with failure.
                    if (tries >= MAX_ATTEMPTS) {
                        done = true;
                        success = false;
                    }
                } finally {
                    if (connection != null) {
                        // Runs after every attempt, including redirects, before the next
                        // connection is opened.
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                // Any other exception ends the loop with failure. RedirectException extends
                // Throwable rather than Exception, so it is handled only by the inner catch.
                String message = ByteStringDecrypter.decryptToString(new byte[]{}, 184) + e;
                VLog.i(StringDecoder.decode(new byte[]{}, 55), message);
                e.printStackTrace();
                success = false;
                break;
            }
        }
        String logPrefix = ByteStringDecrypter.decryptToString(new byte[]{}, 66);
        // The log line carries the instance's own mode, not the mode argument.
        VLog.i(StringDecoder.decode(new byte[]{}, 252), logPrefix + success + ByteStringDecrypter.decryptToString(new byte[]{}, 32) + this.probeMode);
        return success;
    }

    /**
     * 打开连接
     *
     * @param url  网址
     * @param mode 模式
     * @return 连接
     */
    private HttpURLConnection openConnection(String url, int mode) throws IOException {

        // The factory receives the probe mode and may return null, which probeWithRetries treats
        // as failure.
        HttpURLConnection conn = (HttpURLConnection) (ConnectionFactory.getInstance().openConnection(new URL(url), null, mode));
        if (conn == null) {
            return null;
        } else {
            // A stalled endpoint therefore costs at most about six seconds for the connect phase
            // and six for each read.
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 230),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 41));
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 83),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 122));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            return conn;
        }
    }

    /**
     *
     * @param state 跳转状态
     * @param conn 连接
     * @throws RedirectException
     */
    private boolean readResponse(RedirectState state, HttpURLConnection conn) throws RedirectException {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        boolean retval = true;

        try {
            int responseCode = conn.getResponseCode();
            // 打印状态码
            VLog.d(StringDecoder.decode(new byte[]{}, 209),
                    StringDecoder.decode(new byte[]{}, 25) + responseCode);

            // For 200 and 204 the body, not the status, decides the result.
            if (responseCode == 204 || responseCode == 200) {
                inputStream = conn.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, 203)));
                StringBuilder responseLine = new StringBuilder();
                String line;
                // Lines are joined without separators, so the patterns see the body as one line.
                while ((line = bufferedReader.readLine()) != null) {
                    responseLine.append(line);
                }
                String responseBody = responseLine.toString();
                // 打印响应内容
                VLog.d(ByteStringDecrypter.decryptToString(new byte[]{}, 107), ByteStringDecrypter.decryptToString(new byte[]{}, 79) + responseBody);
                // 检查响应内容是否包含关键字
                retval = false;
                if (!TextUtils.isEmpty(responseBody)) {
                    for (String pattern : PATTERNS) {
                        // Flag 2 is Pattern.CASE_INSENSITIVE; each pattern is compiled again on
                        // every call.
                        Matcher matcher = Pattern.compile(pattern, 2).matcher(responseBody);
                        if (matcher.find()) {
                            String logTag = StringDecoder.decode(new byte[]{}, 99);
                            VLog.d(logTag, StringDecoder.decode(new byte[]{}, 67) + matcher.group());
                            retval = true;
                            break;
                        }
                    }
                }

            } else if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
                // 处理重定向
                handleRedirect(state, conn, responseCode);
                // Reached only when handleRedirect returned without throwing: the redirect limit
                // was hit, the Location header was empty, or the URI was invalid.
                retval = false;
            } else {
                // Any other status code, such as 404 or 500, counts as failure.
                retval = false;
            }
        } catch (SSLPeerUnverifiedException e) {
            // 此时 retval 仍为 true
            VLog.i(StringDecoder.decode(new byte[]{}, 237),
                    StringDecoder.decode(new byte[]{}, 179) + e);

        } catch (IOException e) {
            // SSLPeerUnverifiedException is a subclass of IOException, so the catch above must
            // stay first; there the result remains true, while any other I/O error, including a
            // read timeout, yields false.
            VLog.i(StringDecoder.decode(new byte[]{}, 137),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 116) + e);

            e.printStackTrace();
            retval = false;
        } finally {
            // Both the raw stream and its reader are closed; failures while closing are only
            // printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return retval;
    }

    /**
     * 处理重定向关键代码
     */
    private void handleRedirect(RedirectState state, HttpURLConnection conn, int responseCode) throws RedirectException {
        VLog.i(ByteStringDecrypter.decryptToString(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 158) + responseCode);
        // After seven followed redirects, further redirects are not followed and readResponse
        // reports failure.
        if (state.redirectCount >= MAX_REDIRECTS) {
            return;
        }
        String location = conn.getHeaderField(ByteStringDecrypter.decryptToString(new byte[]{}, 138));
        // Without a Location header there is no target, so the response counts as failure.
        if (TextUtils.isEmpty(location)) {
            return;
        }
        VLog.d(ByteStringDecrypter.decryptToString(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 15) + location);
        try {
            // 解析相对URL
            URI currentURI = new URI(state.originalUrl);
            // Relative locations are resolved against the first URL, not the current one; for
            // example, a location of "/next" after several hops keeps only the scheme and host of
            // the original URL.
            URI redirectURI = new URI(location);
            location = currentURI.resolve(redirectURI).toString();
        } catch (URISyntaxException e) {
            VLog.d(StringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 232) + location
                    + StringDecoder.decode(new byte[]{}, 58) + state.originalUrl);
            return;
        }
        // The count and target are updated before throwing, so probeWithRetries can reopen the new
        // URL.
        state.redirectCount++;
        state.currentUrl = location;
        throw new RedirectException();
    }

    /**
     * Starts a probe only if none has ever run; after any run the state is never 0 again, so later
     * calls do nothing.
     */
    public void startProbeIfIdle(final Context context) {
        if (state == STATE_UNSET) {
            startProbe(context);
        }
    }



    /**
     * Returns false until the download manager is initialized.
     */
    public boolean checkAvailable(Context context) {
        if (DownloadManager.getInstance().isInit()) {
            String networkIdentity = getNetworkIdentity(context);
            // A cached failure on the same network is returned without probing; a success, an
            // unknown state or a changed network always triggers a new probe.
            if (networkKey == null || !networkKey.equals(networkIdentity) || state != STATE_FAILED) {
                startProbe(context);
                synchronized (lock) {
                    // When startProbe ran the task inline, the state is already final and no wait
                    // happens. Otherwise this waits up to five seconds, and if the wait times out
                    // the state is still running, so false is returned.
                    if (state != STATE_FAILED && state != STATE_SUCCEEDED) {
                        try {
                            lock.wait(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return state == STATE_SUCCEEDED;
        } else {
            return false;
        }
    }

    public void startProbe(final Context context) {
        if (DownloadManager.getInstance().isInit()) {
            // A call during a run only logs, so overlapping calls do not start another task while
            // state is running.
            if (this.state == STATE_RUNNING) {
                String probeRunningStr = StringDecoder.decode(new byte[]{}, 28);
                VLog.i(StringDecoder.decode(new byte[]{}, 189), probeRunningStr + probeMode);
                return;
            }
            // Set before the task is queued, so callers arriving in the meantime see a run in
            // progress.
            this.state = STATE_RUNNING;
            Runnable probeTask = new Runnable() {
                @Override
                public void run() {
                    boolean retval = checkNetwork(context, probeMode);
                    synchronized (lock) {
                        // State, key and notification change together under lock, so a woken
                        // waiter sees a matching verdict and identity.
                        state = retval ? STATE_SUCCEEDED : STATE_FAILED;
                        // Read after the probe, so the key reflects the network at completion
                        // time.
                        networkKey = getNetworkIdentity(context);
                        String logTag = ByteStringDecrypter.decryptToString(new byte[]{}, 77);
                        VLog.i(logTag, StringDecoder.decode(new byte[]{}, 43)
                                + networkKey
                                + ByteStringDecrypter.decryptToString(new byte[]{}, 171)
                                + state);
                        lock.notifyAll();
                    }
                }
            };
            // Android does not allow network requests on the main thread, so the task goes to
            // ThreadManager there. On other threads it runs synchronously, and startProbe returns
            // only after the result is stored.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadManager.getInstance().post(probeTask, ByteStringDecrypter.decryptToString(new byte[]{}, 68));
            } else {
                probeTask.run();
            }
        }

    }

    /**
     * Shared by the attempts of one probeWithRetries call: originalUrl is the base for resolving
     * redirects, currentUrl is the next URL to open, and redirectCount counts the hops taken.
     */
    public static class RedirectState {
        String currentUrl;

        int redirectCount;
        String originalUrl;
    }

    /**
     * Used only for control flow: handleRedirect throws it after recording a redirect, and
     * probeWithRetries catches it and opens the next URL.
     */
    public static class RedirectException extends Throwable {

    }
}
