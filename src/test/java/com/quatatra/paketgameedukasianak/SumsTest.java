/*
 * Runs each arithmetic screen through one shared script in quiz. The script is parameterised by
 * the sign shown, the operator clip, the operation that computes the answer, and accessors for the
 * screen's operand fields and player. Clips last 1 s, so clips reads one clip per second of clock,
 * and tap finds answer buttons by label anywhere in the content view. A last test calls PlusLev1's
 * question generator 300 times to check the range of its operands.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.buttons;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.clip;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.idle;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.numberClip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntBinaryOperator;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sums screens: a question is shown and read 3 s after opening, taps are judged and spoken. */
@RunWith(RobolectricTestRunner.class)
public class SumsTest {

    /**
     * Every test here relies on clips lasting exactly 1 s.
     */
    @Before
    public void setUp() {
        ScreenTestSupport.oneSecondClips();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Names of the next n clips, one per second, as the screen's player plays them. */
    private static <A extends Activity> List<String> clips(A a, Function<A, MediaPlayer> player, int n) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            names.add(clip(a, player.apply(a)));
            idle(1000);
        }
        return names;
    }

    /** Clicks the first button labelled label below v that takes the click. */
    private static boolean tap(View v, String label) {
        for (Button b : buttons(v)) {
            // A label may appear on several buttons; the first whose click listener runs counts.
            if (b.getText().toString().equals(label) && b.performClick()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the screen; a tap before the first question is judged wrong. After 3 s the question is
     * shown and read (first number, sign, second number, equals), and the player is cleared. A wrong
     * tap speaks its number and clears the player; the right tap, made after that clip ended, speaks
     * its number and reads the question again; a tap after that still works.
     */
    private static <A extends Activity> void quiz(Class<A> screen, String sign, String opClip,
            IntBinaryOperator op, ToIntFunction<A> first, ToIntFunction<A> second,
            Function<A, MediaPlayer> player) {
        A a = Robolectric.buildActivity(screen).setup().get();
        assertEquals(sign, text(a, R.id.plus));
        assertEquals("", text(a, R.id.digit1));
        assertTrue(tap(a.findViewById(android.R.id.content), "1"));
        assertEquals(List.of(numberClip(1)), clips(a, player, 1));
        // The early tap's 1 s clip plus these 2 s make up the 3 s before the question.
        idle(2000);
        // Operands are read from the screen's own fields, and the expected answer is computed here
        // with op.
        int x = first.applyAsInt(a), y = second.applyAsInt(a), answer = op.applyAsInt(x, y);
        assertEquals(String.valueOf(x), text(a, R.id.digit1));
        assertEquals(String.valueOf(y), text(a, R.id.digit2));
        List<String> question = List.of(numberClip(x), opClip, numberClip(y), "op_id_equalto");
        assertEquals(question, clips(a, player, 4));
        // Reading the question takes 4 s, after which the player must be null.
        assertNull(player.apply(a));

        // Any label other than the answer is wrong; 1 is used unless the answer is 1, and then 2.
        int wrong = answer == 1 ? 2 : 1;
        assertTrue(tap(a.findViewById(android.R.id.content), String.valueOf(wrong)));
        assertEquals(List.of(numberClip(wrong)), clips(a, player, 1));
        assertNull(player.apply(a));

        assertTrue(tap(a.findViewById(android.R.id.content), String.valueOf(answer)));
        // Example: for 3 + 4 the expected clips are number_id_seven, number_id_three, op_id_plus,
        // number_id_four, op_id_equalto.
        List<String> replay = new ArrayList<>(question);
        replay.add(0, numberClip(answer));
        assertEquals(replay, clips(a, player, 5));
        assertNull(player.apply(a));

        assertTrue(tap(a.findViewById(android.R.id.content), String.valueOf(wrong)));
        assertEquals(List.of(numberClip(wrong)), clips(a, player, 1));
    }

    @Test
    public void plusLev1() {
        // Each call names the screen's own fields: the plus screens use firstDigit, secondDigit
        // and mediaPlayer, and the kali screens use firstNumber, secondNumber and player.
        quiz(PlusLev1.class, "+", "op_id_plus", Integer::sum, a -> a.firstDigit, a -> a.secondDigit,
                a -> a.mediaPlayer);
    }

    @Test
    public void plusLev2() {
        quiz(PlusLev2.class, "+", "op_id_plus", Integer::sum, a -> a.firstDigit, a -> a.secondDigit,
                a -> a.mediaPlayer);
    }

    @Test
    public void kaliLev1() {
        quiz(KaliLev1.class, "×", "op_id_kali", (x, y) -> x * y, a -> a.firstNumber,
                a -> a.secondNumber, a -> a.player);
    }

    @Test
    public void kaliLev2() {
        quiz(KaliLev2.class, "×", "op_id_kali", (x, y) -> x * y, a -> a.firstNumber,
                a -> a.secondNumber, a -> a.player);
    }

    @Test
    public void bagiLev1() {
        // x / y is integer division, so the expected answer is the truncated quotient.
        quiz(BagiLev1.class, ":", "op_id_bagi", (x, y) -> x / y, a -> a.firstNumber,
                a -> a.secondNumber, a -> a.mediaPlayer);
    }

    /** PlusLev1 keeps sums at most 10 and does not turn every second number above 5 into 3 + 2. */
    @Test
    public void plusLev1QuestionsVary() {
        PlusLev1 a = Robolectric.buildActivity(PlusLev1.class).setup().get();
        boolean bigSecond = false;
        // Every one of the 300 questions must keep the sum at most 10, while bigSecond needs to be
        // set by only one of them.
        for (int i = 0; i < 300; i++) {
            a.newQuestion();
            assertTrue(a.firstDigit + a.secondDigit <= 10);
            bigSecond |= a.secondDigit > 5;
        }
        assertTrue(bigSecond);
    }
}
