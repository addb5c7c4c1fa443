/*
 * Reads a screen's id-to-value map by view id. Ids never put there give null.
 */
package helpers;

import android.view.View;

import java.util.Map;

/** The value a screen's map gives the tapped view. */
public class ButtonValueLookup {

    public static Integer lookup(View view, Map<Integer, Integer> map) {
        return map.get(view.getId());
    }
}
