/*
 * Draws a filled circle centred in the view inside a 5-pixel blue outline rectangle inset 10
 * pixels from each edge; radius, colour and alpha come from XML attributes, and the setters store
 * a new value and request a redraw.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import helpers.StyleableAttrs;

public class BrushView extends View
{
	public int radius;
	public int color = Color.BLUE;
	public int alphaValue = 0xFF;
	public Paint fillPaint;
	public int insetX = 10;
	public int insetY = 10;
	public Paint strokePaint;

	public BrushView(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
		fillPaint = new Paint();
		strokePaint = new Paint();
		// Attribute slots 0, 1 and 2 of brushAttrs give the radius (default 5), colour (default
		// blue) and alpha (default 255); the array is recycled once read.
		TypedArray typedarray = context.obtainStyledAttributes(attributeset, StyleableAttrs.brushAttrs);
		radius = typedarray.getInt(0, 5);
		alphaValue = typedarray.getInt(2, 255);
		color = typedarray.getInt(1, Color.BLUE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
		strokePaint.setStrokeWidth(5F);
		strokePaint.setColor(Color.BLUE);
		typedarray.recycle();
	}

	public int getAlphaValue()
	{
		return alphaValue;
	}

	public int getColor()
	{
		return color;
	}

	public int getRadius()
	{
		return radius;
	}

	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(android.graphics.Paint.Style.FILL);
		fillPaint.setColor(color);
		fillPaint.setAlpha(alphaValue);
		// The centre uses integer division, so a view 101 pixels wide centres the circle at x 50.
		canvas.drawCircle(getWidth()/2, getHeight()/2, getRadius(), fillPaint);
		canvas.drawRect(insetX, insetY, getWidth() - insetX, getHeight() - insetY, strokePaint);
	}

	public void setAlphaValue(int alpha)
	{
		alphaValue = alpha;
		fillPaint.setAlpha(alpha);
		invalidate();
	}

	public void setColor(int color)
	{
		this.color = color;
		fillPaint.setColor(color);
		invalidate();
	}

	public void setRadius(int radius)
	{
		this.radius = radius;
		invalidate();
	}

	/**
	 * Changes only the outline paint and does not call invalidate, so the new colour appears at
	 * the next redraw.
	 */
	public void setSquareColor(int color)
	{
		strokePaint.setColor(color);
	}
}
