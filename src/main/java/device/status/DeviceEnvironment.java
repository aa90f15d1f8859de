/*
 * Reports device environment checks: whether ADB and developer options are on, whether a VPN-style
 * interface is up, and whether USB charging was seen by the shared BatteryMonitor. The charging
 * answer stays false unless startMonitoring was called first.
 */
package device.status;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class DeviceEnvironment {

    public static class DeviceEnvironmentHolder {
        public static DeviceEnvironment instance = new DeviceEnvironment();
    }

    public static DeviceEnvironment getInstance() {
        return DeviceEnvironmentHolder.instance;
    }

    public static boolean isAdbEnabled(Context context) {
        // A missing setting defaults to 0 and reads as disabled; any positive value counts as
        // enabled.
        int value = Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Global.ADB_ENABLED,
                0
        );
        return value > 0;
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        int value = Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
        );
        return value > 0;
    }

    public static boolean isVpnActive() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                // Down or address-less interfaces are skipped, so an idle tunnel device is not
                // reported.
                if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                    continue;
                }

                // Check for common VPN interface names
                String name = intf.getName();
                // Only the exact names tun0 and ppp0 match; for example tun1 would not.
                if ("tun0".equals(name) || "ppp0".equals(name)) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // Ignore
        }
        // Also reached when interface enumeration throws SocketException.
        return false;
    }

    public static boolean isCharging() {
        return BatteryMonitor.getInstance().getCharging();
    }

    public void startMonitoring(Context context) {
        BatteryMonitor.getInstance().startMonitoring(context);
    }
}
