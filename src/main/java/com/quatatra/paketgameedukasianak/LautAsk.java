/*
 * Runs a listen-and-find game with a banner and an interstitial ad. After a three-second delay,
 * pickRandomQuestion chooses an answer from 1 to 12 that differs from the previous one.
 * playSoundSequence then plays the ask clip followed by that answer's clip. Each tap goes through
 * trigger, which shrinks and restores the button and maps its view ID through buttonValues. A
 * match plays the right clip and then asks a new question; a mismatch plays the wrong clip and
 * keeps the same answer. The answer state lives in static fields, while all audio shares the
 * player field.
 */
package com.quatatra.paketgameedukasianak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import util.RandomUtil;

@SuppressLint("UseSparseArrays")
public class LautAsk extends Activity {
	
	/**
	 * Set in onCreate. Static, like the answer fields, so it is shared by every instance of this
	 * activity.
	 */
	public static int askWhereSound;
	
	/**
	 * Only a correct tap updates this. Starting at 1 means the first question after launch never
	 * picks answer 1.
	 */
	public static int previousAnswer = 1;
	
	// int to keep track of the current answer
	public static int currentAnswer =  1;
	/**
	 * Clip ID for currentAnswer, looked up as animalSounds[currentAnswer].
	 */
	public static int currentSound;

	// maps each animal button ID to its number
	public Map<Integer, Integer> buttonValues;
	
	// media array 
	public int[] animalSounds;
	
	// media player
	public MediaPlayer player;
	
	/**
	 * Set by AdLoadListener when an interstitial load succeeds; it stays null until then.
	 */
	public InterstitialAd interstitialAd;

    // method to pick a new random number
    public void pickRandomQuestion() {
    	// The loop keeps drawing until the result differs from previousAnswer, using a fresh
    	// Random for each retry. Example: with previousAnswer 5, a draw of 5 repeats the loop and
    	// a draw of 9 ends it.
    	Random random = new Random();
			
		// loop until the new answer differs from the previous one
		for(;;) {
			currentAnswer = RandomUtil.between(1, 12, random);
			
			if (currentAnswer != previousAnswer) {
				break;
			}
			
			// reset the Random object
			random = new Random();
		}
		
		// currentAnswer is used directly as an index, so it must stay within 0 to 12.
		currentSound = animalSounds[currentAnswer];
		
		// play the sound
		playSoundSequence(askWhereSound, currentSound);
	}
    
    
    @Override
	public void onBackPressed() {
		// A new interstitial load is requested, but show uses whatever interstitialAd already
		// holds from an earlier load. If nothing has loaded yet, a short toast appears instead,
		// and finish runs in both cases.
		super.onBackPressed();
		
		// load interstitial ad
		InterstitialAd.load(
					this, 
					"ca-app-pub-0000000000000000/2222222222", 
					new AdRequest.Builder().build(), new AdLoadListener());
		
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
		}
				
