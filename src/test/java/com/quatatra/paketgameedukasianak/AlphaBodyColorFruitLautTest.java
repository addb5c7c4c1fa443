/*
 * Robolectric checks for five sections (body, colour, fruit, sea animals and letters), driven
 * through the shared learn and quiz helpers with the screen's class, a getter for its player field
 * and an item map. Each map is built once and shared by the learn and quiz test of the same
 * section, so both screens are checked against one list of views. Two screens need more than the
 * helpers give: LautAsk takes a different quiz flag and an extra tap, and AlphaAsk adds the
 * letter-case toggle.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.items;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.learn;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.quiz;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Letter, body, colour, fruit and sea-animal screens: learn screens play the tapped item, quizzes ask and judge. */
@RunWith(RobolectricTestRunner.class)
public class AlphaBodyColorFruitLautTest {

    /**
     * Each list goes to items as one space-separated string; the entries are view names, as the
     * later view(a, "uburubur") lookup of a SEA entry shows.
     */
    private static final Map<String, String> BODY = items("", "", "gigi hidung jempol kaki lengantangan lidah"
            + " lutut mata mulut telapakkaki telapaktangan telinga");
    private static final Map<String, String> COLORS = items("w_", "", "w_biru w_oranye w_merahmuda w_birumuda"
            + " w_abuabu w_hijau w_coklat w_putih w_merahjambu w_nila w_magenta w_birulaut w_merah w_kuning w_ungu w_hitam");
    /**
     * Unlike the other lists, each FRUITS entry pairs a button name with a clip name through '='.
     */
    private static final Map<String, String> FRUITS = items("btn", "fruit_id_", "btnApple=fruit_id_apple"
            + " btnGrape=fruit_id_grape btnStraw=fruit_id_strawberry btnWater=fruit_id_watermelon btnBanana=fruit_id_banana"
            + " btnMelon=fruit_id_melon btnOrang=fruit_id_orange btnAvocad=fruit_id_avocado btnGuava=fruit_id_jambu"
            + " btnDurian=fruit_id_durian btnPine=fruit_id_pineaple btnChery=fruit_id_chery btnKiwi=fruit_id_kiwi"
            + " btnMango=fruit_id_mangga btnPear=fruit_id_pear");
    private static final Map<String, String> SEA = items("", "", "anjinglaut bintanglaut cumicumi hiuputih ikantuna"
            + " kepiting kudalaut kurakura lumbalumba pausorca singalaut uburubur");
    private static final Map<String, String> LETTERS = items("btn", "al_", "btnA btnB btnC btnD btnE btnF btnG btnH"
            + " btnI btnJ btnK btnL btnM btnN btnO btnP btnQ btnR btnS btnT btnU btnV btnW btnX btnY btnZ");

    @Before
    public void setUp() {
        // Applied before every test, as in MusicNumberSportsTest, so all screens here run with the
        // same clip timing.
        ScreenTestSupport.oneSecondClips();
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

    /**
     * LautAsk is the only quiz here given false as the last argument, and its player is read from
     * player rather than mediaPlayer.
     */
    @Test
    public void lautAskTakesTapsAfterFeedbackClips() {
        // A wrong answer in LautAsk does not say the animal again.
        LautAsk a = quiz(LautAsk.class, b -> b.player, SEA, "ask_where", false);
        // A third tap after the right clip released its player.
        view(a, "uburubur").performClick();
        // A non-null player shows the tap started a new clip instead of being ignored.
        assertNotNull(a.player);
    }

    @Test
    public void alphaAskAsksJudgesAndSwitchesCase() {
        AlphaAsk a = quiz(AlphaAsk.class, b -> b.mediaPlayer, LETTERS, "ask_where", true);
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle is found by its visible text; requiring exactly one match keeps the test from
        // clicking some other view that shows the same text.
        a.getWindow().getDecorView().findViewsWithText(toggle, "Aa", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, toggle.size());
        Button btnA = (Button) view(a, "btnA"), btnZ = (Button) view(a, "btnZ");
        assertEquals("A", btnA.getText().toString());
        // Clicking twice proves the toggle flips back and forth; btnA and btnZ, the two ends of
        // LETTERS, are both checked so a switch that missed some buttons would show.
        toggle.get(0).performClick();
        assertEquals("a", btnA.getText().toString());
        assertEquals("z", btnZ.getText().toString());
        toggle.get(0).performClick();
        assertEquals("A", btnA.getText().toString());
        assertEquals("Z", btnZ.getText().toString());
    }
}
