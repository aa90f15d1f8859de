/*
 * Tests TouchHandler's gesture handling against a single stub target that counts resets and can
 * accept or reject the down, plus a listener that records clicked nodes. The handler's fields are
 * filled in directly, with the same target serving as the general, move and minimum-duration
 * target. MotionEvents are fed to onTouch, and the tests then inspect the handler's state number,
 * hit node and pending checks.
 */
package app.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.model.ItemGroup;
import node.TouchNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchHandlerTest {

    static class Target implements TouchTarget {
        /**
         * The handler writes into this state, and the tests read its flags after a down.
         */
        final GestureState state = new GestureState();
        /**
         * TRUE accepts the down; the second test sets FALSE to reject it.
         */
        Boolean downResult = Boolean.TRUE;
        int minDuration = 500;
        int resets;

        public Boolean onDown(View v, MotionEvent e, PointF down) { return downResult; }
        public Boolean onMinDuration(View v, MotionEvent e, PointF down, PointF cur) { return null; }
        public Boolean onMove(View v, MotionEvent e, PointF down, PointF cur) { return null; }
        public Boolean onUp(View v, MotionEvent e, PointF down, PointF cur) { return null; }
        public void reset() { resets++; }
        public GestureState getState() { return state; }
        public int getMinDuration() { return minDuration; }
    }

    private final List<TouchNode> clicked = new ArrayList<>();

    private TouchHandler handler(Target target, TouchNode root) {
        TouchHandler handler = new TouchHandler();
        handler.root = root;
        handler.targets = Collections.<TouchTarget>singletonList(target);
        handler.moveTargets = Collections.<TouchTarget>singletonList(target);
        handler.minDurationTargets = Collections.<TouchTarget>singletonList(target);
        handler.listener = new TouchNode.Listener() {
            public boolean onClick(TouchNode node, GestureState state) { clicked.add(node); return true; }
            public void onDown(TouchNode node, GestureState state) { }
            public void onUp(TouchNode node, GestureState state) { }
        };
        return handler;
    }

    private static MotionEvent event(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and coordinates vary
        // between the tests.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void tapOnTouchableNodeIsHandledAndStateReturnsToIdle() {
        ItemGroup root = new ItemGroup(new Rect(0, 0, 100, 100), 0);
        TouchNode leaf = new TouchNode(new Rect(0, 0, 50, 50), 4);
        root.items.add(leaf);
        Target target = new Target();
        TouchHandler handler = handler(target, root);
        View view = new View(RuntimeEnvironment.getApplication());

        // (10,10) lies inside the leaf's 0..50 rect, so the leaf becomes the hit node and its flag
        // value 4 is copied into the target's state, while the click listener receives the root
        // and one check is posted.
        assertTrue(handler.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10)));
        // State 3 follows an accepted down on a touchable node; the rejected down in the next test
        // leaves state 2.
        assertEquals(3, handler.state);
        assertSame(leaf, handler.hitNode);
        assertEquals(4, target.state.flags);
        assertEquals(Collections.singletonList(root), clicked);
        assertEquals(1, handler.pendingChecks.size());

        assertTrue(handler.onTouch(view, event(MotionEvent.ACTION_MOVE, 20, 20)));
        // UP ends the gesture: the state returns to 0 and the target is reset exactly once.
        assertTrue(handler.onTouch(view, event(MotionEvent.ACTION_UP, 20, 20)));
        assertEquals(0, handler.state);
        assertEquals(1, target.resets);
        // the posted checks are cancelled and forgotten at the end of the gesture
        assertTrue(handler.pendingChecks.isEmpty());
    }

    @Test
    public void rejectedDownOutsideTouchableNodesIsNotHandled() {
        ItemGroup root = new ItemGroup(new Rect(0, 0, 100, 100), 0);
        root.items.add(new TouchNode(new Rect(0, 0, 50, 50), 4));
        Target target = new Target();
        target.downResult = Boolean.FALSE;
        TouchHandler handler = handler(target, root);
        handler.listener = new TouchNode.Listener() {
            public boolean onClick(TouchNode node, GestureState state) { return false; }
            public void onDown(TouchNode node, GestureState state) { }
            public void onUp(TouchNode node, GestureState state) { }
        };
        View view = new View(RuntimeEnvironment.getApplication());

        // (80,80) misses the leaf, so the hit node falls back to the root with no flags, and with
        // the target rejecting the down and the listener declining the click, onTouch returns
        // false.
        assertFalse(handler.onTouch(view, event(MotionEvent.ACTION_DOWN, 80, 80)));
        assertEquals(2, handler.state);
        assertSame(root, handler.hitNode);
        assertEquals(0, target.state.flags);
        // CANCEL also ends the gesture and returns the state to 0, even though nothing was
        // handled.
        assertFalse(handler.onTouch(view, event(MotionEvent.ACTION_CANCEL, 80, 80)));
        assertEquals(0, handler.state);
    }
}
