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
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Letter, body, colour, fruit and sea-animal screens: learn screens play the tapped item, quizzes ask and judge. */
@RunWith(RobolectricTestRunner.class)
public class AlphaBodyColorFruitLautTest {

    private static final Map<String, String> BODY = items("", "", "gigi hidung jempol kaki lengantangan lidah"
            + " lutut mata mulut telapakkaki telapaktangan telinga");
    private static final Map<String, String> COLORS = items("w_", "", "w_biru w_oranye w_merahmuda w_birumuda"
            + " w_abuabu w_hijau w_coklat w_putih w_merahjambu w_nila w_magenta w_birulaut w_merah w_kuning w_ungu w_hitam");
    private static final Map<String, String> FRUITS = items("btn", "fruit_id_", "btnApple=fruit_id_apple"
            + " btnGrape=fruit_id_grape btnStraw=fruit_id_strawberry btnWater=fruit_id_watermelon btnBanana=fruit_id_banana"
            + " btnMelon=fruit_id_melon btnOrang=fruit_id_orange btnAvocad=fruit_id_avocado btnGuava=fruit_id_jambu"
            + " btnDurian=fruit_id_durian btnPine=fruit_id_pineaple btnChery=fruit_id_chery btnKiwi=fruit_id_kiwi"
            + " btnMango=fruit_id_mangga btnPear=fruit_id_pear");
    private static final Map<String, String> SEA = items("", "", "anjinglaut bintanglaut cumicumi hiuputih ikantuna"
            + " kepiting kudalaut kurakura lumbalumba pausorca singalaut uburubur");
    private static final Map<String, String> LETTERS = items("btn", "al_", "btnA btnB btnC btnD btnE btnF btnG btnH"
            + " btnI btnJ btnK btnL btnM btnN btnO btnP btnQ btnR btnS btnT btnU btnV btnW btnX btnY btnZ");

    /** View id name -> raw clip name; the clip is the id with its prefix swapped (lower case), or given as "id=raw". */
    private static Map<String, String> items(String idPrefix, String rawPrefix, String spec) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String s : spec.split(" ")) {
            String[] p = s.split("=");
            m.put(p[0], p.length > 1 ? p[1] : rawPrefix + p[0].substring(idPrefix.length()).toLowerCase());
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
        return a.getResources().getResourceEntryName(shadowOf(p).getSourceResId());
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
     * Opens a quiz: 3 s later it asks (question clip, then an item). A wrong tap plays op_id_wrong,
     * then the item again if followUp; a right tap plays op_id_right, then a question about another
     * item if followUp. Without followUp (LautAsk as written) nothing follows, and the player is
     * cleared after each feedback clip, so the tap after it works.
     */
    private static <A extends Activity> A quiz(Class<A> screen, Function<A, MediaPlayer> player,
            Map<String, String> items, String question, boolean followUp) {
        A a = Robolectric.buildActivity(screen).setup().get();
        idle(2500);
        assertNull(player.apply(a));
        idle(500);
        assertEquals(question, clip(a, player.apply(a)));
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
            assertEquals(question, clip(a, player.apply(a)));
            idle(1000);
            String next = clip(a, player.apply(a));
            assertTrue(next, items.containsValue(next));
            assertNotEquals(asked, next);
            idle(1000);
        }
        assertNull(player.apply(a));
        return a;
    }

    @Test
    public void bodyKnowingPlaysParts() {
        learn(BodyKnowing.class, a -> a.mediaPlayer, BODY);
    }

    @Test
    public void colorKnowingPlaysColours() {
        learn(ColorKnowing.class, a -> a.mediaPlayer, COLORS);
    }

    @Test
    public void fruitKnowingPlaysFruits() {
        learn(FruitKnowing.class, a -> a.mediaPlayer, FRUITS);
    }

    @Test
    public void lautKnowingPlaysSeaAnimals() {
        learn(LautKnowing.class, a -> a.mediaPlayer, SEA);
    }

    @Test
    public void bodyAskAsksAndJudges() {
        quiz(BodyAsk.class, a -> a.mediaPlayer, BODY, "ask_where", true);
    }

    @Test
    public void colorAskAsksAndJudges() {
        quiz(ColorAsk.class, a -> a.mediaPlayer, COLORS, "ask_where_color", true);
    }

    @Test
    public void fruitAskAsksAndJudges() {
        quiz(FruitAsk.class, a -> a.mediaPlayer, FRUITS, "ask_where_fruit", true);
    }

    @Test
    public void lautAskTakesTapsAfterFeedbackClips() {
        LautAsk a = quiz(LautAsk.class, b -> b.player, SEA, "ask_where", false);
        // A third tap after the right clip released its player.
        view(a, "uburubur").performClick();
        assertNotNull(a.player);
    }

    @Test
    public void alphaAskAsksJudgesAndSwitchesCase() {
        AlphaAsk a = quiz(AlphaAsk.class, b -> b.mediaPlayer, LETTERS, "ask_where", true);
        ArrayList<View> toggle = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(toggle, "Aa", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, toggle.size());
        Button btnA = (Button) view(a, "btnA"), btnZ = (Button) view(a, "btnZ");
        assertEquals("A", btnA.getText().toString());
        toggle.get(0).performClick();
        assertEquals("a", btnA.getText().toString());
        assertEquals("z", btnZ.getText().toString());
        toggle.get(0).performClick();
        assertEquals("A", btnA.getText().toString());
        assertEquals("Z", btnZ.getText().toString());
    }
}
