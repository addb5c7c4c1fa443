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

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Vegetable, shape, tools and transport screens: learn screens play the tapped item, quizzes ask and judge. */
@RunWith(RobolectricTestRunner.class)
public class VegsShapesToolsTransportTest {

    private static final Map<String, String> VEGS = items("btn_", "veg_", "btn_carrot btn_broccoli btn_tomato"
            + " btn_corn btn_cucumber btn_spinach btn_buncis btn_paprika btn_pepper btn_onion btn_redonion");
    private static final Map<String, String> SHAPES = items("", "", "bintang bintangsegibanyak elipse lingkaran"
            + " segidelapan segiempat segienam segitigasamakaki segitigasamasiku=segitigasikusiku"
            + " segitigasamasisi setengahlingkaran trapesium");
    private static final Map<String, String> TOOLS = items("", "", "handphone kamera_digital=kameradigital"
            + " kipas_angin=kipasangin kulkas laptop mesincuci radio telephone televisi");
    private static final Map<String, String> TRANSPORT = items("btn_", "tra_", "btn_car btn_motor btn_bus"
            + " btn_truck btn_train btn_plane btn_ship btn_bajaj btn_bike btn_becak btn_heli=tra_helicopter btn_delman");

    /** View id name -> raw clip name; "id=raw" where the clip is not the id with its prefix swapped. */
    private static Map<String, String> items(String idPrefix, String rawPrefix, String spec) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String s : spec.split(" ")) {
            String[] p = s.split("=");
            m.put(p[0], p.length > 1 ? p[1] : rawPrefix + p[0].substring(idPrefix.length()));
        }
        return m;
    }

    @Before
    public void setUp() {
        // Every clip lasts 1 s.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String clip(Activity a, MediaPlayer p) {
        assertNotNull("nothing playing", p);
        int res = shadowOf(p).getSourceResId();
        return res == 0 ? "none" : a.getResources().getResourceEntryName(res);
    }

    private static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Taps every item: each plays its own clip, which frees the player when it ends. */
    private static <A extends Activity> void learn(Class<A> screen, Function<A, MediaPlayer> player,
            Map<String, String> items) {
        A a = Robolectric.buildActivity(screen).setup().get();
        for (Map.Entry<String, String> e : items.entrySet()) {
            assertTrue(e.getKey(), view(a, e.getKey()).performClick());
            assertEquals(e.getKey(), e.getValue(), clip(a, player.apply(a)));
        }
        idle(1000);
        assertNull(player.apply(a));
    }

    /**
     * Opens a quiz as on the first open of the app: 3 s later it asks (ask_where, then an item); a
     * wrong tap plays op_id_wrong, a right tap op_id_right. If followUp, the wrong one is followed by
     * the item again and the right one by a question about another item; otherwise by nothing
     * (ToolsAsk as written).
     */
    private static <A extends Activity> void quiz(Class<A> screen, Function<A, MediaPlayer> player,
            Map<String, String> items, boolean followUp) {
        A a = Robolectric.buildActivity(screen).setup().get();
        idle(2500);
        assertNull(player.apply(a));
        idle(500);
        assertEquals("ask_where", clip(a, player.apply(a)));
        idle(1000);
        String asked = clip(a, player.apply(a));
        String right = null, wrong = null;
        for (Map.Entry<String, String> e : items.entrySet()) {
            if (e.getValue().equals(asked)) {
                right = e.getKey();
            } else {
                wrong = e.getKey();
            }
        }
        assertNotNull("asked " + asked, right);

        view(a, wrong).performClick();
        assertEquals("op_id_wrong", clip(a, player.apply(a)));
        idle(1000);
        if (followUp) {
            assertEquals(asked, clip(a, player.apply(a)));
            idle(1000);
        }
        assertNull(player.apply(a));

        view(a, right).performClick();
        assertEquals("op_id_right", clip(a, player.apply(a)));
        idle(1000);
        if (followUp) {
            assertEquals("ask_where", clip(a, player.apply(a)));
            idle(1000);
            String next = clip(a, player.apply(a));
            assertTrue(next, items.containsValue(next));
            assertNotEquals(asked, next);
        } else {
            assertNull(player.apply(a));
        }
    }

    @Test
    public void sayurKnowingPlaysVegetables() {
        learn(SayurKnowing.class, a -> a.mediaPlayer, VEGS);
    }

    @Test
    public void shapeKnowingPlaysShapesThroughItsListeners() {
        learn(ShapeKnowing.class, a -> a.mediaPlayer, SHAPES);
    }

    @Test
    public void toolsKnowingPlaysTools() {
        learn(ToolsKnowing.class, a -> a.player, TOOLS);
    }

    @Test
    public void transKnowingPlaysVehicles() {
        learn(TransKnowing.class, a -> a.player, TRANSPORT);
    }

    @Test
    public void sayurAskAsksOnFirstOpenAndJudges() {
        SayurAsk.currentAudio = 0;
        quiz(SayurAsk.class, a -> a.mediaPlayer, VEGS, true);
    }

    @Test
    public void shapeAksAsksOnFirstOpenAndJudges() {
        ShapeAks.currentAudio = 0;
        quiz(ShapeAks.class, a -> a.mediaPlayer, SHAPES, true);
    }

    @Test
    public void toolsAskAsksAndJudgesWithoutFollowUp() {
        ToolsAsk.currentSoundRes = 0;
        quiz(ToolsAsk.class, a -> a.mediaPlayer, TOOLS, false);
    }

    @Test
    public void transAskAsksAndJudges() {
        TransAsk.currentSound = 0;
        quiz(TransAsk.class, a -> a.player, TRANSPORT, true);
    }
}
