package com.quatatra.paketgameedukasianak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonValueLookup;
import game.CorrectAnswerListener;
import game.QuestionSoundListener;
import util.RandomUtil;
import game.StartQuestionTask;
import game.WrongAnswerListener;

/**
 * Division drill: shows firstNumber and secondNumber, reads the question aloud, and judges the
 * tapped button (values 1 to 10) against the quotient. The lint suppression covers the HashMap
 * keyed by Integer button ids.
 */
@SuppressLint("UseSparseArrays")
public class BagiLev1 extends Activity {
    public TextView digit1Text;
    public TextView digit2Text;
    public TextView plusSign;
    public AdView adView;

    public int firstNumberSound, secondNumberSound, bagiSound, equalToSound;

    public Map<Integer, Integer> buttonValues;

    public int[] numberSounds;

    /**
     * Set by generateQuestion; trigger compares the tapped value with firstNumber / secondNumber,
     * so both must be set before any press is judged.
     */
    public int firstNumber, secondNumber;
    public int previousFirstNumber;    // untuk simpan soal sebelumnya
    public int previousSecondNumber;

    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bagi_lev1);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        bagiSound = R.raw.op_id_bagi;
        equalToSound = R.raw.op_id_equalto;
        previousFirstNumber = 0;
        previousSecondNumber = 0;
        //layout and display added
        digit1Text = findViewById(R.id.digit1);
        digit2Text = findViewById(R.id.digit2);
        plusSign = findViewById(R.id.plus);



        // Indexed by the number itself, 1 to 20, with slot 0 as filler so no offset is needed.
        // firstNumber can reach 20, so the array needs 21 slots.
        numberSounds = new int[21];
        numberSounds[0] = 0; // I force the position[0] = 0 in order to simplify my code later.
        numberSounds[1] = R.raw.number_id_one;
        numberSounds[2] = R.raw.number_id_two;
        numberSounds[3] = R.raw.number_id_three;
        numberSounds[4] = R.raw.number_id_four;
        numberSounds[5] = R.raw.number_id_five;
        numberSounds[6] = R.raw.number_id_six;
        numberSounds[7] = R.raw.number_id_seven;
        numberSounds[8] = R.raw.number_id_eight;
        numberSounds[9] = R.raw.number_id_nine;
        numberSounds[10] = R.raw.number_id_ten;
        numberSounds[11] = R.raw.number_id_eleven;
        numberSounds[12] = R.raw.number_id_twelve;
        numberSounds[13] = R.raw.number_id_thirteen;
        numberSounds[14] = R.raw.number_id_fourteen;
        numberSounds[15] = R.raw.number_id_fifteen;
        numberSounds[16] = R.raw.number_id_sixteen;
        numberSounds[17] = R.raw.number_id_seventeen;
        numberSounds[18] = R.raw.number_id_eighteen;
        numberSounds[19] = R.raw.number_id_nineteen;
        numberSounds[20] = R.raw.number_id_twenty;

        // I linked the button id's with the respective int values in this map.
        buttonValues = new HashMap<>();
        // These values are compared with the quotient and used as indexes into numberSounds, so
        // they must stay within 1 to 20.
        buttonValues.put(R.id.btn1, 1);
        buttonValues.put(R.id.btn2, 2);
        buttonValues.put(R.id.btn3, 3);
        buttonValues.put(R.id.btn4, 4);
        buttonValues.put(R.id.btn5, 5);
        buttonValues.put(R.id.btn6, 6);
        buttonValues.put(R.id.btn7, 7);
        buttonValues.put(R.id.btn8, 8);
        buttonValues.put(R.id.btn9, 9);


        View btn10 = findViewById(R.id.btn10);

        buttonValues.put(R.id.btn10, 10);

        // The first question starts 3000 ms after creation; posting on a view runs the task on the
        // UI thread.
        btn10.postDelayed(new StartQuestionTask(this), 3000);


    }

    /**
     * Picks a new division pair, shows it with a pulse and starts reading it aloud, first stopping
     * any clip still playing.
     */
    public void generateQuestion(){
        // The first draw is kept only if it already passes the checks below; every reroll uses the
        // narrower ranges 8 to 20 and 2 to 10.
        firstNumber = RandomUtil.between(1,20);
        secondNumber = RandomUtil.between(1, 10 );
        // Pastikan firstNumber dan secondNumber bukan 0
        if (firstNumber != 0 && secondNumber != 0) {
            // Jika firstNumber dan secondNumber sama dengan angka sebelumnya, generate ulang
            while (firstNumber % secondNumber != 0 || firstNumber/secondNumber > 10 ||
                    firstNumber == previousFirstNumber || secondNumber == previousSecondNumber) {
                // Rerolls until the pair divides evenly, the quotient fits the buttons, and
                // neither number repeats its place in the previous question. Example: 18 and 6
                // give 3 and are kept unless the last pair had 18 first or 6 second; one repeated
                // number is enough to reroll.
                firstNumber = RandomUtil.between(8, 20);
                secondNumber = RandomUtil.between(2, 10);
            }
        }

        // Saved after the loop so the next call rejects a repeat of this pair.
        previousFirstNumber = firstNumber; // simpan nilai terakhir
        previousSecondNumber = secondNumber;

        // SOUND
        firstNumberSound = numberSounds[firstNumber];
        secondNumberSound = numberSounds[secondNumber];

        // Each pulse starts from scale 0, so the text set right after appears as the view grows.
        pulseView(digit1Text);
        digit1Text.setText(String.valueOf(firstNumber));
        pulseView(plusSign);
        pulseView(digit2Text);
        digit2Text.setText(String.valueOf(secondNumber));

        int firstid = firstNumberSound;
        int bagiid = bagiSound;
        int secondid = secondNumberSound;
        int equalid = equalToSound;

        // Handle jika mediaPlayer masih playing
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // A playing clip is stopped and released before the next is created, so clips never
            // overlap. A player that is not playing is only dereferenced here, not released.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

// Mainkan suara pertama
        mediaPlayer = MediaPlayer.create(this, firstid);
        mediaPlayer.start();

// Pasang listener setelah suara pertama SELESAI
        mediaPlayer.setOnCompletionListener(new QuestionSoundListener(this, bagiid, secondid, equalid));
    }



    /**
     * Flips the tapped button and plays the tapped number's sound; right and wrong answers differ
     * only in the listener that runs when the clip ends.
     */
    public void trigger(View view){

        // An animation is triggered to give the user a visual feedback of what button they touched.
        ObjectAnimator toBackAnim = new ObjectAnimator();
        // Turns to 270 degrees, then back to 0; played in sequence, the second starts where the
        // first ends.
        toBackAnim = toBackAnim.ofFloat(view, "rotationY", 270f);
        ObjectAnimator toFrontAnim = new ObjectAnimator();
        toFrontAnim = toFrontAnim.ofFloat(view, "rotationY", 0f);
        AnimatorSet animationButton = new AnimatorSet();
        animationButton.playSequentially(toBackAnim, toFrontAnim);
        animationButton.start();

        // Cari angka berdasarkan tombol yang diklik
        int userValue = ButtonValueLookup.lookup(view, buttonValues);
        // userValue comes from buttonValues, so it is 1 to 10 and a valid index. The division
        // compared below is exact, because generateQuestion only keeps pairs that divide evenly;
        // before the first question secondNumber is still 0, and a tap then is judged wrong.
        int userSound = numberSounds[userValue];

        // locates the user's choice pronunciation.
        if (secondNumber != 0 && userValue == firstNumber / secondNumber) {

            // Handle jika mediaPlayer masih playing
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

// Mainkan suara angka pilihan
            mediaPlayer = MediaPlayer.create(this, userSound);
            mediaPlayer.start();

// Pasang listener setelah suara SELESAI
            mediaPlayer.setOnCompletionListener(new CorrectAnswerListener(this));

        }else{
            // Handle jika mediaPlayer masih playing
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

// Mainkan suara angka pilihan
            mediaPlayer = MediaPlayer.create(this, userSound);
            mediaPlayer.start();

// Pasang listener setelah suara SELESAI
            mediaPlayer.setOnCompletionListener(new WrongAnswerListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner and any playing clip are cleaned up before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }
    @Override
    public void onStart(){
        super.onStart();
    }

    // Animasi muncul, membesar, lalu kembali ke ukuran normal
    public final void pulseView(View view) {
        // Three stages in order: grow from 0 to normal size, swell from 1x to 3x, then return to
        // 1x.
        ObjectAnimator scaleXGrow = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYGrow = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);

        ObjectAnimator scaleXPop = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 3.0f);
        ObjectAnimator scaleYPop = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 3.0f);

        // Only an end value is given, so this stage starts from whatever the previous one left,
        // here 3.0.
        ObjectAnimator scaleXReset = ObjectAnimator.ofFloat(view, "scaleX", 1.0f);
        ObjectAnimator scaleYReset = ObjectAnimator.ofFloat(view, "scaleY", 1.0f);

        AnimatorSet growAnim = new AnimatorSet();
        AnimatorSet popAnim = new AnimatorSet();
        AnimatorSet resetAnim = new AnimatorSet();
        AnimatorSet animation = new AnimatorSet();

        // dont forget to put the up and down in the correct sequence in the animatorSet, otherwise
// it will not work.
        growAnim.playTogether(scaleXGrow, scaleYGrow);
        popAnim.playTogether(scaleXPop, scaleYPop);
        resetAnim.playTogether(scaleXReset,scaleYReset);
        // playSequentially makes each set wait for the previous one. Played together, the sets
        // would drive the same scale properties at once.
        animation.playSequentially(growAnim, popAnim, resetAnim);
        animation.start();
    }
}