		finish();
				
	}
		
	public AdView adView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.p_laut);
		// The volume keys then control the music stream on this screen.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
    
        // Add the AdView to the view hierarchy.
        LinearLayout layout = findViewById(R.id.adsLayout);
        layout.addView(adView);
    
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        
        // Start loading the ad.
        adView.loadAd(adRequest);
		
		// Load the interstitial ad
        
        InterstitialAd.load(
        			this, 
        			"ca-app-pub-0000000000000000/2222222222", 
        			new AdRequest.Builder().build(), 
        			new AdLoadListener());               
        
		// Played before every answer clip as the first half of each question.
		askWhereSound = R.raw.ask_where;
		
		// Thirteen slots so that indexes 1 to 12 match buttonValues and currentAnswer; slot 0
		// holds 0 and is never drawn.
		animalSounds = new int[13];
		
		animalSounds[0] = 0;                // value of 0
		animalSounds[1] = R.raw.anjinglaut;
		animalSounds[2] = R.raw.bintanglaut;
		animalSounds[3] = R.raw.cumicumi;
		animalSounds[4] = R.raw.hiuputih;
		animalSounds[5] = R.raw.ikantuna;
		animalSounds[6] = R.raw.kepiting;
		animalSounds[7] = R.raw.kudalaut;
		animalSounds[8] = R.raw.kurakura;
		animalSounds[9] = R.raw.lumbalumba;
		animalSounds[10] = R.raw.pausorca;
		animalSounds[11] = R.raw.singalaut;
		animalSounds[12] = R.raw.uburubur;
		
		// View ID to answer number for the first eleven buttons. The twelfth, uburubur, goes to
		// ButtonFinder below.
		buttonValues = new HashMap<Integer, Integer>();
		buttonValues.put(R.id.anjinglaut, 1);
		buttonValues.put(R.id.bintanglaut, 2);
		buttonValues.put(R.id.cumicumi, 3);
		buttonValues.put(R.id.hiuputih, 4);
		buttonValues.put(R.id.ikantuna, 5);
		buttonValues.put(R.id.kepiting, 6);
		buttonValues.put(R.id.kudalaut, 7);
		buttonValues.put(R.id.kurakura, 8);
		buttonValues.put(R.id.lumbalumba, 9);
		buttonValues.put(R.id.pausorca, 10);
		buttonValues.put(R.id.singalaut, 11);
		
		// ButtonFinder.find gets 12, the map and uburubur's ID. The returned View posts the first
		// question after 3000 ms, skipped if the activity was destroyed in the meantime.
		ButtonFinder.find(12, buttonValues, R.id.uburubur).postDelayed(new Runnable() {
        	public void run() {
        	
        		// call function to play sound, unless the screen was left by then
        		if (!LautAsk.this.isDestroyed()) {
        			LautAsk.this.pickRandomQuestion();
        		}
        	}

    	}, 3*1000);
		
    }
    
    
    
    //method to check the selected button against the current answer
    public void trigger(View v) {

    	// scale down 
    	ObjectAnimator ax = new ObjectAnimator();
		// Press feedback: both axes shrink to 0.7 together and then return to 1 together. The
		// return starts only after the shrink ends.
		ax = 
        ObjectAnimator.ofFloat(
          v, 
          "scaleX", 
          0.7f
        );
		
		
		ObjectAnimator ay = new ObjectAnimator();
		ay = 
        ObjectAnimator.ofFloat(
          v, 
          "scaleY", 
          0.7f
        );
		
		ObjectAnimator bx = new ObjectAnimator();
		bx = 
        ObjectAnimator.ofFloat(
          v, 
          "scaleX", 
          1f
        );
		
		ObjectAnimator by = new ObjectAnimator();
		by = 
        ObjectAnimator.ofFloat(
          v, 
          "scaleY", 
          1f
        );
		
		
		
		AnimatorSet down = new AnimatorSet();
		AnimatorSet up = new AnimatorSet();
		
		AnimatorSet animatorSet = new AnimatorSet();
		
		down.playTogether(
				ax, 
				ay
		);
		
		up.playTogether(
				bx, 
				by
			);
		
		animatorSet.playSequentially(
				down, 
				up				
			);
		
		animatorSet.start();


    	// match the selected button to it's ID in the button value array
    	int btnValue = ButtonValueLookup.lookup(v, buttonValues);
		// btnValue indexes animalSounds here and must lie within 0 to 12.
		final int soundValue = animalSounds[btnValue];
		
		// does the selected button match position in array
		if (btnValue == currentAnswer) {
			
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			} else if (player != null) {
				player = null;
			} 
				
			// On a match the right clip plays. Its completion listener then asks the next
			// question, so the new question waits for that clip to end.
			player = MediaPlayer.create(this, R.raw.op_id_right);
			player.start();
			player.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					player = null;
					pickRandomQuestion();
				}
			});
			
			// This runs right away, before the clip ends, so the next pickRandomQuestion treats
			// this answer as previous and will not repeat it.
			previousAnswer = currentAnswer;
						
		} else {	
			
			if (player != null && player.isPlaying()) {
				player.stop();
				player.reset();
				player.release();
				player = null;
			} else if (player != null) {
				player = null;
			}
			
			// On a mismatch the wrong clip plays and currentAnswer stays, so the same answer is
			// still expected.
			player = MediaPlayer.create(this, R.raw.op_id_wrong);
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
    
    // helper method to play two sounds sequentially
    public void playSoundSequence(int soundIntro, final int soundValue) {
    	// Plays soundIntro, then soundValue from the intro's completion listener. The second
    	// listener releases its player and clears the field, ending the sequence.
    	if (player != null && player.isPlaying()) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		} else if (player != null) {
			player = null;
		}
				
		player = MediaPlayer.create(this, soundIntro);
		player.start();
		player.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				player = null;
				
				if (player != null) {
					player = null;
				}
				
				// LautAsk.this is used as the context because a plain this here would refer to the
				// listener.
				player = MediaPlayer.create(LautAsk.this, soundValue);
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
    
 	/**
 	 * Only onAdLoaded is overridden, so a failed load leaves interstitialAd unchanged.
 	 */
 	private class AdLoadListener extends InterstitialAdLoadCallback {

		@Override
		public void onAdLoaded(InterstitialAd ad) {
			interstitialAd = ad;
		}
	}
 	
 	@Override
	public void onDestroy() {
 		// Tears down the banner and stops any playing clip so no completion listener starts
 		// another clip or question afterwards.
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
	    // adView is always assigned in onCreate, so it is safe to call here without a null check.
	    adView.pause();
	    super.onPause();
	  }

	  /** Called when returning to the activity */
	  @Override
	  public void onResume() {
	    super.onResume();
	    adView.resume();
	  }

	  @Override
	  public void onStart() {
	    super.onStart();
	  }

}
