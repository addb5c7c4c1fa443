/*
 * Runs a listen-and-tap alphabet quiz: a spoken prompt and a letter sound play, and the child taps
 * the matching one of 26 letter buttons. pickNewTarget draws a letter index from 1 to 26 that
 * differs from the last correctly answered one, then hands the prompt and letter sounds to
 * playSequence. trigger maps the tapped button to its index through buttonIndexMap, compares it
 * with targetIndex and plays a right or wrong cue through the shared mediaPlayer field. changetype
 * flips every button label between upper and lower case, while onCreate and onBackPressed set up
 * banner and interstitial ads.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.AdLoadListener;
import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import helpers.DelayedStartTask;
import helpers.RightAnswerCompletionListener;
import helpers.WrongAnswerCompletionListener;

import util.RandomUtil;

/**
 * Lint suggests SparseArray for maps with int keys; the warning is silenced because buttonIndexMap
 * is a HashMap keyed by view ids.
 */
@SuppressLint("UseSparseArrays")
public class AlphaAsk extends Activity {

	/**
	 * Static, so it outlives a single activity instance within the process; it starts at 1, so the
	 * first pick can never be index 1, and afterwards it holds the last correctly answered index.
	 */
	public static int previousIndex = 1;
	/**
	 * Index of the letter being asked; it selects the sound in letterSounds and is what trigger
	 * compares the tapped button's index against.
	 */
	public static int targetIndex = 1;
	public static int targetSound;
	public static int questionSound;

	public AdView adView;
	public InterstitialAd interstitialAd;
	public MediaPlayer mediaPlayer;
	/**
	 * Case applied on the next changetype call: 1 writes upper-case labels and switches to 2, and
	 * 2 writes lower-case labels and switches to 1, so the first tap from the initial 2 gives a to
	 * z.
	 */
	public int letterCase = 2;
	/**
	 * Raw sound ids indexed by letter position, 1 for A through 26 for Z; slot 0 holds 0 and
	 * matches no letter.
	 */
	public int[] letterSounds;
	/**
	 * Maps each letter button's view id to its letter position, the same numbering letterSounds
	 * and targetIndex use.
	 */
	public Map<Integer, Integer>buttonIndexMap;
	
	/**
	 * Chooses the next letter to ask and plays the prompt followed by that letter's sound at once;
	 * the chosen index stays in targetIndex until the next call.
	 */
	public void pickNewTarget(){
		Random rand = new Random();

		// Loops until between yields a value other than previousIndex.
		do {
			targetIndex = RandomUtil.between(1, 26, rand);
			rand = new Random();
		} while (targetIndex == previousIndex);

        // targetIndex must land in 1..26 here: 0 would pick the placeholder entry, and anything
        // outside 0..26 would throw ArrayIndexOutOfBoundsException. For targetIndex 3 this plays
        // ask_where and then al_c.
        targetSound = letterSounds[targetIndex];
        playSequence(questionSound, targetSound);
	}
	
