package com.app.nativebridge;

/**
 * Stand-in for the native bridge's holder of the game's config (its agreement, privacy and
 * more-games pages, contact addresses): no config is handed on here, so every value is unset
 * and the pages open nothing.
 */
public final class UserAgreementManager {
    private static final UserAgreementManager INSTANCE = new UserAgreementManager();

    private UserAgreementManager() {
    }

    public static UserAgreementManager getInstance() {
        return INSTANCE;
    }

    public String getConfigVigameValue(String key) {
        return null;
    }

    public void openUserAgreement() {
    }

    public void openPrivacyPolicy() {
    }

    public void openMoreGame() {
    }
}
