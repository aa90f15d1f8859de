// Stand-in for the virtual-view template engine's view node (com.vivo.advv): templates come from the
// ad server and are not rendered here, so a node has no children and keeps only its own state.
package com.vivo.advv.vaf.virtualview.core;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;

public class ViewBase {
    /** Shown. */
    public static final int VISIBLE = 1;
    /** Gone. */
    public static final int GONE = 2;

    private int visibility = VISIBLE;
    private String action;
    private String actionParam;
    private boolean autoDL;
    private Paint shaderPaint;
    private Bitmap backgroundImg;
    private View nativeView;
    private boolean clickable;

    public ViewBase findViewBaseByName(String name) {
        return null;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int decideFinalVisibility() {
        return visibility == VISIBLE ? View.VISIBLE : View.GONE;
    }

    public String getAction() {
        return action;
    }

    public String getActionParam() {
        return actionParam;
    }

    /** The Android view that renders this node, or null when it draws on its parent. */
    public View getNativeView() {
        return nativeView;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isClick2() {
        return clickable;
    }

    public boolean isAutoDL() {
        return autoDL;
    }

    public void setShaderPaint(Paint paint) {
        this.shaderPaint = paint;
    }

    public void setBackgroundImg(Bitmap bitmap) {
        this.backgroundImg = bitmap;
    }
}
