// Stand-in for the ad SDK's table of ad sources: c is the source code the video express view reports
// under (the table is not part of this build, so it holds no value of its own).
package com.vivo.mobilead.i.c;

public class a_2 {
    public static int c;
}
