/*
 * Lets the child explore body-part names freely: tapping any of twelve pictures plays that part's
 * spoken name, with no question and no scoring. Here buttonValues maps each view id straight to a
 * raw sound resource, so the looked-up value goes directly to MediaPlayer.create. Each tap stops
 * or drops the clip in the shared mediaPlayer field, starts the new one in that field and hands
 * its completion to KnowingCompletionListener. A banner ad is loaded in onCreate, then paused,
 * resumed and destroyed along with the activity.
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
import game.KnowingCompletionListener;

@SuppressLint("UseSparseArrays")
public class BodyKnowing extends Activity {

    public AdView adView;

    public Map<Integer, Integer> buttonValues;

    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Uses the same p_body layout as the quiz, so the same picture ids are found here.
        setContentView(R.layout.p_body);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // I linked the button id's with the respective sound resources in this map.
        buttonValues = new HashMap<>();
        // The values are sound resource ids, not positions; a tap on R.id.mata yields R.raw.mata,
        // and that value is played as it is.
        buttonValues.put(R.id.gigi, R.raw.gigi);
        buttonValues.put(R.id.hidung, R.raw.hidung);
        buttonValues.put(R.id.jempol, R.raw.jempol);
        buttonValues.put(R.id.kaki, R.raw.kaki);
        buttonValues.put(R.id.lengantangan, R.raw.lengantangan);
        buttonValues.put(R.id.lidah, R.raw.lidah);
        buttonValues.put(R.id.lutut, R.raw.lutut);
        buttonValues.put(R.id.mata, R.raw.mata);
        buttonValues.put(R.id.mulut, R.raw.mulut);
        buttonValues.put(R.id.telapakkaki, R.raw.telapakkaki);
        buttonValues.put(R.id.telapaktangan, R.raw.telapaktangan);
        buttonValues.put(R.id.telinga, R.raw.telinga);

    }

    /**
     * The squeeze animation shrinks the picture to 70% and restores it, while the part's name
     * starts playing at the same time.
     */
    public void trigger(View view){

        // An animation is triggered to give the user a visual feedback of what button they touched.
        ObjectAnimator scaleButtonDownX = new ObjectAnimator();
        scaleButtonDownX = scaleButtonDownX.ofFloat(view, "scaleX", 0.7f);
        ObjectAnimator scaleButtonDownY = new ObjectAnimator();
        scaleButtonDownY = scaleButtonDownY.ofFloat(view, "scaleY", 0.7f);

        ObjectAnimator scaleButtonUpX = new ObjectAnimator();
        scaleButtonUpX = scaleButtonUpX.ofFloat(view, "scaleX", 1f);
        ObjectAnimator scaleButtonUpY = new ObjectAnimator();
        scaleButtonUpY = scaleButtonUpY.ofFloat(view, "scaleY", 1f);

        AnimatorSet animationButtonDown = new AnimatorSet();
        AnimatorSet animationButtonUp = new AnimatorSet();
        AnimatorSet animationButton = new AnimatorSet();

        animationButtonDown.playTogether(scaleButtonDownX, scaleButtonDownY);
        animationButtonUp.playTogether(scaleButtonUpX, scaleButtonUpY);

        animationButton.playSequentially(animationButtonDown, animationButtonUp);

        animationButton.start();

        // The sound that the inside the selected button starts playing
        int id = ButtonValueLookup.lookup(view, buttonValues);

        // Handle jika mediaPlayer masih playing
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // A clip still sounding from an earlier tap is stopped and released, so quick taps cut
            // each other off rather than overlap; a clip that has finished is only dropped from
            // the field.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

// Mainkan suara bagian tubuh
        mediaPlayer = MediaPlayer.create(this, id);
        mediaPlayer.start();

// Pasang listener setelah suara SELESAI
        mediaPlayer.setOnCompletionListener(new KnowingCompletionListener(this));
}

    @Override
    public void onBackPressed() {
        // The default back handling runs before finish is called.
        super.onBackPressed();
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        // The banner is destroyed and any clip still playing is stopped and released before the
        // superclass cleanup.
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
        // The banner pauses before super.onPause; onResume resumes it after super.onResume, and
        // adView exists from onCreate onward.
        adView.pause();
        super.onPause();
    }
    @Override
    public void onStart(){
        super.onStart();
    }
}
