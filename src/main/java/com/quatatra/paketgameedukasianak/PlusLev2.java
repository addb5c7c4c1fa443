/*
 * Runs an addition quiz whose sums stay at or below 20: two random numbers are shown and spoken,
 * and the child taps the button for their sum. onCreate requests an interstitial ad, fills
 * numberSounds for 0 to 20 and buttonValueMap for btn1 to btn19, and posts DelayedStart2 through
 * ButtonFinder to run after three seconds. newQuestion draws the operands and starts the spoken
 * sequence continued by NumberSoundChain2. trigger speaks the tapped value and attaches
 * CorrectAnswerListener2 or WrongAnswerListener2 after comparing it with the sum. onBackPressed
 * tries to show an interstitial and leaves only on a second press, which is counted in the static
 * backPressed.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.CorrectAnswerListener2;
import helpers.DelayedStart2;
import helpers.InterstitialLoadListener;
import util.RandomUtil;
import helpers.NumberSoundChain2;
import helpers.WrongAnswerListener2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class PlusLev2 extends Activity {
	/**
	 * At 0 the next back press only sets this to 1, and at 1 the next press leaves the activity.
	 * Because the field is static, all instances share it and it keeps its value in the process
	 * after an instance is gone. So a 1 left by an earlier instance makes the first press in a new
	 * one leave at once.
	 */
	public static int backPressed = 0;
	/**
	 * Read on back press and shown when non-null. This class never assigns it.
	 */
	public InterstitialAd interstitialAd;

	public MediaPlayer mediaPlayer;
	public int firstDigit;
	public int secondDigit;

	public int firstNumberSound;
	public int secondNumberSound;
	public int plusSound;
	public int equalToSound;

	public int[] numberSounds;
	public Map<Integer, Integer> buttonValueMap;
	public TextView digit1View, digit2View, plusView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.plus_lev2);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Request an interstitial ad
		AdRequest adRequest = new AdRequest.Builder().build();
		// The load runs asynchronously and reports to InterstitialLoadListener, which receives
		// this activity.
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
				adRequest, new InterstitialLoadListener(this));

		plusSound = R.raw.op_id_plus;
		equalToSound = R.raw.op_id_equalto;

		digit1View = findViewById(R.id.digit1);
		digit2View = findViewById(R.id.digit2);
		plusView = findViewById(R.id.plus);

		// The index is the number spoken, from 0 to 20, so every possible sum and operand has a
		// filled entry.
		numberSounds = new int[21];

		numberSounds[0] = R.raw.number_id_zero;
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
		numberSounds[11] = R.raw.number_id_eleven;
		numberSounds[12] = R.raw.number_id_twelve;
		numberSounds[13] = R.raw.number_id_thirteen;
		numberSounds[14] = R.raw.number_id_fourteen;
		numberSounds[15] = R.raw.number_id_fifteen;
		numberSounds[16] = R.raw.number_id_sixteen;
		numberSounds[17] = R.raw.number_id_seventeen;
		numberSounds[18] = R.raw.number_id_eighteen;
		numberSounds[19] = R.raw.number_id_nineteen;
		numberSounds[20] = R.raw.number_id_twenty;

		// btn1 to btn19 map to their face values. btn20 and the value 20 are handed to
		// ButtonFinder.find with this map.
		buttonValueMap = new HashMap<Integer, Integer>();
		buttonValueMap.put(R.id.btn1, 1);
		buttonValueMap.put(R.id.btn2, 2);
		buttonValueMap.put(R.id.btn3, 3);
		buttonValueMap.put(R.id.btn4, 4);
		buttonValueMap.put(R.id.btn5, 5);
		buttonValueMap.put(R.id.btn6, 6);
		buttonValueMap.put(R.id.btn7, 7);
		buttonValueMap.put(R.id.btn8, 8);
		buttonValueMap.put(R.id.btn9, 9);
		buttonValueMap.put(R.id.btn10, 10);
		buttonValueMap.put(R.id.btn11, 11);
		buttonValueMap.put(R.id.btn12, 12);
		buttonValueMap.put(R.id.btn13, 13);
		buttonValueMap.put(R.id.btn14, 14);
		buttonValueMap.put(R.id.btn15, 15);
		buttonValueMap.put(R.id.btn16, 16);
		buttonValueMap.put(R.id.btn17, 17);
		buttonValueMap.put(R.id.btn18, 18);
		buttonValueMap.put(R.id.btn19, 19);

		ButtonFinder.find(20, buttonValueMap, R.id.btn20)
				.postDelayed(new DelayedStart2(this), 3000);
	}

	public void newQuestion() {
		// Redraws both operands until their sum is 20 or less. For example, 15 and 8 make 23 and
		// are redrawn, while 12 and 5 make 17 and are kept. The redraw uses bounds 9 and 18 for
		// the first operand and 1 and 20 for the second, so a kept pair may come from either draw.
		firstDigit = RandomUtil.between(1, 18);
		secondDigit = RandomUtil.between(0, 10);

		while (firstDigit + secondDigit > 20) {
			firstDigit = RandomUtil.between(9, 18);
			secondDigit = RandomUtil.between(1, 20);
		}
		firstNumberSound = numberSounds[firstDigit];
		secondNumberSound = numberSounds[secondDigit];

		// Each bounce runs asynchronously, so the texts set here are already in place while the
		// views scale.
		bounce(digit1View);
		digit1View.setText(String.valueOf(firstDigit));
		bounce(plusView);
		bounce(digit2View);
		digit2View.setText(String.valueOf(secondDigit));

		// A clip still playing is stopped and released before the first number of the new question
		// is spoken.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
			mediaPlayer = null;
		}

		// The listener goes on with the plus, second number and equals sounds.
		mediaPlayer = MediaPlayer.create(this, firstNumberSound);
		mediaPlayer.start();
		mediaPlayer.setOnCompletionListener(new NumberSoundChain2(this,
				plusSound, secondNumberSound, equalToSound));
	}

	/**
	 * Flips the tapped button and speaks its value. For example, on 12 + 5, btn17 plays
	 * numberSounds[17] with CorrectAnswerListener2, and btn16 plays numberSounds[16] with
	 * WrongAnswerListener2.
	 */
	public void trigger(View view) {

		ObjectAnimator moveOut = new ObjectAnimator();
		moveOut = ObjectAnimator.ofFloat(view, "rotationY", 270);

		ObjectAnimator moveIn = new ObjectAnimator();
		moveIn = ObjectAnimator.ofFloat(view, "rotationY", 0);

		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(moveOut, moveIn);
		animSet.start();

		// selectedValue must be a numberSounds index from 0 to 20. Unboxing throws
		// NullPointerException if the lookup returns null.
		int selectedValue = ButtonValueLookup.lookup(view, buttonValueMap);
		int soundToPlay = numberSounds[selectedValue];

		// Both branches stop a playing clip and speak the tapped number. Only the completion
		// listener differs.
		if (selectedValue == firstDigit + secondDigit) {

			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else if (mediaPlayer != null) {
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(this, soundToPlay);
			mediaPlayer.start();
			mediaPlayer
					.setOnCompletionListener(new CorrectAnswerListener2(this));
		} else {

			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else if (mediaPlayer != null) {
				mediaPlayer = null;
			}

			mediaPlayer = MediaPlayer.create(this, soundToPlay);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new WrongAnswerListener2(this));
		}
	}

	/**
	 * Runs three scale stages in sequence, with X and Y moving together in each: 0 to 1, then 1 to
	 * 3, then back to 1 from the current size, so the view pops in, swells and settles.
	 */
	public final void bounce(View view) {

		ObjectAnimator poot1 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
		ObjectAnimator poot2 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
		ObjectAnimator poot3 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f);
		ObjectAnimator poot4 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f);
		ObjectAnimator poot5 = ObjectAnimator.ofFloat(view, "scaleX", 1f);
		ObjectAnimator poot6 = ObjectAnimator.ofFloat(view, "scaleY", 1f);

		AnimatorSet animSet1 = new AnimatorSet();
		AnimatorSet animSet2 = new AnimatorSet();
		AnimatorSet animSet3 = new AnimatorSet();
		AnimatorSet animSet4 = new AnimatorSet();
		animSet1.playTogether(poot1, poot2);
		animSet2.playTogether(poot3, poot4);
		animSet3.playTogether(poot5, poot6);
		animSet4.playSequentially(animSet1, animSet2, animSet3);

		animSet4.start();

	}

	/**
	 * Every press requests a fresh interstitial, then shows the stored one if it is set, or
	 * otherwise a short toast. The first press only sets backPressed to 1. The next press calls
	 * super.onBackPressed(), which finishes the activity, and resets the counter to 0.
	 */
	@Override
	public void onBackPressed() {
		// Request an interstitial ad
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
				adRequest, new InterstitialLoadListener(this));

		// The load requested just above completes asynchronously, so this check sees only an ad
		// that was stored before the press.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
		}

		if (backPressed > 0) {
			super.onBackPressed();
			backPressed = 0;
		} else {
			backPressed = 1;
		}
	}

	@Override
	public void onDestroy() {
		// There is no banner in this activity, so only the player needs releasing before
		// super.onDestroy().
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
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
