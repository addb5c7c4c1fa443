/*
 * Runs four learn screens and four quiz screens under Robolectric, each through one shared helper
 * from ScreenTestSupport. Every test passes the activity class, a lambda that reaches that
 * activity's player field, and one of four item maps built once as static constants. The quiz
 * tests first zero a static field of their activity, then pass the same prompt name and a flag for
 * whether a wrong answer repeats the item.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.items;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.learn;
import static com.quatatra.paketgameedukasianak.ScreenTestSupport.quiz;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vegetable, shape, tools and transport screens: learn screens play the tapped item, quizzes ask and judge. */
@RunWith(RobolectricTestRunner.class)
public class VegsShapesToolsTransportTest {

    /**
     * Each list is one string of space-separated names. An entry written with = names its
     * counterpart outright, as btn_heli=tra_helicopter does, where swapping btn_ for tra_ would
     * not match.
     */
    private static final Map<String, String> VEGS = items("btn_", "veg_", "btn_carrot btn_broccoli btn_tomato"
            + " btn_corn btn_cucumber btn_spinach btn_buncis btn_paprika btn_pepper btn_onion btn_redonion");
    private static final Map<String, String> SHAPES = items("", "", "bintang bintangsegibanyak elipse lingkaran"
            + " segidelapan segiempat segienam segitigasamakaki segitigasamasiku=segitigasikusiku"
            + " segitigasamasisi setengahlingkaran trapesium");
    private static final Map<String, String> TOOLS = items("", "", "handphone kamera_digital=kameradigital"
            + " kipas_angin=kipasangin kulkas laptop mesincuci radio telephone televisi");
    private static final Map<String, String> TRANSPORT = items("btn_", "tra_", "btn_car btn_motor btn_bus"
            + " btn_truck btn_train btn_plane btn_ship btn_bajaj btn_bike btn_becak btn_heli=tra_helicopter btn_delman");

    @Before
    public void setUp() {
        ScreenTestSupport.oneSecondClips();
    }

    @Test
    public void sayurKnowingPlaysVegetables() {
        // Vegetables and shapes keep their player in mediaPlayer, while tools and transport keep
        // it in player, so each lambda must name that screen's own field.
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
        // Static fields outlive a single activity, so a value left by an earlier test would carry
        // into this one; zeroing it gives the first-open state the test expects.
        SayurAsk.currentAudio = 0;
        // The final true expects a wrong answer to say the item again, which ToolsAsk does not do.
        quiz(SayurAsk.class, a -> a.mediaPlayer, VEGS, "ask_where", true);
    }

    @Test
    public void shapeAksAsksOnFirstOpenAndJudges() {
        ShapeAks.currentAudio = 0;
        quiz(ShapeAks.class, a -> a.mediaPlayer, SHAPES, "ask_where", true);
    }

    @Test
    public void toolsAskAsksAndJudgesAndAsksAgainAfterARightAnswer() {
        ToolsAsk.currentSoundRes = 0;
        // A wrong answer in ToolsAsk does not say the tool again.
        quiz(ToolsAsk.class, a -> a.mediaPlayer, TOOLS, "ask_where", false);
    }

    @Test
    public void transAskAsksAndJudges() {
        TransAsk.currentSound = 0;
        quiz(TransAsk.class, a -> a.player, TRANSPORT, "ask_where", true);
    }
}
