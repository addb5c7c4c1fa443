/*
 * Runs a listening quiz over spoken numbers on the p_number1 layout. Buttons b0 to b10 each carry
 * an index into soundIds, where the index equals the spoken number. playRandomQuestion picks an
 * index with RandomUtil.between(1, 10, ...) and plays the ask_where prompt followed by that number
 * through playThenFollowUp; trigger bounces the tapped button and plays the right or wrong clip
 * depending on whether its index equals currentIndex. Static fields carry the quiz state, one
 * MediaPlayer field holds whatever is sounding, and onCreate also builds a banner, requests an
 * interstitial and posts Number1AskDelayedStart to run after 3000 ms.
 */
package com.quatatra.paketgameedukasianak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.Number1AskAdLoadCallback;
import helpers.Number1AskDelayedStart;
import helpers.Number1AskRightAnswerListener;
import helpers.Number1AskWrongAnswerListener;

import util.RandomUtil;

public class Number1Ask extends Activity {
    /**
     * Static, so it is shared across instances and survives recreation of the activity within the
     * process; it holds the soundIds slot of the number being asked for.
     */
    public static int currentIndex = 1;
    /**
     * Starts at 1, so while no right answer has changed it a draw of 1 is rejected; it is updated
     * only on a right answer.
     */
    public static int lastCorrectIndex = 1;
    /**
     * Raw resource of the asked number, taken from soundIds[currentIndex].
     */
    public static int currentSoundId = 0;
    public AdView adView;
    /**
     * The slot number equals the spoken number: slot 0 is zero and slot 10 is ten, so a button's
     * value selects its own word.
     */
    public int soundIds[];
    public static int questionSoundId = 0;
    public MediaPlayer mediaPlayer;

