/*
 * Fills the menu_title layout and sets its text from menu_hijaiyah; both screen classes are null.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Hijaiyah: the code holds no screen for this section, so it shows its title only.
 * */
public class hijaiyahmenu extends SectionMenu {

    public hijaiyahmenu() {
        super(R.layout.menu_title, R.string.menu_hijaiyah,
                null, null);
    }
}
