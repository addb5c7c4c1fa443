/*
 * Fills menu_learn_play, titled from menu_color, and opens the two colour screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Warna: learn (ColorKnowing) or play (ColorAsk).
 * */
public class ColorMenu extends SectionMenu {

    public ColorMenu() {
        super(R.layout.menu_learn_play, R.string.menu_color,
                ColorKnowing.class, ColorAsk.class);
    }
}
