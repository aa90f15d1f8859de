/*
 * Declares creation of a View from a type string and an AdContext, plus show, hide and dismiss
 * calls.
 */
package ui.listener;

import ads.AdContext;

import android.view.View;

public interface ViewFactory {

    View createView(String type, AdContext adContext);

    void show();

    void hide();

    void dismiss();
}
