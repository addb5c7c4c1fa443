/*
 * Shows a list of 14 song buttons and, when one is tapped, swaps to a player view that plays the
 * matching raw audio over a matching background image with an animated GIF, a seek bar and
 * transport buttons. The arrays audioResIDs and gambarif run in parallel, and trackIndex indexes
 * both of them and the buttons array. onClick builds the player state and registers all control
 * listeners; next and prev then replace the MediaPlayer and call showSongDuration. The
 * UpdateSongTime runnable reads the playback position every 100 ms to drive the position label and
 * seek bar. Banner and interstitial ads are loaded around this flow, and screenState records which
 * view is showing so back navigation can depend on it.
 */
package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

public class LoopFindViewByIDActivity extends Activity implements OnClickListener {
	/**
	 * 0 while the song list shows and 1 while the player shows; onBackPressed only finishes the
	 * activity at 0, so back does nothing in the player view.
	 */
	public int screenState;
	public InterstitialAd interstitialAd;
	public Button[] buttons;
	/**
	 * These three are static, so they are shared by every instance of this activity; seekMax works
	 * as a 0/1 flag for whether the seek bar range has been set to the current track's duration.
	 */
	public static int durasi = 0;
	public static int posisisekarang = 0;
	public static int seekMax = 0;
	public Handler handler = new Handler();
	public MediaPlayer mediaPlayer;
	public SeekBar seekBar;
	public TextView mulaiAudio;
	public TextView durasiAudio;
	public ScrollView scrollView;
	/**
	 * Index of the playing song, kept within 0 to 13 by next and prev, and also used to pick the
	 * button shown again on close.
	 */
	public int trackIndex;
	public TableLayout demoTable, buttonTable;
	public ImageView libatas;
	public ImageButton next, prev, backward, forward, play, pause, tutup;
	public LinearLayout background;
	public FrameLayout adContainer;
	public AdView adView;
	public ImageView placeholder;

	/**
	 * The order must match gambarif and the layout ids button1 to button14, since the same index
	 * selects the audio, the image and the button.
	 */
	public final int[] audioResIDs = new int[] {
			R.raw.anakayam, R.raw.anakkambing, R.raw.andaiaku, R.raw.balonkuadalima,
			R.raw.banguntidur, R.raw.bilakuingat, R.raw.bintangkecil, R.raw.bintangkejora,
			R.raw.burungkakatua, R.raw.burungkutilang, R.raw.cicakdinding, R.raw.disinisenang,
			R.raw.duamatasaya, R.raw.gelang
	};

	public Integer[] gambarif = {
		R.drawable.anakayam,
			R.drawable.b_anakkambing,
			R.drawable.andaibesarnanti,
			R.drawable.b_balonku,
			R.drawable.banguntidur,
			R.drawable.bilakuingat,
			R.drawable.b_bintangkecil,
			R.drawable.bintangkejora,
			R.drawable.burungkakatua,
			R.drawable.b_kutilang,
			R.drawable.b_cicak,
			R.drawable.disanasenang,
			R.drawable.dua_matasaya,
			R.drawable.b_gelang
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.lagu);
		// The listener is empty, so the banner setup below does not wait for initialization to
		// finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		adContainer = findViewById(R.id.ad_view_container);
		// Posting defers the banner setup until the container has been laid out, so getWidth can
		// return a measured width; if it is still 0, the screen width is used instead.
		adContainer.post(
			new Runnable() {
				@Override
				public void run() {
					Activity activity = LoopFindViewByIDActivity.this;
					adView = new AdView(activity);
					adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
					adContainer.removeAllViews();
					adContainer.addView(adView);
					Display display = getWindowManager().getDefaultDisplay();
					DisplayMetrics outMetrics = new DisplayMetrics();
					display.getMetrics(outMetrics);

					float density = outMetrics.density;
					float adWidthPixels = adContainer.getWidth();
					if (adWidthPixels == 0) {
						adWidthPixels = outMetrics.widthPixels;
					}

					// Converts pixels to dp for the adaptive size, for example 1080 px at density
					// 2.75 gives 392 after truncation.
					int adWidth = (int) (adWidthPixels / density);
					AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
					adView.setAdSize(adSize);
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
				}
			}
		);

