/*
 * Shows a draggable floating icon in its own window, managed through WindowManager. initFloat adds
 * the view and hides it, and firstShowFloat later reveals it at the spot getFloatPosition
 * computes. dispatchTouchEvent moves the window within clamped bounds while the finger drags. On
 * release it snaps the icon to the nearer side with a short animation and schedules a timer task
 * that tucks the icon half off-screen and tilts it. Timer tasks run on a background Timer thread
 * and post all window work to MainHandler; a static queue holds pending tasks so each touch-down
 * can cancel them. mFloatLayoutParams is created only in initFloat, so that call must come before
 * showing, touching or hiding.
 */
package com.galdavik.utils;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;
import app.secure.MainHandler;
import app.secure.NativeLog;
import app.sdk.AdManager;
import app.ui.overlay.OverlayHelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 浮动悬浮球自定义view
 */

public class FloatIconView extends RelativeLayout {

    /**
     * Refreshed in onLayout; both stay 0 until the first layout pass, so position math done
     * earlier treats the icon as zero-sized.
     */
    public int mWidth;
    public int mHeight;
    WindowManager.LayoutParams mFloatLayoutParams;
    WindowManager mWindowManager;
    private ImageView mFloatIcon;

    private int mStatusBarHeight;

    /**
     * Physical screen size from DeviceUtils; in landscape with the status bar hidden, the
     * constructor widens the width by the status bar height.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    /**
     * Placement codes read by getFloatPosition and possibly replaced by loadFloatInitPosition. For
     * X, 1 means the right edge, another positive value is a literal x, and -1, 0 or other
     * negatives mean x 0. For Y, 0 means mid-screen, 1 means near the top, -1 means near the
     * bottom, another positive value is a literal y, and other negatives mean the top position.
     */
    private int mFloatDirectionX = -1;
    private int mFloatDirectionY = 1;

    /**
     * Set once movement passes the slop; cleared on ACTION_UP after the snap animation is started.
     */
    private boolean isDrag = false;
    private int mStartX;
    private int mStartY;
    /**
     * Touch offset inside the view at ACTION_DOWN; layoutUpDate subtracts it from raw coordinates
     * so the icon does not jump under the finger.
     */
    private float xInView;
    public float yInView;
    /**
     * Pixel threshold: a move of more than 5 px on either axis from the down point counts as a
     * drag.
     */
    private int mTouchSlop = 5;
    private static final String TAG = ByteStringDecrypter.decryptToString(new byte[]{}, 24);
    private static final int FLOAT_ICON_MARGIN = 15;
    private static final int DEFAULT_FLOAT_SIZE = 150;
    /**
     * Stays -1 until the first touch; until then isRightFloat uses the window x instead.
     */
    private float xInScreen = -1;
    /**
     * Static, so one queue is shared by every instance; clearHiddenQeque cancels pending hide
     * tasks from all of them.
     */
    private static ConcurrentLinkedQueue<TimerTask> mHiddenTaskQeque = new ConcurrentLinkedQueue<>();
    /**
     * Cleared on down and move, set again by each frame of the snap animation. genHiddenTask1
     * hides only when it is true, so a tap without a drag leaves it false and the five-second hide
     * does nothing.
     */
    private boolean isWelt = true;
    private int mWeltMoveDistance = 0;
    private static final String KEY_FLOAT_DIRECTION = StringDecoderA.decryptToString(new byte[]{}, 185);
    /**
     * True while the icon is tucked half off-screen; popFloat uses it to decide how far to bring
     * the icon back.
     */
    private boolean mHidden = false;

    /**
     * True during a drag; hiddenFloat refuses to run while it is set.
     */
    private boolean isMove = false;

    /**
     * Per-instance timer; its tasks run on the timer's own thread, not the UI thread.
     */
    private Timer mTimer = new Timer();


    public FloatIconView(Context context) {
        this(context, null);
    }