	/**
	 * Tap handler for the case-switch view: pulses the tapped view and rewrites the text of all 26
	 * letter buttons, flipping letterCase so the next tap does the opposite.
	 */
	public void changetype(View v) {
		ObjectAnimator objectAnimator = new ObjectAnimator();
		objectAnimator = ObjectAnimator.ofFloat(v, "scaleX", 0.7f);
		ObjectAnimator objectAnimator2 = new ObjectAnimator();
		objectAnimator2 = ObjectAnimator.ofFloat(v, "scaleY", 0.7f);
		ObjectAnimator objectAnimator3 = new ObjectAnimator();
		objectAnimator3 = ObjectAnimator.ofFloat(v, "scaleX", 1.0f);
		ObjectAnimator objectAnimator4 = new ObjectAnimator();
		objectAnimator4 = ObjectAnimator.ofFloat(v, "scaleY", 1.0f);
		AnimatorSet animator1 = new AnimatorSet();
		AnimatorSet animator2 = new AnimatorSet();
		AnimatorSet animator = new AnimatorSet();
		// Both axes shrink together to 70%, then both grow back to full size; the outer set runs
		// the two stages one after the other at the default animator duration.
		animator1.playTogether(objectAnimator, objectAnimator2);
		animator2.playTogether(objectAnimator3, objectAnimator4);
		animator.playSequentially(animator1, animator2);
		animator.start();

		if (letterCase == 1) {
			((Button) findViewById(R.id.btnA)).setText("A");
			((Button) findViewById(R.id.btnB)).setText("B");
			((Button) findViewById(R.id.btnC)).setText("C");
			((Button) findViewById(R.id.btnD)).setText("D");
			((Button) findViewById(R.id.btnE)).setText("E");
			((Button) findViewById(R.id.btnF)).setText("F");
			((Button) findViewById(R.id.btnG)).setText("G");
			((Button) findViewById(R.id.btnH)).setText("H");
			((Button) findViewById(R.id.btnI)).setText("I");
			((Button) findViewById(R.id.btnJ)).setText("J");
			((Button) findViewById(R.id.btnK)).setText("K");
			((Button) findViewById(R.id.btnL)).setText("L");
			((Button) findViewById(R.id.btnM)).setText("M");
			((Button) findViewById(R.id.btnN)).setText("N");
			((Button) findViewById(R.id.btnO)).setText("O");
			((Button) findViewById(R.id.btnP)).setText("P");
			((Button) findViewById(R.id.btnQ)).setText("Q");
			((Button) findViewById(R.id.btnR)).setText("R");
			((Button) findViewById(R.id.btnS)).setText("S");
			((Button) findViewById(R.id.btnT)).setText("T");
			((Button) findViewById(R.id.btnU)).setText("U");
			((Button) findViewById(R.id.btnV)).setText("V");
			((Button) findViewById(R.id.btnW)).setText("W");
			((Button) findViewById(R.id.btnX)).setText("X");
			((Button) findViewById(R.id.btnY)).setText("Y");
			((Button) findViewById(R.id.btnZ)).setText("Z");

			letterCase = 2;
		} else {
			((Button) findViewById(R.id.btnA)).setText("a");
			((Button) findViewById(R.id.btnB)).setText("b");
			((Button) findViewById(R.id.btnC)).setText("c");
			((Button) findViewById(R.id.btnD)).setText("d");
			((Button) findViewById(R.id.btnE)).setText("e");
			((Button) findViewById(R.id.btnF)).setText("f");
			((Button) findViewById(R.id.btnG)).setText("g");
			((Button) findViewById(R.id.btnH)).setText("h");
			((Button) findViewById(R.id.btnI)).setText("i");
			((Button) findViewById(R.id.btnJ)).setText("j");
			((Button) findViewById(R.id.btnK)).setText("k");
			((Button) findViewById(R.id.btnL)).setText("l");
			((Button) findViewById(R.id.btnM)).setText("m");
			((Button) findViewById(R.id.btnN)).setText("n");
			((Button) findViewById(R.id.btnO)).setText("o");
			((Button) findViewById(R.id.btnP)).setText("p");
			((Button) findViewById(R.id.btnQ)).setText("q");
			((Button) findViewById(R.id.btnR)).setText("r");
			((Button) findViewById(R.id.btnS)).setText("s");
			((Button) findViewById(R.id.btnT)).setText("t");
			((Button) findViewById(R.id.btnU)).setText("u");
			((Button) findViewById(R.id.btnV)).setText("v");
			((Button) findViewById(R.id.btnW)).setText("w");
			((Button) findViewById(R.id.btnX)).setText("x");
			((Button) findViewById(R.id.btnY)).setText("y");
			((Button) findViewById(R.id.btnZ)).setText("z");

			letterCase = 1;
		}
	}
	
