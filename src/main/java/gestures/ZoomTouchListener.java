/*
 * Keeps all gesture state on the ZoomLayout itself (pointerMode, lastPanX/Y, translateX/Y) and
 * keeps none here. Each event updates the pan state, goes to the scale detector, and then has its
 * pan clamped before the layout redraws its content.
 */
package gestures;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.utils.ZoomLayout;

/**
 * Touches of a ZoomLayout: two fingers pinch through the scale detector, one finger pans the
 * zoomed content; the result is applied to the layout's content view after every event.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    /** Values of ZoomLayout.pointerMode (it starts at NONE). */
    static final int NONE = 1;
    static final int PAN = 2;
    static final int PINCH = 3;

    private final ZoomLayout layout;
    private final ScaleGestureDetector detector;

    public ZoomTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first finger starts a pan, and its position becomes the point the next move
                // is measured from.
                layout.pointerMode = PAN;
                layout.lastPanX = event.getX();
                layout.lastPanY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // While two fingers are down, MOVE no longer pans.
                layout.pointerMode = PINCH;
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.pointerMode == PAN) {
                    // Only the step since the last event is added, and then the reference moves. A
                    // finger going from x 100 to 130 adds 30 to translateX.
                    layout.translateX += event.getX() - layout.lastPanX;
                    layout.translateY += event.getY() - layout.lastPanY;
                    layout.lastPanX = event.getX();
                    layout.lastPanY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Panning goes on with the finger that stays, from where it is now.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                layout.pointerMode = PAN;
                layout.lastPanX = event.getX(staying);
                layout.lastPanY = event.getY(staying);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                layout.pointerMode = NONE;
                break;
        }
        // Every event reaches the detector, whatever the mode, and this runs before the clamp so
        // the bounds use the updated scale.
        detector.onTouchEvent(event);
        // The content may move only as far as its zoomed size overhangs the layout.
        float maxX = (layout.scale - 1) * view.getWidth() / 2;
        float maxY = (layout.scale - 1) * view.getHeight() / 2;
        layout.translateX = Math.max(-maxX, Math.min(layout.translateX, maxX));
        layout.translateY = Math.max(-maxY, Math.min(layout.translateY, maxY));
        layout.applyTransform();
        return true;
    }
}
