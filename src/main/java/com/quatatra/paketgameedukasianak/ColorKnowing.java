/*
 * Lets the user tap buttons on the p_color layout and hear each button's clip, with no question or
 * scoring. onCreate fills buttonToSoundId. trigger animates the tapped view, looks up its clip and
 * plays it. ColorKnowingSoundListener receives this activity when playback ends. A tap during
 * playback first stops and releases the current clip, so taps do not stack sounds. A banner ad
 * goes into adsLayout and follows pause, resume and destroy.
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
import k7.ColorKnowingSoundListener;

@SuppressLint("UseSparseArrays")
public class ColorKnowing extends Activity {
	
	public MediaPlayer mediaPlayer;
	/**
	 * Maps each button's view id to a raw sound resource, with one entry for each of the sixteen
	 * buttons put in onCreate.
	 */
	public Map<Integer, Integer> buttonToSoundId;
	public AdView adView;
	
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
		
		AdRequest ad = new AdRequest.Builder().build();
		adView.loadAd(ad);
		
		// Unlike the quiz activities, the values here are raw resource ids that go straight to
		// MediaPlayer.create, not slots into an array.
		buttonToSoundId = new HashMap<Integer, Integer>();
		buttonToSoundId.put(R.id.w_biru, R.raw.biru);		
		buttonToSoundId.put(R.id.w_oranye, R.raw.oranye);
		buttonToSoundId.put(R.id.w_merahmuda, R.raw.merahmuda);
		buttonToSoundId.put(R.id.w_birumuda, R.raw.birumuda);
		buttonToSoundId.put(R.id.w_abuabu, R.raw.abuabu);
		buttonToSoundId.put(R.id.w_hijau, R.raw.hijau);
		buttonToSoundId.put(R.id.w_coklat, R.raw.coklat);
		buttonToSoundId.put(R.id.w_putih, R.raw.putih);
		buttonToSoundId.put(R.id.w_merahjambu, R.raw.merahjambu);
		buttonToSoundId.put(R.id.w_nila, R.raw.nila);
		buttonToSoundId.put(R.id.w_magenta, R.raw.magenta);
		buttonToSoundId.put(R.id.w_birulaut, R.raw.birulaut);
		buttonToSoundId.put(R.id.w_merah, R.raw.merah);
		buttonToSoundId.put(R.id.w_kuning, R.raw.kuning);	
		buttonToSoundId.put(R.id.w_ungu, R.raw.ungu);
		buttonToSoundId.put(R.id.w_hitam, R.raw.hitam);
	}
		
	/**
	 * The tapped view shrinks to 70% on both axes and then grows back to full size, as one
	 * sequential animation.
	 */
	public void trigger(View view) {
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
			
		// Looks up the tapped view against the map built in onCreate. The result is the resource
		// that plays next.
		int soundId = ButtonValueLookup.lookup(view, buttonToSoundId);
		
		// Stops the previous clip so that quick taps each restart playback with the new sound.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
		}
		
		mediaPlayer = MediaPlayer.create(this, soundId);
		mediaPlayer.start();
		
		mediaPlayer.setOnCompletionListener(new ColorKnowingSoundListener(this));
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
	 * background.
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
