/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to handle.
 */
package ui.listener;

public interface Listener {

    void onStart();

    void onStop();
}
