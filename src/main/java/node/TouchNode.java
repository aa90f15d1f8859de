package node;

import android.graphics.Rect;

import app.touch.GestureState;

/**
 * A node of the touch tree: its bounds in raw screen coordinates and its touchable flags
 * (0 = not touchable).
 */
public class TouchNode {
    public Rect bounds;
    public int touchable;
    public final Config config = new Config();

    public TouchNode(Rect bounds, int touchable) {
        this.bounds = bounds;
        this.touchable = touchable;
    }

    public int getTouchable() {
        return touchable;
    }

    public Rect getBounds() {
        return bounds;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** Whether a gesture on this node keeps the parent views from intercepting it. */
        public boolean disallowIntercept;

        public boolean isDisallowIntercept() {
            return disallowIntercept;
        }
    }

    /** Told of the gestures on the tree. */
    public interface Listener {
        boolean onClick(TouchNode node, GestureState state);

        void onDown(TouchNode node, GestureState state);

        void onUp(TouchNode node, GestureState state);
    }
}
