/*
 * Queues a user-info map for a native run. userInfo refers to the caller's map, so edits made
 * before run executes show through the field.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import java.util.HashMap;

public class UserInfoRunnable implements Runnable {
    public final HashMap userInfo;

    static {
        mFSNf.classesInit0(122);
    }

    public UserInfoRunnable(SocialManager manager, HashMap inputUserInfo) {
        this.userInfo = inputUserInfo;
    }

    @Override
    public native void run();
}
