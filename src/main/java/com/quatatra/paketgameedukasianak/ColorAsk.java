/*
 * Runs a listening quiz on the p_color layout. askQuestion picks a random slot from 1 to 16 that
 * differs from the last solved one, then plays the question clip followed by that slot's answer
 * clip. trigger checks the tapped button's slot against it. The first question comes from
 * ColorAskStartTask, posted 3000 ms after onCreate. After each tap, ColorRightSoundListener or
 * ColorWrongSoundListener receives this activity when the feedback clip ends. Every clip shares
 * one MediaPlayer field, so each method stops and releases a playing clip before it creates the
 * next. A banner ad sits in adsLayout and follows the activity's pause, resume and destroy.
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

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import k7.ColorAskStartTask;
import k7.ColorRightSoundListener;
import k7.ColorWrongSoundListener;

import util.RandomUtil;

@SuppressLint("UseSparseArrays")
public class ColorAsk extends Activity {

	public MediaPlayer mediaPlayer;
	public AdView adView;
	
	/**
	 * Static, so the last solved slot carries over into later ColorAsk instances in the same
	 * process. Because it starts at 1, the selection loop rejects slot 1 for the first question.
	 */
	public static int previousIndex = 1;
	/**
	 * Slot of the answer now asked for. trigger compares each tapped button's slot with it, and a
	 * wrong tap leaves it unchanged.
	 */
	public static int currentIndex = 1;
	public static int questionSoundId;
	public static int currentSoundId;
	/**
	 * Filled in onCreate. ButtonValueLookup reads it in trigger to turn the tapped view into a
	 * slot.
	 */
	public Map<Integer, Integer> buttonToIndex;
	public int[] soundIds;
		
		
	/**
	 * Example: with previousIndex 5, a draw of 5 is rejected and drawn again with a fresh Random.
	 * A draw of 9 sets currentIndex to 9 and currentSoundId to R.raw.merahjambu, and the question
	 * clip then plays followed by that clip.
	 */
	public void askQuestion() {
		Random random = new Random();
		int index;
			
		// pick a new index that differs from the previous answer
		while (true) {
			index = RandomUtil.between(1, 16, random);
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
		
		setContentView(R.layout.p_color);
			
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		
		LinearLayout linearLayout =  findViewById(R.id.adsLayout);
		linearLayout.addView(adView);
		// banner
		AdRequest ad = new AdRequest.Builder().build();
		adView.loadAd(ad);
		
		// sound question
		questionSoundId = R.raw.ask_where_color;
			
		// initialize answer sound per index
		soundIds = new int[17];
		// The array has seventeen entries, so every slot from 1 to 16 that askQuestion can pick
		// has an answer clip.
		soundIds[0] = 0; // index 0 is unused
		soundIds[1] = R.raw.biru;
		soundIds[2] = R.raw.oranye;
		soundIds[3] = R.raw.merahmuda;
		soundIds[4] = R.raw.birumuda;
		soundIds[5] = R.raw.abuabu;
		soundIds[6] = R.raw.hijau;
		soundIds[7] = R.raw.coklat;
		soundIds[8] = R.raw.putih;
		soundIds[9] = R.raw.merahjambu;
		soundIds[10] = R.raw.nila;
		soundIds[11] = R.raw.magenta;
		soundIds[12] = R.raw.birulaut;
		soundIds[13] = R.raw.merah;
		soundIds[14] = R.raw.kuning;
		soundIds[15] = R.raw.ungu;
		soundIds[16] = R.raw.hitam;
		
		// berhubungan dengan method trigger dibawah ini na
		buttonToIndex 					= new HashMap<Integer, Integer>();
		// Fifteen buttons get their slot here. R.id.w_hitam and slot 16 go to ButtonFinder.find,
		// and ColorAskStartTask is posted on its result.
		buttonToIndex.put(R.id.w_biru, 1);		
		buttonToIndex.put(R.id.w_oranye, 2);
		buttonToIndex.put(R.id.w_merahmuda, 3);
		buttonToIndex.put(R.id.w_birumuda, 4);
		buttonToIndex.put(R.id.w_abuabu, 5);
		buttonToIndex.put(R.id.w_hijau, 6);
		buttonToIndex.put(R.id.w_coklat, 7);
		buttonToIndex.put(R.id.w_putih, 8);
		buttonToIndex.put(R.id.w_merahjambu, 9);
		buttonToIndex.put(R.id.w_nila, 10);
		buttonToIndex.put(R.id.w_magenta, 11);
		buttonToIndex.put(R.id.w_birulaut, 12);
		buttonToIndex.put(R.id.w_merah, 13);
		buttonToIndex.put(R.id.w_kuning, 14);	
		buttonToIndex.put(R.id.w_ungu, 15);
		
		// start after a delay
		ButtonFinder.find(16, buttonToIndex, R.id.w_hitam).postDelayed(new ColorAskStartTask(this), 3000);
		
	}
		
	public void trigger(View view) {
		// The tapped view shrinks to 70% on both axes, then returns to full size. The two halves
		// run one after the other while the sound logic below proceeds.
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
			
		int index = ButtonValueLookup.lookup(view, buttonToIndex);
		int soundId = soundIds[index];
			
		// A match plays the right clip and records the slot as solved. A miss plays the wrong clip
		// and keeps currentIndex, so the same question still stands.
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
			mediaPlayer.setOnCompletionListener(new ColorRightSoundListener(this));
			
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
			mediaPlayer.setOnCompletionListener(new ColorWrongSoundListener(this));
		}
	}
		
	/**
	 * Plays soundId1, then plays soundId2 from soundId1's completion callback, so the question and
	 * answer clips run in sequence. Each player is released in its own completion callback, which
	 * also clears the field.
	 */
	public void playSound(int soundId1, int soundId2) {
			
		// Cuts off any clip still playing, such as feedback or an earlier question, before the new
		// question starts.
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
				// mp1 is the finished question player. It is released before the answer player is
				// created in the same field.
				mp1.release();
				mediaPlayer = null;
					
				// startSound for ColorAnswer
				
				if (mediaPlayer != null) {
					mediaPlayer = null;
				}
					
				mediaPlayer = MediaPlayer.create(ColorAsk.this, soundId2);
				mediaPlayer.start();
				// set listener again
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						
					@Override
					public void onCompletion(MediaPlayer mp2) {
						// After the answer clip ends, nothing plays until the next tap or
						// askQuestion call.
						mp2.release();
						mediaPlayer = null;
					}
				});
			}
		});
	}
		
	/**
	 * finish after super closes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		super.finish();
	}
		
	/**
	 * Destroys the banner and stops and releases any playing clip before the activity is torn
	 * down.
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