    public Map<Integer, Integer> viewIdToIndex;
    /**
     * Only read in onBackPressed; no code in this class assigns it.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The load begins after super.onBackPressed and answers later through
        // Number1AskAdLoadCallback, so the check below uses only what the field already held.
        AdRequest intadRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", intadRequest, new Number1AskAdLoadCallback(this));

        if (interstitialAd != null) {
            interstitialAd.show(Number1Ask.this);
        } else {
            Toast.makeText(Number1Ask.this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }

        super.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the fullscreen flags take effect only when set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_number1);
        /// musiknya pakai pengaturan dr android setting
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Admob  ----
        adView = new AdView(this);
        // Size and unit id must be set before loadAd, and p_number1 must contain the adsLayout
        // container.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /// interstisial ---
        AdRequest intadRequest = new AdRequest.Builder().build();
//auto load script
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", intadRequest, new Number1AskAdLoadCallback(this));
        //-- end


        Number1Ask.questionSoundId = R.raw.ask_where;
        soundIds = new int[27];
        // Slots 0 to 10 are filled here, one per spoken number.
        soundIds[0] = R.raw.number_id_zero;
        soundIds[1] = R.raw.number_id_one;
        soundIds[2] = R.raw.number_id_two;
        soundIds[3] = R.raw.number_id_three;
        soundIds[4] = R.raw.number_id_four;
        soundIds[5] = R.raw.number_id_five;
        soundIds[6] = R.raw.number_id_six;
        soundIds[7] = R.raw.number_id_seven;
        soundIds[8] = R.raw.number_id_eight;
        soundIds[9] = R.raw.number_id_nine;
        soundIds[10] = R.raw.number_id_ten;

        // ============== setting mapping id tombol dr layout utama ke idx soundIds
        viewIdToIndex = new HashMap<>();
        // Buttons b0 to b9 get their own number as value; value and soundIds slot must stay in
        // step, because trigger indexes soundIds with it.
        viewIdToIndex.put(R.id.b0, 0); // id tersetting dari xml yg dirancang
        viewIdToIndex.put(R.id.b1, 1); //1
        viewIdToIndex.put(R.id.b2, 2);
        viewIdToIndex.put(R.id.b3, 3);
        viewIdToIndex.put(R.id.b4, 4);
        viewIdToIndex.put(R.id.b5, 5);
        viewIdToIndex.put(R.id.b6, 6);
        viewIdToIndex.put(R.id.b7, 7);
        viewIdToIndex.put(R.id.b8, 8);
        viewIdToIndex.put(R.id.b9, 9);

        // b10 is not put above; it goes with index 10 to ButtonFinder.find, and the view it
        // returns posts Number1AskDelayedStart to run after 3000 ms.
        ButtonFinder.find(10, viewIdToIndex, R.id.b10).postDelayed(
                new Number1AskDelayedStart(this),
                3000);
        // maksudnya setelah 3 detik setelah content view kehandle, maka dipanggil method itu ...
    }

    public void trigger(View view) {

        // The button shrinks to 70% on both axes and then returns to full size, one pair after the
        // other.
        ObjectAnimator scaleX = new ObjectAnimator();
        scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.7f);

        ObjectAnimator scaleY = new ObjectAnimator();
        scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f);

        ObjectAnimator scaleXagain = new ObjectAnimator();
        scaleXagain = ObjectAnimator.ofFloat(view, "scaleX", 1f);

        ObjectAnimator scaleYagain = new ObjectAnimator();
        scaleYagain = ObjectAnimator.ofFloat(view, "scaleY", 1f);

        AnimatorSet bouncer = new AnimatorSet();
        AnimatorSet bouncer2 = new AnimatorSet();
        AnimatorSet bouncer3 = new AnimatorSet();
        bouncer.playTogether(scaleX, scaleY);
        bouncer2.playTogether(scaleXagain, scaleYagain);
        bouncer3.playSequentially(bouncer, bouncer2);
        bouncer3.start();

        // clickedIndex is the number on the button, for example 4 for b4.
        int clickedIndex = ButtonValueLookup.lookup(view, viewIdToIndex);
        int clickedSoundId = soundIds[clickedIndex];

        // Example: with currentIndex 6, only b6 counts as right, and any other button plays the
        // wrong clip.
        if (clickedIndex == Number1Ask.currentIndex) {
            // A player still sounding is stopped, reset and released; one that has ended is only
            // dropped from the field.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new Number1AskRightAnswerListener(this));

            // Stored so the next playRandomQuestion does not ask the same number twice in a row.
            Number1Ask.lastCorrectIndex = Number1Ask.currentIndex;
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
            mediaPlayer.start();
            // This method keeps currentIndex unchanged on a wrong tap;
            // Number1AskWrongAnswerListener receives this activity when the clip ends.
            mediaPlayer.setOnCompletionListener(new Number1AskWrongAnswerListener(this));
        }

    }

    /**
     * Plays the first sound, then the follow-up sound when it completes.
     */
    public void playThenFollowUp(int firstSoundId, int followUpSoundId) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        // create returns a prepared player, so start may follow right away.
        mediaPlayer = MediaPlayer.create(this, firstSoundId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The parameter hides the field; the ended prompt player is released through it
                // before the field receives the follow-up player.
                mediaPlayer.release();
                Number1Ask.this.mediaPlayer = null;
                if (Number1Ask.this.mediaPlayer != null) {
                    Number1Ask.this.mediaPlayer = null;
                }

                // For example ask_where and then number_id_six; the inner listener frees the
                // player and clears the field when the number finishes.
                Number1Ask.this.mediaPlayer = MediaPlayer.create(Number1Ask.this, followUpSoundId);
                Number1Ask.this.mediaPlayer.start();
                Number1Ask.this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                        Number1Ask.this.mediaPlayer = null;
                    }
                });
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Picks a random number other than the last correctly answered one and asks for it.
     */
    public void playRandomQuestion() {
        Random random = new Random();

        while (true) {
            // RandomUtil.between is called with bounds 1 and 10. The loop draws again only while the
            // result equals lastCorrectIndex.
            Number1Ask.currentIndex = RandomUtil.between(1, 10, random);
            if (Number1Ask.currentIndex != lastCorrectIndex) {
                break;
            }
            // A fresh Random is built for each retry.
            random = new Random();
        }

        // Example: with lastCorrectIndex 3, a draw of 3 loops again, while a draw of 8 gives
        // currentSoundId soundIds[8], which is R.raw.number_id_eight.
        Number1Ask.currentSoundId = soundIds[Number1Ask.currentIndex];
        // The prompt plays first, then the number.
        playThenFollowUp(questionSoundId, currentSoundId);
    }


    @Override
    public void onDestroy() {
        // The banner is destroyed and any player stopped before super.onDestroy.
        if(adView!= null){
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

    @Override
    public void onPause() {
        // adView comes from onCreate; the banner pauses before super.onPause and resumes after
        // super.onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

}
