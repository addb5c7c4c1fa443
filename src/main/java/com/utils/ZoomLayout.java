/*
 * Scales and pans its first child view in response to pinch gestures: a ScaleGestureDetector
 * wrapped in ZoomTouchListener feeds onScale, which updates scale, and applyTransform copies scale
 * and translation onto the child. reset returns every field to its starting value and applies it.
 */
package com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import gestures.ZoomTouchListener;

public class ZoomLayout extends FrameLayout implements android.view.ScaleGestureDetector.OnScaleGestureListener{
	public float lastPanX;
	public float lastPanY;
	public float lastScaleFactor;
	public int pointerMode;
	public float focusX;
	public float focusY;
	public float scale;
	public float translateX;
	public float translateY;
	
	public ZoomLayout(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		translateX = 0.0F;
		translateY = 0.0F;
		lastScaleFactor = 0.00F;
		pointerMode = 1;
		focusX = 0.0F;
		focusY = 0.0F;
		scale = 1.0F;
		lastPanX = 0.00F;
		lastPanY = 0.00F;
		setOnTouchListener(new ZoomTouchListener(this, new ScaleGestureDetector(context, this)));
	}
	
	public final void applyTransform()
	{
		getContentView().setScaleX(scale);
		getContentView().setScaleY(scale);
		getContentView().setTranslationX(translateX);
		getContentView().setTranslationY(translateY);
	}
	
	/**
	 * Returns null when the layout has no child, and applyTransform would then throw
	 * NullPointerException.
	 */
	public final View getContentView(){
		return getChildAt(0);
	}
	
	public void reset()
	{
		scale = 1.0F;
		focusY = 0.0F;
		focusX = 0.0F;
		translateY = 0.0F;
		translateX = 0.0F;
		lastPanY = 0.0F;
		lastPanX = 0.0F;
		lastScaleFactor = 0.0F;
		applyTransform();
	}

	public boolean onScale(ScaleGestureDetector scalegesturedetector)
	{
		float scaleFactor = scalegesturedetector.getScaleFactor();
		Log.i("ZoomLayout", "onScale" + scaleFactor);
		// A factor whose sign differs from the previous non-zero one is dropped and clears
		// lastScaleFactor, so the following event is applied again.
		if(lastScaleFactor != 0.0F && Math.signum(scaleFactor) != Math.signum(lastScaleFactor))
			lastScaleFactor = 0.0F;
		else
		{
			scale = scale * scaleFactor;
			// Clamped to 1x..4x: scale 3.5 with factor 1.5 gives 5.25, which is stored as 4.
			// onScale does not call applyTransform itself.
			scale = Math.max(1.0F, Math.min(scale, 4F));
			lastScaleFactor = scaleFactor;
		}
		// Returning true tells the detector the factor was used, so the next factor is measured
		// from this event.
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector scalegesturedetector)
	{
		Log.i("ZoomLayout", "onScaleBegin");
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector scalegesturedetector)
	{
		Log.i("ZoomLayout", "onScaleEnd");
	}
	
}
