package yaq;

/**
 * Stand-in for the ad SDK's packed virtual machine, whose calls run natively: no call has a
 * result here (null, 0, nothing done).
 */
public final class gdtadv {

    public static Object getobjresult(int id, int flag, Object... args) {
        return null;
    }

    public static int getIresult(int id, int flag) {
        return 0;
    }

    public static void getVresult(int id, int flag, Object... args) {
    }
}
