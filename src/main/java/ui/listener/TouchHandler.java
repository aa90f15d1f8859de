/*
 * Declares callbacks for pointer down, move, scroll, pinch, up and cancel events; onFling and
 * isActive each return a boolean.
 */
package ui.listener;

public interface TouchHandler {

    void onMove(final float x, final float y);

    void onScroll(final float x, final float y);

    boolean onFling(final float velocityX, final float velocityY);

    void onDown(final float x, final float y);

    boolean isActive();

    void onCancel();

    void onUp();

    void onPinch(final float x, final float y);
}
