/*
 * Uses its own menu_mat layout with title id 0, so SectionMenu sets no title and holds no learn or
 * play screen. Instead, each of the five buttons below starts its level screen directly with an
 * explicit Intent from this menu.
 */
package com.quatatra.paketgameedukasianak;

import android.content.Intent;
import android.view.View;

/*
 * Menu Matematika: addition, multiplication and division levels.
 * */
public class MatMenu extends SectionMenu {

    public MatMenu() {
        super(R.layout.menu_mat, 0, null, null);
    }

    /** Button "Tambah 1". */
    public void plus1(View v) {
        startActivity(new Intent(this, PlusLev1.class));
    }

    /** Button "Tambah 2". */
    public void plus2(View v) {
        startActivity(new Intent(this, PlusLev2.class));
    }

    /** Button "Kali 1". */
    public void kali1(View v) {
        startActivity(new Intent(this, KaliLev1.class));
    }

    /** Button "Kali 2". */
    public void kali2(View v) {
        startActivity(new Intent(this, KaliLev2.class));
    }

    /** Button "Bagi 1". */
    public void bagi1(View v) {
        startActivity(new Intent(this, BagiLev1.class));
    }
}
