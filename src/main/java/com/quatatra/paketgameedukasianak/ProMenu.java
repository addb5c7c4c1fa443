/*
 * Only learning is offered here, through ProKnowing; title id 0 means no title is set.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Profesi: learn (ProKnowing).
 * */
public class ProMenu extends SectionMenu {

    public ProMenu() {
        super(R.layout.menu_pro, 0,
                ProKnowing.class, null);
    }
}
