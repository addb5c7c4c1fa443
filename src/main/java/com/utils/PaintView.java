/*
 * Keeps every finished stroke in an off-screen bitmap the size of the view, and the stroke in
 * progress in one Path. Touches extend the path, and onDraw shows the bitmap with the path on top.
 * When the finger lifts, the path is drawn into the bitmap with the brush's current settings and
 * then cleared. Painting starts only once a brush is set and the view has a size.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer the finger paints on, with the colour, alpha and radius of a BrushView.
 * A stroke is drawn whole when the finger lifts, so its overlaps keep one opacity; while zoom
 * mode is on it takes no touches and they reach the ZoomLayout around it.
 */
public class PaintView extends View
{
	public BrushView brush;
	public boolean zoomMode;
	public Bitmap paintBitmap;
	public Canvas paintCanvas;
	public Path strokePath = new Path();
	public Paint strokePaint = new Paint();

	public PaintView(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setBrush(BrushView brushView)
	{
		brush = brushView;
	}

	public void setZoomMode(boolean on)
	{
		zoomMode = on;
	}

	/**
	 * A new size keeps what was painted, anchored at the top left.
	 */
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// On a zero size the old bitmap is kept, since createBitmap rejects zero.
		if (w <= 0 || h <= 0)
			return;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (paintBitmap != null)
			canvas.drawBitmap(paintBitmap, 0, 0, null);
		paintBitmap = bitmap;
		paintCanvas = canvas;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false on the down event means the rest of that gesture is not sent here.
		if (zoomMode || brush == null || paintCanvas == null)
			return false;
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				strokePath.reset();
				strokePath.moveTo(x, y);
				// A tap alone leaves a dot of the brush's size.
				strokePath.lineTo(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				strokePath.lineTo(x, y);
				break;
			case MotionEvent.ACTION_UP:
				strokePath.lineTo(x, y);
				paintCanvas.drawPath(strokePath, brushPaint());
				// The stroke now lives in the bitmap, so the path is cleared to keep onDraw from
				// drawing it twice.
				strokePath.reset();
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture is dropped without being painted.
				strokePath.reset();
				break;
		}
		invalidate();
		return true;
	}

	public Paint brushPaint()
	{
		strokePaint.setColor(brush.getColor());
		// setColor replaces the alpha, so the brush's alpha goes on after it.
		strokePaint.setAlpha(brush.getAlphaValue());
		strokePaint.setStrokeWidth(brush.getRadius() * 2);
		return strokePaint;
	}

	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (paintBitmap != null)
			canvas.drawBitmap(paintBitmap, 0, 0, null);
		if (brush != null && !strokePath.isEmpty())
			canvas.drawPath(strokePath, brushPaint());
	}
}
