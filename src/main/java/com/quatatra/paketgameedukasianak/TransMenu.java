/*
 * Fills menu_learn_play, titled from menu_transportation, and opens the two transport screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Transportasi: learn (TransKnowing) or play (TransAsk).
 * */
public class TransMenu extends SectionMenu {

    public TransMenu() {
        super(R.layout.menu_learn_play, R.string.menu_transportation,
                TransKnowing.class, TransAsk.class);
    }
}
