// Stand-in for the virtual-view template engine's native-view contract (com.vivo.advv): how the
// engine measures and lays out an Android view it hosts.
package com.vivo.advv.vaf.virtualview.core;

public interface IView {
    void measureComponent(int widthMeasureSpec, int heightMeasureSpec);

    void comLayout(int l, int t, int r, int b);

    void onComMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onComLayout(boolean changed, int l, int t, int r, int b);

    int getComMeasuredWidth();

    int getComMeasuredHeight();
}
