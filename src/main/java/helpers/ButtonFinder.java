/*
 * Fills a screen's id-to-value map one entry per call and looks up views through GlobalVariable.
 */
package helpers;

import android.view.View;

import java.util.Map;

import globals.GlobalVariable;

/**
 * Maps the last button of a screen to its value and hands back that button, on which the screen
 * posts its first question.
 */
public class ButtonFinder {

    /** Puts viewId -> value into map and returns that view of the activity being created. */
    public static View find(int value, Map<Integer, Integer> map, int viewId) {
        // A repeated id overwrites its earlier value.
        map.put(viewId, value);
        // Gives null if the latest created activity has no view with this id, and throws if no
        // activity exists yet.
        return GlobalVariable.getCurrentActivity().findViewById(viewId);
    }
}
