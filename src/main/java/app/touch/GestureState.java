package app.touch;

public class GestureState {
    /**
     * When true, TouchHandler forwards this target's down and up events to its listener.
     */
    public boolean consumed;

    /**
     * The touchable flags of the node the gesture hit (0 when none).
     */
    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
