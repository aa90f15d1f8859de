/*
 * Tracks whether the device is charging over USB by listening to battery-change broadcasts,
 * through one lazily created shared instance. The flag only changes after startMonitoring
 * registers the receiver with a Context, so getCharging returns false until then.
 */
package device.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {

    public boolean charging = false;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full status counts as charging, so a full battery still on USB sets the flag.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Only USB power gives true; AC, wireless or a missing extra (-1) leave it false.
                charging = plugged == BatteryManager.BATTERY_PLUGGED_USB;
            } else {
                charging = false;
            }
        }
    };

    public void startMonitoring(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        try {
            // A failed registration is swallowed, leaving the flag permanently false.
            context.registerReceiver(receiver, filter);
        } catch (Throwable ignored) {}
    }

    public static class BatteryMonitorHolder {
        public static final BatteryMonitor instance = new BatteryMonitor();
    }

    public static BatteryMonitor getInstance() {
        return BatteryMonitorHolder.instance;
    }

    public boolean getCharging() {
        return charging;
    }
}
