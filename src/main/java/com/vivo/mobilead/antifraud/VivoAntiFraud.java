package com.vivo.mobilead.antifraud;

import java.util.Set;

/** The anti-fraud part's settings and the callback that hears the device id the server gives. */
public final class VivoAntiFraud {
    /** Set by the host when it starts the anti-fraud part. */
    public static volatile VivoOption option;
    private static volatile IDeviceIdCallback serverIdCallback;

    private VivoAntiFraud() {
    }

    public static IDeviceIdCallback getServerIdCallback() {
        return serverIdCallback;
    }

    public static void setServerIdCallback(IDeviceIdCallback callback) {
        serverIdCallback = callback;
    }

    /** Hears a device id, or the error code of a failed request for one. */
    public interface IDeviceIdCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static final class VivoOption {
        private final String key;
        private final String appId;
        private final String appKey;
        private final String appSecret;
        private final boolean secure;
        private final boolean requestEnabled;
        private final Set<String> flags;

        /** @param key the address the device id is asked from */
        public VivoOption(String key, String appId, String appKey, String appSecret, boolean secure,
                          boolean requestEnabled, Set<String> flags) {
            this.key = key;
            this.appId = appId;
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.secure = secure;
            this.requestEnabled = requestEnabled;
            this.flags = flags;
        }

        public String getKey() {
            return key;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public boolean isSecure() {
            return secure;
        }

        public boolean isRequestEnabled() {
            return requestEnabled;
        }

        public Set<String> getFlags() {
            return flags;
        }
    }
}
