/*
 * Fills the menu_title layout and sets its text from menu_animal; both screen classes are null.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Hewan: the code holds no screen for this section, so it shows its title only.
 * */
public class AnimMenu extends SectionMenu {

    public AnimMenu() {
        super(R.layout.menu_title, R.string.menu_animal,
                null, null);
    }
}
