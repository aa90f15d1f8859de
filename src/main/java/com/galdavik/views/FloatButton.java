/*
 * Wraps an inflated layout in a window added straight to the WindowManager, so it floats above
 * other content and can be dragged by its image. The constructor inflates the layout and makes
 * this object the image's touch listener. show adds the window, then onTouch either moves it or
 * reports a tap, and hide removes it. Taps and drags share the state recorded at ACTION_DOWN. show
 * must run before any drag, because moving reads the params that addView attached, and
 * setOnClickListener must be called before the first tap ends.
 */
package com.galdavik.views;

import app.secure.NativeLog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import codec.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class FloatButton implements View.OnTouchListener {
    private String TAG = ByteStringDecrypter.decode(new byte[0], 41);
    private WindowManager mWindowManager;
    private Context mContext;
    /**
     * Raw screen coordinates of the last ACTION_DOWN; they are only used to measure how far the
     * finger has gone and are not updated while moving.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Becomes true once a move passes the 10 px threshold and stays true until the next
     * ACTION_DOWN, so that gesture is never reported as a click.
     */
    private boolean isMove;
    /**
     * Subtracted from the raw touch Y while dragging; it stays 0 if the dimension lookup finds
     * nothing.
     */
    private int mStatusBarHeight;
    private View mFloatView;
    private ImageView mImageView;
    private View.OnClickListener mClickListener;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param viewId   浮动布局id
     * @param imageId  图片id
     */
    public FloatButton(Context context, int viewId, int imageId) {
        this.mContext = context;
        this.mWindowManager = (WindowManager) mContext.getSystemService(ByteStringDecrypter.decode(new byte[0], 80));
        this.mStatusBarHeight = getStatusBarHeight();
        // Inflating with a null parent ignores the root's layout_* attributes; the window params
        // built in show decide size and position instead.
        this.mFloatView = LayoutInflater.from(mContext).inflate(viewId, null);
        this.mImageView = mFloatView.findViewById(imageId);
        // 设置图片的触摸监听
        this.mImageView.setOnTouchListener(this);
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // 获取状态栏高度的资源id
        int resourceId = mContext.getResources().getIdentifier(ByteStringDecrypter.decode(new byte[0], 151), StringDecoder.decode(new byte[0], 253), StringDecoder.decode(new byte[0], 198));
        // getIdentifier returns 0 when no match exists, and in that case the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 更新view的位置
     *
     * @param x x坐标
     * @param y y坐标
     */
    private void updateViewPosition(int x, int y) {
        // These are the params that addView attached in show; before show they are absent and this
        // cast-and-assign cannot work.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.mFloatView.getLayoutParams();
        layoutParams.x = x;
        layoutParams.y = y;
        this.mWindowManager.updateViewLayout(mFloatView, layoutParams);
    }

    /**
     * 屏幕的触摸监听实现
     *
     * @param v     View
     * @param event 触摸事件对象
     * @return 是否处理完成
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                // Half transparency is press feedback; ACTION_UP restores full opacity.
                mImageView.setAlpha(0.5f);
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The window's top-left corner is set to the finger's absolute position rather
                // than keeping the grab offset. For example, a finger at raw (300, 500) with a 60
                // px status bar places the window at (300, 440).
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY() - mStatusBarHeight;
                float moveX = event.getRawX() - mLastX;
                float moveY = event.getRawY() - mLastY;
                // The distance is measured from the down point, not the previous move. With a down
                // at (100, 100), a move to (105, 108) does nothing, and a move to (112, 100) moves
                // the window and sets isMove. Moves that later return within 10 px of the start
                // stop repositioning, but isMove stays true.
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    updateViewPosition(currentX, currentY);
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                mImageView.setAlpha(1.0f);
                if (!isMove) {
                    mClickListener.onClick(v);
                }
                break;
        }
        // Returning true for every action consumes the whole gesture, so the image's own click
        // handling never runs and taps arrive only through mClickListener.
        return true;
    }

    /**
     * 显示
     *
     * @param x x坐标
     * @param y y坐标
     */
    public void show(int x, int y) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        String phoneType = android.os.Build.MODEL;
        NativeLog.log(TAG, StringDecoder.decode(new byte[0], 237) + phoneType);
        // Only a device whose model equals this decoded value, ignoring case, gets the overlay
        // type, which Android accepts only on API 26+ with the draw-over-apps permission. Every
        // other model gets an application window.
        if (phoneType.equalsIgnoreCase(StringDecoder.decode(new byte[0], 168))) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key events and input focus stay with the window underneath while
        // touches on the button still arrive.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y plain offsets from the screen's top-left, the same frame
        // onTouch computes positions in.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x;
        params.y = y;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Adding a view that is already attached makes WindowManager throw, so show must be paired
        // with hide before it is called again.
        mWindowManager.addView(mFloatView, params);
    }

    public ImageView getmImageView() {
        return mImageView;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Removing a view that is not currently added throws, so hide is valid only after show.
        mWindowManager.removeView(mFloatView);
    }

    /**
     * 监听：点击事件
     *
     * @param listener 监听
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
    }
}
