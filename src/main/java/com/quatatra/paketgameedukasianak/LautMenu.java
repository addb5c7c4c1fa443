/*
 * Fills menu_learn_play, titled from menu_laut, and opens the two Laut screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Laut: learn (LautKnowing) or play (LautAsk).
 * */
public class LautMenu extends SectionMenu {

    public LautMenu() {
        super(R.layout.menu_learn_play, R.string.menu_laut,
                LautKnowing.class, LautAsk.class);
    }
}
