/*
 * Runs a free-play screen for the numbers zero to ten with no scoring. Tapping a button flips it
 * around its vertical axis and speaks its number. onCreate attaches a banner and builds
 * buttonSoundMap, which maps each button id straight to its raw sound id. trigger looks up the
 * sound and plays it through the single mediaPlayer field, stopping any sound still playing first.
 * When a sound finishes, control passes to NumberSoundCompletion.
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

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonValueLookup;
import helpers.NumberSoundCompletion;

public class NumberKnowing extends Activity{

	public MediaPlayer mediaPlayer;
	public AdView adView;

	/**
	 * The key is a button id from b0 to b10 and the value is the raw sound resource to play, so no
	 * separate value table is needed.
	 */
	public Map<Integer, Integer> buttonSoundMap;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// HIDE THE TITLEBAR
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.p_number1);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
        adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	    LinearLayout layout = findViewById(R.id.adsLayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
		buttonSoundMap = new HashMap<Integer, Integer>();
		buttonSoundMap.put(R.id.b0, R.raw.number_id_zero);
		buttonSoundMap.put(R.id.b1, R.raw.number_id_one);
		buttonSoundMap.put(R.id.b2, R.raw.number_id_two);
		buttonSoundMap.put(R.id.b3, R.raw.number_id_three);
		buttonSoundMap.put(R.id.b4, R.raw.number_id_four);
		buttonSoundMap.put(R.id.b5, R.raw.number_id_five);
		buttonSoundMap.put(R.id.b6, R.raw.number_id_six);
		buttonSoundMap.put(R.id.b7, R.raw.number_id_seven);
		buttonSoundMap.put(R.id.b8, R.raw.number_id_eight);
		buttonSoundMap.put(R.id.b9, R.raw.number_id_nine);
		buttonSoundMap.put(R.id.b10, R.raw.number_id_ten);

	}

	/**
	 * The button turns to 270 degrees around its Y axis and then back to 0, one after the other.
	 * Its sound then plays, replacing any sound already playing.
	 */
	public void trigger(View v){

		ObjectAnimator anim1 = new ObjectAnimator();
		anim1 = ObjectAnimator.ofFloat(v, "rotationY", 270f);
		ObjectAnimator anim2 = new ObjectAnimator();
		anim2 = ObjectAnimator.ofFloat(v, "rotationY", 0f);

		AnimatorSet set = new AnimatorSet();
		set.playSequentially(anim1, anim2);

		set.start();

		// The looked-up value is a raw resource id and is passed directly to MediaPlayer.create
		// below.
		int soundId = ButtonValueLookup.lookup(v, buttonSoundMap);

		// Stopping the previous sound lets a fast series of taps cut each other off instead of
		// overlapping.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	           // If you want to stop the sound and reset to beginning
	           mediaPlayer.stop();
	           mediaPlayer.reset();
	           mediaPlayer.release();          
	           mediaPlayer = null;
	    
	    } else if (mediaPlayer != null) {
	           
	     mediaPlayer = null;
	    }

		mediaPlayer = MediaPlayer.create(this, soundId);

		mediaPlayer.start();

		// NumberSoundCompletion is handed this activity and deals with the player once the clip
		// ends.
		mediaPlayer.setOnCompletionListener(new NumberSoundCompletion(this));

	}

	 @Override
		public void onBackPressed() {

			//Handle Back button press

		 	super.onBackPressed();
		 	
		 	// Activity's default back handling already finishes the screen, so finish here only
		 	// repeats that request.
		 	finish();
			
		}

	@Override
	public void onDestroy(){

	    // The banner is torn down, and then a sound still playing is stopped and released.
	    if (adView != null) {
	        adView.destroy();
	    }
		
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	           // If you want to stop the sound and reset to beginning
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
		    // The banner created in onCreate is paused here and resumed in onResume, following the
		    // activity's foreground state.
		    adView.pause();
		    super.onPause();
		}
		
	    @Override
	    public void onStart(){
	        super.onStart();

	    }
		// Called when returning to the activity
		@Override
		public void onResume() {
			super.onResume();
		    adView.resume();
		}

}
