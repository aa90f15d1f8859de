/*
 * Opens pages for the game's activity in two ways: it starts a view intent built from a URL or
 * target, or, for a numeric jump type, it sends a jump command through CommandClient. The three
 * string entry points build the same intent and differ only in name. Each returns false for a null
 * activity.
 */
package com.vivo.unionsdk.cmd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

/** Opens pages of the plug-in client and the game center for the game's activity. */
public final class JumpUtils {
    public static final String EXTRA_CALLER_PACKAGE = "callerPackage";

    private JumpUtils() {
    }

    private static boolean start(Activity activity, Intent intent, String callerPackage, Map<String, String> params) {
        if (activity == null) {
            return false;
        }
        // The caller's package goes in first, so a params entry with the same key replaces it.
        intent.putExtra(EXTRA_CALLER_PACKAGE, callerPackage);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Starting can throw, for example when no app handles the intent; that is logged and
        // reported as false rather than passed on.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            LOG.e("JumpUtils", "no page for " + intent, e);
            return false;
        }
    }

    private static Intent view(String url) {
        // A null or empty URL gives a view intent with no data.
        return new Intent(Intent.ACTION_VIEW, TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    public static boolean jumpToClientActivity(Activity activity, String url, String callerPackage, Map<String, String> params) {
        return start(activity, view(url), callerPackage, params);
    }

    public static boolean jumpToGameCenter(Activity activity, String url, String callerPackage, Map<String, String> params) {
        return start(activity, view(url), callerPackage, params);
    }

    public static boolean jumpTo(Activity activity, String target, String callerPackage, Map<String, String> params) {
        return start(activity, view(target), callerPackage, params);
    }

    /** Opens the client page of the given jump type: the client's service takes it as a jump command. */
    public static boolean jumpTo(Activity activity, int jumpType, String callerPackage, Map<String, String> params) {
        // Only a null activity is refused; true means only that the command was handed to
        // CommandClient, which may still drop it.
        if (activity == null) {
            return false;
        }
        CommandClient.getInstance().sendCommandToServer(callerPackage, new JumpCommand(activity, jumpType, params));
        return true;
    }
}
