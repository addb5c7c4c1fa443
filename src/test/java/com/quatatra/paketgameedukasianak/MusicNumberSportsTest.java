/*
 * Robolectric checks for the music, number and sports screens, run on the shared one-second clip
 * timing. Learn screens are checked by tapping every button and comparing the played clip with the
 * button's label or id name. Quizzes are checked through one scripted timeline in quiz, which
 * steps the main looper one second at a time and reads the asked item through a supplier, since
 * each quiz keeps it in a static field. tap and button find views through the screen's own
 * id-to-value map, so the test never assumes which view holds which value.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.buttons;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.clip;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.idle;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.numberClip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Button;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Music, number and sports screens: learn screens play the tapped item, quizzes ask and judge. */
@RunWith(RobolectricTestRunner.class)
public class MusicNumberSportsTest {

    @Before
    public void setUp() {
        ScreenTestSupport.oneSecondClips();
    }

    /**
     * The raw resource the shadow player was given as its source.
     */
    private static int playing(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    /** Taps every button of the screen: each plays its own clip, which is released when it ends. */
    private static <A extends Activity> void learn(Class<A> screen, Function<A, Map<Integer, Integer>> map,
            Function<A, MediaPlayer> player, Function<Button, String> expectedRaw, int count) {
        // The count is checked against both the visible buttons and the screen's map, so layout
        // and map must agree in size.
        A a = Robolectric.buildActivity(screen).setup().get();
        List<Button> all = buttons(a.findViewById(android.R.id.content));
        assertEquals(count, all.size());
        assertEquals(count, map.apply(a).size());
        for (Button b : all) {
            b.performClick();
            // The button's label is the failure message, naming the button whose clip was wrong.
            assertEquals(b.getText().toString(), expectedRaw.apply(b), clip(a, player.apply(a)));
        }
        // One second after the last tap its clip has ended and the completion listener has nulled
        // the field.
        idle(1000);
        assertNull(player.apply(a));
    }

    /** The number clip for a button labelled with its number. */
    private static String numberRaw(Button b) {
        // A button labelled "7" expects numberClip(7); a non-numeric label throws
        // NumberFormatException.
        return numberClip(Integer.parseInt(b.getText().toString()));
    }

    /** Raw clip named like the button's id. */
    private static String sameName(Button b) {
        // Resource entry name of the button's id, the part after R.id.
        return b.getResources().getResourceEntryName(b.getId());
    }

    @Test
    public void numberKnowingPlaysZeroToTen() {
        // Counts: 0 to 10 is 11 buttons, 11 to 20 is 10, 0 to 20 is 21.
        learn(NumberKnowing.class, a -> a.buttonSoundMap, a -> a.mediaPlayer, MusicNumberSportsTest::numberRaw, 11);
    }

    @Test
    public void numberKnowing2PlaysElevenToTwenty() {
        learn(NumberKnowing2.class, a -> a.buttonSoundMap, a -> a.mediaPlayer, MusicNumberSportsTest::numberRaw, 10);
    }

    @Test
    public void numberKnowing3PlaysZeroToTwenty() {
        learn(NumberKnowing3.class, a -> a.buttonSoundMap, a -> a.mediaPlayer, MusicNumberSportsTest::numberRaw, 21);
    }

    @Test
    public void musicKnowingPlaysInstruments() {
        learn(MusicKnowing.class, a -> a.viewIdToSoundId, a -> a.mediaPlayer, MusicNumberSportsTest::sameName, 12);
    }

    @Test
    public void proKnowingPlaysSportsItems() {
        learn(ProKnowing.class, a -> a.buttonSoundMap, a -> a.mediaPlayer, MusicNumberSportsTest::sameName, 12);
    }

    /**
     * Opens a quiz: 3 s later it asks (ask_where, then the item); a right tap plays op_id_right and
     * then a new question about another item; a wrong tap plays op_id_wrong and then the item again.
     * Back closes it with no interstitial loaded.
     */
    private static void quiz(Activity a, Map<Integer, Integer> map, IntSupplier current,
            Function<Button, String> expectedRaw, Supplier<MediaPlayer> player) {
        // No clip before the 3000 ms start delay.
        assertNull(player.get());
        idle(3000);
        assertEquals(R.raw.ask_where, playing(player.get()));
        // ask_where lasts one second, after which the asked item's clip is playing.
        idle(1000);
        // Read only after the question has started, since the static holds the current question.
        int asked = current.getAsInt();
        assertEquals(expectedRaw.apply(button(a, map, asked)), clip(a, player.get()));
        idle(1000);
        assertNull(player.get());

        // A right tap plays op_id_right; when it ends, a new question starts with ask_where.
        tap(a, map, asked, true);
        assertEquals(R.raw.op_id_right, playing(player.get()));
        idle(1000);
        assertEquals(R.raw.ask_where, playing(player.get()));
        int next = current.getAsInt();
        // The new question must ask about a different value.
        assertNotEquals(asked, next);
        idle(1000);
        assertEquals(expectedRaw.apply(button(a, map, next)), clip(a, player.get()));

        // A wrong tap plays op_id_wrong, then the same item again, and the asked value stays
        // unchanged.
        tap(a, map, next, false);
        assertEquals(R.raw.op_id_wrong, playing(player.get()));
        idle(1000);
        assertEquals(expectedRaw.apply(button(a, map, next)), clip(a, player.get()));
        assertEquals(next, current.getAsInt());
        idle(1000);
        assertNull(player.get());

        // Back closes the quiz; the toast shows no interstitial was loaded.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the button whose value is (right) or is not (wrong) the asked one. */
    private static void tap(Activity a, Map<Integer, Integer> map, int asked, boolean right) {
        for (Map.Entry<Integer, Integer> e : map.entrySet()) {
            // (value == asked) == right picks the first matching entry when right is true and the
            // first non-matching one when false, so map order decides which wrong button; the
            // Integer is unboxed, so values, not references, are compared. With no such entry
            // nothing is clicked.
            if ((e.getValue() == asked) == right) {
                a.findViewById(e.getKey()).performClick();
                return;
            }
        }
    }

    private static Button button(Activity a, Map<Integer, Integer> map, int value) {
        for (Map.Entry<Integer, Integer> e : map.entrySet()) {
            if (e.getValue() == value) {
                return a.findViewById(e.getKey());
            }
        }
        // A value with no button fails the test with the value in the message.
        throw new AssertionError("no button for " + value);
    }

    @Test
    public void musicAskAsksAndJudges() {
        MusicAsk a = Robolectric.buildActivity(MusicAsk.class).setup().get();
        // The asked index is read through a lambda each time, so each call sees the static's
        // current value.
        quiz(a, a.viewIdToIndex, () -> MusicAsk.currentIndex, MusicNumberSportsTest::sameName, () -> a.mediaPlayer);
    }

    @Test
    public void number1AskAsksAndJudges() {
        Number1Ask a = Robolectric.buildActivity(Number1Ask.class).setup().get();
        quiz(a, a.viewIdToIndex, () -> Number1Ask.currentIndex, MusicNumberSportsTest::numberRaw, () -> a.mediaPlayer);
    }

    @Test
    public void number2AskAsksAndJudges() {
        Number2Ask a = Robolectric.buildActivity(Number2Ask.class).setup().get();
        // Number2Ask and Number3Ask keep their map and question in buttonNumbers and currentNumber
        // instead.
        quiz(a, a.buttonNumbers, () -> Number2Ask.currentNumber, MusicNumberSportsTest::numberRaw, () -> a.mediaPlayer);
    }

    @Test
    public void number3AskAsksAndJudges() {
        Number3Ask a = Robolectric.buildActivity(Number3Ask.class).setup().get();
        quiz(a, a.buttonNumbers, () -> Number3Ask.currentNumber, MusicNumberSportsTest::numberRaw, () -> a.mediaPlayer);
    }
}
