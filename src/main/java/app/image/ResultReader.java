/*
 * Reads one string result and one int result from gdtadv, each selected by a fixed pair of numeric
 * arguments.
 */
package app.image;

import yaq.gdtadv;

public class ResultReader {

    public static final String readString() {
        return (String) gdtadv.getobjresult(374, 1);
    }

    public static int readInt() {
        return gdtadv.getIresult(378, 1);
    }
}
