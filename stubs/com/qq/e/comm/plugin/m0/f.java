// Stand-in for the ad SDK's plug-in start-up that the impression tracker asks for; the SDK is not
// part of this project, so there is nothing to start.
package com.qq.e.comm.plugin.m0;

public class f {

    public static void OoOoo() {
    }
}
