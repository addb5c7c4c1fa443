/*
 * Shows full-screen number buttons b0 through b20, and each one speaks its number when tapped.
 * onCreate sets up the window, attaches and loads a banner ad, and fills buttonSoundMap, which
 * maps each button view id to a raw sound resource. A tap through onClick or trigger flips the
 * button around its vertical axis and passes the looked-up resource to playSound. playSound holds
 * the current clip in the single mediaPlayer field. The lifecycle methods forward pause, resume
 * and destroy to the ad view, and onDestroy also stops a clip that is still playing.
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

public class NumberKnowing3 extends Activity implements View.OnClickListener {

	public AdView adView;
	public MediaPlayer mediaPlayer;
	/**
	 * Keys are button view ids and values are raw resource ids, so a button with no entry has no
	 * sound to look up.
	 */
	public Map<Integer, Integer> buttonSoundMap;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, so the title removal and the
		// full-screen flag come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.p_number);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Create the banner AdView, add it to the layout and load a request.
		adView = new AdView(this);
		// Size and ad unit id are set before the view is attached to the adsLayout container and
		// asked to load.
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		LinearLayout layout = findViewById(R.id.adsLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());

		// There are twenty-one entries, b0 to b20, and each is paired with the spoken number of
		// the same value.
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
		buttonSoundMap.put(R.id.b11, R.raw.number_id_eleven);
		buttonSoundMap.put(R.id.b12, R.raw.number_id_twelve);
		buttonSoundMap.put(R.id.b13, R.raw.number_id_thirteen);
		buttonSoundMap.put(R.id.b14, R.raw.number_id_fourteen);
		buttonSoundMap.put(R.id.b15, R.raw.number_id_fifteen);
		buttonSoundMap.put(R.id.b16, R.raw.number_id_sixteen);
		buttonSoundMap.put(R.id.b17, R.raw.number_id_seventeen);
		buttonSoundMap.put(R.id.b18, R.raw.number_id_eighteen);
		buttonSoundMap.put(R.id.b19, R.raw.number_id_nineteen);
		buttonSoundMap.put(R.id.b20, R.raw.number_id_twenty);

	}

	@Override
	public void onClick(View view) {

		// The view turns to 270 degrees on its Y axis and then back to 0. playSequentially starts
		// the second animator only after the first ends. ofFloat with a single value animates from
		// the view's current rotation.
		ObjectAnimator moveOut = new ObjectAnimator();
		moveOut = ObjectAnimator.ofFloat(view, "rotationY", 270);

		ObjectAnimator moveIn = new ObjectAnimator();
		moveIn = ObjectAnimator.ofFloat(view, "rotationY", 0);

		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(moveOut, moveIn);
		animSet.start();

		// Unboxing to int means a null lookup result throws NullPointerException here.
		playSound(ButtonValueLookup.lookup(view, buttonSoundMap));
	}

	/**
	 * Does the same flip and sound lookup as onClick for the view it is given.
	 */
	public void trigger(View view) {

		ObjectAnimator moveOut = new ObjectAnimator();
		moveOut = ObjectAnimator.ofFloat(view, "rotationY", 270);

		ObjectAnimator moveIn = new ObjectAnimator();
		moveIn = ObjectAnimator.ofFloat(view, "rotationY", 0);

		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(moveOut, moveIn);
		animSet.start();

		playSound(ButtonValueLookup.lookup(view, buttonSoundMap));
	}

	/**
	 * Replaces any clip that is still playing with the given raw resource. A playing player is
	 * stopped, reset and released first, so two clips do not sound together. The completion
	 * listener releases the finished player and clears the field, so the next call finds null and
	 * skips the cleanup.
	 */
	public void playSound(int soundId) {

		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
		}

		// soundId must name a playable raw resource, because MediaPlayer.create returns null
		// otherwise and start() then throws NullPointerException.
		mediaPlayer = MediaPlayer.create(this, soundId);
		mediaPlayer.start();

		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						mediaPlayer = null;
					}
				});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onDestroy() {
		// The banner is destroyed and any playing clip is released before super.onDestroy().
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

	@Override
	public void onPause() {
		// adView is assigned in onCreate, and these calls rely on that. The ad pauses before the
		// activity does and resumes only after it.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
}
