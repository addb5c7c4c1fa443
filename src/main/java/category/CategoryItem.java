/*
 * Plain holder of one category's title, key, icon drawable id and colour resource id, read field
 * by field by CategoryAdapter.
 */
package category;

/**
 * One category row: title, key, picture and row colour.
 */
public class CategoryItem {

    public String title;
    public String key;
    public int iconResId;
    public int colorResId;

    public CategoryItem(String title, String key, int iconResId, int colorResId) {
        this.title = title;
        this.key = key;
        this.iconResId = iconResId;
        this.colorResId = colorResId;
    }
}
