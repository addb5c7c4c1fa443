/*
 * Fills menu_learn_play, titled from menu_fruit, and opens the two fruit screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Buah: learn (FruitKnowing) or play (FruitAsk).
 * */
public class FruitMenu extends SectionMenu {

    public FruitMenu() {
        super(R.layout.menu_learn_play, R.string.menu_fruit,
                FruitKnowing.class, FruitAsk.class);
    }
}
