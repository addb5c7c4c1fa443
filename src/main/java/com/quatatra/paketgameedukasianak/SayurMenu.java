/*
 * Fills menu_learn_play, titled from menu_vegs, and opens the two vegetable screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Sayur: learn (SayurKnowing) or play (SayurAsk).
 * */
public class SayurMenu extends SectionMenu {

    public SayurMenu() {
        super(R.layout.menu_learn_play, R.string.menu_vegs,
                SayurKnowing.class, SayurAsk.class);
    }
}
