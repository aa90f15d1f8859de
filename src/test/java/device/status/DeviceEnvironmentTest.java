/*
 * Exercises DeviceEnvironment under Robolectric: the charging flag as fed by BatteryMonitor's
 * receiver, and the ADB and developer-options checks read from settings. The first battery state
 * arrives as a sticky broadcast before monitoring starts. Later states are handed straight to the
 * receiver, skipping broadcast delivery.
 */
package device.status;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceEnvironmentTest {

    private static Intent battery(int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void chargingOnlyWhenChargingOrFullOverUsb() {
        Context context = RuntimeEnvironment.getApplication();
        // Sticky, so the receiver registered by startMonitoring still gets it.
        context.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        DeviceEnvironment.getInstance().startMonitoring(context);
        // Registered receivers get broadcasts through the main looper, so it must be idled before
        // the assertion.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(DeviceEnvironment.isCharging());

        BatteryMonitor monitor = BatteryMonitor.getInstance();
        monitor.receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC));
        assertFalse(DeviceEnvironment.isCharging());
        // USB with a discharging status still reads false, so the plug type alone does not count.
        monitor.receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        assertFalse(DeviceEnvironment.isCharging());
    }

    @Test
    public void adbAndDeveloperFlagsFollowSettings() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeviceEnvironment.isAdbEnabled(context));
        // Stored through Settings.Secure under the Global key names; once both are 1, both checks
        // read true.
        Settings.Secure.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertTrue(DeviceEnvironment.isAdbEnabled(context));
        assertTrue(DeviceEnvironment.isDevelopmentSettingsEnabled(context));
    }
}
