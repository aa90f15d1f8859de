package com.app.nativebridge;

/**
 * Manages the user agreement for the game (GameActivity.gameManager).
 */
public class UserAgreementManager {
}
