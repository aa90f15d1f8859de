package app.ui.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The overlay screens' settings (rewards, age rating, cert link, extra switches), looked up by key,
 * and the small window helpers the overlay activities share.
 */
public final class OverlayHelper {

    private static final OverlayHelper INSTANCE = new OverlayHelper();

    /** The settings the SDK's config hands on, by key. */
    public final Map<String, String> values = new HashMap<>();

    private OverlayHelper() {
    }

    public static OverlayHelper getInstance() {
        return INSTANCE;
    }

    /** The same helper, read as {@code title().language()}. */
    public static OverlayHelper title() {
        return INSTANCE;
    }

    public String getConfig(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        return values.get(key);
    }

    public String getExtra(String key) {
        return values.get(key);
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    /** The key under which the launcher activity of this language is stored. */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String language() {
        return getLanguage();
    }

    public String getCertLink() {
        return values.get("certLink");
    }

    /** The reward kinds the agreement screen lists, or null when none are set. */
    public String[] getRewards() {
        String rewards = values.get("rewards");
        return TextUtils.isEmpty(rewards) ? null : rewards.split(",");
    }

    /** 0 = no age rating, 1..3 = the rating icon to show. */
    public int getAgeAppropriateType() {
        return parse(values.get("ageAppropriateType"), 0);
    }

    public int getScreenOrientation() {
        return parse(values.get("screenOrientation"), ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public String getAgeAppropriateUrl(Context context, int type) {
        return values.get("ageAppropriateUrl" + type);
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Readies an overlay activity's window before its content is set: no title bar. */
    public void prepare(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
