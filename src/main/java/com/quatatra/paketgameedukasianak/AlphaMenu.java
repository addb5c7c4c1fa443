/*
 * Only the play button leads anywhere; title id 0 leaves the layout's text untouched.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Huruf: play (AlphaAsk).
 * */
public class AlphaMenu extends SectionMenu {

    public AlphaMenu() {
        super(R.layout.menu_alpha, 0,
                null, AlphaAsk.class);
    }
}