	/**
	 * super.onBackPressed and finish both close the activity; in between, a new interstitial load
	 * is requested and any ad already held in interstitialAd is shown.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
				interstitialAdRequest, new AdLoadListener(this));

        // InterstitialAd.load reports back asynchronously through AdLoadListener, so this check
        // sees interstitialAd as it stood before the load just requested; when it is null, only a
        // short toast appears.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
		finish();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This will display the screen in FullScreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// This will set the layout to xml file
		setContentView(R.layout.p_alpha);
		// Lets the hardware volume keys adjust the media volume while this screen is in front, so
		// the letter sounds follow them.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// ad mob
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// The banner is built in code and appended to the adsLayout container from p_alpha, so
		// that layout must hold a LinearLayout with this id or the next line throws
		// NullPointerException.
		LinearLayout layout = findViewById(R.id.adsLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Requests an interstitial early so one may be ready when back is pressed; the result is
		// delivered to AdLoadListener.
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
				interstitialAdRequest, new AdLoadListener(this));
		
		// Prompt played before every letter sound; pickNewTarget passes it to playSequence as the
		// first sound.
		questionSound = R.raw.ask_where;
		letterSounds = new int[27];
        // Slot 0 is filled so that indexes 1 to 26 line up with letter positions.
        letterSounds[0] = 0;
		letterSounds[1] = R.raw.al_a;
		letterSounds[2] = R.raw.al_b;
		letterSounds[3] = R.raw.al_c;
		letterSounds[4] = R.raw.al_d;
		letterSounds[5] = R.raw.al_e;
		letterSounds[6] = R.raw.al_f;
		letterSounds[7] = R.raw.al_g;
		letterSounds[8] = R.raw.al_h;
		letterSounds[9] = R.raw.al_i;
		letterSounds[10] = R.raw.al_j;
		letterSounds[11] = R.raw.al_k;
		letterSounds[12] = R.raw.al_l;
		letterSounds[13] = R.raw.al_m;
		letterSounds[14] = R.raw.al_n;
		letterSounds[15] = R.raw.al_o;
		letterSounds[16] = R.raw.al_p;
		letterSounds[17] = R.raw.al_q;
		letterSounds[18] = R.raw.al_r;
		letterSounds[19] = R.raw.al_s;
		letterSounds[20] = R.raw.al_t;
		letterSounds[21] = R.raw.al_u;
		letterSounds[22] = R.raw.al_v;
		letterSounds[23] = R.raw.al_w;
		letterSounds[24] = R.raw.al_x;
		letterSounds[25] = R.raw.al_y;
		letterSounds[26] = R.raw.al_z;
		
        // Keys are view ids and values are letter positions; btnA to btnY get 1 to 25 here.
        buttonIndexMap = new HashMap<Integer, Integer>();
        buttonIndexMap.put(R.id.btnA, 1);
        buttonIndexMap.put(R.id.btnB, 2);
        buttonIndexMap.put(R.id.btnC, 3);
        buttonIndexMap.put(R.id.btnD, 4);
        buttonIndexMap.put(R.id.btnE, 5);
        buttonIndexMap.put(R.id.btnF, 6);
        buttonIndexMap.put(R.id.btnG, 7);
        buttonIndexMap.put(R.id.btnH, 8);
        buttonIndexMap.put(R.id.btnI, 9);
        buttonIndexMap.put(R.id.btnJ, 10);
        buttonIndexMap.put(R.id.btnK, 11);
        buttonIndexMap.put(R.id.btnL, 12);
        buttonIndexMap.put(R.id.btnM, 13);
        buttonIndexMap.put(R.id.btnN, 14);
        buttonIndexMap.put(R.id.btnO, 15);
        buttonIndexMap.put(R.id.btnP, 16);
        buttonIndexMap.put(R.id.btnQ, 17);
        buttonIndexMap.put(R.id.btnR, 18);
        buttonIndexMap.put(R.id.btnS, 19);
        buttonIndexMap.put(R.id.btnT, 20);
        buttonIndexMap.put(R.id.btnU, 21);
        buttonIndexMap.put(R.id.btnV, 22);
        buttonIndexMap.put(R.id.btnW, 23);
        buttonIndexMap.put(R.id.btnX, 24);
        buttonIndexMap.put(R.id.btnY, 25);
        // The Z entry goes through ButtonFinder.find, and DelayedStartTask is posted on its
        // result to run 3000 ms later.
        ButtonFinder.find(26, buttonIndexMap, R.id.btnZ).postDelayed(
				new DelayedStartTask(this), 3000);
	}

	/**
	 * Releases the banner and the current player before the activity goes away.
	 */
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		// A playing player is stopped, reset and released; an idle one only has its reference
		// dropped, because players started by playSequence already release themselves when they
		// finish.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else {
			if (mediaPlayer != null) {
				mediaPlayer = null;
			}
		}
		super.onDestroy();
	}

	/**
	 * adView is assigned in onCreate, which runs first, so it is set here; the banner pauses
	 * before the activity does and resumes after it.
	 */
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	public void onResume() {
		super.onResume();
		adView.resume();
	}

	public void onStart() {
		super.onStart();
	}

	/**
	 * Click handler for every letter button: pulses the button as changetype does, then judges the
	 * answer by comparing the button's letter position with targetIndex.
	 */
	public void trigger(View v) {
		ObjectAnimator objectAnimator = new ObjectAnimator();
		objectAnimator = ObjectAnimator.ofFloat(v, "scaleX", 0.7f);
		ObjectAnimator objectAnimator2 = new ObjectAnimator();
		objectAnimator2 = ObjectAnimator.ofFloat(v, "scaleY", 0.7f);
		ObjectAnimator objectAnimator3 = new ObjectAnimator();
		objectAnimator3 = ObjectAnimator.ofFloat(v, "scaleX", 1.0f);
		ObjectAnimator objectAnimator4 = new ObjectAnimator();
		objectAnimator4 = ObjectAnimator.ofFloat(v, "scaleY", 1.0f);
		AnimatorSet animator1 = new AnimatorSet();
		AnimatorSet animator2 = new AnimatorSet();
		AnimatorSet animator = new AnimatorSet();
		animator1.playTogether(objectAnimator, objectAnimator2);
		animator2.playTogether(objectAnimator3, objectAnimator4);
		animator.playSequentially(animator1, animator2);
		animator.start();

		// Resolved from buttonIndexMap through ButtonValueLookup; the value also indexes
		// letterSounds on the next line, so it must stay within 0..26.
		int buttonValue = ButtonValueLookup.lookup(v, buttonIndexMap);
		int thisSound = letterSounds[buttonValue];
		if (buttonValue == targetIndex) {
			// Any player still sounding, such as the prompt or letter from playSequence, is cut
			// off so the cue plays alone; a stopped player never fires its completion listener, so
			// the rest of that sequence does not play.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else {
				if (mediaPlayer != null) {
					mediaPlayer = null;
				}
			}
			mediaPlayer = MediaPlayer.create(this,
					R.raw.op_id_right);
			mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new RightAnswerCompletionListener(this));
			// Recording the answered letter makes pickNewTarget skip it next time, so after a
			// right answer the same letter is not asked twice in a row.
			previousIndex = targetIndex;
		} else {
			// Wrong answer: the same cut-off runs and a wrong cue plays, while targetIndex and
			// previousIndex are left unchanged here.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else {
				if (mediaPlayer != null) {
					mediaPlayer = null;
				}
			}
			mediaPlayer = MediaPlayer.create(this,
					R.raw.op_id_wrong);
			mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new WrongAnswerCompletionListener(this));
		}
	}
	
	/**
	 * Plays two raw sounds back to back: the first starts now, and the second is created from the
	 * first one's completion callback, so mediaPlayer always refers to whichever of the two is
	 * current.
	 */
	public void playSequence(int firstSound, final int secondSound) {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else {
			if (mediaPlayer != null) {
				mediaPlayer = null;
			}
		}
		mediaPlayer = MediaPlayer.create(AlphaAsk.this, firstSound);
		mediaPlayer.start();
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					// Runs when the first sound ends; it releases that finished player before the
					// field is replaced by a player for secondSound.
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if (mediaPlayer != null) {
							mediaPlayer = null;
						}
						mediaPlayer = MediaPlayer.create(AlphaAsk.this, secondSound);
						mediaPlayer.start();
						mediaPlayer
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									// After the second sound ends, the player is released and the
									// field cleared, so the next caller starts from null.
									public void onCompletion(MediaPlayer mp) {
										mp.release();
										if (mediaPlayer != null) {
											mediaPlayer = null;
										}
									}
								});
					}
				});
	}
	
}
