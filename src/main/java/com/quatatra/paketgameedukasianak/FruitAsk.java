/*
 * Runs a listening quiz on the fruit_knowing layout. askQuestion picks a slot from 1 to 15 that
 * differs from the last solved one, then plays the question clip followed by that slot's answer
 * clip. trigger compares the tapped button's slot with it. FruitAskStartTask asks the first
 * question 3000 ms after onCreate. FruitRightSoundListener or FruitWrongSoundListener receives
 * this activity when the feedback clip ends. All clips share one MediaPlayer field. Besides the
 * banner, an interstitial is requested in onCreate and again on back press, and the back press
 * shows it if one has been set.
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

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import k7.FruitAskStartTask;
import k7.FruitRightSoundListener;
import k7.FruitWrongSoundListener;
import k7.FruitAdLoadListener;

import util.RandomUtil;

@SuppressLint("UseSparseArrays")
public class FruitAsk extends Activity {
		
	public MediaPlayer mediaPlayer;
	public AdView adView;
	/**
	 * Read only in onBackPressed; this class never assigns it.
	 */
	public InterstitialAd interstitialAd;
	
	/**
	 * Static, so the solved slot carries over into later FruitAsk instances in the same process.
	 * Starting at 1 keeps slot 1 out of the first question.
	 */
	public static int previousIndex = 1;
	/**
	 * Slot of the answer now asked for. A wrong tap leaves it unchanged.
	 */
	public static int currentIndex = 1;
	public static int questionSoundId;
	public static int currentSoundId;

	public Map<Integer, Integer> buttonToIndex;
	public int[] soundIds;
		
	/**
	 * Example: with previousIndex 3, a draw of 3 is rejected and drawn again. A draw of 12 sets
	 * currentIndex to 12 and currentSoundId to R.raw.fruit_id_chery, and the question clip then
	 * plays followed by that clip.
	 */
	public void askQuestion() {
		Random random = new Random();
		int index;
			
		// pick a new index that differs from the previous answer
		while (true) {
			index = RandomUtil.between(1, 15, random);
			if (index != previousIndex) {
				break;
			}
			random = new Random();
		}
			
		currentIndex = index;
		currentSoundId = soundIds[currentIndex];
					
		// kita panggil playSound dulu 
		playSound(questionSoundId, currentSoundId);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.fruit_knowing);
				
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		
		LinearLayout linearLayout =  findViewById(R.id.adsLayout);
		linearLayout.addView(adView);
		
		AdRequest ad = new AdRequest.Builder().build();
		adView.loadAd(ad);
		
		// Requests an interstitial with a FruitAdLoadListener holding this activity. The load
		// finishes later through that callback, so onBackPressed checks interstitialAd for null.
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new FruitAdLoadListener(this));
				
		// sound question
		questionSoundId = R.raw.ask_where_fruit;
			
		// initialize answer sound per index
		soundIds = new int[16];
		// The array has sixteen entries, so each slot from 1 to 15 that askQuestion can pick has
		// an answer clip.
		soundIds[0] = 0; // index 0 is unused
		soundIds[1] = R.raw.fruit_id_apple;
		soundIds[2] = R.raw.fruit_id_grape;
		soundIds[3] = R.raw.fruit_id_strawberry;
		soundIds[4] = R.raw.fruit_id_watermelon;
		soundIds[5] = R.raw.fruit_id_banana;
		soundIds[6] = R.raw.fruit_id_melon;
		soundIds[7] = R.raw.fruit_id_orange;
		soundIds[8] = R.raw.fruit_id_avocado;
		soundIds[9] = R.raw.fruit_id_jambu;
		soundIds[10] = R.raw.fruit_id_durian;
		soundIds[11] = R.raw.fruit_id_pineaple;
		soundIds[12] = R.raw.fruit_id_chery;
		soundIds[13] = R.raw.fruit_id_kiwi;
		soundIds[14] = R.raw.fruit_id_mangga;
		soundIds[15] = R.raw.fruit_id_pear;
		
		// map button id to index
		buttonToIndex 					= new HashMap<Integer, Integer>();
		// Fourteen buttons get their slot here. R.id.btnPear and slot 15 go to ButtonFinder.find,
		// and FruitAskStartTask is posted on its result.
		buttonToIndex.put(R.id.btnApple, 1);		
		buttonToIndex.put(R.id.btnGrape, 2);
		buttonToIndex.put(R.id.btnStraw, 3);
		buttonToIndex.put(R.id.btnWater, 4);
		buttonToIndex.put(R.id.btnBanana, 5);
		buttonToIndex.put(R.id.btnMelon, 6);
		buttonToIndex.put(R.id.btnOrang, 7);
		buttonToIndex.put(R.id.btnAvocad, 8);
		buttonToIndex.put(R.id.btnGuava, 9);
		buttonToIndex.put(R.id.btnDurian, 10);
		buttonToIndex.put(R.id.btnPine, 11);
		buttonToIndex.put(R.id.btnChery, 12);
		buttonToIndex.put(R.id.btnKiwi, 13);
		buttonToIndex.put(R.id.btnMango, 14);
		
		// start after a delay
		ButtonFinder.find(15, buttonToIndex, R.id.btnPear).postDelayed(new FruitAskStartTask(this), 3000);
	}
		
	public void trigger(View view) {
		// The tapped view shrinks to 70% on both axes, then grows back to full size, in sequence.
		ObjectAnimator scaleDownX = new ObjectAnimator();
		scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.7f);
		ObjectAnimator scaleDownY = new ObjectAnimator();
		scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f);
		ObjectAnimator scaleUpX = new ObjectAnimator();
		scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f);	
		ObjectAnimator scaleUpY = new ObjectAnimator();
		scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f);
		AnimatorSet scaleDown = new AnimatorSet();
		AnimatorSet scaleUp = new AnimatorSet();
		AnimatorSet animation = new AnimatorSet();
		scaleDown.playTogether(scaleDownX, scaleDownY);
		scaleUp.playTogether(scaleUpX, scaleUpY);
		animation.playSequentially(scaleDown, scaleUp);
		animation.start();
		
		// Turns the tapped view into a slot via the map built in onCreate.
		int index = ButtonValueLookup.lookup(view, buttonToIndex);
		int soundId = soundIds[index];
			
		// A match plays the right clip and records the slot. A miss plays the wrong clip and keeps
		// the same question.
		if (index == currentIndex) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else if (mediaPlayer != null) {
				mediaPlayer = null;
			}		
				
			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new FruitRightSoundListener(this));
			
			// Saved so that the next askQuestion call skips this slot.
			previousIndex = currentIndex;
		}
		else {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else if (mediaPlayer != null) {
				mediaPlayer = null;
			}		
				
			mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new FruitWrongSoundListener(this));
		}
	}
		
	/**
	 * Plays soundId1, then plays soundId2 from its completion callback, so the question and answer
	 * play in sequence. Each callback releases its own player and clears the field.
	 */
	public void playSound(int soundId1, int soundId2) {
			
		// Stops any clip still playing before the question starts.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
		}
			
		mediaPlayer = MediaPlayer.create(this, soundId1);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				
			@Override
			public void onCompletion(MediaPlayer mp1) {
				// Releases the finished question player before the answer player takes the field.
				mp1.release();
				mediaPlayer = null;
					
				// startSound for FruitAnswer
				
				if (mediaPlayer != null) {
					mediaPlayer = null;
				}
					
				mediaPlayer = MediaPlayer.create(FruitAsk.this, soundId2);
				mediaPlayer.start();
				// set listener again
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						
					@Override
					public void onCompletion(MediaPlayer mp2) {
						// After the answer clip, nothing plays until a tap or the next question.
						mp2.release();
						mediaPlayer = null;
					}
				});
			}
		});
	}
	
	/**
	 * The show call uses whatever interstitialAd is already set, since the load started here
	 * reports back later. Without a set ad, a short toast appears instead. The activity finishes
	 * in either case.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new FruitAdLoadListener(this));
		
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
		}
		
		finish();
	}
		
	/**
	 * Destroys the banner and stops and releases any playing clip before teardown.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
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
	
	/**
	 * Relies on onCreate having set adView. The banner pauses while the activity is in the
	 * background and resumes when it returns.
	 */
	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}
	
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
