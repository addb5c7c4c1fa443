/*
 * A fullscreen vegetable-naming screen that plays a vegetable's sound each time one of its buttons
 * is tapped, with a banner ad at the top. onCreate builds the window, the banner and
 * buttonSoundMap, a table from button view ids to raw sound resources. trigger animates the tapped
 * view, looks up its sound in that map, cuts off any sound still playing and starts the new one in
 * mediaPlayer. The banner follows the activity through onResume, onPause and onDestroy, and
 * onDestroy also stops a sound still playing.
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

@SuppressLint("UseSparseArrays")
public class SayurKnowing extends Activity {

    /**
     * The player for the current sound, or null once its completion listener has run; each tap in
     * trigger replaces it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Keys are button view ids and values are raw sound resource ids; it must be filled in
     * onCreate before trigger reads it.
     */
    public Map<Integer, Integer> buttonSoundMap;

    public com.google.android.gms.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_vegs);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner goes into the adsLayout container of p_vegs; without that view, addView would
        // fail on null.
        LinearLayout layout = findViewById(R.id.adsLayout);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // Create a map to store the association between button IDs and sound files
        buttonSoundMap = new HashMap<>();
        buttonSoundMap.put(R.id.btn_carrot, R.raw.veg_carrot);
        buttonSoundMap.put(R.id.btn_broccoli, R.raw.veg_broccoli);
        buttonSoundMap.put(R.id.btn_tomato, R.raw.veg_tomato);
        buttonSoundMap.put(R.id.btn_corn, R.raw.veg_corn);
        buttonSoundMap.put(R.id.btn_cucumber, R.raw.veg_cucumber);
        buttonSoundMap.put(R.id.btn_spinach, R.raw.veg_spinach);
        buttonSoundMap.put(R.id.btn_buncis, R.raw.veg_buncis);
        buttonSoundMap.put(R.id.btn_paprika, R.raw.veg_paprika);
        buttonSoundMap.put(R.id.btn_pepper, R.raw.veg_pepper);
        buttonSoundMap.put(R.id.btn_onion, R.raw.veg_onion);
        buttonSoundMap.put(R.id.btn_redonion, R.raw.veg_redonion);
    }

    public void onResume() {
        super.onResume();
        // Resume the AdView.
        adView.resume();
    }

    public void onPause() {
        adView.pause();
        super.onPause();
    }

    /**
     * Gives the tapped view a press effect, shrinking both axes to 0.7 together and then growing
     * both back to 1, before playing its sound.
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
        animatorSetFinal.playSequentially(animatorSet, animatorSet2);
        animatorSetFinal.start();

        // The value returned for this view is passed to MediaPlayer.create below as a raw resource
        // id, so every button must have an entry.
        int selectedSound = ButtonValueLookup.lookup(vegetable, buttonSoundMap);

        // Release the resources associated with the current mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop(); // Stop the previous audio
            mediaPlayer.reset(); // Reset the MediaPlayer
            mediaPlayer.release(); // Release the MediaPlayer resources
            mediaPlayer = null; // Set the MediaPlayer to null
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        // Create a new MediaPlayer instance
        mediaPlayer = MediaPlayer.create(this, selectedSound);

        // Start playing the selected sound
        mediaPlayer.start();

        // Set the completion listener for the MediaPlayer object
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Nulling the field after release keeps the next tap and onDestroy from calling into a
            // released player.
            public void onCompletion(MediaPlayer mp) {
                // Release the resources associated with the current MediaPlayer object
                mp.release();

                // Set the current MediaPlayer object to null
                mediaPlayer = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //Close this activity
        finish();
    }

    @Override
    public void onDestroy() {

        // The null check guards onDestroy in case onCreate did not get as far as creating the
        // banner.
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

    @Override public void onStart() {
        super.onStart();

    }

}
