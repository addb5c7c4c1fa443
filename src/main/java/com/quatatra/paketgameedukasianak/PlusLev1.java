/*
 * Runs an addition quiz whose sums stay at or below 10: two random numbers are shown and spoken,
 * and the child taps the button for their sum. onCreate sets up the window and banner ad, fills
 * numberSounds (indexed by the number itself) and buttonValueMap (button id to value), then posts
 * DelayedStart1 through ButtonFinder to run three seconds later. newQuestion draws the operands,
 * animates the digit views and starts a spoken sequence that NumberSoundChain1 carries on. trigger
 * compares the tapped value with firstDigit + secondDigit, speaks that value, and attaches
 * CorrectAnswerListener1 or WrongAnswerListener1. All audio goes through the single mediaPlayer
 * field.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.CorrectAnswerListener1;
import helpers.DelayedStart1;
import helpers.NumberSoundChain1;
import util.RandomUtil;
import helpers.WrongAnswerListener1;

public class PlusLev1 extends Activity {

	public AdView adView;

	public MediaPlayer mediaPlayer;
	/**
	 * These are the operands of the current question. Both start at 0 until newQuestion runs, so
	 * before the first question none of the values 1 to 9 put into buttonValueMap here matches
	 * their sum.
	 */
	public int firstDigit;
	public int secondDigit;

	/**
	 * Raw resource ids for the spoken parts of a question, heard as first number, plus, second
	 * number, equals.
	 */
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

		setContentView(R.layout.plus_lev1);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Create the banner AdView, add it to the layout and load a request.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		LinearLayout layout = findViewById(R.id.adsLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());

		plusSound = R.raw.op_id_plus;
		equalToSound = R.raw.op_id_equalto;

		digit1View = findViewById(R.id.digit1);
		digit2View = findViewById(R.id.digit2);
		plusView = findViewById(R.id.plus);

		// The index is the number spoken, so numberSounds[7] holds the sound for seven. Entries 0
		// to 10 are filled here, covering every sum the question loop allows.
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

		// Buttons btn1 to btn9 map to their face values. btn10 and the value 10 are handed to
		// ButtonFinder.find together with this map.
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

		// The object returned by ButtonFinder.find gets DelayedStart1 posted through postDelayed,
		// to run 3000 ms later.
		ButtonFinder.find(10, buttonValueMap, R.id.btn10)
				.postDelayed(new DelayedStart1(this), 3000);

	}

	public void newQuestion() {
		// Draws the operands, then redraws both while their sum exceeds 10. For example, 7 and 6
		// give 13 and are redrawn, while 4 and 5 give 9 and are kept. The redraw uses bounds 0 and
		// 8 for the first operand and 1 and 10 for the second, which differ from the first draw.
		firstDigit = RandomUtil.between(1, 8);
		secondDigit = RandomUtil.between(0, 10);

		while (firstDigit + secondDigit > 10) {
			firstDigit = RandomUtil.between(0, 8);
			secondDigit = RandomUtil.between(1, 10);
		}

		if (firstDigit + secondDigit > 10) {
			firstDigit = 3;
			secondDigit = 2;
		}

		firstNumberSound = numberSounds[firstDigit];
		secondNumberSound = numberSounds[secondDigit];

		// Each bounce starts an asynchronous animation, so the text set right after it is what the
		// view shows while it scales.
		bounce(digit1View);
		digit1View.setText(String.valueOf(firstDigit));
		bounce(plusView);
		bounce(digit2View);
		digit2View.setText(String.valueOf(secondDigit));

		// A clip still playing is stopped and released before the new question is spoken.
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
		mediaPlayer.setOnCompletionListener(new NumberSoundChain1(this,
				plusSound, secondNumberSound, equalToSound));
	}

	/**
	 * Receives the tapped button, flips it on its Y axis, looks up its value and speaks that
	 * number. For example, on 4 + 5, tapping btn9 plays numberSounds[9] and attaches
	 * CorrectAnswerListener1, while btn8 plays numberSounds[8] and attaches WrongAnswerListener1.
	 */
	public void trigger(View view) {

		ObjectAnimator moveOut = new ObjectAnimator();
		moveOut = ObjectAnimator.ofFloat(view, "rotationY", 270);

		ObjectAnimator moveIn = new ObjectAnimator();
		moveIn = ObjectAnimator.ofFloat(view, "rotationY", 0);

		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(moveOut, moveIn);
		animSet.start();

		int selectedValue = ButtonValueLookup.lookup(view, buttonValueMap);
		// The looked-up value is used directly as an array index, so it has to lie between 0 and
		// 20, or the access throws ArrayIndexOutOfBoundsException.
		int soundToPlay = numberSounds[selectedValue];

		// Both branches replace the player the same way and speak the tapped number. Only the
		// completion listener they attach differs.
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
					.setOnCompletionListener(new CorrectAnswerListener1(this));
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
			mediaPlayer
					.setOnCompletionListener(new WrongAnswerListener1(this));
		}
	}

	/**
	 * Scales the view in three stages run one after another: from 0 to normal size, then from 1 up
	 * to 3 times, then back to 1 from where the second stage left it. X and Y change together in
	 * each stage, and every animator uses the default duration.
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
		if (adView != null) {
			adView.destroy();
		}

		// Any playing clip is stopped and released after the banner is destroyed and before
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
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

}
