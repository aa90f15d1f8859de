package app.ui.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

/**
 * Stand-in for the native SDK's game configuration (rewards, age rating, links, extras): no
 * configuration ships here, so every value is unset. Opening a URL is real.
 */
public final class OverlayHelper {
    private static final OverlayHelper INSTANCE = new OverlayHelper();

    public static OverlayHelper getInstance() {
        return INSTANCE;
    }

    public static OverlayHelper title() {
        return INSTANCE;
    }

    public String language() {
        return getLanguage();
    }

    public String getLanguage() {
        return null;
    }

    public String getConfig(String key) {
        return null;
    }

    public String getString(String key) {
        return null;
    }

    public String getExtra(String key) {
        return null;
    }

    public String getConfigValue(String key) {
        return null;
    }

    public String getCertLink() {
        return null;
    }

    public String[] getRewards() {
        return null;
    }

    public int getAgeAppropriateType() {
        return 0;
    }

    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public String getAgeAppropriateUrl(Context context, int type) {
        return null;
    }

    public void prepare(Activity activity) {
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
