/*
 * Shows the transport screen for free exploration: tapping each of the twelve mapped vehicle
 * buttons pulses it and plays that vehicle's sound, with a banner ad in adsLayout. It uses the
 * same p_transport layout as the quiz screen, but maps each button ID straight to a raw sound
 * rather than to an answer number. onCreate builds the window, the banner and the map; trigger
 * looks up the tapped view and replaces the shared player. onDestroy stops and releases a player
 * that is still playing, and the banner pauses and resumes with the activity.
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

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonValueLookup;
import support.TransportSoundCompletionListener;

@SuppressLint("UseSparseArrays")
public class TransKnowing extends Activity {


    // Map all gambar (buttons) to their respective sounds
    public Map<Integer, Integer> buttonSounds;


    public MediaPlayer player;

    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls must keep this
        // order.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_transport);
        // The hardware volume keys then adjust the music stream that the vehicle sounds play on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);



        /**
         * ADS
         */


        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");


        LinearLayout adLayout = findViewById(R.id.adsLayout);
        // The banner is added in code, so p_transport must contain an adsLayout container or
        // addView fails on null.
        adLayout.addView(this.adView);


        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);


        // Initialize the button-to-sound mapping
        buttonSounds = new HashMap<>();
        // There are twelve entries, one for each vehicle button including delman; in TransAsk the
        // same button IDs map to answer numbers instead of sounds.
        buttonSounds.put(R.id.btn_car, R.raw.tra_car);
        buttonSounds.put(R.id.btn_motor, R.raw.tra_motor);
        buttonSounds.put(R.id.btn_bus, R.raw.tra_bus);
        buttonSounds.put(R.id.btn_truck, R.raw.tra_truck);
        buttonSounds.put(R.id.btn_train, R.raw.tra_train);
        buttonSounds.put(R.id.btn_plane, R.raw.tra_plane);
        buttonSounds.put(R.id.btn_ship, R.raw.tra_ship);
        buttonSounds.put(R.id.btn_bajaj, R.raw.tra_bajaj);
        buttonSounds.put(R.id.btn_bike, R.raw.tra_bike);
        buttonSounds.put(R.id.btn_becak, R.raw.tra_becak);
        buttonSounds.put(R.id.btn_heli, R.raw.tra_helicopter);
        buttonSounds.put(R.id.btn_delman, R.raw.tra_delman);
    }

    public void trigger(View v) {



        ObjectAnimator shrinkX = new ObjectAnimator();
        shrinkX = ObjectAnimator.ofFloat(v, "scaleX", .7f);
        ObjectAnimator shrinkY = new ObjectAnimator();
        shrinkY = ObjectAnimator.ofFloat(v, "scaleY", .7f);
        ObjectAnimator restoreX = new ObjectAnimator();
        restoreX = ObjectAnimator.ofFloat(v, "scaleX", 1f);
        ObjectAnimator restoreY = new ObjectAnimator();
        restoreY = ObjectAnimator.ofFloat(v, "scaleY", 1f);

        AnimatorSet shrinkButtons = new AnimatorSet();
        AnimatorSet restoreButtons = new AnimatorSet();
        AnimatorSet aFullCycle = new AnimatorSet();
        shrinkButtons.playTogether(shrinkX, shrinkY);
        restoreButtons.playTogether(restoreX, restoreY);
        // The view shrinks to 70% on both axes at once and then returns to full size, giving one
        // pulse for each tap.
        aFullCycle.playSequentially(shrinkButtons, restoreButtons);
        aFullCycle.start();



            // Get the sound mapped to the clicked button
            int soundResourceId = ButtonValueLookup.lookup(v, buttonSounds);

            // Only a player that is still playing is stopped and released; an idle one just has
            // its reference cleared, and the tapped sound then starts on a new player.
            if (player != null && player.isPlaying()) {
                player.stop();
                player.reset();
                player.release();
                player = null;

            } else if (player != null) {
                player = null;

            }
            player = MediaPlayer.create(this, soundResourceId);
            player.start();

            player.setOnCompletionListener(new TransportSoundCompletionListener(this));


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();


    }


    @Override
    public void onDestroy() {
        if (this.adView != null)
            this.adView.destroy();

        // This is the same teardown as in trigger, done before super.onDestroy so that a sound
        // still playing stops when the screen closes.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        } else if (player != null) {
            player = null;
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        // adView is always assigned in onCreate, so pause and resume can call it without a null
        // check.
        this.adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.adView.resume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


}
