/*
 * The constructor gives null learn and play screens, so this menu opens its screens through six
 * methods of its own, one per button. Three start the learning screens and three the playing
 * screens, one of each per number range, each with an explicit Intent from this menu.
 */
package com.quatatra.paketgameedukasianak;

import android.content.Intent;
import android.view.View;

/*
 * Menu Angka: learn or play the numbers 0-10, 11-20 or 0-20.
 * */
public class NumMenu extends SectionMenu {

    public NumMenu() {
        super(R.layout.menu_num, 0, null, null);
    }

    /** Button "Belajar 0-10". */
    public void learn1(View v) {
        startActivity(new Intent(this, NumberKnowing.class));
    }

    /** Button "Belajar 11-20". */
    public void learn2(View v) {
        startActivity(new Intent(this, NumberKnowing2.class));
    }

    /** Button "Belajar 0-20". */
    public void learn3(View v) {
        startActivity(new Intent(this, NumberKnowing3.class));
    }

    /** Button "Bermain 0-10". */
    public void play1(View v) {
        startActivity(new Intent(this, Number1Ask.class));
    }

    /** Button "Bermain 11-20". */
    public void play2(View v) {
        startActivity(new Intent(this, Number2Ask.class));
    }

    /** Button "Bermain 0-20". */
    public void play3(View v) {
        startActivity(new Intent(this, Number3Ask.class));
    }
}
