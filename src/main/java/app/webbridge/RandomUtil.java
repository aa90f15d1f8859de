/*
 * Static helper whose native method takes a count and a maximum index and returns an int array.
 */
package app.webbridge;

import android.support.util.mFSNf;

import java.util.Random;

public class RandomUtil {

    static {
        mFSNf.classesInit0(161);
    }

    public native static int[] OoOoo(int count, int maxIndex);

    /**
     * Assigned after the static block above, because static initializers run in source order.
     */
    public static Random random = new Random();
}
