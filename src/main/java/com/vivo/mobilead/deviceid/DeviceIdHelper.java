/*
 * Resolves the device's OAID and VAID advertising identifiers and caches them in a single shared
 * instance. On manufacturers that isSupportedVendor accepts, the values and the support state are
 * read synchronously through DeviceInfoUtils. On others, initSdk runs once and starts up to three
 * sources: AppIdProvider for a matching brand, the MSA MdidSdkHelper through a reflective
 * listener, and IdSdkInitializer. Those sources write oaid and vaid from their callbacks.
 * setContext must be called first, because every lookup uses the stored context.
 */
package com.vivo.mobilead.deviceid;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;
import app.log.LogUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vivo.mobilead.deviceid.vendor.AppIdProvider;
import com.vivo.mobilead.log.IdListener;
import com.vivo.mobilead.log.IdSdkInitializer;
import com.vivo.mobilead.provider.DeviceInfoUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DeviceIdHelper {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile DeviceIdHelper instance;

    /**
     * Receives the IdSdkInitializer result: a success stores the identifier as oaid and marks it
     * supported, while a failure only clears supported and keeps any oaid already found.
     */
    private IdListener callback = new IdListener() {
        @Override
        public void onSuccess(String var) {
            supported = true;
            oaid = var;
        }

        @Override
        public void onFailure(Exception var) {
            supported = false;
        }
    };

    private Context context;
    private String oaid;
    private String vaid;
    private boolean supported;
    /**
     * 支持状态
     * -1 - 未查询，1/0 - 按查询结果，2 - 其他情况或异常
     */
    private int supportState = -1;

    /**
     * Set at the start of initSdk, so the SDK start-up is tried at most once, even when it fails.
     */
    private volatile boolean initialized = false;

    private DeviceIdHelper() {
    }

    public static DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        return instance;
    }

    public int getSupportState() {
        // The state is queried once and then cached, including the fallback value 2; on other
        // vendors it stays -1 on every call.
        if (supportState == -1 && isSupportedVendor()) {
            supportState = querySupportState(context);
        }
        return supportState;
    }

    private int querySupportState(Context context) {
        int supportState = 2;
        try {
            String info = DeviceInfoUtils.getSupportStatus(context);
            // Maps the status string to 1 or 0 by comparing it with two fixed values; any other
            // string or an exception leaves 2.
            if (KeyedDecryptor.decrypt(new byte[]{}, 75).equals(info)) {
                supportState = 1;
            } else if (ByteStringDecrypter.decryptToString(new byte[]{}, 114).equals(info)) {
                supportState = 0;
            }
        } catch (Exception e) {
        }
        return supportState;
    }

    private static boolean isSupportedVendor() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        // The manufacturer is lowercased before matching, so the comparison ignores the case of
        // Build.MANUFACTURER.
        boolean is = manufacturer.toLowerCase().contains(KeyedDecryptor.decrypt(new byte[]{}, 137))
                || manufacturer.toLowerCase().startsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 69));
        return is;
    }

    public void setContext(Context context) {
        if (context != null) {
            // The passed context is kept only when it and its application context are both
            // non-null; otherwise the earlier context stays.
            Context tmp = context.getApplicationContext();
            if (tmp != null) {
                this.context = context;
            }
        }
    }

    public String getOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        // Supported vendors read the value synchronously; the other path can only start the SDKs,
        // so the value may still be null here and appear only after a callback fires.
        if (isSupportedVendor()) {
            oaid = DeviceInfoUtils.getOaid(context);
        } else {
            initSdk(context);
        }
        return oaid;
    }

    public String getVaid() {
        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }

        // Follows the same steps as getOaid, and initSdk is shared, so whichever getter runs first
        // starts the SDKs for both.
        if (isSupportedVendor()) {
            vaid = DeviceInfoUtils.getVaid(context);
        } else {
            initSdk(context);
        }
        return vaid;
    }

    public void initSdk(Context context) {
        if (initialized) {
            return;
        }
        
        try {
            // The flag is set before any work, so a later exception still blocks a retry.
            initialized = true;
            
            if (isMatchingBrand()) {
                try {
                    // This checks that the vendor class exists before AppIdProvider is called; a
                    // missing class lands in the catch and falls through to the generic SDKs.
                    Class.forName(KeyedDecryptor.decrypt(new byte[]{}, 64));
                    oaid = AppIdProvider.getOaid(context);
                } catch (Throwable throwable) {
                    // do nothing
                }

                // A non-empty oaid from the brand provider ends start-up early and skips both the
                // MSA SDK and IdSdkInitializer.
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
            }

            try {
                // These checks make sure the MSA SDK classes are present; if any is missing, the
                // error is logged and start-up continues with IdSdkInitializer.
                Class.forName(KeyedDecryptor.decrypt(new byte[]{}, 168));
                Class.forName(KeyedDecryptor.decrypt(new byte[]{}, 200));
                Class.forName(ByteStringDecrypter.decryptToString(new byte[]{}, 220));
                // The listener is a dynamic proxy, so it does not depend on the exact method the
                // SDK calls back; every call returns null.
                MdidSdkHelper.InitSdk(context, true, (IIdentifierListener) Proxy.newProxyInstance(IIdentifierListener.class.getClassLoader(), new Class[]{IIdentifierListener.class}, new InvocationHandler() {
                    private void handleSupplier(Object object) {
                        if (object instanceof IdSupplier) {
                            IdSupplier supplier = (IdSupplier) object;
                            try {
                                oaid = supplier.getOAID();
                                vaid = supplier.getVAID();
                            } catch (Throwable th) {
                                // do nothing
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Calls without arguments, and argument counts other than one or two, are
                        // ignored.
                        if (args == null) {
                            return null;
                        }
                        // the supplier is the only or the second argument of the callback
                        if (args.length == 1) {
                            handleSupplier(args[0]);
                        } else if (args.length == 2) {
                            handleSupplier(args[1]);
                        }
                        return null;
                    }
                }));
            } catch (Throwable t) {
                LogUtils.logError(KeyedDecryptor.decrypt(new byte[]{}, 107), KeyedDecryptor.decrypt(new byte[]{}, 154));
            }

            // Runs after the MSA SDK attempt; its callback can later overwrite the oaid set by the
            // MSA listener.
            IdSdkInitializer.init(context, callback);
        } catch (Exception e) {
        }
    }

    private static boolean isMatchingBrand() {
        String brand = Build.BRAND;
        // equalsIgnoreCase returns false for a null Build.BRAND, so a missing brand never matches.
        return KeyedDecryptor.decrypt(new byte[]{}, 187).equalsIgnoreCase(brand);
    }

}
