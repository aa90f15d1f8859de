package com.vivo.unionsdk.open;

/** The game role that the game reports. */
public class VivoRoleInfo {
}
