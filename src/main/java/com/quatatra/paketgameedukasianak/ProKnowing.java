/*
 * Shows a screen of picture buttons, and each plays a raw sound resource when tapped. onCreate
 * sets up the full-screen window, attaches and loads a banner ad, and maps each of twelve button
 * view ids to its sound in buttonSoundMap. trigger squeezes the tapped view, replaces any playing
 * clip in the single mediaPlayer field with the button's sound, and hands completion to
 * ButtonSoundListener. The lifecycle methods pause, resume and destroy the ad, and onDestroy also
 * releases a clip that is still playing.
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

import helpers.ButtonSoundListener;
import helpers.ButtonValueLookup;

/**
 * Lint's UseSparseArrays check flags a HashMap with Integer keys, and this annotation silences it
 * for buttonSoundMap.
 */
@SuppressLint("UseSparseArrays")
public class ProKnowing extends Activity {

	public AdView adView;
	public MediaPlayer mediaPlayer;
	/**
	 * Each button view id maps to the raw resource played for it. The id and the resource share a
	 * name in every entry.
	 */
	public Map<Integer, Integer> buttonSoundMap;

   	 @Override
  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.p_profession);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The banner is built in code, added to the adsLayout container and then asked to load its
		// first request.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		LinearLayout layout = findViewById(R.id.adsLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());

		buttonSoundMap = new HashMap<Integer, Integer>();
		buttonSoundMap.put(R.id.bolabasket, R.raw.bolabasket);
		buttonSoundMap.put(R.id.bolabowling, R.raw.bolabowling);
		buttonSoundMap.put(R.id.raketbadminton, R.raw.raketbadminton);
		buttonSoundMap.put(R.id.bolafootball, R.raw.bolafootball);
		buttonSoundMap.put(R.id.bolasepak, R.raw.bolasepak);
		buttonSoundMap.put(R.id.bolatenis, R.raw.bolatenis);
		buttonSoundMap.put(R.id.bolavoli, R.raw.bolavoli);
		buttonSoundMap.put(R.id.rakettenislapangan, R.raw.rakettenislapangan);
		buttonSoundMap.put(R.id.gawangsepakbola, R.raw.gawangsepakbola);
		buttonSoundMap.put(R.id.lapangantenismeja, R.raw.lapangantenismeja);
		buttonSoundMap.put(R.id.net, R.raw.net);
		buttonSoundMap.put(R.id.rakettenismeja, R.raw.rakettenismeja);

	}

	/**
	 * Shrinks the view to 70% on both axes and then restores it to full size. Each axis pair runs
	 * together, and the two stages run one after the other with default durations.
	 */
	public void trigger(View view) {
		ObjectAnimator xOut = new ObjectAnimator();
		xOut = ObjectAnimator.ofFloat(view, "scaleX", 0.7f);
		ObjectAnimator yOut = new ObjectAnimator();
		yOut = ObjectAnimator.ofFloat(view, "scaleY", 0.7f);
		ObjectAnimator xIn = new ObjectAnimator();
		xIn = ObjectAnimator.ofFloat(view, "scaleX", 1f);
		ObjectAnimator yIn = new ObjectAnimator();
		yIn = ObjectAnimator.ofFloat(view, "scaleY", 1f);

		AnimatorSet animSet1 = new AnimatorSet();
		AnimatorSet animSet2 = new AnimatorSet();
		AnimatorSet animSet3 = new AnimatorSet();
		animSet1.playTogether(xOut, yOut);
		animSet2.playTogether(xIn, yIn);
		animSet3.playSequentially(animSet1, animSet2);
		animSet3.start();

		// Unboxing to int means a button with no entry in buttonSoundMap throws
		// NullPointerException here.
		int soundId = ButtonValueLookup.lookup(view, buttonSoundMap);

		// A clip still playing is stopped and released first, so only the newest tap is heard.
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

		// The listener is attached after start() and receives this activity for handling the end
		// of the clip.
		mediaPlayer.setOnCompletionListener(new ButtonSoundListener(this));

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
		// adView comes from onCreate, and these calls rely on it. The ad pauses before the
		// activity pauses and resumes after the activity resumes.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

}
