/*
 * Fills menu_learn_play, titled from menu_shape, and opens the two shape screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Bentuk: learn (ShapeKnowing) or play (ShapeAks).
 * */
public class ShapeMenu extends SectionMenu {

    public ShapeMenu() {
        super(R.layout.menu_learn_play, R.string.menu_shape,
                ShapeKnowing.class, ShapeAks.class);
    }
}
