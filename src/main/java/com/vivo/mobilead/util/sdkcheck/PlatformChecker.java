/*
 * Checks whether VersionInfo.getVersionName exactly equals a decoded constant; a null version name
 * gives false because equals is called on the decoded string.
 */
package com.vivo.mobilead.util.sdkcheck;

import version.VersionInfo;

import crypto.StringDecoder;

public class PlatformChecker {


    public static boolean isPlatformMatch() {
        String s = VersionInfo.getVersionName();

        if (StringDecoder.decryptToString(new byte[]{}, 27).equals(s)) {

            return true;
        }

        return false;
    }

}
