/*
 * Helpers shared by the screen tests. Every clip is given a 1 s length, so tests can step the
 * paused main looper in whole seconds with idle. clip reads which raw resource a player was given.
 * items builds an ordered map from view id names to clip names. learn taps each entry in that
 * order, and quiz walks one question through a wrong tap and a right tap, checking each clip and
 * that the player is cleared once playback ends.
 */
package com.quatatra.paketgameedukasianak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the screen tests share: the clock, clip names, views, and the learn-screen and quiz checks. */
final class ScreenTestSupport {

    /**
     * Index n holds the word for n, so only 0 to 20 have clips; any other n throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] WORDS = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen", "twenty"};

    private ScreenTestSupport() {
    }

    /** Every clip lasts 1 s. */
    static void oneSecondClips() {
        // Duration is 1000 ms with no preparation delay, so a started clip ends exactly 1 s later.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void idle(long ms) {
        // Runs every main-looper task that falls due within the next ms milliseconds, including
        // posted delays and clip completions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Raw name of the clip the player was given ("none" if not a raw resource); fails if there is no player. */
    static String clip(Activity a, MediaPlayer p) {
        assertNotNull("nothing playing", p);
        int res = shadowOf(p).getSourceResId();
        // getSourceResId is 0 when the player was set from something other than a raw resource.
        return res == 0 ? "none" : a.getResources().getResourceEntryName(res);
    }

    /** The clip that speaks the number n (0 to 20). */
    static String numberClip(int n) {
        return "number_id_" + WORDS[n];
    }

    static View view(Activity a, String id) {
        // getIdentifier gives 0 for an unknown name, which matches no view, so a misspelt id fails
        // in the caller rather than here.
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** The buttons below v (v itself if it is one), depth first in layout order. */
    static List<Button> buttons(View v) {
        List<Button> out = new ArrayList<>();
        addButtons(v, out);
        return out;
    }

    private static void addButtons(View v, List<Button> out) {
        if (v instanceof Button) {
            out.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                addButtons(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * View id name -> raw clip name, from a spec of space-separated ids: the clip is the id with its
     * prefix swapped (lower case), or given as "id=raw".
     */
    static Map<String, String> items(String idPrefix, String rawPrefix, String spec) {
        // LinkedHashMap keeps the spec's order, which is the order learn taps in and quiz scans
        // in.
        Map<String, String> m = new LinkedHashMap<>();
        for (String s : spec.split(" ")) {
            String[] p = s.split("=");
            // The prefix is cut by length, not checked. Example: items("btn", "raw_", "btnApple
            // btnPear=pear") gives btnApple -> raw_apple and btnPear -> pear. A repeated id keeps
            // its last clip.
            m.put(p[0], p.length > 1 ? p[1] : rawPrefix + p[0].substring(idPrefix.length()).toLowerCase());
        }
        return m;
    }

    /** Taps every item (view id name -> clip): each plays its own clip, which frees the player when it ends. */
    static <A extends Activity> void learn(Class<A> screen, Function<A, MediaPlayer> player,
            Map<String, String> items) {
        A a = Robolectric.buildActivity(screen).setup().get();
        for (Map.Entry<String, String> e : items.entrySet()) {
            // performClick is true only if a click listener ran, so an item with no listener fails
            // here.
            assertTrue(e.getKey(), view(a, e.getKey()).performClick());
            assertEquals(e.getKey(), e.getValue(), clip(a, player.apply(a)));
        }
        // One clip length after the last tap, the last clip has ended and the player field must be
        // null.
        idle(1000);
        assertNull(player.apply(a));
    }

    /**
     * Opens a quiz on items (view id name -> clip): 3 s later it asks (question clip, then an item).
     * A wrong tap plays op_id_wrong, then the item again if replaysAfterWrong; a right tap plays
     * op_id_right, then the question about another item. Each feedback clip is released when it
     * ends, and the player is cleared once the last clip has ended.
     */
    static <A extends Activity> A quiz(Class<A> screen, Function<A, MediaPlayer> player,
            Map<String, String> items, String question, boolean replaysAfterWrong) {
        A a = Robolectric.buildActivity(screen).setup().get();
        // 2500 ms then 500 ms: nothing may play before the 3 s mark, and the question clip must be
        // playing at it.
        idle(2500);
        assertNull(player.apply(a));
        idle(500);
        assertEquals(question, clip(a, player.apply(a)));
        // After the 1 s question clip, the player has moved on to the asked item's clip.
        idle(1000);
        String asked = clip(a, player.apply(a));
        String right = null, wrong = null;
        // right is the item whose clip was asked; wrong is the last other item in map order, so
        // the map needs at least two items.
        for (Map.Entry<String, String> e : items.entrySet()) {
            if (e.getValue().equals(asked)) {
                right = e.getKey();
            } else {
                wrong = e.getKey();
            }
        }
        assertNotNull("asked " + asked, right);

        view(a, wrong).performClick();
        MediaPlayer feedback = player.apply(a);
        assertEquals("op_id_wrong", clip(a, feedback));
        idle(1000);
        // The wrong-feedback player itself must have been released, whatever replaces it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(feedback).getState());
        if (replaysAfterWrong) {
            assertEquals(asked, clip(a, player.apply(a)));
            idle(1000);
        }
        assertNull(player.apply(a));

        view(a, right).performClick();
        feedback = player.apply(a);
        assertEquals("op_id_right", clip(a, feedback));
        idle(1000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(feedback).getState());
        // After the right tap the question starts over, and the next item must differ from the one
        // just answered.
        assertEquals(question, clip(a, player.apply(a)));
        idle(1000);
        String next = clip(a, player.apply(a));
        assertTrue(next, items.containsValue(next));
        assertNotEquals(asked, next);
        idle(1000);
        assertNull(player.apply(a));
        return a;
    }
}
