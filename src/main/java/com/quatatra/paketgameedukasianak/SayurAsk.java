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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import common.SayurAskAdLoadCallback;

import util.RandomUtil;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Suppresses the lint hint against Integer-keyed HashMaps. buttonIndexMap keeps boxed Integer keys
 * and values.
 */
@SuppressLint("UseSparseArrays")
public class SayurAsk extends Activity {

    public InterstitialAd interstitialAd;
    public MediaPlayer mediaPlayer;
    public int[] audioResources;
    public Map<Integer, Integer> buttonIndexMap;

    public com.google.android.gms.ads.AdView adView;
    /**
     * These are static, so every SayurAsk instance shares them, and they keep their values when
     * the screen is closed and opened again. currentIndex starts at 1, the first used slot of
     * audioResources.
     */
    public static int lastAnswer = 1, currentIndex = 1, currentAudio, questionAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_vegs);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout layout = findViewById(R.id.adsLayout);
        // The banner is built in code, so p_vegs must contain a LinearLayout with id adsLayout.
        // Otherwise findViewById returns null and addView throws.
        layout.addView(adView);

        AdRequest adRequest1 = new AdRequest.Builder().build();

        adView.loadAd(adRequest1);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(SayurAsk.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new SayurAskAdLoadCallback(this));

        questionAudio = R.raw.ask_where;

        // The length is 12 so item numbers 1 to 11 index the array directly, and slot 0 is left
        // unset. Every value in buttonIndexMap and every index from nextQuestion must lie in
        // 1..11.
        audioResources = new int[12];
        audioResources[1] = R.raw.veg_carrot;
        audioResources[2] = R.raw.veg_broccoli;
        audioResources[3] = R.raw.veg_tomato;
        audioResources[4] = R.raw.veg_corn;
        audioResources[5] = R.raw.veg_cucumber;
        audioResources[6] = R.raw.veg_spinach;
        audioResources[7] = R.raw.veg_buncis;
        audioResources[8] = R.raw.veg_paprika;
        audioResources[9] = R.raw.veg_pepper;
        audioResources[10] = R.raw.veg_onion;
        audioResources[11] = R.raw.veg_redonion;

        // Maps a button id to its item number. The number indexes audioResources and is compared
        // with currentIndex to judge an answer.
        buttonIndexMap = new HashMap<>();

        buttonIndexMap.put(R.id.btn_carrot,1);
        buttonIndexMap.put(R.id.btn_broccoli,2);
        buttonIndexMap.put(R.id.btn_tomato,3);
        buttonIndexMap.put(R.id.btn_corn,4);
        buttonIndexMap.put(R.id.btn_cucumber,5);
        buttonIndexMap.put(R.id.btn_spinach,6);
        buttonIndexMap.put(R.id.btn_buncis,7);
        buttonIndexMap.put(R.id.btn_paprika,8);
        buttonIndexMap.put(R.id.btn_pepper,9);
        buttonIndexMap.put(R.id.btn_onion,10);
        // The entry for item 11 goes through ButtonFinder.find. The returned object posts the first
        // question to play 3000 ms after onCreate.
        ButtonFinder.find(11, buttonIndexMap, R.id.btn_redonion).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    nextQuestion();
                }
            }
        }, 3000);
    }

    @Override public void onStart() {
        super.onStart();

    }

    /**
     * Before finishing, a new interstitial load is started. interstitialAd is shown only if the
     * field is already set; otherwise a short toast appears.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Create an AdRequest to load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load
        InterstitialAd.load(SayurAsk.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new SayurAskAdLoadCallback(this));

        //Show Ad
        if (interstitialAd != null) {
            interstitialAd.show(SayurAsk.this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }

        //Close this activity
        finish();
    }

    /**
     * Picks an item other than lastAnswer, so the same item is never asked twice in a row. The
     * range must hold at least two values, or the loop never ends.
     */
    public void nextQuestion() {
        Random random = new Random();
        do {
            currentIndex = RandomUtil.between(1, 11, random);
            random = new Random();
        } while (currentIndex == lastAnswer);
        // currentAudio is also the clip replayed after a wrong answer, so it must always match
        // currentIndex.
        currentAudio = audioResources[currentIndex];
        playAudioSequence(questionAudio, currentAudio);
    }

    public void onResume() {
        super.onResume();
        // Resume the AdView.
        adView.resume();
    }

    public void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed after
        // super.onResume.
        adView.pause();
        super.onPause();
    }

    /**
     * Handles a tap. The view shrinks to 70% and springs back, then the tapped item number is
     * checked against currentIndex.
     */
    public void trigger(View vegetable) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = objectAnimator.ofFloat(vegetable, "scaleX", 0.7f);

        ObjectAnimator objectAnimator2 = new ObjectAnimator();
        objectAnimator2 = objectAnimator2.ofFloat(vegetable, "scaleY", 0.7f);

        ObjectAnimator objectAnimator3 = new ObjectAnimator();
        objectAnimator3 = objectAnimator3.ofFloat(vegetable, "scaleX", 1f);

        ObjectAnimator objectAnimator4 = new ObjectAnimator();
        objectAnimator4 = objectAnimator4.ofFloat(vegetable, "scaleY", 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();
        AnimatorSet animatorSetFinal = new AnimatorSet();

        animatorSet.playTogether(objectAnimator, objectAnimator2);
        animatorSet2.playTogether(objectAnimator3, objectAnimator4);
        // In each step both axes scale together. The shrink step ends before the restore step
        // starts.
        animatorSetFinal.playSequentially(animatorSet, animatorSet2);
        animatorSetFinal.start();

        // Get the index of the clicked button from the buttonIndexMap
        int tag = ButtonValueLookup.lookup(vegetable, buttonIndexMap);
        int selectedAudio = audioResources[tag];

        // On a correct tap, the next question is asked only after the right-answer sound finishes,
        // from its completion listener.
        if (tag == currentIndex) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop(); // Stop the previous audio
                mediaPlayer.reset(); // Reset the MediaPlayer
                mediaPlayer.release(); // Release the MediaPlayer resources
                mediaPlayer = null; // Set the MediaPlayer to null
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
            mediaPlayer.start();
            // Set the completion listener for the MediaPlayer object
            mediaPlayer.setOnCompletionListener(mp -> {
                // Release this sound, then ask the next question
                mp.release();
                mediaPlayer = null;
                nextQuestion();
            });

            // This is set at once, before the sound ends, so nextQuestion already sees the
            // answered item and skips it.
            lastAnswer = currentIndex;
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop(); // Stop the previous audio
                mediaPlayer.reset(); // Reset the MediaPlayer
                mediaPlayer.release(); // Release the MediaPlayer resources
                mediaPlayer = null; // Set the MediaPlayer to null
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }
            // On a wrong tap, the error sound plays and then the current item's name repeats.
            // currentIndex is left unchanged, so the same question stays open.
            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
            mediaPlayer.start();
            // Set the completion listener for the MediaPlayer object
            mediaPlayer.setOnCompletionListener(mp -> {
                // Release the error sound, then play the second audio file
                mp.release();
                mediaPlayer = MediaPlayer.create(this, currentAudio);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Release the resources associated with the current MediaPlayer object
                        mp.release();

                        // Set the current MediaPlayer object to null
                        mediaPlayer = null;
                    }
                });
            });

        }
    }

    /**
     * Plays two clips back to back through the single mediaPlayer field: the prompt first, then
     * the item. The field always points at the clip now playing.
     */
    public void playAudioSequence(int nextAudioResId1, int nextAudioResId2) {
        // Stop any existing playback
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop(); // Stop the previous audio
            mediaPlayer.reset(); // Reset the MediaPlayer
            mediaPlayer.release(); // Release the MediaPlayer resources
            mediaPlayer = null; // Set the MediaPlayer to null
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        // Start playing the first audio file
        mediaPlayer = MediaPlayer.create(this, nextAudioResId1);
        mediaPlayer.start();

        // Set the completion listener for the MediaPlayer object
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Release the resources associated with the current MediaPlayer object
                mp.release();

                // Set the current MediaPlayer object to null
                mediaPlayer = null;

                if (mediaPlayer != null) {
                    mediaPlayer = null;
                }

                // Start playing the second audio file
                mediaPlayer = MediaPlayer.create(SayurAsk.this, nextAudioResId2);
                mediaPlayer.start();

                // Set the completion listener for the second audio file
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Release the resources associated with the current MediaPlayer object
                        mp.release();

                        // Set the current MediaPlayer object to null
                        mediaPlayer = null;
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {

        // The banner is destroyed and playback stopped before super.onDestroy, while the activity
        // is still valid.
        if (adView != null) {
            adView.destroy();
        }

        // Release the MediaPlayer resources in the onDestroy method
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop(); // Stop the previous audio
            mediaPlayer.reset(); // Reset the MediaPlayer
            mediaPlayer.release(); // Release the MediaPlayer resources
            mediaPlayer = null; // Set the MediaPlayer to null
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
