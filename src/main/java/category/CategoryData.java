/*
 * Parallel arrays read by index: an index found in keys is used directly in iconResIds, so all
 * four arrays must keep the same length and the same order.
 */
package category;

import com.quatatra.paketgameedukasianak.R;

/**
 * The pictures to colour, one category per index of these parallel arrays.
 */
public class CategoryData {

    public static String[] titles = {"Fruit", "Animal", "Vehicle", "Shape"};

    /** Passed to SelectDrawingActivity in the extra "constans". */
    public static String[] keys = {"fruit", "animal", "vehicle", "shape"};

    public static int[] iconResIds = {
            R.drawable.draw_cat_fruit,
            R.drawable.draw_cat_animal,
            R.drawable.draw_cat_vehicle,
            R.drawable.draw_cat_shape
    };

    public static int[] colorResIds = {
            R.color.draw_cat_fruit,
            R.color.draw_cat_animal,
            R.color.draw_cat_vehicle,
            R.color.draw_cat_shape
    };
}
