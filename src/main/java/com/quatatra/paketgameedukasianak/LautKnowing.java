/*
 * Shows a screen of sea-animal buttons where tapping one animates it and plays the sound mapped to
 * its view id. onCreate sets up a fullscreen layout and a banner ad, and fills the map from button
 * ids to raw sound resources. trigger reads that map and replaces the shared MediaPlayer. The
 * lifecycle methods pause, resume and destroy the ad, and onDestroy also releases a player that is
 * still playing.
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
import helper.SoundCompletionListener;

/**
 * Lint suggests SparseArray for Integer-keyed maps; this warning is suppressed because soundMap
 * uses a HashMap.
 */
@SuppressLint("UseSparseArrays")
public class LautKnowing extends Activity {
	
	/**
	 * Keys are button view ids and values are raw sound resource ids; onCreate fills twelve
	 * entries before any tap can reach trigger.
	 */
	public Map<Integer, Integer> soundMap;
	/**
	 * Holds at most one player at a time; trigger replaces it on each tap and onDestroy releases
	 * it.
	 */
	public MediaPlayer mediaPlayer;
	public AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView adds content, so this order is
		// required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.p_laut);
		
		// Mengatur agar volume perangkat selalu mengontrol volume media aplikasi.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Iklan
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    // Mengambil referensi ke LinearLayout untuk iklan.
	    LinearLayout layout = findViewById(R.id.adsLayout);
	    // Menambahkan adView ke tata letak.
	    layout.addView(adView);
	    
	    // Request untuk iklan.
	    adView.loadAd(new AdRequest.Builder().build());
		
	    // Mengisi pemetaan tombol ke ID suara.
	    soundMap = new HashMap<Integer, Integer>();
	    soundMap.put(R.id.anjinglaut, R.raw.anjinglaut);
		soundMap.put(R.id.bintanglaut, R.raw.bintanglaut);
		soundMap.put(R.id.cumicumi, R.raw.cumicumi);
		soundMap.put(R.id.hiuputih, R.raw.hiuputih);
		soundMap.put(R.id.ikantuna, R.raw.ikantuna);
		soundMap.put(R.id.kepiting, R.raw.kepiting);
		soundMap.put(R.id.kudalaut, R.raw.kudalaut);
		soundMap.put(R.id.kurakura, R.raw.kurakura);
		soundMap.put(R.id.lumbalumba, R.raw.lumbalumba);
		soundMap.put(R.id.pausorca, R.raw.pausorca);
		soundMap.put(R.id.singalaut, R.raw.singalaut);
		soundMap.put(R.id.uburubur, R.raw.uburubur);
	}
	
	/**
	 * Receives the tapped view; its id chooses both the animated button and the sound that plays.
	 */
	public void trigger(View view) {
		
		// Variabel-variabel yang diperlukan untuk animasi.
		ObjectAnimator scaleDownX = new ObjectAnimator();
		ObjectAnimator scaleDownY = new ObjectAnimator();
		ObjectAnimator scaleUpX = new ObjectAnimator();
		ObjectAnimator scaleUpY = new ObjectAnimator();
		
		// Mendefinisikan animasi-animasi tersebut, yaitu membuat tombol mengecil 30% lalu kembali ke ukuran normal.
		scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.7f);
		scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f);
		scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f);
		scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f);
		
		// Membuat variabel untuk menjalankan animasi tersebut.
		AnimatorSet scaleDown = new AnimatorSet();
		AnimatorSet scaleUp = new AnimatorSet();
		AnimatorSet scaleAnimation = new AnimatorSet();
		
		// Memberi tahu variabel tersebut untuk menjalankan animasi apa saja.
		scaleDown.playTogether(scaleDownX, scaleDownY);
		scaleUp.playTogether(scaleUpX, scaleUpY);
		// The shrink phase runs fully before the grow phase, and each phase scales X and Y
		// together, so a 100 px button goes to 70 px and back to 100 px.
		scaleAnimation.playSequentially(scaleDown, scaleUp);
		
		// Memulai animasi.
		scaleAnimation.start();
		
		// Memanggil nilai yang terdaftar di map untuk tombol ini.
		int soundResId = ButtonValueLookup.lookup(view, soundMap);
		
		// A player that is still playing is stopped and released before a new one is created, so
		// two clips never sound at once.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        	mediaPlayer.stop();
        	mediaPlayer.reset();
        	mediaPlayer.release();
        	mediaPlayer = null;
        } else if (mediaPlayer != null) {
        	mediaPlayer = null;
        }
				
		// MediaPlayer.create returns an already prepared player, so start can follow directly
		// without a prepare call.
		mediaPlayer = MediaPlayer.create(this, soundResId);
		
		mediaPlayer.start();
		
		mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Ends the activity explicitly after the default back handling has run.
		super.finish();
	}
	
	@Override
	public void onDestroy() {
		// Hancurkan iklan.
		if (adView != null) {
  		  	adView.destroy();
  	    }
		// Uses the same release steps as trigger, so sound still playing stops when the activity
		// is destroyed.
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
	    // Menjeda AdView sebelum aktivitas dijeda.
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
