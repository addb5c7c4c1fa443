/*
 * Runs a listening quiz over twelve instrument sounds. onCreate fills soundIds and viewIdToIndex,
 * builds a banner ad, requests an interstitial and posts MusicAskDelayedStart to run after 3000
 * ms. playRandomQuestion picks an index into soundIds, stores it in currentIndex and plays the
 * ask_where prompt followed by that instrument through playThenFollowUp. Each button tap goes to
 * trigger, which bounces the button, looks up its index and plays the right or wrong clip
 * depending on whether it equals currentIndex. One MediaPlayer is kept in the mediaPlayer field,
 * and every method here that plays a sound first clears it.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.MusicAskAdLoadCallback;
import helpers.MusicAskDelayedStart;
import helpers.MusicAskRightAnswerListener;
import helpers.MusicAskWrongAnswerListener;

import util.RandomUtil;

@SuppressLint("UseSparseArrays")
public class MusicAsk extends Activity {
    /**
     * Static, so the value is shared by every instance and outlives a recreated activity while the
     * process lives; it holds the soundIds slot of the instrument being asked for, and trigger
     * compares the tapped button's index with it.
     */
    public static int currentIndex = 1;
    /**
     * Starts at 1, so while no right answer has changed it, playRandomQuestion rejects a draw of
     * 1; trigger copies currentIndex here on a correct tap so the next question asks for a
     * different instrument.
     */
    public static int lastCorrectIndex = 1;
    public AdView adView;
    /**
     * Indexed by the values in viewIdToIndex; slot 0 holds 0, and no entry put into viewIdToIndex
     * here maps to it.
     */
    public int soundIds[];
    /**
     * Raw resource of the spoken prompt played before each instrument, set in onCreate.
     */
    public static int questionSoundId = 0;
    public MediaPlayer mediaPlayer;

    /**
     * Maps a button's view id to its soundIds slot, so one trigger handler serves all the
     * instrument buttons.
     */
    public Map<Integer, Integer> viewIdToIndex;
    /**
     * Raw resource of the instrument currently asked for, set from soundIds[currentIndex] in
     * playRandomQuestion.
     */
    public static int currentSoundId = 0;

    /**
     * Only read in onBackPressed; no code in this class assigns it.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The load starts after super.onBackPressed and reports later through
        // MusicAskAdLoadCallback, so the null check below sees only what the field already held
        // before this call.
        AdRequest intadRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", intadRequest, new MusicAskAdLoadCallback(this));

        if (interstitialAd != null) {
            interstitialAd.show(MusicAsk.this);
        } else {
            Toast.makeText(MusicAsk.this, "Ad did not load", Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.p_music);
        /// musiknya pakai pengaturan dr android setting
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Admob
        adView = new AdView(this);
        // The banner is built in code and added to adsLayout, so p_music needs a LinearLayout with
        // that id; size and unit id must be set before loadAd.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        AdRequest intadRequest = new AdRequest.Builder().build();
//auto load script
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", intadRequest, new MusicAskAdLoadCallback(this));

        // The prompt and the instrument table must be filled here, before the delayed start posted
        // at the end of onCreate fires.
        MusicAsk.questionSoundId = R.raw.ask_where;
        soundIds = new int[13]; // 12 task
        soundIds[0] = 0; //karena launch dari index ke-1
        soundIds[1] = R.raw.biola; //launch dari 1
        soundIds[2] = R.raw.drum;
        soundIds[3] = R.raw.guitar_akustik;
        soundIds[4] = R.raw.guitar_elektrik;
        soundIds[5] = R.raw.harpa;
        soundIds[6] = R.raw.keyboard;
        soundIds[7] = R.raw.piano;
        soundIds[8] = R.raw.saxophone;
        soundIds[9] = R.raw.seruling;
        soundIds[10] = R.raw.tamborin;
        soundIds[11] = R.raw.terompet;
        soundIds[12] = R.raw.xylophone;


        // MAPPING KOMPONEN TOMBOL =================
        viewIdToIndex = new HashMap<>();
        // Buttons get 1 to 11 here; each value must equal the soundIds slot of the same
        // instrument, because trigger reads soundIds with it.
        viewIdToIndex.put(R.id.biola, 1); //1
        viewIdToIndex.put(R.id.drum, 2);
        viewIdToIndex.put(R.id.guitar_akustik, 3);
        viewIdToIndex.put(R.id.guitar_elektrik, 4);
        viewIdToIndex.put(R.id.harpa, 5);
        viewIdToIndex.put(R.id.keyboard, 6);
        viewIdToIndex.put(R.id.piano, 7);
        viewIdToIndex.put(R.id.saxophone, 8);
        viewIdToIndex.put(R.id.seruling, 9);
        viewIdToIndex.put(R.id.tamborin, 10);
        viewIdToIndex.put(R.id.terompet, 11);

        // R.id.xylophone is not put above; it goes with index 12 to ButtonFinder.find, and the
        // view it returns posts MusicAskDelayedStart to run after 3000 ms.
        ButtonFinder.find(12, viewIdToIndex, R.id.xylophone).postDelayed(
                new MusicAskDelayedStart(this),
                3000);

    }

    public void trigger(View view) {


        // The button shrinks to 70% on both axes and then returns to full size; bouncer3 plays the
        // two pairs one after the other, each pair together.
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

        // clickedIndex is the button's soundIds slot, for example 7 for the piano button.
        int clickedIndex = ButtonValueLookup.lookup(view, viewIdToIndex);
        int clickedSoundId = soundIds[clickedIndex];

        // A match means the tapped button is the one asked for: with currentIndex 7, only the
        // piano button counts as right.
        if (clickedIndex == MusicAsk.currentIndex) {
            // A player that is still playing is stopped, reset and released; an idle one is only
            // dropped from the field, and then a fresh player is created for the feedback clip.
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
            // MusicAskRightAnswerListener receives this activity and takes over when the
            // right-answer clip ends.
            mediaPlayer.setOnCompletionListener(new MusicAskRightAnswerListener(this));

            // Recording the answered index makes playRandomQuestion skip it on its next draw.
            MusicAsk.lastCorrectIndex = MusicAsk.currentIndex;
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

            // On a wrong tap this method leaves currentIndex as it is; MusicAskWrongAnswerListener
            // receives this activity when the clip ends.
            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MusicAskWrongAnswerListener(this));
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

        // MediaPlayer.create returns an already prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(this, firstSoundId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The parameter shadows the field: the finished prompt player is released through
                // it, and the field is cleared before the follow-up player replaces it.
                mediaPlayer.release();
                MusicAsk.this.mediaPlayer = null;
                if (MusicAsk.this.mediaPlayer != null) {
                    MusicAsk.this.mediaPlayer = null;
                }

                // The follow-up starts only when the prompt has ended, for example ask_where and
                // then piano; its own listener releases it and clears the field when it finishes.
                MusicAsk.this.mediaPlayer = MediaPlayer.create(MusicAsk.this, followUpSoundId);
                MusicAsk.this.mediaPlayer.start();
                MusicAsk.this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                        MusicAsk.this.mediaPlayer = null;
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
     * Picks a random instrument other than the last correctly answered one and asks for it.
     */
    public void playRandomQuestion() {
        // RandomUtil.between is called with bounds 1 and 12, matching soundIds slots 1 to 12. The
        // loop draws again only while the result equals lastCorrectIndex.
        Random random = new Random();
        while (true) {
            MusicAsk.currentIndex = RandomUtil.between(1, 12, random);
            if (MusicAsk.currentIndex != lastCorrectIndex) {
                break;
            }
            random = new Random();
        }
        // Example: with lastCorrectIndex 1, a draw of 1 loops again, while a draw of 7 sets
        // currentSoundId to soundIds[7], which is R.raw.piano.
        MusicAsk.currentSoundId = soundIds[MusicAsk.currentIndex];

        // The shared prompt plays first, then the chosen instrument.
        playThenFollowUp(MusicAsk.questionSoundId, MusicAsk.currentSoundId);
    }


    @Override
    public void onDestroy() {
        // The banner is destroyed and any player stopped before super.onDestroy runs.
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
        // adView is assigned in onCreate, so pause and resume rely on it having run; the banner
        // pauses before super.onPause and resumes after super.onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

}