		screenState = 0;
		demoTable = findViewById(R.id.demotable);
		buttonTable = findViewById(R.id.tombol);
		libatas = findViewById(R.id.labelatas);
		background = findViewById(R.id.imageView);
		libatas.setVisibility(View.VISIBLE);
		next = findViewById(R.id.btnNext);
		prev = findViewById(R.id.btnPrev);
		backward = findViewById(R.id.btnBackward);
		forward = findViewById(R.id.btnForward);
		play = findViewById(R.id.btnPlay);
		pause = findViewById(R.id.btnPause);
		tutup = findViewById(R.id.btnClose);
		mulaiAudio = findViewById(R.id.txtStartTime);
		durasiAudio = findViewById(R.id.txtSongTime);
		scrollView = findViewById(R.id.gulung);

		seekBar = findViewById(R.id.sBar);

		seekBar.setClickable(false);

		pause.setEnabled(true);
		placeholder = findViewById(R.id.imageviewku);
		placeholder.setVisibility(View.GONE);
		buttons = new Button[14];

		// Looks up the ids by name, button1 to button14; each must exist in the layout lagu,
		// otherwise findViewById yields no view and the listener call fails.
		for (int buttonNum = 0; buttonNum < buttons.length; buttonNum++) {
			String buttonID = "button" + (buttonNum + 1);
			int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
			buttons[buttonNum] = findViewById(resID);
			buttons[buttonNum].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int buttonNum;

		// Linear search for the clicked view; if nothing matches, the loop ends with buttonNum
		// equal to the length and the next line returns.
		for (buttonNum = 0; buttonNum < buttons.length; buttonNum++) {
			if(buttons[buttonNum].getId() == v.getId()) {
				break;
			}
		}
		if (buttonNum >= buttons.length) return;
		// From here the list is hidden and the player controls are shown.
		screenState = 1;
		demoTable.setVisibility(View.GONE);
		libatas.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);

		background.setVisibility(View.VISIBLE);
		placeholder.setVisibility(View.VISIBLE);
		buttonTable.setVisibility(View.VISIBLE);
		backward.setVisibility(View.VISIBLE);
		forward.setVisibility(View.VISIBLE);
		pause.setVisibility(View.VISIBLE);
		pause.setEnabled(true);
		next.setVisibility(View.VISIBLE);
		prev.setVisibility(View.VISIBLE);
		tutup.setVisibility(View.VISIBLE);

		seekBar.setVisibility(View.VISIBLE);

		// Load R.drawable.animasi into the placeholder image
		Glide.with(this).load(R.drawable.animasi).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(placeholder);

		background = findViewById(R.id.imageView);
		background.setBackgroundResource(gambarif[buttonNum]);
		trackIndex = buttonNum;

		// Releasing the previous player first keeps only one song playing when another button is
		// tapped.
		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(getApplicationContext(), audioResIDs[buttonNum]);
		// Resetting the flag makes the check below set the seek bar range to this track's
		// duration.
		seekMax = 0;
		mediaPlayer.start();
		durasi = mediaPlayer.getDuration();
		posisisekarang = mediaPlayer.getCurrentPosition();

		if(seekMax == 0) {
			seekBar.setMax(durasi);
			seekMax = 1;
		} else {
			seekMax = 0;
		}

