package app.touch;

public class GestureState {
    /**
     * When true, TouchHandler forwards this target's down and up events to its listener.
     */
    public boolean consumed;

    public void setFlags(int flags) {
        throw null;
    }
}
