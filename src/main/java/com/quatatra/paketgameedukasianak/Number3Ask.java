/*
 * Runs a listening quiz for the numbers zero to twenty, where a prompt asks for a number and the
 * child taps the button showing it. onCreate loads a banner and preloads an interstitial. It also
 * builds numberSoundIds, a 27-slot table indexed by value, and buttonNumbers, which maps button
 * ids to values. It then posts StartDelayTask3 to run after 3000 ms. pickRandomQuestion picks a
 * target different from the last correctly answered one, stores it in the static currentNumber,
 * and plays ask_where followed by that number. trigger animates the tapped button, compares its
 * value with currentNumber, and plays the right or wrong sound, whose completion helpers take over
 * from there. Every sound goes through the one mediaPlayer field, which is stopped before being
 * replaced.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.AdLoadCallbackNumber3;
import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.RightSoundCompletion3;
import helpers.StartDelayTask3;
import helpers.WrongSoundCompletion3;

import util.RandomUtil;

public class Number3Ask extends Activity{

	public MediaPlayer mediaPlayer;
	public AdView adView;

	/**
	 * These statics are shared by all instances of this activity and survive recreation within the
	 * process. They are separate from the same-named statics of the other quiz activities. Because
	 * lastCorrectNumber starts at 1, the first question drawn can never be 1.
	 */
	public static int lastCorrectNumber = 1, currentNumber = 1, currentSoundId = 0;

    /**
     * Only read in onBackPressed, where a non-null value is shown as the exit ad.
     */
    public InterstitialAd interstitialAd;
	public static int askWhereSoundId = 0;

	/**
	 * The index equals the spoken number, so slot 13 holds number_id_thirteen and slot 0 holds
	 * number_id_zero.
	 */
	public int[] numberSoundIds;

	/**
	 * The key is a button id and the value is the number printed on it. Values run from 0 for b0
	 * up to 19 for b19.
	 */
	public Map<Integer, Integer> buttonNumbers;

	/**
	 * The button shrinks to 70% and returns to full size as feedback. Its value is then checked
	 * against currentNumber.
	 */
	public void trigger(View v){

		ObjectAnimator anim1 = new ObjectAnimator();
		anim1 = ObjectAnimator.ofFloat(v, "scaleX", .7f);
		ObjectAnimator anim2 = new ObjectAnimator();
		anim2 = ObjectAnimator.ofFloat(v, "scaleY", .7f);

		ObjectAnimator anim3 = new ObjectAnimator();
		anim3 = ObjectAnimator.ofFloat(v, "scaleX", 1f);
		ObjectAnimator anim4 = new ObjectAnimator();
		anim4 = ObjectAnimator.ofFloat(v, "scaleY", 1f);

		AnimatorSet set1 = new AnimatorSet();
		AnimatorSet set2 = new AnimatorSet();
		AnimatorSet set3 = new AnimatorSet();

		set1.playTogether(anim1, anim2);
		set2.playTogether(anim3, anim4);

		set3.playSequentially(set1, set2);
		set3.start();

		// Tapping b0 yields 0, which is safe here because slot 0 of numberSoundIds is filled in
		// this activity.
		int pressedValue = ButtonValueLookup.lookup(v, buttonNumbers);

		int soundId = numberSoundIds[pressedValue];

		// A correct tap plays op_id_right and records the answer. Any other tap plays op_id_wrong
		// and leaves the question unchanged.
		if(pressedValue == currentNumber){
		
			// The prompt or an earlier feedback sound may still be playing, so it is stopped and
			// released first so sounds never overlap.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	           // If you want to stop the sound and reset to beginning
	           mediaPlayer.stop();
	           mediaPlayer.reset();
	           mediaPlayer.release();          
	           mediaPlayer = null;
	    
	    } else if (mediaPlayer != null) {
	           
	     mediaPlayer = null;
	    }		

			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);

			mediaPlayer.start();

			// RightSoundCompletion3 receives this activity and decides what follows the success
			// sound.
			mediaPlayer.setOnCompletionListener(new RightSoundCompletion3(this));

			// Storing the solved value keeps the next pickRandomQuestion from asking it again
			// immediately.
			lastCorrectNumber = currentNumber;

		}

		else{
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
	           // If you want to stop the sound and reset to beginning
	           mediaPlayer.stop();
	           mediaPlayer.reset();
	           mediaPlayer.release();          
	           mediaPlayer = null;
	    
	    } else if (mediaPlayer != null) {
	           
	     mediaPlayer = null;
	    }
			
			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);

			mediaPlayer.start();

			// WrongSoundCompletion3 handles what follows the error sound, while the target in
			// currentNumber stays the same.
			mediaPlayer.setOnCompletionListener(new WrongSoundCompletion3(this));

		} 

	}

	/**
	 * Chains two clips. The prompt starts now, and when it ends its player is released and a
	 * second player for the number is created and started. That second player releases itself when
	 * done, so mediaPlayer is null once both clips have finished.
	 */
	public void playPromptThenNumber(final int promptSoundId, final int numberSoundId) {
 	    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
 	           // If you want to stop the sound and reset to beginning
 	           mediaPlayer.stop();
 	           mediaPlayer.reset();
 	           mediaPlayer.release();          
 	           mediaPlayer = null;
 	    
 	    } else if (mediaPlayer != null) {
 	           
 	     mediaPlayer = null;
 	    }

		mediaPlayer = MediaPlayer.create(this, promptSoundId);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {

				mp.release();
				mediaPlayer = null;

				if (mediaPlayer != null) {

					mediaPlayer = null;

				}

				// Number3Ask.this is needed because plain this inside the listener refers to the
				// anonymous listener, not a Context.
				mediaPlayer = MediaPlayer.create(Number3Ask.this, numberSoundId);

				mediaPlayer.start();
				
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {

						mp.release();
						mediaPlayer = null;
					}
				});
			}
		});
	}

	/**
	 * Repeats draws in the range from 1 to 20 until one differs from lastCorrectNumber. For
	 * example, with lastCorrectNumber at 12, a draw of 12 is thrown away. A following draw of 5
	 * becomes currentNumber and plays ask_where and then number_id_five, which button b5 answers.
	 */
	public void pickRandomQuestion(){

		int min = 1, max = 20, currentQuestion = 0;

		boolean generationLoop = true;

		Random random = new Random();

		while(generationLoop){

			currentQuestion = RandomUtil.between(min,max,random);

			if(currentQuestion != lastCorrectNumber){
				generationLoop = false;
				currentNumber = currentQuestion;
			}
			else{
				random = new Random();
			}
		}

		// The drawn value indexes numberSoundIds directly, so the same number drives both the
		// spoken clip and the button comparison.
		int soundId = numberSoundIds[currentQuestion];
		int promptSoundId = askWhereSoundId;
		currentSoundId = soundId;

		playPromptThenNumber(promptSoundId, soundId);
	}

	 @Override
		public void onBackPressed() {

		 // The superclass call already finishes the activity, so the ad request and the
		 // show-or-toast step below run during shutdown.
		 super.onBackPressed();
			
	    	AdRequest adRequest = new AdRequest.Builder().build();//create request new ad
	        
	        // The load reports back later through AdLoadCallbackNumber3. The null check that
	        // follows only sees an ad that was already stored before this call.
	        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallbackNumber3(this));  
	
	        if (interstitialAd != null) {
	            interstitialAd.show(Number3Ask.this);
	    	} else {
	    	    Toast.makeText(Number3Ask.this, "Ad did not load", Toast.LENGTH_SHORT).show();
	    	}
		
	        finish();
        	
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// HIDE THE TITLEBAR
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // The title-bar request above must precede setContentView, otherwise Android throws when
	    // content is set.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.p_number);	
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
        adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	    LinearLayout layout = findViewById(R.id.adsLayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // The banner is added to the adsLayout container of p_number and loaded right away.
	    // onPause and onResume call it without a null check, so it must exist by then.
	    adView.loadAd(adRequest);
		
	    AdRequest request = new AdRequest.Builder().build();
	    InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", request, new AdLoadCallbackNumber3(this));
		
		askWhereSoundId = R.raw.ask_where;

		// Slots 0 to 20 are filled. The remaining slots up to 26 stay 0.
		numberSoundIds = new int[27];
		numberSoundIds[0] = R.raw.number_id_zero;
		numberSoundIds[1] = R.raw.number_id_one;
		numberSoundIds[2] = R.raw.number_id_two;
		numberSoundIds[3] = R.raw.number_id_three;
		numberSoundIds[4] = R.raw.number_id_four;
		numberSoundIds[5] = R.raw.number_id_five;
		numberSoundIds[6] = R.raw.number_id_six;
		numberSoundIds[7] = R.raw.number_id_seven;
		numberSoundIds[8] = R.raw.number_id_eight;
		numberSoundIds[9] = R.raw.number_id_nine;
		numberSoundIds[10] = R.raw.number_id_ten;
		numberSoundIds[11] = R.raw.number_id_eleven;
		numberSoundIds[12] = R.raw.number_id_twelve;
		numberSoundIds[13] = R.raw.number_id_thirteen;
		numberSoundIds[14] = R.raw.number_id_fourteen;
		numberSoundIds[15] = R.raw.number_id_fifteen;
		numberSoundIds[16] = R.raw.number_id_sixteen;
		numberSoundIds[17] = R.raw.number_id_seventeen;
		numberSoundIds[18] = R.raw.number_id_eighteen;
		numberSoundIds[19] = R.raw.number_id_nineteen;
		numberSoundIds[20] = R.raw.number_id_twenty;

		
		buttonNumbers = new HashMap<Integer, Integer>();
		buttonNumbers.put(R.id.b0, 0);
		buttonNumbers.put(R.id.b1, 1);
		buttonNumbers.put(R.id.b2, 2);
		buttonNumbers.put(R.id.b3, 3);
		buttonNumbers.put(R.id.b4, 4);
		buttonNumbers.put(R.id.b5, 5);
		buttonNumbers.put(R.id.b6, 6);
		buttonNumbers.put(R.id.b7, 7);
		buttonNumbers.put(R.id.b8, 8);
		buttonNumbers.put(R.id.b9, 9);
		buttonNumbers.put(R.id.b10, 10);
		buttonNumbers.put(R.id.b11, 11);
		buttonNumbers.put(R.id.b12, 12);
		buttonNumbers.put(R.id.b13, 13);
		buttonNumbers.put(R.id.b14, 14);
		buttonNumbers.put(R.id.b15, 15);
		buttonNumbers.put(R.id.b16, 16);
		buttonNumbers.put(R.id.b17, 17);
		buttonNumbers.put(R.id.b18, 18);
		buttonNumbers.put(R.id.b19, 19);

		// The helper is passed 20, the map and the b20 id. The view it returns posts
		// StartDelayTask3, which runs after 3000 ms.
		ButtonFinder.find(20, buttonNumbers, R.id.b20).postDelayed(new StartDelayTask3(this), 3000);
    	
	}//end of onCreate

	@Override
	public void onDestroy(){

	    // Releases the banner and then any active sound before calling the superclass.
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
		    // Pauses the banner whenever the screen leaves the foreground, matching adView.resume
		    // in onResume.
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

}//end of activity class
