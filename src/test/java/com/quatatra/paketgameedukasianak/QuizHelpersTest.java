/*
 * Opens each quiz screen and treats the creation of a MediaPlayer as the sign that the screen
 * spoke. No player may appear before 3 s, and one must appear by 3 s. A click on the listed button
 * must then create another. A second test calls ToolsAsk's picker directly until its index reaches
 * 9, then checks the sound chosen for it.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared quiz helpers as the quizzes use them: the last button's map entry, the view that posts
 * the first question, and random picks that reach the last item.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizHelpersTest {

    /**
     * Holds the shadows of every MediaPlayer built since the last clear. The listener in
     * registerSounds fills it, and the tests only check whether it is empty.
     */
    private final List<ShadowMediaPlayer> created = new ArrayList<>();

    @Before
    public void registerSounds() {
        ScreenTestSupport.oneSecondClips();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
    }

    @Test
    public void everyQuizAsksAfterThreeSecondsAndJudgesItsLastButton() {
        // Each row pairs a quiz activity with the id of its last answer button.
        Object[][] quizzes = {
                {AlphaAsk.class, R.id.btnZ}, {BodyAsk.class, R.id.telinga},
                {ColorAsk.class, R.id.w_hitam}, {FruitAsk.class, R.id.btnPear},
                {LautAsk.class, R.id.uburubur}, {MusicAsk.class, R.id.xylophone},
                {Number1Ask.class, R.id.b10}, {Number2Ask.class, R.id.b20},
                {Number3Ask.class, R.id.b20}, {SayurAsk.class, R.id.btn_redonion},
                {ShapeAks.class, R.id.trapesium}, {TransAsk.class, R.id.btn_delman},
                {ToolsAsk.class, R.id.televisi}, {PlusLev1.class, R.id.btn10},
                {PlusLev2.class, R.id.btn20}, {KaliLev1.class, R.id.btn10},
                {KaliLev2.class, R.id.btn20}, {BagiLev1.class, R.id.btn10},
        };
        for (Object[] quiz : quizzes) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) quiz[0]).setup().get();
            String name = activity.getClass().getSimpleName();
            created.clear();
            // Waiting 2900 ms and then 100 ms brackets the 3 s mark, so a question posted even 100
            // ms early fails the first check.
            idle(2900);
            assertTrue(name + " asked too early", created.isEmpty());
            idle(100);
            assertTrue(name + " asked no question after 3 s", !created.isEmpty());
            // With 1 s clips, 10 s lets the whole question play out before the click.
            idle(10000);
            // Cleared so that only players created by the click count.
            created.clear();
            activity.findViewById((Integer) quiz[1]).performClick();
            assertTrue(name + " did not judge its last button", !created.isEmpty());
            // Lets the feedback run out before the activity finishes and the next quiz opens.
            idle(10000);
            activity.finish();
        }
    }

    @Test
    public void theLastItemCanBeAsked() {
        ToolsAsk tools = Robolectric.buildActivity(ToolsAsk.class).setup().get();
        boolean lastAsked = false;
        // Capped at 200 picks; the loop ends early once index 9 comes up.
        for (int i = 0; i < 200 && !lastAsked; i++) {
            tools.pickNewQuestion();
            lastAsked = ToolsAsk.currentIndex == 9;
            // Each pick is fed back as previousIndex before the next one.
            ToolsAsk.previousIndex = ToolsAsk.currentIndex;
        }
        assertTrue(lastAsked);
        assertEquals(R.raw.televisi, ToolsAsk.currentSoundRes);
    }
}
