/*
 * Fills menu_learn_play, titled from menu_music, and opens the two music screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Musik: learn (MusicKnowing) or play (MusicAsk).
 * */
public class MusicMenu extends SectionMenu {

    public MusicMenu() {
        super(R.layout.menu_learn_play, R.string.menu_music,
                MusicKnowing.class, MusicAsk.class);
    }
}
