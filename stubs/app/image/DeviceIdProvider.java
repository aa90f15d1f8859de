package app.image;

/**
 * Stand-in for the ad SDK's delegate activity that shows reward pages and videos, which is not
 * part of this program: its class name is empty here.
 */
public final class DeviceIdProvider {

    public static String getPrimaryValue() {
        return "";
    }
}
