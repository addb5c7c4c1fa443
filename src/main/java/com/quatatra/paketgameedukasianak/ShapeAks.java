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

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import common.ShapeAksAdLoadCallback;

import util.RandomUtil;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * This is the shape version of the ask-where game. It has its own static state, separate from
 * SayurAsk.
 */
public class ShapeAks extends Activity {

    public InterstitialAd interstitialAd;
    public MediaPlayer mediaPlayer;
    public int[] audioResources;
    public Map<Integer, Integer> buttonIndexMap;
    public com.google.android.gms.ads.AdView adView;
    /**
     * These are static, so every ShapeAks instance shares them, and they keep their values when
     * the screen is reopened. currentIndex starts at 1, the first used slot of audioResources.
     */
    public static int lastAnswer = 1, currentIndex = 1, currentAudio, questionAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_shape);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout layout = findViewById(R.id.adsLayout);
        // p_shape must contain a LinearLayout with id adsLayout, or addView fails on a null
        // layout.
        layout.addView(adView);

        AdRequest adRequest1 = new AdRequest.Builder().build();

        adView.loadAd(adRequest1);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(ShapeAks.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new ShapeAksAdLoadCallback(this));

        questionAudio = R.raw.ask_where;
        // The length is 13 so shape numbers 1 to 12 index the array directly, and slot 0 is left
        // unset. Every value in buttonIndexMap and every index from nextQuestion must lie in
        // 1..12.
        audioResources = new int[13];

        audioResources[1] = R.raw.bintang;
        audioResources[2] = R.raw.bintangsegibanyak;
        audioResources[3] = R.raw.elipse;
        audioResources[4] = R.raw.lingkaran;
        audioResources[5] = R.raw.segidelapan;
        audioResources[6] = R.raw.segiempat;
        audioResources[7] = R.raw.segienam;
        audioResources[8] = R.raw.segitigasamakaki;
        audioResources[9] = R.raw.segitigasikusiku;
        audioResources[10] = R.raw.segitigasamasisi;
        audioResources[11] = R.raw.setengahlingkaran;
        audioResources[12] = R.raw.trapesium;

        // Maps a button id to its shape number. The number indexes audioResources and is compared
        // with currentIndex.
        buttonIndexMap = new HashMap<>();

        buttonIndexMap.put(R.id.bintang,1);
        buttonIndexMap.put(R.id.bintangsegibanyak,2);
        buttonIndexMap.put(R.id.elipse,3);
        buttonIndexMap.put(R.id.lingkaran,4);
        buttonIndexMap.put(R.id.segidelapan,5);
        buttonIndexMap.put(R.id.segiempat,6);
        buttonIndexMap.put(R.id.segienam,7);
        buttonIndexMap.put(R.id.segitigasamakaki,8);
        buttonIndexMap.put(R.id.segitigasamasiku,9);
        buttonIndexMap.put(R.id.segitigasamasisi,10);
        buttonIndexMap.put(R.id.setengahlingkaran,11);

        // The entry for shape 12 goes through ButtonFinder.find. The returned object posts the first
        // question to play 3000 ms after onCreate.
        ButtonFinder.find(12, buttonIndexMap, R.id.trapesium).postDelayed(new Runnable() {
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
        InterstitialAd.load(ShapeAks.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new ShapeAksAdLoadCallback(this));

        //Show Ad
        if (interstitialAd != null) {
            interstitialAd.show(ShapeAks.this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }

        //Close this activity
        finish();
    }

    /**
     * Picks a shape other than lastAnswer, so no shape is asked twice in a row. The range must
     * hold at least two values, or the loop never ends.
     */
    public void nextQuestion() {
        Random random = new Random();
        do {
            currentIndex = RandomUtil.between(1, 12, random);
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
     * Handles a tap. The view shrinks to 70% and springs back, then the tapped shape number is
     * checked against currentIndex.
     */
    public void trigger(View shape) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = objectAnimator.ofFloat(shape, "scaleX", 0.7f);

        ObjectAnimator objectAnimator2 = new ObjectAnimator();
        objectAnimator2 = objectAnimator2.ofFloat(shape, "scaleY", 0.7f);

        ObjectAnimator objectAnimator3 = new ObjectAnimator();
        objectAnimator3 = objectAnimator3.ofFloat(shape, "scaleX", 1f);

        ObjectAnimator objectAnimator4 = new ObjectAnimator();
        objectAnimator4 = objectAnimator4.ofFloat(shape, "scaleY", 1f);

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
        int tag = ButtonValueLookup.lookup(shape, buttonIndexMap);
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
            // answered shape and skips it.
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
            // On a wrong tap, the error sound plays and then the current shape's name repeats.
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
     * Plays the prompt and then the shape name back to back through the single mediaPlayer field.
     * The field always points at the clip now playing.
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
                mediaPlayer = MediaPlayer.create(ShapeAks.this, nextAudioResId2);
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
