package com.app.nativebridge;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.ConfigHolder;
import app.ui.overlay.OverlayHelper;

/** Opens the agreement, privacy and more-games pages that the game's config names. */
public final class UserAgreementManager {

    private static final UserAgreementManager INSTANCE = new UserAgreementManager();

    /** The game's config values (page addresses, contact e-mail, …) as the SDK hands them on. */
    public final Map<String, String> values = new HashMap<>();

    private UserAgreementManager() {
    }

    public static UserAgreementManager getInstance() {
        return INSTANCE;
    }

    public String getConfigVigameValue(String key) {
        return values.get(key);
    }

    public void openUserAgreement() {
        open(values.get("userAgreementUrl"));
    }

    public void openPrivacyPolicy() {
        open(values.get("privacyPolicyUrl"));
    }

    public void openMoreGame() {
        open(values.get("moreGameUrl"));
    }

    private static void open(String url) {
        Activity activity = ConfigHolder.getInstance().getActivity();
        if (activity != null && !TextUtils.isEmpty(url)) {
            OverlayHelper.getInstance().openUrl(activity, url);
        }
    }
}
