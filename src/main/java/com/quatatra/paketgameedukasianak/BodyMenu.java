/*
 * Fills menu_learn_play, titled from menu_body, and opens the two body screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Tubuh: learn (BodyKnowing) or play (BodyAsk).
 * */
public class BodyMenu extends SectionMenu {

    public BodyMenu() {
        super(R.layout.menu_learn_play, R.string.menu_body,
                BodyKnowing.class, BodyAsk.class);
    }
}