    public FloatIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStatusBarHeight = getStatusBarHeight();
        // getStatusBarHeight returns 0 when the resource is missing; 100 px is used instead so the
        // later offset math still has a height.
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = 100;
        }
        Pair<Integer, Integer> mPair = DeviceUtils.getPhysicalScreenSize(context);
        mScreenWidth = mPair.first;
        mScreenHeight = mPair.second;
        // A null current activity makes isHiddenStatusBar return false, so no width correction is
        // applied.
        boolean isHiddenStatus = isHiddenStatusBar(AdManager.getInstance().getCurrentActivity());

        if (isHiddenStatus && isLandscape()) { // 如果橫屏且状态栏隐藏，說明我们取得屏幕尺寸剛好少了状态栏的高度；所以要補上状态列的高度
            mScreenWidth = mScreenWidth + mStatusBarHeight;
        }

        NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 133),
                StringDecoderA.decryptToString(new byte[]{}, 172) + mScreenWidth + ByteStringDecrypter.decryptToString(new byte[]{}, 74) + mScreenHeight + ByteStringDecrypter.decryptToString(new byte[]{}, 230) + mStatusBarHeight);
        // Kept for initFloat's addView and for every later window position update.
        mWindowManager = (WindowManager) getContext().getSystemService(StringDecoderA.decryptToString(new byte[]{}, 148));
        setClickable(true);
        mFloatIcon = new ImageView(context);
        int drawableId = ResourceIds.getDrawableId(AdManager.getInstance().getContext(), StringDecoderA.decryptToString(new byte[]{}, 14));
        mFloatIcon.setImageResource(drawableId);
        // Wrap-content icon with a 15 px margin on every side, so the view is 30 px larger than
        // the drawable on each axis.
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN, FLOAT_ICON_MARGIN);
        addView(mFloatIcon, lp);
    }

    /**
     * Runs on the timer thread. It reads isWelt and mHidden there, then posts hiddenFloat to the
     * main thread, which checks isMove and mHidden again because a touch can arrive in between.
     */
    private TimerTask genHiddenTask1() {
        return new TimerTask() {
            @Override
            public void run() {
                NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 144), StringDecoderA.decryptToString(new byte[]{}, 35));
                NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 104), ByteStringDecrypter.decryptToString(new byte[]{}, 208) + isWelt + ByteStringDecrypter.decryptToString(new byte[]{}, 49) + isRightFloat() + StringDecoderA.decryptToString(new byte[]{}, 78) + mHidden);


                if (isWelt && !mHidden) {
                    MainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hiddenFloat();
                        }
                    });
                }
            }
        };
    }

    /**
     * Hides without the isWelt check; only hiddenFloat's own guard can stop it.
     */
    private TimerTask genHiddenTask2() {
        return new TimerTask() {
            @Override
            public void run() {
                NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 114), StringDecoderA.decryptToString(new byte[]{}, 87));
                MainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hiddenFloat();
                    }
                });

            }
        };
    }

    /**
     * Tucks the icon half past the side it is on, makes it translucent and tilts it 45 degrees.
     * The window itself moves, so the flag that allows window positions off the screen in
     * initFloat is needed.
     */
    private void hiddenFloat() {

        NativeLog.log(
                ByteStringDecrypter.decryptToString(new byte[]{}, 49),
                StringDecoderA.decryptToString(new byte[]{}, 39)
                        + isMove
                        + ByteStringDecrypter.decryptToString(new byte[]{}, 8)
                        + mHidden
        );
        // Not while dragging, and not twice; a second tuck would shift x again from the tucked
        // value.
        if (isMove || mHidden) {
            return;
        }

        NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 91),
                StringDecoderA.decryptToString(new byte[]{}, 35) + mWidth + ByteStringDecrypter.decryptToString(new byte[]{}, 211) + mWidth / 2);

        FloatMenu.dismissPopWindow();

        mFloatIcon.setAlpha(0.8f);



        // Set before moving so that popFloat, on the next touch-down, knows to restore the full
        // edge position.
        mHidden = true;


        if (isRightFloat()) {
            mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2F);
            mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2F);
            mFloatIcon.setRotation(-45F);


            // Example: screen width 1080 and mWidth 180 give x = 990, so half the view lies past
            // the right edge. Landscape also subtracts the status bar height, matching popFloat
            // and startAnim.
            if (isLandscape()) {
                mFloatLayoutParams.x = mScreenWidth - (mWidth / 2) - mStatusBarHeight;
            } else {
                mFloatLayoutParams.x = mScreenWidth - (mWidth / 2);
            }

            NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 117), ByteStringDecrypter.decryptToString(new byte[]{}, 192) + mFloatLayoutParams.x + StringDecoderA.decryptToString(new byte[]{}, 175) + mFloatLayoutParams.y);
            updateViewLayout(mFloatLayoutParams);

        } else {

            mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2F);
            mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2F);
            mFloatIcon.setRotation(45F);

            // Example: mWidth 180 gives x = -90, so half the view lies past the left edge.
            mFloatLayoutParams.x = -(mWidth / 2);

            NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 80), ByteStringDecrypter.decryptToString(new byte[]{}, 253) + mFloatLayoutParams.x + ByteStringDecrypter.decryptToString(new byte[]{}, 63) + mFloatLayoutParams.y);
            updateViewLayout(mFloatLayoutParams);

        }

    }

    /**
     * Posting makes this callable from the timer thread. The params object is shared and mutated,
     * so the posted update applies whatever values it holds when it runs.
     */
    private void updateViewLayout(final WindowManager.LayoutParams layoutParams) {
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                mWindowManager.updateViewLayout(FloatIconView.this, layoutParams);
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cached here for the edge and clamp math in hiddenFloat, popFloat, startAnim,
        // layoutUpDate and getFloatPosition.
        mWidth = getWidth();
        mHeight = getHeight();
    }


    private static void clearHiddenQeque() {
        if (mHiddenTaskQeque.isEmpty()) {
            return;
        }
        // cancel stops future runs only; a task already executing still posts its hide, which
        // hiddenFloat's guard then judges.
        for (TimerTask task : mHiddenTaskQeque) {
            if (task != null) {
                task.cancel();
            }
        }
        mHiddenTaskQeque.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Handled before children get the event; the final super call still lets the icon see
        // taps.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                isWelt = false;
                mStartX = (int) event.getRawX();
                mStartY = (int) event.getRawY();
                yInView = event.getY();
                xInView = event.getX();
                xInScreen = event.getRawX();
                NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 232), ByteStringDecrypter.decryptToString(new byte[]{}, 237) + event.getRawX() + StringDecoderA.decryptToString(new byte[]{}, 55) + event.getRawY() + ByteStringDecrypter.decryptToString(new byte[]{}, 142) + event.getX() + StringDecoderA.decryptToString(new byte[]{}, 6) + event.getY());

                // Order matters: pending hides are cancelled first, then the icon is restored, so
                // a queued task cannot re-tuck it right after.
                clearHiddenQeque();
                restFloatStatus();

                break;
            case MotionEvent.ACTION_MOVE:
                isWelt = false;
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();

                // Deltas are measured from the down point, not the previous move, so once the slop
                // is passed the gesture stays a drag until ACTION_UP.
                int dx = moveX - mStartX;
                int dy = moveY - mStartY;

                boolean condition1 = Math.abs(dx) > mTouchSlop;
                boolean condition2 = Math.abs(dy) > mTouchSlop;
                boolean dragCondition = condition1 || condition2;
                if (dragCondition) {
                    isDrag = true;
                    isMove = true;
                    FloatMenu.dismissPopWindow();
                }
                NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 55), StringDecoderA.decryptToString(new byte[]{}, 60) + isDrag + StringDecoderA.decryptToString(new byte[]{}, 185) + event.getRawX() + StringDecoderA.decryptToString(new byte[]{}, 62) + event.getRawY() + ByteStringDecrypter.decryptToString(new byte[]{}, 124) + event.getX() + ByteStringDecrypter.decryptToString(new byte[]{}, 181) + event.getY());
                // 改變view的位置
                layoutUpDate(event);
                // layoutUpDate changes the params only while dragging; below the slop this
                // re-applies the current position.
                updateViewLayout(mFloatLayoutParams);
                // Tracking the finger keeps isRightFloat in step with where the icon is being
                // dragged.
                xInScreen = event.getRawX();
                mHidden = false;

                break;
            case MotionEvent.ACTION_UP:
                isMove = false;
                xInScreen = event.getRawX();
                // Only a real drag snaps to a side; a tap leaves the position unchanged.
                if (isDrag) {
                    startAnim();
                    isDrag = false;
                }

                NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 201), ByteStringDecrypter.decryptToString(new byte[]{}, 164) + event.getRawX() + ByteStringDecrypter.decryptToString(new byte[]{}, 93) + event.getRawY() + StringDecoderA.decryptToString(new byte[]{}, 125) + event.getX() + ByteStringDecrypter.decryptToString(new byte[]{}, 148) + event.getY());

                // Each release queues a fresh five-second hide, and the next touch-down can cancel
                // it through the shared queue.
                TimerTask task = genHiddenTask1();
                mHiddenTaskQeque.add(task);
                mTimer.schedule(task, 5000);

                break;


        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Undoes hiddenFloat's translucency and tilt, then moves the window back to the edge.
     */
    private void restFloatStatus() {
        mFloatIcon.setAlpha(1.0f);

        mFloatIcon.setPivotX(mFloatIcon.getWidth() / 2F);
        mFloatIcon.setPivotY(mFloatIcon.getHeight() / 2F);
        mFloatIcon.setRotation(0F);

        NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 64), ByteStringDecrypter.decryptToString(new byte[]{}, 182) + mHidden + ByteStringDecrypter.decryptToString(new byte[]{}, 162) + isRightFloat());

        popFloat();
    }

    /**
     * Right side, example width 1080 and mWidth 180: a tucked x of 990 becomes 900, and any x
     * below 900 is raised to 900. Landscape then subtracts the status bar height. Left side: a
     * tucked -90, or any positive x, becomes 0.
     */
    private void popFloat() {
        if (isRightFloat()) {

            if (mHidden) {
                mHidden = false;
                mFloatLayoutParams.x = mScreenWidth - mWidth;
            } else if (mFloatLayoutParams.x < mScreenWidth - mWidth) {
                mFloatLayoutParams.x = mScreenWidth - mWidth;
            }

            if (isLandscape()) {
                mFloatLayoutParams.x -= mStatusBarHeight;
            }
        } else {
            if (mHidden) {
                mHidden = false;
                mFloatLayoutParams.x = 0;
            } else if (mFloatLayoutParams.x > 0) {
                mFloatLayoutParams.x = 0;
            }

        }
        NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 139), ByteStringDecrypter.decryptToString(new byte[]{}, 231) + mFloatLayoutParams.x);
        updateViewLayout(mFloatLayoutParams);

    }

    private void startAnim() {
        ValueAnimator valueAnimator;
        // Picks the side from the window x, not xInScreen. Example at width 1080, portrait, mWidth
        // 180: x 400 animates to 0, x 700 animates to 900.
        if (mFloatLayoutParams.x < mScreenWidth / 2) {
            mWeltMoveDistance = 0;
            NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 144), ByteStringDecrypter.decryptToString(new byte[]{}, 226) + mWeltMoveDistance);
            valueAnimator = ValueAnimator.ofInt(mFloatLayoutParams.x, mWeltMoveDistance);
        } else {
            if (isLandscape()) {
                mWeltMoveDistance = mScreenWidth - mWidth - mStatusBarHeight;
            } else {
                mWeltMoveDistance = mScreenWidth - mWidth;
            }
            NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 1), StringDecoderA.decryptToString(new byte[]{}, 212) + mWeltMoveDistance);
            valueAnimator = ValueAnimator.ofInt(mFloatLayoutParams.x, mWeltMoveDistance);
        }
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Set on each frame so the hide task queued on release is allowed to tuck the icon
                // after the snap.
                isWelt = true;
                mFloatLayoutParams.x = (int) valueAnimator.getAnimatedValue();
                updateViewLayout(mFloatLayoutParams);

            }
        });
        valueAnimator.start();
    }


    private boolean isHiddenStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        // True only when the activity's decor view has the fullscreen system UI flag set.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    /**
     * 判斷目前屏幕是否为横屏
     */
    private boolean isLandscape() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    /**
     * Only rewrites mFloatLayoutParams; the caller pushes it to the window. Example: raw (500,
     * 800) with offset (40, 30) gives (460, 770) before clamping.
     */
    private void layoutUpDate(MotionEvent event) {
        if (!isDrag) {
            return;
        }
        int x = (int) (event.getRawX() - xInView);
        int y = (int) (event.getRawY() - yInView);

        // The lower limit keeps a third of the popup menu height clear above the bottom. In
        // portrait the upper limit also adds a quarter of the menu height below the status bar.
        int maxTop = mScreenHeight - mHeight - FloatMenu.getPopMenuHeight() / 3;
        int maxLeft = mScreenWidth - mWidth;
        int minTop;

        if (isLandscape()) {
            minTop = mStatusBarHeight;
            NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 217), ByteStringDecrypter.decryptToString(new byte[]{}, 66) + y + ByteStringDecrypter.decryptToString(new byte[]{}, 227) + x + StringDecoderA.decryptToString(new byte[]{}, 27) + minTop + StringDecoderA.decryptToString(new byte[]{}, 138) + maxTop);
        } else {
            minTop = mStatusBarHeight + FloatMenu.getPopMenuHeight() / 4;
            NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 63), StringDecoderA.decryptToString(new byte[]{}, 199) + y + ByteStringDecrypter.decryptToString(new byte[]{}, 104) + x + StringDecoderA.decryptToString(new byte[]{}, 169) + minTop + StringDecoderA.decryptToString(new byte[]{}, 136) + maxTop);
        }


        // Checked against minTop first; if minTop exceeds maxTop, a y between them stays at
        // maxTop.
        if (y < minTop) {
            y = minTop;
        } else if (y >= maxTop) {
            y = maxTop;
        }


        // Horizontal range is 0 to screen width minus view width, so the icon stays fully on
        // screen while dragged.
        if (x < 0) {
            x = 0;
        } else if (x > maxLeft) {
            x = maxLeft;
        }
        mFloatLayoutParams.x = x;
        mFloatLayoutParams.y = y;

    }

    /**
     * l and t are passed as the window width and height, not a position. Not-focusable and
     * not-touch-modal let keys and outside touches reach other windows; the no-limits flag lets
     * hiddenFloat push x past the edges.
     */
    public void initFloat(int l, int t) {

        mFloatLayoutParams = new WindowManager.LayoutParams(l, t, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.RGBA_8888);

        // START|TOP makes x and y offsets from the top-left corner, which all the position math
        // assumes.
        mFloatLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // Computed before any layout, so mWidth may still be 0 here; firstShowFloat recomputes the
        // position later.
        Pair<Integer, Integer> mPair = getFloatPosition();
        mFloatLayoutParams.x = mPair.first;
        mFloatLayoutParams.y = mPair.second;
        mWindowManager.addView(this, mFloatLayoutParams);

        // Hidden on a post, after the window add, so the view starts invisible until
        // firstShowFloat runs.
        post(new Runnable() {
            @Override
            public void run() {
                NativeLog.log(StringDecoderA.decryptToString(new byte[]{}, 105), StringDecoderA.decryptToString(new byte[]{}, 36));
                setVisibility(INVISIBLE);

            }
        });
    }

    public void firstShowFloat() {
        setVisibility(View.VISIBLE);
        setClickable(true);
        int mDrawableId = ResourceIds.getDrawableId(AdManager.getInstance().getContext(), ByteStringDecrypter.decryptToString(new byte[]{}, 121));
        mFloatIcon.setImageResource(mDrawableId);

        // Recomputed now that layout may have set mWidth, so a right-edge placement accounts for
        // the view width.
        Pair<Integer, Integer> mPair = getFloatPosition();
        mFloatLayoutParams.x = mPair.first;
        mFloatLayoutParams.y = mPair.second;

        updateViewLayout(mFloatLayoutParams);
    }

    public Pair<Integer, Integer> getFloatPosition() {
        int x = 0, y = 0;
        NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 26), StringDecoderA.decryptToString(new byte[]{}, 184) + mFloatDirectionX + ByteStringDecrypter.decryptToString(new byte[]{}, 217) + mFloatDirectionY);
        // Example with width 1080 and mWidth 180: code 1 gives x 900, code 300 gives x 300, and -1
        // or 0 give x 0.
        if (mFloatDirectionX != -1) {
            if (mFloatDirectionX == 1) {
                x = mScreenWidth - mWidth;
            } else if (mFloatDirectionX > 0) {
                x = mFloatDirectionX;
            }
        }

        // Example with height 2000: code 1 gives y 200 (plus the status bar in landscape), -1
        // gives 1800 (1600 in landscape), 0 gives 1000, and 500 gives 500.
        if (mFloatDirectionY != 0) {
            if (mFloatDirectionY == 1) {
                y = (int) (mScreenHeight * 0.1);
                if (isLandscape()) {
                    y += mStatusBarHeight;
                }
            } else if (mFloatDirectionY == -1) {
                y = (int) (mScreenHeight * 0.9);
                if (isLandscape()) {
                    y = (int) (mScreenHeight * 0.8);
                }
            } else {
                if (mFloatDirectionY > 0) {
                    y = mFloatDirectionY;
                } else {
                    y = (int) (mScreenHeight * 0.1);
                }
            }
        } else {
            y = (int) (mScreenHeight * 0.5);
        }
        NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 219), StringDecoderA.decryptToString(new byte[]{}, 157) + x + ByteStringDecrypter.decryptToString(new byte[]{}, 77) + y);

        return new Pair<Integer, Integer>(x, y);
    }


    /**
     * Must run before getFloatPosition to take effect. An empty value, or one without the
     * separator, leaves the default codes.
     */
    public void loadFloatInitPosition() {
        String value = OverlayHelper.getInstance().getString(ByteStringDecrypter.decryptToString(new byte[]{}, 219));
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (!value.contains(StringDecoderA.decryptToString(new byte[]{}, 65))) {
            return;
        }
        String[] keys = value.split(ByteStringDecrypter.decryptToString(new byte[]{}, 71));
        // A value that splits into one part throws on keys[1]; that, or a non-numeric part, is
        // swallowed by the catch and the defaults stay.
        if (keys != null && keys.length <= 2) {
            try {
                Integer x = Integer.valueOf(keys[0]);
                Integer y = Integer.valueOf(keys[1]);
                NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 91), StringDecoderA.decryptToString(new byte[]{}, 101) + x + ByteStringDecrypter.decryptToString(new byte[]{}, 235) + y);
                mFloatDirectionX = x;
                mFloatDirectionY = y;
            } catch (Exception e) {
                // 解析key出错，不处理
            }

        }


    }

    public boolean isRightFloat() {
        boolean isRight = false;
        // Example with width 1080: a last touch at raw x 700 means right, because 700 > 540;
        // before any touch the window x is compared instead.
        if (xInScreen != -1) {
            isRight = xInScreen > mScreenWidth / 2;
        } else {
            isRight = mFloatLayoutParams.x > mScreenWidth / 2;
        }

        return isRight;


    }

    /**
     * Delay is in milliseconds; the task is queued so a touch-down before it fires cancels it.
     */
    public void hiddenFloat2(long delay) {
        TimerTask task = genHiddenTask2();
        mHiddenTaskQeque.add(task);
        mTimer.schedule(task, delay);
    }

    public int getFloatDirectionX() {
        return mFloatDirectionX;
    }

    public int getFloatDirectionY() {
        return mFloatDirectionY;
    }

    private int getStatusBarHeight() {
        // Looks up the status bar height resource by name; a result of 0 means not found, and the
        // constructor replaces it with 100.
        int resourceId = getResources().getIdentifier(ByteStringDecrypter.decryptToString(new byte[]{}, 86), ByteStringDecrypter.decryptToString(new byte[]{}, 43), StringDecoderA.decryptToString(new byte[]{}, 48));
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public boolean isHidden() {
        return mHidden;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
