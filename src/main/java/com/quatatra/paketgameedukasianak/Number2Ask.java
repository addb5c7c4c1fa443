/*
 * Runs a listening quiz for the numbers eleven to twenty, where a spoken prompt is followed by a
 * spoken number and the child taps the matching button. onCreate sets up the banner, starts
 * loading an interstitial, and fills two tables: numberSoundIds maps question values to sounds,
 * and buttonNumbers maps button ids to question values. It then posts StartDelayTask2 to start the
 * game after 3000 ms. pickRandomQuestion stores the target in the static currentNumber and plays
 * the prompt and number through playPromptThenNumber. trigger compares the tapped value with
 * currentNumber and hands off to the right or wrong completion helper. All sounds share the single
 * mediaPlayer field, which each method stops and replaces before playing.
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

import helpers.AdLoadCallbackNumber2;
import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.RightSoundCompletion2;
import helpers.StartDelayTask2;
import helpers.WrongSoundCompletion2;

import util.RandomUtil;

public class Number2Ask extends Activity{

	public MediaPlayer mediaPlayer;
	public AdView adView;

	/**
	 * These are static, so every instance of this activity shares them and they keep their values
	 * when the activity is recreated in the same process. lastCorrectNumber starts at 1, so the
	 * first question drawn in a process is never 1.
	 */
	public static int lastCorrectNumber = 1, currentNumber = 1, currentSoundId = 0;

	public static int askWhereSoundId = 0;

	/**
	 * The index is the question value and the entry is a raw sound id. Here value n holds the
	 * sound for 10 + n, so value 7 plays number_id_seventeen.
	 */
	public int[] numberSoundIds;

    public InterstitialAd interstitialAd;

	/**
	 * The key is a button view id and the value is the question value that button stands for, so
	 * b17 maps to 7 and can be compared directly with currentNumber.
	 */
	public Map<Integer, Integer> buttonNumbers;

	/**
	 * The tapped button pulses by shrinking to 70% on both axes together and then growing back to
	 * full size. After that, the button is judged against the current question.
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

		// pressedValue must be a valid index into numberSoundIds, because the next line reads that
		// array with it.
		int pressedValue = ButtonValueLookup.lookup(v, buttonNumbers);

		int soundId = numberSoundIds[pressedValue];

		if(pressedValue == currentNumber){
		
			// Any sound still playing, such as the prompt, is cut off so that only the feedback
			// sound is heard.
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

			// What happens after the feedback sound, such as moving to the next question, is left
			// to RightSoundCompletion2.
			mediaPlayer.setOnCompletionListener(new RightSoundCompletion2(this));			

			// This records the value just answered so that pickRandomQuestion will not ask the
			// same number twice in a row.
			lastCorrectNumber = currentNumber;

		}

		else {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
		           // If you want to stop the sound and reset to beginning
		           mediaPlayer.stop();
		           mediaPlayer.reset();
		           mediaPlayer.release();          
		           mediaPlayer = null;

		    } else if (mediaPlayer != null) {

		     mediaPlayer = null;
		    }

			// On a wrong tap, currentNumber and lastCorrectNumber stay unchanged, so the same
			// question remains the target.
			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);

			mediaPlayer.start();

			mediaPlayer.setOnCompletionListener(new WrongSoundCompletion2(this));

		} 

	}

	/**
	 * Plays two sounds back to back. The prompt plays first, and its completion listener creates
	 * the number sound. The mediaPlayer field always points at whichever stage is active, so
	 * trigger and onDestroy can stop it.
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

				// The finished prompt player is released before the field is pointed at the player
				// for the number sound.
				mp.release();
				mediaPlayer = null;

				if (mediaPlayer != null) {

					mediaPlayer = null;

				}

				mediaPlayer = MediaPlayer.create(Number2Ask.this, numberSoundId);

				mediaPlayer.start();
				
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {

						mp.release();
						// The field is cleared after the number sound ends, so the next caller
						// sees no player and skips the stop-and-release branch.
						mediaPlayer = null;
					}
				});
			}
		});
	}

	/**
	 * Draws between min and max until the value differs from lastCorrectNumber, then stores it as
	 * currentNumber and plays the prompt and number. For example, if lastCorrectNumber is 4 and
	 * the first draw is 4, the loop repeats. A next draw of 7 sets currentNumber to 7 and plays
	 * ask_where and then number_id_seventeen.
	 */
	public void pickRandomQuestion(){

		int min = 1, max = 10, currentQuestion = 0;

		boolean generationLoop = true;

		Random random = new Random();

		while(generationLoop){

			currentQuestion = RandomUtil.between(min,max,random);

			if(currentQuestion != lastCorrectNumber){
				generationLoop = false;
				currentNumber = currentQuestion;
			}
			else{
				// A repeat of the last answer only replaces the generator and draws again. The
				// loop never ends until a different value comes up.
				random = new Random();
			}
		}

		int soundId = numberSoundIds[currentQuestion];
		int promptSoundId = askWhereSoundId;
		// currentSoundId keeps the number sound of the active question in static state.
		currentSoundId = soundId;

		playPromptThenNumber(promptSoundId, soundId);
	}

	 @Override
		public void onBackPressed() {
		
			// Activity's default back handling already finishes this screen. The ad code below
			// runs while the activity is closing.
			super.onBackPressed();
			
        	AdRequest adRequest = new AdRequest.Builder().build();//create request new ad
            
            // InterstitialAd.load completes asynchronously, so the check below cannot see the ad
            // requested here, only one already stored in interstitialAd.
            InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallbackNumber2(this));  
		
        	if (interstitialAd != null) {
                interstitialAd.show(Number2Ask.this);
        	} else {
        	    Toast.makeText(Number2Ask.this, "Ad did not load", Toast.LENGTH_SHORT).show();
        	}
		
	        finish();
        	
		}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// HIDE THE TITLEBAR
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // The no-title request just above must come before setContentView, because Android rejects
	    // window features requested after content is set.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.p_number2);	
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
        // The banner is created in code and added to the adsLayout container of p_number2. onPause
        // and onResume later rely on this field being set.
        adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	    LinearLayout layout = findViewById(R.id.adsLayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
	    AdRequest request = new AdRequest.Builder().build();
	    // This starts loading an interstitial early, with AdLoadCallbackNumber2 receiving the
	    // result, so that one may be ready by the time back is pressed.
	    InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", request, new AdLoadCallbackNumber2(this));
		
		askWhereSoundId = R.raw.ask_where;

		// There are 27 slots, but only indices 1 to 10 are filled. Any other index reads 0.
		numberSoundIds = new int[27];
		numberSoundIds[1] = R.raw.number_id_eleven;
		numberSoundIds[2] = R.raw.number_id_twelve;
		numberSoundIds[3] = R.raw.number_id_thirteen;
		numberSoundIds[4] = R.raw.number_id_fourteen;
		numberSoundIds[5] = R.raw.number_id_fifteen;
		numberSoundIds[6] = R.raw.number_id_sixteen;
		numberSoundIds[7] = R.raw.number_id_seventeen;
		numberSoundIds[8] = R.raw.number_id_eighteen;
		numberSoundIds[9] = R.raw.number_id_nineteen;
		numberSoundIds[10] = R.raw.number_id_twenty;

		
		buttonNumbers = new HashMap<Integer, Integer>();
		buttonNumbers.put(R.id.b11, 1);
		buttonNumbers.put(R.id.b12, 2);
		buttonNumbers.put(R.id.b13, 3);
		buttonNumbers.put(R.id.b14, 4);
		buttonNumbers.put(R.id.b15, 5);
		buttonNumbers.put(R.id.b16, 6);
		buttonNumbers.put(R.id.b17, 7);
		buttonNumbers.put(R.id.b18, 8);
		buttonNumbers.put(R.id.b19, 9);

		// ButtonFinder is given the value 10, the map and the b20 id. The view it returns is used
		// to post StartDelayTask2, which runs 3000 ms after setup.
		ButtonFinder.find(10, buttonNumbers, R.id.b20).postDelayed(new StartDelayTask2(this), 3000);
    	
	}//end of onCreate

	@Override
	public void onDestroy(){

	    // The banner is destroyed first, and then any playing sound is stopped and released before
	    // the activity goes away.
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
		    // Banner activity is paused while the screen is in the background and resumed in
		    // onResume.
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
