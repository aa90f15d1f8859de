package com.renbezo.core.nativead;

/**
 * Which policy link of a native ad was clicked (AdBase.onViewClick).
 */
public enum PolicyAction {
    INTRODUCE,
    PRIVACY,
    PERMISSION
}