		// Minutes come from whole minutes and seconds from the remainder, for example 185000 ms
		// gives 3 and 185 minus 180, so "3 min, 5 sec".
		durasiAudio.setText(String.format(
			"%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(durasi),
			TimeUnit.MILLISECONDS.toSeconds(durasi) -
				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durasi))
		));

		mulaiAudio.setText(String.format(
			"%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(posisisekarang),
			TimeUnit.MILLISECONDS.toSeconds(posisisekarang) -
				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(posisisekarang))
		));

		seekBar.setProgress(posisisekarang);
		// Starts the 100 ms polling that moves the position label and seek bar while the song
		// plays.
		handler.postDelayed(UpdateSongTime, 100);
		seekBar.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mediaPlayer.isPlaying()) {
					SeekBar sb = (SeekBar) v;
					mediaPlayer.seekTo(sb.getProgress());
				}
				return false;
			}

		});

		// A view keeps one touch listener, so this one takes the place of the listener set just
		// above; returning false lets the seek bar still handle the touch and move its thumb.
		seekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mediaPlayer.isPlaying()) {
					SeekBar sb = (SeekBar) v;
					mediaPlayer.seekTo(sb.getProgress());
				}
				return false;
			}
		});


		// The interstitial is tied to song indexes, for example buttons 3, 7 and 11. show() uses
		// an ad kept from an earlier load, because loadInterstitialAd() only starts a new one.
		if (buttonNum == 2 || buttonNum == 6 || buttonNum == 10 || buttonNum == 14 || buttonNum == 18) {
			loadInterstitialAd();
			if (interstitialAd != null) {
				interstitialAd.show(this);
			} else {
				Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
			}
		}

		// Resumes playback and refreshes both labels; the seek bar range is only set if the flag
		// says it was not set yet.
		play.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				mediaPlayer.start();
				durasi = mediaPlayer.getDuration();
				posisisekarang = mediaPlayer.getCurrentPosition();
				if(seekMax == 0) {
					seekBar.setMax(durasi);
					seekMax = 1;
				}
				durasiAudio.setText(String.format(
					"%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(durasi),
					TimeUnit.MILLISECONDS.toSeconds(durasi) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durasi))
				));

				mulaiAudio.setText(String.format(
					"%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(posisisekarang),
					TimeUnit.MILLISECONDS.toSeconds(posisisekarang) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(posisisekarang))
				));

				seekBar.setProgress(posisisekarang);
				handler.postDelayed(UpdateSongTime, 100);
				pause.setVisibility(View.VISIBLE);
				play.setVisibility(View.GONE);
				pause.setEnabled(true);
				play.setEnabled(false);
			}
		});

		// Pausing swaps the visible button so play takes pause's place; the polling keeps running
		// and shows the frozen position.
		pause.setOnClickListener(new OnClickListener(){

			public void onClick(View v){
				mediaPlayer.pause();
				pause.setEnabled(false);
				pause.setVisibility(View.GONE);
				play.setVisibility(View.VISIBLE);
				play.setEnabled(true);
				Toast.makeText(
					getApplicationContext(), "Pausing Audio",
					Toast.LENGTH_SHORT
				).show();
			}
		});

		forward.setOnClickListener(new OnClickListener() {

			public void onClick(View v){
				// Works from posisisekarang as last stored by UpdateSongTime, for example position
				// 10000 and duration 62000 seeks to 15000, while position 60000 would pass 62000
				// and only shows the toast.
				int sementara = posisisekarang;
				if ((sementara + 5000) <= durasi) {
					sementara = posisisekarang += 5000;
					mediaPlayer.seekTo(sementara);
				} else {
					Toast.makeText(
						getApplicationContext(), "Cannot jump forward 5 seconds",
						Toast.LENGTH_SHORT
					).show();
				}

				if (!play.isEnabled()) play.setEnabled(true);
			}

		});

		backward.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				int sementara = posisisekarang;
				// The test is strict, so at exactly 5000 ms, 0 > 0 fails and the toast is shown
				// instead of seeking to 0.
				if ((sementara - 5000) > 0) {
					sementara = posisisekarang -= 5000;
					mediaPlayer.seekTo(sementara);
				} else {
					Toast.makeText(
						getApplicationContext(), "Cannot jump backward 5 seconds",
						Toast.LENGTH_SHORT
					).show();
				}

				if(!play.isEnabled()) play.setEnabled(true);
			}

		});

		next.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The old player is stopped and released before a new one is created for the next
				// track.
				mediaPlayer.stop();
				mediaPlayer.release();
				prev.setEnabled(true);

				// Clamps at the last index 13: from 12 the sum is 13, so the index becomes 13 and
				// next is disabled; pressing again at 13 replays track 13.
				if((trackIndex + 1) >= 13) {
					trackIndex = 13;
					mediaPlayer = MediaPlayer.create(
						getApplicationContext(), audioResIDs[trackIndex]
					);
					next.setEnabled(false);
				} else {
					trackIndex += 1;
					next.setEnabled(true);
					mediaPlayer = MediaPlayer.create(
						getApplicationContext(), audioResIDs[trackIndex]
					);
				}

				// showSongDuration sets the flag back to 1 after setting the new range.
				seekMax = 0;
				mediaPlayer.start();
				showSongDuration();
				background.setBackgroundResource(gambarif[trackIndex]);
				// Within the 14 tracks, indexes 2, 6 and 10 trigger the interstitial, using the
				// same load-then-show order as onClick.
				if (trackIndex == 2 || trackIndex == 6 || trackIndex == 10 || trackIndex == 14 || trackIndex == 18 || trackIndex == 22 || trackIndex == 26 || trackIndex == 30 || trackIndex == 34 || trackIndex == 38 || trackIndex == 42 || trackIndex == 46) {
					loadInterstitialAd();
					if (interstitialAd != null) {
						interstitialAd.show(LoopFindViewByIDActivity.this);
					} else {
						Toast.makeText(LoopFindViewByIDActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});

		prev.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				mediaPlayer.stop();
				mediaPlayer.release();
				next.setEnabled(true);

				// Clamps at index 0: from 1 the difference is 0, so the index becomes 0 and prev
				// is disabled.
				if((trackIndex - 1) <= 0) {
					trackIndex = 0;
					mediaPlayer = MediaPlayer.create(
						getApplicationContext(), audioResIDs[trackIndex]
					);
					prev.setEnabled(false);
				} else {
					trackIndex -= 1;
					prev.setEnabled(true);
					mediaPlayer = MediaPlayer.create(
						getApplicationContext(), audioResIDs[trackIndex]
					);
				}

				seekMax = 0;
				mediaPlayer.start();
				showSongDuration();
				background.setBackgroundResource(gambarif[trackIndex]);
				if (trackIndex == 2 || trackIndex == 6 || trackIndex == 10 || trackIndex == 14 || trackIndex == 18 || trackIndex == 22 || trackIndex == 26 || trackIndex == 30 || trackIndex == 34 || trackIndex == 38 || trackIndex == 42 || trackIndex == 46) {
					loadInterstitialAd();
					if (interstitialAd != null) {
						interstitialAd.show(LoopFindViewByIDActivity.this);
					} else {
						Toast.makeText(LoopFindViewByIDActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// Returns to the song list and sets screenState back to 0; the player is only stopped
		// here, and the next song tap releases it before creating a new one.
		tutup.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mediaPlayer.stop();
				prev.setEnabled(true);
				next.setEnabled(true);
				screenState = 0;
				buttonTable.setVisibility(View.GONE);
				backward.setVisibility(View.GONE);
				forward.setVisibility(View.GONE);
				play.setVisibility(View.GONE);
				pause.setVisibility(View.GONE);
				next.setVisibility(View.GONE);
				prev.setVisibility(View.GONE);
				tutup.setVisibility(View.GONE);
				background.setVisibility(View.GONE);
				seekBar.setVisibility(View.GONE);
				buttons[trackIndex].setVisibility(View.VISIBLE);
				placeholder.setVisibility(View.GONE);

				demoTable.setVisibility(View.VISIBLE);
				libatas.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.VISIBLE);
			}

		});
	}

	/** After next or prev: the new song's duration, as seek bar range and label. */
	public void showSongDuration() {
		// Reads the duration of the player that next or prev just started, in milliseconds, and
		// uses it directly as the seek bar maximum.
		durasi = mediaPlayer.getDuration();
		seekBar.setMax(durasi);
		seekMax = 1;
		durasiAudio.setText(String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(durasi),
			TimeUnit.MILLISECONDS.toSeconds(durasi) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durasi))));
	}

	// Requests an interstitial ad; the loaded ad is kept in interstitialAd
	public void loadInterstitialAd()
	{
		// Loading is asynchronous, so the field is only filled once a callback runs, after this
		// method has returned.
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Clearing the field makes a later show attempt fall through to the "Ad did not
				// load" toast.
				interstitialAd = null;
			}

			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The parameter shadows the field, so the field is written through the outer
				// instance.
				LoopFindViewByIDActivity.this.interstitialAd = interstitialAd;
				interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
			}
		});
	}

	public Runnable UpdateSongTime = new Runnable() {

		public void run() {
			// Reschedules itself every 100 ms at the end of each run, and is only removed in
			// onDestroy.
			posisisekarang = mediaPlayer.getCurrentPosition();
			mulaiAudio.setText(String.format(
					"%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(posisisekarang),
					TimeUnit.MILLISECONDS.toSeconds(posisisekarang) -
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(posisisekarang))));
			seekBar.setProgress(posisisekarang);
			handler.postDelayed(this, 100);
		}

	};

	@Override
	public void onBackPressed() {
		if(screenState == 0) finish();
	}

	@Override
	public void onDestroy() {
		// Polling is removed before the player is released, because the runnable reads the
		// player's position.
		if (adView != null) adView.destroy();
		handler.removeCallbacks(UpdateSongTime);
		if (mediaPlayer != null) mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// adView is created in the posted runnable, so it can still be null here and in onResume
		// if that runnable has not run yet.
		if (adView != null) adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}
}
