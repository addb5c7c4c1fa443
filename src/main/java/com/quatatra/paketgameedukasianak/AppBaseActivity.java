/*
 * Gives every subclass a full-screen, untitled window whose whole content is one empty
 * FrameLayout. Subclasses call super.onCreate first and then inflate their own layout into
 * baseView.
 */
package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Base of the colouring screens: no title, full screen, and an empty {@link #baseView} filling
 * the window for subclasses to inflate their layout into.
 */
public class AppBaseActivity extends Activity {

    public ViewGroup baseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stays empty until a subclass inflates into it.
        baseView = new FrameLayout(this);
        setContentView(baseView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
