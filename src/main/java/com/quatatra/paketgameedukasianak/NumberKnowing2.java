/*
 * Runs a free-play screen for the numbers eleven to twenty. Tapping a button flips it and speaks
 * its number, with no questions or scoring. onCreate builds the banner and buttonSoundMap, which
 * maps button ids b11 to b20 to raw sound ids. Both onClick and trigger run the same flip
 * animation and lookup, then pass the sound to playNumberSound. playNumberSound owns the single
 * mediaPlayer field: it stops any current clip, plays the new one, and releases it on completion.
 */
package com.quatatra.paketgameedukasianak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonValueLookup;

/**
 * Implementing OnClickListener lets buttons use this activity as their listener through onClick.
 * trigger offers the same behaviour for a method-name click binding.
 */
public class NumberKnowing2 extends Activity implements OnClickListener{

	public MediaPlayer mediaPlayer;
	public AdView adView;

	/**
	 * The key is a button id and the value is the raw sound to speak. For example, b15 maps to
	 * number_id_fifteen.
	 */
	public Map<Integer, Integer> buttonSoundMap;

	@Override
	public void onClick(View v){

		ObjectAnimator anim1 = new ObjectAnimator();
		anim1 = ObjectAnimator.ofFloat(v, "rotationY", 270f);
		ObjectAnimator anim2 = new ObjectAnimator();
		anim2 = ObjectAnimator.ofFloat(v, "rotationY", 0f);

		AnimatorSet set = new AnimatorSet();
		set.playSequentially(anim1, anim2);

		set.start();

		int soundId = ButtonValueLookup.lookup(v, buttonSoundMap);

		playNumberSound(soundId);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// HIDE THE TITLEBAR
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// This uses the same p_number2 layout as the eleven-to-twenty quiz, so the b11 to b20 ids
		// used below come from it.
		setContentView(R.layout.p_number2);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	      adView = new AdView(this);
	      adView.setAdSize(AdSize.BANNER);
	      adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	      LinearLayout layout = findViewById(R.id.adsLayout);
	      layout.addView(adView);
	      AdRequest adRequest = new AdRequest.Builder().build();
	      adView.loadAd(adRequest);

		buttonSoundMap = new HashMap<Integer, Integer>();
		buttonSoundMap.put(R.id.b11, R.raw.number_id_eleven);
		buttonSoundMap.put(R.id.b12, R.raw.number_id_twelve);
		buttonSoundMap.put(R.id.b13, R.raw.number_id_thirteen);
		buttonSoundMap.put(R.id.b14, R.raw.number_id_fourteen);
		buttonSoundMap.put(R.id.b15, R.raw.number_id_fifteen);
		buttonSoundMap.put(R.id.b16, R.raw.number_id_sixteen);
		buttonSoundMap.put(R.id.b17, R.raw.number_id_seventeen);
		buttonSoundMap.put(R.id.b18, R.raw.number_id_eighteen);
		buttonSoundMap.put(R.id.b19, R.raw.number_id_nineteen);
		// All ten buttons from b11 to b20 are mapped here, so any of them can be looked up by
		// onClick or trigger.
		buttonSoundMap.put(R.id.b20, R.raw.number_id_twenty);

	}

	public void trigger(View v){

		ObjectAnimator anim1 = new ObjectAnimator();
		anim1 = ObjectAnimator.ofFloat(v, "rotationY", 270f);
		ObjectAnimator anim2 = new ObjectAnimator();
		anim2 = ObjectAnimator.ofFloat(v, "rotationY", 0f);

		AnimatorSet set = new AnimatorSet();
		set.playSequentially(anim1, anim2);

		set.start();

		int soundId = ButtonValueLookup.lookup(v, buttonSoundMap);

		playNumberSound(soundId);

	}
	
		
	/**
	 * Stops and releases a clip that is still playing before creating the new one. The completion
	 * listener releases the finished player and clears the field, so mediaPlayer is non-null only
	 * while a clip is active.
	 */
	public void playNumberSound(int soundId) {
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
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){

			public void onCompletion(MediaPlayer mp) {

				mp.release();
				// Clearing the field means the next call, and onDestroy, see no player and skip
				// the stop-and-release branch.
				mediaPlayer = null;
			}
		});
	}


	 @Override
		public void onBackPressed() {

			//Handle Back button press

		 	super.onBackPressed();
		 	
		 	// The superclass already finishes the activity, so this repeats that request with no
		 	// further effect on navigation.
		 	finish();
			
		}

	 
		@Override
		public void onDestroy(){

		    // The banner is destroyed, and then any clip still playing is stopped and released
		    // before the superclass tears down the activity.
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
			    // Pauses the banner while the activity is in the background. onResume restarts it
			    // when the screen returns.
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
