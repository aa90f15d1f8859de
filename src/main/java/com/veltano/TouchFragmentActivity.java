/*
 * A FragmentActivity whose back press, creation, click and touch handling are all native, after
 * its static initializer calls mFSNf.classes2Init0 with 34. It implements View.OnClickListener, so
 * it can be given to views as their click listener.
 */
package com.veltano;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class TouchFragmentActivity extends FragmentActivity implements View.OnClickListener {

    static {
        mFSNf.classes2Init0(34);
    }

    @Override
    public native void onBackPressed();

    @Override
    @SuppressLint("WrongConstant")
    public native void onCreate( Bundle savedInstanceState);
    @Override
    public native void onClick(View view);
    @Override
    public native boolean onTouchEvent(MotionEvent event);
}
