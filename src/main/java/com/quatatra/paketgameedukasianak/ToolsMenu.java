/*
 * Fills menu_learn_play, titled from menu_tools, and opens the two tools screens.
 */
package com.quatatra.paketgameedukasianak;

/*
 * Menu Alat: learn (ToolsKnowing) or play (ToolsAsk).
 * */
public class ToolsMenu extends SectionMenu {

    public ToolsMenu() {
        super(R.layout.menu_learn_play, R.string.menu_tools,
                ToolsKnowing.class, ToolsAsk.class);
    }
}
