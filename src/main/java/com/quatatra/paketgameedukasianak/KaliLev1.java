/*
 * Runs a multiplication drill screen with a banner ad. Three seconds after onCreate, newQuestion
 * picks two factors whose product is at most 10. It pops them onto the screen and speaks the first
 * number, the operator clip, the second number and the equals clip as a chain of MediaPlayer
 * instances. Each answer tap goes through trigger, which flips the button, maps its view ID to a
 * number through buttonValues and compares that number with firstNumber * secondNumber. A correct
 * tap speaks the tapped number and then replays the whole question; a wrong tap speaks only the
 * tapped number. All audio shares the single player field, which each chain step releases and
 * replaces, and onDestroy stops it along with the ad view.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import util.RandomUtil;

public class KaliLev1 extends Activity {
	
	/**
	 * Raw resource IDs for the operator and equals clips, set in onCreate. Both newQuestion and
	 * trigger place them between the spoken numbers.
	 */
	public int kaliSound;
	public int equalToSound;
	
	// int to keep track of FIRST number
	public int firstNumber;
	/**
	 * Resource ID for the clip of firstNumber, looked up as numberSounds[firstNumber]. trigger
	 * reads it again to replay the question after a correct answer.
	 */
	public int firstNumberSound;
	
	// int to keep track of SECOND number
	public int secondNumber;
	/**
	 * Resource ID for the clip of secondNumber; it is kept in a field for the same replay in
	 * trigger.
	 */
	public int secondNumberSound;

	// maps each answer button ID to its number
	public Map<Integer, Integer> buttonValues;
	
	// media array 
	public int[] numberSounds;
	
	// media player
	public MediaPlayer player;
	
	/**
	 * These three views are popped by every newQuestion call; only the two digit views get new
	 * text.
	 */
	public TextView firstDigitView;
	public TextView secondDigitView;
	public TextView plusView;
	
	/**
	 * Kept as a field so onPause, onResume and onDestroy can pause, resume and destroy the banner
	 * created in onCreate.
	 */
	public AdView adView;
	
	// method to pick two random numbers for multiplication question
	public void newQuestion() {
		// First draw uses bounds 1 and 5 for both factors. Any product above 10 would index past
		// the 11-entry numberSounds array, so such pairs are rejected below.
		firstNumber = RandomUtil.between(1, 5);
		secondNumber = RandomUtil.between(1, 5);
			
		// pick again until the product is at most 10
		while (firstNumber * secondNumber > 10) {
			// The redraw bounds the second factor by 4 instead of 5. Example: a first draw of 3
			// and 4 gives 12, so both are redrawn; a redraw of 2 and 3 gives 6 and ends the loop.
			firstNumber = RandomUtil.between(1,5);
			secondNumber = RandomUtil.between(1,4);
		}				
		
		// The factor itself is the array index, so each factor must stay within 0 to 10.
		firstNumberSound = numberSounds[firstNumber];
		secondNumberSound = numberSounds[secondNumber];
		
		// The text is set right after the pop starts, so the new digit is what grows in from scale
		// zero.
		playPopAnimation(firstDigitView);
		firstDigitView.setText(String.valueOf(firstNumber));
		
		playPopAnimation(plusView);
		
		playPopAnimation(secondDigitView);
		secondDigitView.setText(String.valueOf(secondNumber));
		
				
		// set some audio variables
		final int soundFirstValue = firstNumberSound;
		// These are copied into final locals so the nested anonymous listeners can capture them;
		// they keep the values this question started with.
		final int soundOpsValue = kaliSound;
		final int soundSecondValue = secondNumberSound;
		final int soundEquatValue = equalToSound;
				
		// play the sound
		if (player != null && player.isPlaying()) {
			// A clip that is still playing is stopped, reset and released so two chains never
			// overlap. A non-null player that is not playing is only dropped from the field.
			player.stop();
			player.reset();
			player.release();
			player = null;
		} else if (player != null) {
			player = null;
		} 
				
		// Starts the four-clip chain. Each completion listener releases the finished player,
		// creates the next clip from getBaseContext(), starts it and attaches the next listener.
		player = MediaPlayer.create(this, soundFirstValue);
		player.start();
				
		player.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// mp is the player that just finished. Releasing it frees that clip before the
				// field is pointed at the next one.
				mp.release();
						
				if (player != null) {
					player = null;
				} 
						
				player = MediaPlayer.create(getBaseContext(), soundOpsValue);
				player.start();
						
				player.setOnCompletionListener(new OnCompletionListener() {		
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
								
						if (player != null) {
							player = null;
						} 
								
						player = MediaPlayer.create(getBaseContext(), soundSecondValue);
						player.start();
								
						player.setOnCompletionListener(new OnCompletionListener() {			
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
										
								if (player != null) {
									player = null;
								}
										
								// The equals clip is the last in the chain; its listener only
								// releases and clears the field, so nothing more plays until the
								// next tap or question.
								player = MediaPlayer.create(getBaseContext(), soundEquatValue);
								player.start();		
								
								player.setOnCompletionListener(new OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										mp.release();
										player = null;
									}
								});
							}
						});
					}
				});
			}
		});			
	}
		
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the title and fullscreen
        // settings come first.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.kali_lev1);
        // The hardware volume keys then control the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);     
        
        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
    
        // Add the AdView to the view hierarchy.
        LinearLayout layout = findViewById(R.id.adsLayout);
        // The banner is added to the adsLayout container from the inflated layout, so
        // setContentView must already have run.
        layout.addView(adView);
    
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        
        // Start loading the ad.
        adView.loadAd(adRequest);
          
		
		kaliSound = R.raw.op_id_kali;
		equalToSound = R.raw.op_id_equalto;
		
		firstDigitView = findViewById(R.id.digit1);
		secondDigitView = findViewById(R.id.digit2);
		plusView = findViewById(R.id.plus);
		
		// Eleven slots make the index equal the spoken number from 1 to 10. Slot 0 holds 0, and no
		// factor drawn from 1 upward uses it.
		numberSounds = new int[11];
		
		numberSounds[0] = 0;
		numberSounds[1] = R.raw.number_id_one;
		numberSounds[2] = R.raw.number_id_two;
		numberSounds[3] = R.raw.number_id_three;
		numberSounds[4] = R.raw.number_id_four;
		numberSounds[5] = R.raw.number_id_five;
		numberSounds[6] = R.raw.number_id_six;
		numberSounds[7] = R.raw.number_id_seven;
		numberSounds[8] = R.raw.number_id_eight;
		numberSounds[9] = R.raw.number_id_nine;
		numberSounds[10] = R.raw.number_id_ten;	

		// Maps each answer button's view ID to its number. btn10 is passed to the ButtonFinder
		// call below instead of being put here.
		buttonValues = new HashMap<Integer, Integer>();
		buttonValues.put(R.id.btn1, 1);
		buttonValues.put(R.id.btn2, 2);
		buttonValues.put(R.id.btn3, 3);
		buttonValues.put(R.id.btn4, 4);
		buttonValues.put(R.id.btn5, 5);
		buttonValues.put(R.id.btn6, 6);
		buttonValues.put(R.id.btn7, 7);
		buttonValues.put(R.id.btn8, 8);
		buttonValues.put(R.id.btn9, 9);
		
		// ButtonFinder.find receives 10, the map and btn10's ID. The View it returns posts the
		// first question after 3000 ms.
		ButtonFinder.find(10, buttonValues, R.id.btn10).postDelayed(new Runnable() {
        	public void run() {
        	
			// call function to play sound, unless the screen was left by then
			if (!KaliLev1.this.isDestroyed()) {
				KaliLev1.this.newQuestion();
			}
        	}

    	}, 3*1000);
		
    }
    
    
    //method to check the selected button against the answer
    public void trigger(View v) {

    	// flip the selected button
    	ObjectAnimator toBackAnim = new ObjectAnimator();
		// Rotates the button to 270 degrees about Y and then back to 0. playSequentially starts
		// the return only after the first turn ends.
		toBackAnim = 
        ObjectAnimator.ofFloat(
          v, 
          "rotationY", 
          270f
        );
		
		ObjectAnimator toFrontAnim = new ObjectAnimator();
		toFrontAnim =
        ObjectAnimator.ofFloat(
          v, 
          "rotationY", 
          0f
        );
		
		
		AnimatorSet flipUp = new AnimatorSet();
		flipUp.playSequentially(
				toBackAnim, 
				toFrontAnim
	    );
		
		flipUp.start();

			
		// match the selected button to it's ID in the button value array
    	int btnValue = ButtonValueLookup.lookup(v, buttonValues);
		// btnValue is also the index into numberSounds, so the tapped number is what gets spoken
		// whether it is right or not. A value outside 0 to 10 would throw here.
		final int soundValue = numberSounds[btnValue];
		    
		// does the selected button match the product
		if (btnValue == (firstNumber * secondNumber)) {
			
			// play the sound
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			} else if (player != null) {
				player = null;
			} 
			
			// On a correct answer the chain plays the tapped number, then the first factor, the
			// operator, the second factor and equals. Example: 2 × 4 answered with 8 plays the
			// clips for 8, 2, operator, 4 and equals.
			player = MediaPlayer.create(this, soundValue);
			player.start();
			
			player.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					
					if (player != null) {
						player = null;
					} 
					
					// This reads the fields when the clip ends, not values copied at tap time, so
					// it speaks whatever question is current at that moment.
					player = MediaPlayer.create(getBaseContext(), firstNumberSound);
					player.start();
					
					player.setOnCompletionListener(new OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							
							if (player != null) {
								player = null;
							} 
							
							player = MediaPlayer.create(getBaseContext(), kaliSound);
							player.start();
							
							player.setOnCompletionListener(new OnCompletionListener() {
								
								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
									
									if (player != null) {
										player = null;
									} 
									
									player = MediaPlayer.create(getBaseContext(), secondNumberSound);
									player.start();
									
									player.setOnCompletionListener(new OnCompletionListener() {
										
										@Override
										public void onCompletion(MediaPlayer mp) {
											mp.release();
											
											if (player != null) {
												player = null;
											}
											
											player = MediaPlayer.create(getBaseContext(), equalToSound);
											player.start();
											
											player.setOnCompletionListener(new OnCompletionListener() {
												
												@Override
												public void onCompletion(MediaPlayer mp) {
													// Final link of the chain; the field is cleared so
													// the next tap or question starts with no player.
													mp.release();
													player = null;
												}
											});	
										}
									});
								}
							});
						}
					});
				}
			});
			
		} else {	
			
			// play the sound
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			} else if (player != null) {
				player = null;
			}
			
			// On a wrong answer only the tapped number is spoken. In both branches firstNumber and
			// secondNumber stay as they are, because nothing in trigger calls newQuestion.
			player = MediaPlayer.create(this, soundValue);
			player.start();
			player.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
				}
			});		    
		}
    } 
    
    // helper method
 	public final void playPopAnimation(View v) {
 		
 		// Three stages run one after another: grow from 0 to 1, swell from 1 to 3, then return to
 		// 1. In each stage X and Y scale together.
 		ObjectAnimator scaleXGrow = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f);
 		ObjectAnimator scaleYGrow = ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f);
 		ObjectAnimator scaleXPop = ObjectAnimator.ofFloat(v, "scaleX", 1f, 3f);
 		ObjectAnimator scaleYPop = ObjectAnimator.ofFloat(v, "scaleY", 1f, 3f);
 		// These animators have only an end value, so they start from the current scale, which the
 		// pop stage leaves at 3.
 		ObjectAnimator scaleXReset = ObjectAnimator.ofFloat(v, "scaleX", 1f);
 		ObjectAnimator scaleYReset = ObjectAnimator.ofFloat(v, "scaleY", 1f);

 		AnimatorSet growAnim = new AnimatorSet();
 		AnimatorSet popAnim = new AnimatorSet();
 		AnimatorSet resetAnim = new AnimatorSet();
 		AnimatorSet animatorSet = new AnimatorSet();

 		growAnim.playTogether(scaleXGrow, scaleYGrow);
 		popAnim.playTogether(scaleXPop, scaleYPop);
 		resetAnim.playTogether(scaleXReset, scaleYReset);
 		animatorSet.playSequentially(growAnim, popAnim, resetAnim);
 		animatorSet.start();
 	}
 	
 	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
				
	}

 	
 	@Override
	public void onDestroy() {
	    // The ad view is torn down first. A clip that is still playing is stopped and released so
	    // its completion listener never starts the next clip of a chain.
	    if (adView != null) {
	      adView.destroy();
	    }
		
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
	    // adView is not null-checked here because onCreate always assigns it before the first
	    // pause.
	    adView.pause();
	    super.onPause();
	  }

	  /** Called when returning to the activity */
	  @Override
	  public void onResume() {
	    super.onResume();
	    // The banner resumes only after super.onResume has run, mirroring the pause order in
	    // onPause.
	    adView.resume();
	  }

	  @Override
	  public void onStart() {
	    super.onStart();
	  }
 	
}
