/*
 * Turns a view's touch events into calls on lists of TouchTarget recognizers and folds their
 * Boolean results into an integer state that decides what onTouch returns. A down records the raw
 * down point and asks targets in order, then posts delayed minimum-duration checks; moves go to
 * moveTargets; up and cancel withdraw pending checks, finish and reset the targets, and return the
 * state to 0. Each non-null result first sends a click for the node under the down point to the
 * listener, whose answer helps pick the next state.
 */
package app.touch;

import node.TouchDispatcher;
import node.TouchNode;

import app.image.Logger;
import app.model.ItemGroup;

import app.secure.MainHandler;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchHandler implements View.OnTouchListener, View.OnClickListener, TouchDispatcher {
    /**
     * Passed to dispatchClick when the view reports its own click through onClick.
     */
    public GestureState clickState;
    public PointF currentPoint;
    /**
     * Set by dispatchUp and cleared by resetState at the end of the same onTouch call; while set,
     * dispatchCancel does nothing.
     */
    public boolean ended;
    public PointF downPoint;
    /**
     * Node under the down point, found lazily by dispatchClick and cached until the next
     * ACTION_DOWN clears it.
     */
    public TouchNode hitNode;
    public TouchNode.Listener listener;
    /**
     * Stored with view on every event that reaches dispatch, so a DelayedCheck firing later can
     * hand the latest event and view to its target.
     */
    public MotionEvent lastEvent;
    /**
     * These targets get the delayed onMinDuration checks; targets gets down, up and cancel, and
     * moveTargets gets moves.
     */
    public List<TouchTarget> minDurationTargets;
    public List<Runnable> pendingChecks;
    public TouchNode root;
    /**
     * 0 at gesture start; 3 means handled, so later target results are ignored and onTouch returns
     * true; 1 makes onTouch return true only for a non-clickable view, and 2 makes it return
     * false.
     */
    public int state;
    public List<TouchTarget> targets;
    public View view;
    public List<TouchTarget> moveTargets;

    // Asks a target for its result once its minimum duration has passed
    public final class DelayedCheck implements Runnable {
        public TouchTarget target;

        public DelayedCheck(TouchTarget touchTarget) {
            this.target = touchTarget;
        }

        @Override
        public void run() {
            // A check that fires after another target set state 3 is dropped; otherwise its result
            // is applied like any other, using the latest stored event and points.
            if (!TouchHandler.isHandledOf(TouchHandler.this)) {
                TouchHandler handler = TouchHandler.this;
                TouchHandler.applyResult(handler,
                        this.target.onMinDuration(TouchHandler.getView(handler), TouchHandler.getLastEvent(TouchHandler.this),
                        TouchHandler.getDownPoint(TouchHandler.this), TouchHandler.getCurrentPoint(TouchHandler.this)), this.target);
            }
        }
    }

    public static PointF getCurrentPoint(TouchHandler handler) {
        return handler.currentPoint;
    }

    public static MotionEvent getLastEvent(TouchHandler handler) {
        return handler.lastEvent;
    }

    public static PointF getDownPoint(TouchHandler handler) {
        return handler.downPoint;
    }

    public static View getView(TouchHandler handler) {
        return handler.view;
    }

    public static boolean isHandledOf(TouchHandler handler) {
        return handler.isHandled();
    }

    public static void applyResult(TouchHandler handler, Boolean bool, TouchTarget touchTarget) {
        handler.applyTargetResult(bool, touchTarget);
    }

    // Maps a target's result and the click outcome to the next touch state
    public final void applyTargetResult(Boolean bool, TouchTarget touchTarget) {
        int newState;
        if (bool != null) {
            // A non-null result, even false, first sends a click to the listener; e.g. true with a
            // listener answer of true gives state 3, while true with false gives 1.
            boolean dispatchClick = this.dispatchClick(touchTarget.getState());
            boolean value = bool;
            if (!dispatchClick) {
                if (value) {
                    newState = 1;
                } else {
                    // Two false answers only move the state from 0 to 2; any other current state
                    // is kept.
                    if (this.state != 0) {
                        return;
                    }

                    newState = 2;
                }
            } else {
                if (value) {
                    newState = 3;
                } else {
                    newState = 1;
                }
            }
        } else {
            // A null result sets state 1 without sending a click.
            newState = 1;
        }

        this.state = newState;
    }

    public final boolean dispatchClick(final GestureState targetState) {
        // Searched from downPoint only while nothing is cached; with no down point findTarget
        // gives null, so the flags become 0 and the next click searches again.
        if(this.hitNode == null) {
            this.hitNode = this.findTarget(this.root, this.downPoint);
        }
        final TouchNode hitNode = this.hitNode;
        int touchable;
        if(hitNode != null) {
            touchable = hitNode.getTouchable();
        }
        else {
            touchable = 0;
        }
        targetState.setFlags(touchable);
        // The listener gets the root, not the hit node; the node reaches it only as touchable
        // flags.
        return this.listener.onClick(this.root, targetState);
    }

    public final void dispatchCancel(View view, MotionEvent motionEvent) {
        if (!this.ended) {
            this.currentPoint = this.rawPoint(motionEvent);
            for (TouchTarget touchTarget : this.targets) {
                // Cancel gives each target an onUp but ignores its result, so dispatchCancel
                // itself never changes the state.
                touchTarget.onUp(view, motionEvent, this.downPoint, this.currentPoint);
                GestureState gestureState = touchTarget.getState();
                if (gestureState != null && gestureState.consumed) {
                    this.listener.onUp(this.root, touchTarget.getState());
                }
                touchTarget.reset();
            }
        }
    }

    public final void dispatchDown(View view, MotionEvent motionEvent) {
        // Targets are asked in list order until one sets state 3; later ones are not asked, yet
        // each consumed target state still reaches the listener.
        for (TouchTarget touchTarget : this.targets) {
            if (!this.isHandled()) {
                this.applyTargetResult(touchTarget.onDown(view, motionEvent, this.downPoint), touchTarget);
            }
            GestureState gestureState = touchTarget.getState();
            if (gestureState != null && gestureState.consumed) {
                this.listener.onDown(this.root, gestureState);
            }
        }
    }

    public final void dispatchMove(View view, MotionEvent motionEvent) {
        this.currentPoint = this.rawPoint(motionEvent);
        for (TouchTarget touchTarget : this.moveTargets) {
            if (!this.isHandled()) {
                this.applyTargetResult(touchTarget.onMove(view, motionEvent, this.downPoint, this.currentPoint), touchTarget);
            }
        }
    }

    public final void dispatchUp(View view, MotionEvent motionEvent) {
        this.ended = true;
        this.currentPoint = this.rawPoint(motionEvent);
        for (TouchTarget touchTarget : this.targets) {
            if (!this.isHandled()) {
                this.applyTargetResult(touchTarget.onUp(view, motionEvent, this.downPoint, this.currentPoint), touchTarget);
            }
            GestureState gestureState = touchTarget.getState();
            if (gestureState != null && gestureState.consumed) {
                this.listener.onUp(this.root, gestureState);
            }
            touchTarget.reset();
        }
    }

    // Finds the topmost touchable node under the point, searching groups from the last child
    public final TouchNode findTarget(TouchNode touchNode, PointF pointF) {
        if (pointF == null) {
            return null;
        }
        if (!(touchNode instanceof ItemGroup)) {
            return touchNode;
        }
        ItemGroup itemGroup = (ItemGroup) touchNode;
        for (int i = itemGroup.getCount() - 1; i >= 0; --i) {
            TouchNode child = itemGroup.getItem(i);
            // Untouchable leaves are skipped before hit testing, but groups are entered whatever
            // their flags; a group search that ends on an untouchable node moves on to the next
            // lower index.
            if (!(child instanceof ItemGroup) && child.getTouchable() == 0
                    || !this.hitTest(child, pointF)) continue;
            TouchNode found = this.findTarget(child, pointF);
            if (found.getTouchable() == 0) continue;
            return found;
        }
        // With no qualifying child the group itself is returned even if untouchable; e.g. a tap
        // that hits no child of the root returns the root.
        return touchNode;
    }

    public final boolean hitTest(TouchNode touchNode, PointF pointF) {
        if (touchNode == null) {
            return false;
        }
        // Points come from getRawX and getRawY, so bounds are compared as screen coordinates; the
        // point is truncated to int, and Rect.contains excludes the right and bottom edges.
        Rect rect = touchNode.getBounds();
        if (rect == null) {
            return false;
        }
        return rect.contains((int) pointF.x, (int) pointF.y);
    }

    public final boolean isHandled() {
        return this.state == 3;
    }

    public final PointF rawPoint(MotionEvent motionEvent) {
        return new PointF(motionEvent.getRawX(), motionEvent.getRawY());
    }

    public final void resetState(int ev) {
        // 1 and 3 are ACTION_UP and ACTION_CANCEL, so the next gesture starts from state 0.
        if (ev == 1 || ev == 3) {
            this.state = 0;
            this.ended = false;
        }
    }

    public static void requestDisallowIntercept(View view, boolean disallow) {
        if(view == null) {
            return;
        }
        final ViewParent parent = view.getParent();
        if(parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(disallow);
    }

    public final void cancelDelayedChecks() {
        final List<Runnable> pendingChecks = this.pendingChecks;
        if(pendingChecks != null) {
            if(pendingChecks.isEmpty()) {
                return;
            }
            // Runs before up and cancel results are applied; each waiting check is handed to
            // removeCallbacks and the list is emptied.
            final Iterator<Runnable> iterator = this.pendingChecks.iterator();
            while(iterator.hasNext()) {
                MainHandler.getHandler().removeCallbacks(iterator.next());
            }
            pendingChecks.clear();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Pointer down and up of extra fingers and any other action reach the default case and
        // return false.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A view scaled to zero on either axis refuses the gesture at its down, while a null
            // view passes.
            if (view == null || view.getScaleX() != 0f && view.getScaleY() != 0f) {
                MotionEvent event = motionEvent;
                this.currentPoint = this.downPoint = rawPoint(event);
                this.hitNode = null;

                if (this.root.getConfig().isDisallowIntercept()) {
                    TouchHandler.requestDisallowIntercept(view, true);
                }
            } else {
                return false;
            }
        }

        if (this.targets == null) {
            return false;
        }

        this.lastEvent = motionEvent;
        this.view = view;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.dispatchDown(view, motionEvent);
                // Posted after the down results, so a target that already set state 3 makes each
                // check a no-op when it fires.
                this.scheduleMinDurationChecks();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.moveTargets != null) {
                    this.dispatchMove(view, motionEvent);
                }
                break;
            case MotionEvent.ACTION_UP:
                this.cancelDelayedChecks();
                this.dispatchUp(view, motionEvent);
                break;
            case android.view.MotionEvent.ACTION_CANCEL:
                this.cancelDelayedChecks();
                this.dispatchCancel(view, motionEvent);
                break;
            default:
                return false;
        }

        boolean isHandled;
        if (!this.isHandled()) {
            // A false return lets the view's own onTouchEvent run; e.g. state 1 on a clickable
            // view returns false, leaving click handling to the view.
            isHandled = this.state == 1 && !view.isClickable();
        } else {
            isHandled = true;
        }
        // The result is computed before resetState zeroes the state on up or cancel.
        this.resetState(action);
        return isHandled;
    }

    @Override
    public void onClick(View view) {
        this.dispatchClick(this.clickState);
    }

    @Override
    public void onNodeDown(TouchNode touchNode, GestureState state) {
        // The node callbacks forward to the listener with the given node rather than root.
        this.listener.onDown(touchNode, state);
    }

    @Override
    public void onNodeUp(TouchNode touchNode, GestureState state) {
        this.listener.onUp(touchNode, state);
    }

    public final void scheduleMinDurationChecks() {
        final List<TouchTarget> minDurationTargets = this.minDurationTargets;
        if(minDurationTargets != null) {
            if(minDurationTargets.isEmpty()) {
                return;
            }
            final Iterator<TouchTarget> iterator = this.minDurationTargets.iterator();
            while(iterator.hasNext()) {
                TouchTarget touchTarget = iterator.next();
                if(this.pendingChecks == null) {
                    this.pendingChecks = new ArrayList<Runnable>(this.minDurationTargets.size());
                }
                DelayedCheck delayedCheck = new DelayedCheck(touchTarget);
                this.pendingChecks.add(delayedCheck);
                Logger.logVerbose("postDelayed MinDurationCheck, getMinDuration = %d", touchTarget.getMinDuration());
                // One check per target on each down, each delayed by that target's getMinDuration.
                MainHandler.getHandler().postDelayed(delayedCheck, touchTarget.getMinDuration());
            }
        }
    }

    @Override
    public boolean onNodeClick(TouchNode touchNode, GestureState state) {
        return this.listener.onClick(touchNode, state);
    }
}
