package android.support.util;

/**
 * Stand-in for the packer's native-library loader. The library that bound the classes' native
 * methods is not part of this project, so registering a class does nothing here.
 */
public final class mFSNf {
    private mFSNf() {
    }

    public static void classesInit0(int index) {
    }

    public static void classes2Init0(int index) {
    }
}
