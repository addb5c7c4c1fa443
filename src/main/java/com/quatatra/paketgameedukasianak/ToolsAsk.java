/*
 * Runs a listening quiz: it plays a question clip followed by one of nine answer clips, and the
 * player taps the matching image. pickNewQuestion draws a random index other than previousIndex,
 * stores it in currentIndex and plays question then answer. trigger turns the tapped view into an
 * index through idToIndex and compares it with currentIndex. A right answer plays an approval clip
 * and, when that clip ends, calls pickNewQuestion again, so questions chain on from the first one,
 * which onCreate schedules after three seconds. The shared mediaPlayer field holds one clip at a
 * time.
 */
package com.quatatra.paketgameedukasianak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import helpers.ButtonValueLookup;
import helpers.ToolsAskAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import util.RandomUtil;

/*
* This activity asks the user to find tools
* */
@SuppressLint("UseSparseArrays")
public class ToolsAsk extends Activity {

    /**
     * Slots 1 to 9 hold the answer clips and slot 0 stays 0, matching the 1-based values in
     * idToIndex.
     */
    public int[] soundResources;
    /**
     * Static, so these indices are shared by every instance and keep their values when the
     * activity is created again.
     */
    public static int previousIndex = 1; // used to capture the last array
    // index, to fix double hit on same button
    public static int currentIndex = 1;
    public static int currentSoundRes; // current raw file
    public Map<Integer, Integer> idToIndex;
    public MediaPlayer mediaPlayer;

    public InterstitialAd interstitialAd;

    public AdView adView;
    /**
     * Static and reassigned in each onCreate to the question clip played before every answer.
     */
    public static int questionSoundRes;

    // pick a new question to ask the user
    public void pickNewQuestion() {
        // Loops until the draw differs from previousIndex, so the range must hold at least two
        // indices or the loop never ends. Example: with previousIndex 4, a draw of 4 retries,
        // while a draw of 7 sets currentIndex to 7 and plays the radio clip.
        Random r = new Random();
        // get a number between 1 and the last index of the array
        do {
            // With ten slots the upper bound passed is 9, the last filled slot.
            currentIndex = RandomUtil.between(1, (soundResources.length - 1), r);
            if (currentIndex == previousIndex) {
                // same as the last question, retry with a fresh generator
                r = new Random();
            }
        }
        while (currentIndex == previousIndex);
        currentSoundRes = soundResources[currentIndex];
        playQuestionThenAnswer(questionSoundRes, currentSoundRes);
    }

    /**
     * super.onBackPressed already finishes the activity. The interstitial load then starts, and
     * show runs only if interstitialAd was already set, since this class never assigns it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Create the interstitial.
        InterstitialAd.load(ToolsAsk.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new ToolsAskAdLoadCallback(this));

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_tools);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Create the adView
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout layout = findViewById(R.id.adsLayout);
        layout.addView(adView);
        // Start loading the ad
        adView.loadAd(new AdRequest.Builder().build());

        // Create the interstitial.
        InterstitialAd.load(ToolsAsk.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new ToolsAskAdLoadCallback(this));

        questionSoundRes = R.raw.ask_where;

        soundResources = new int[10];
        soundResources[1] = R.raw.handphone;
        soundResources[2] = R.raw.kameradigital;
        soundResources[3] = R.raw.kipasangin;
        soundResources[4] = R.raw.kulkas;
        soundResources[5] = R.raw.laptop;
        soundResources[6] = R.raw.mesincuci;
        soundResources[7] = R.raw.radio;
        soundResources[8] = R.raw.telephone;
        soundResources[9] = R.raw.televisi;


        // Example: tapping the view R.id.radio maps to 7, and soundResources[7] is R.raw.radio, so
        // that tap is right when currentIndex is 7.
        idToIndex = new HashMap<>();
        idToIndex.put(R.id.handphone, 1);
        idToIndex.put(R.id.kamera_digital, 2);
        idToIndex.put(R.id.kipas_angin, 3);
        idToIndex.put(R.id.kulkas, 4);
        idToIndex.put(R.id.laptop, 5);
        idToIndex.put(R.id.mesincuci, 6);
        idToIndex.put(R.id.radio, 7);
        idToIndex.put(R.id.telephone, 8);
        idToIndex.put(R.id.televisi, 9);


        // ask the first question after a short delay, unless the screen was left by then
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed keeps the quiz from starting sound on a screen that was left during
                // the three-second wait.
                if (!isDestroyed()) {
                    pickNewQuestion();
                }
            }
        }, 3000);
    }

    // gets called when the user presses a button in the layout
    public void trigger(View v) {
        // The tapped view dips to 0.7 on both axes and returns to 1; the animation runs while the
        // answer is checked below.
        ObjectAnimator upX = new ObjectAnimator();
        upX = ObjectAnimator.ofFloat(v, "scaleX", 0.7f);
        ObjectAnimator upY = new ObjectAnimator();
        upY = ObjectAnimator.ofFloat(v, "scaleY", 0.7f);
        ObjectAnimator downX = new ObjectAnimator();
        downX = ObjectAnimator.ofFloat(v, "scaleX", 1f);
        ObjectAnimator downY = new ObjectAnimator();
        downY = ObjectAnimator.ofFloat(v, "scaleY", 1f);
        // shrink the view, then restore its size
        AnimatorSet upXY = new AnimatorSet();
        AnimatorSet downXY = new AnimatorSet();
        AnimatorSet singleTap = new AnimatorSet();

        upXY.playTogether(upX, upY);
        downXY.playTogether(downX, downY);
        singleTap.playSequentially(upXY, downXY);
        singleTap.start();
        // The looked-up value is unboxed, so a null result throws NullPointerException.
        int tappedIndex = ButtonValueLookup.lookup(v, idToIndex);
        final int sndRes = soundResources[tappedIndex];
        // A right answer plays the approval sound, records the index in previousIndex and, once
        // the sound ends, picks a new question; a wrong one plays the other sound and keeps it.
        if (tappedIndex == currentIndex) {
            // Any clip still playing, including the question, is stopped and released so only the
            // feedback clip is heard.
            if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    // Chaining pickNewQuestion to completion keeps the next question from talking
                    // over the approval clip.
                    pickNewQuestion();
                }
            });
            // Recorded right away, before the clip ends, so the coming pickNewQuestion will not
            // repeat this item.
            previousIndex = currentIndex;
        } else { // wrong choice

            if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                }
            });
        }
    }

    // play the question sound, then the answer sound
    public void playQuestionThenAnswer(final int question, final int answer) {
        // handle sound playing here...
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
        // The question clip plays first; its completion listener creates the answer player, so the
        // two never overlap.
        mediaPlayer = MediaPlayer.create(this, question);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
                if (mediaPlayer != null) {
                    mediaPlayer = null;
                }
                // ToolsAsk.this is needed because plain this here refers to the anonymous
                // listener.
                mediaPlayer = MediaPlayer.create(ToolsAsk.this, answer);
                mediaPlayer.start();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mediaPlayer = null;
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // The banner pauses before super.onPause and resumes after super.onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();

    }

    @Override
    public void onDestroy() {
        // Destroys the banner and releases any clip still playing, so no sound outlives the
        // screen.
        if (adView != null) {
            adView.destroy();
        }

        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        super.onDestroy();
    }
}
