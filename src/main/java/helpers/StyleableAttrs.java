package helpers;

import com.quatatra.paketgameedukasianak.R;

/**
 * Attribute sets read with obtainStyledAttributes; each array must be in ascending id order.
 */
public class StyleableAttrs {

    /** BrushView: index 0 radius, 1 colour, 2 alpha (res/values/attrs.xml). */
    public static int[] brushAttrs = {R.attr.brushRadius, R.attr.brushColor, R.attr.brushAlpha};
}
