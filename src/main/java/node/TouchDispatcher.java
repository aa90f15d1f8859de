/*
 * Takes down, up and click events for a TouchNode with its GestureState; only the click call
 * returns a result.
 */
package node;

import app.touch.GestureState;

public interface TouchDispatcher {
    void onNodeDown(TouchNode touchNode, GestureState state);

    void onNodeUp(TouchNode touchNode, GestureState state);

    boolean onNodeClick(TouchNode touchNode, GestureState state);
}
