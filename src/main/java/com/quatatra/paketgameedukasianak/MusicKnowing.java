/*
 * Lets a child tap any of twelve instrument buttons on the p_music layout and hear that
 * instrument, with no question or scoring. onCreate builds a banner ad and the viewIdToSoundId
 * table; trigger bounces the tapped button, looks up its raw sound and plays it through the single
 * mediaPlayer field, replacing whatever was playing. onDestroy tears down the banner and the
 * player.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonValueLookup;
import helpers.MusicKnowingCompletionListener;

@SuppressLint("UseSparseArrays")
public class MusicKnowing extends Activity {
    public AdView adView;
    public MediaPlayer mediaPlayer;
    /**
     * Maps each button's view id straight to its raw sound resource, so no index table is needed;
     * all twelve buttons, xylophone included, are entered in onCreate.
     */
    public Map<Integer, Integer> viewIdToSoundId;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_music);
        //musik-nya pakai pengaturan dr android setting
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Admob
        adView = new AdView(this);
        // The banner is built in code and added to adsLayout; size and unit id are set before
        // loadAd.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // MAPPING KOMPONEN TOMBOL =================
        viewIdToSoundId = new HashMap<>();
        viewIdToSoundId.put(R.id.biola, R.raw.biola);
        viewIdToSoundId.put(R.id.drum, R.raw.drum);
        viewIdToSoundId.put(R.id.guitar_akustik, R.raw.guitar_akustik);
        viewIdToSoundId.put(R.id.guitar_elektrik, R.raw.guitar_elektrik);
        viewIdToSoundId.put(R.id.harpa, R.raw.harpa);
        viewIdToSoundId.put(R.id.keyboard, R.raw.keyboard);
        viewIdToSoundId.put(R.id.piano, R.raw.piano);
        viewIdToSoundId.put(R.id.saxophone, R.raw.saxophone);
        viewIdToSoundId.put(R.id.seruling, R.raw.seruling);
        viewIdToSoundId.put(R.id.tamborin, R.raw.tamborin);
        viewIdToSoundId.put(R.id.terompet, R.raw.terompet);
        viewIdToSoundId.put(R.id.xylophone, R.raw.xylophone);
    }

    public void trigger(View view) {

        // The button scales down to 70% and then back to 100%, the two steps played in sequence.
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

        // For the drum button this yields R.raw.drum.
        int soundId = ButtonValueLookup.lookup(view, viewIdToSoundId);

        // A tap while a sound is playing stops and releases it so the new one starts at once; an
        // idle player is only dropped from the field.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        mediaPlayer = MediaPlayer.create(this, soundId);
        mediaPlayer.start();
        // MusicKnowingCompletionListener receives this activity and handles the end of the clip.
        mediaPlayer.setOnCompletionListener(new MusicKnowingCompletionListener(this));
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onPause() {
        // adView is assigned in onCreate, which runs before onResume and onPause.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner and the player are cleaned up before super.onDestroy.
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

}
