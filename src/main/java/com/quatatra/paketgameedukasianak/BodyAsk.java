/*
 * Runs a body-part listening quiz: a question clip plays, then the spoken name of one body part,
 * and the child taps the matching picture. onCreate builds two lookups that share positions 1 to
 * 12: soundResources, from position to spoken name, and buttonValues, from each picture's view id
 * to its position. It then posts AskQuestionTask to start the first prompt. askRandomQuestion
 * chooses currentIndex, and trigger compares the tapped picture's position with it, plays a right
 * or wrong clip and hands completion to a feedback listener. Every playback path first stops or
 * drops whatever the shared mediaPlayer field holds, so the field follows the most recent clip.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import game.AdLoadCallback;
import game.AskQuestionTask;
import helpers.ButtonValueLookup;
import game.CorrectFeedbackListener;
import game.WrongFeedbackListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import util.RandomUtil;

@SuppressLint("UseSparseArrays")
public class BodyAsk  extends Activity {

    public AdView adView;

    /**
     * askSound is the question clip played before every body-part name, and currentSound is the
     * name clip of the current question; being static, both are shared by all instances of this
     * class.
     */
    public static int askSound;
    public static int currentSound;  // deklarasi variabel global

    public Map<Integer, Integer> buttonValues;

    /**
     * currentIndex is the soundResources position being asked, and lastCorrectIndex is the
     * position last answered correctly, which the next draw must avoid. As statics they keep their
     * values if the activity is recreated in the same process; both start at 1, so the first
     * question after the class loads is never position 1.
     */
    public static int currentIndex = 1;
    public static int lastCorrectIndex = 1;

    /**
     * Slot 0 holds 0 and is never reached through buttonValues, whose values run from 1 to 12, so
     * a button value can index this array directly.
     */
    public int[] soundResources; // Array sound

    public MediaPlayer mediaPlayer;

    /**
     * Checked in onBackPressed: a non-null ad is shown there, otherwise a short toast appears
     * instead.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_body);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Inisialisasi interstitial
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The interstitial request starts when the screen opens, and AdLoadCallback is handed this
        // activity.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest2, new AdLoadCallback(this));



        askSound = R.raw.ask_where;

        // Thirteen slots so that positions 1 to 12 line up with the button values set below.
        soundResources = new int[13];

        soundResources[0] = 0;
        soundResources[1] = R.raw.gigi;
        soundResources[2] = R.raw.hidung;
        soundResources[3] = R.raw.jempol;
        soundResources[4] = R.raw.kaki;
        soundResources[5] = R.raw.lengantangan;
        soundResources[6] = R.raw.lidah;
        soundResources[7] = R.raw.lutut;
        soundResources[8] = R.raw.mata;
        soundResources[9] = R.raw.mulut;
        soundResources[10] = R.raw.telapakkaki;
        soundResources[11] = R.raw.telapaktangan;
        soundResources[12] = R.raw.telinga;

        // I linked the button id's with the respective int values in this map.
        buttonValues = new HashMap<>();
        // Each picture maps to the position of its own name in soundResources; for example
        // R.id.mata gives 8, and soundResources[8] is R.raw.mata. trigger relies on this pairing
        // to judge answers.
        buttonValues.put(R.id.gigi, 1);
        buttonValues.put(R.id.hidung, 2);
        buttonValues.put(R.id.jempol, 3);
        buttonValues.put(R.id.kaki, 4);
        buttonValues.put(R.id.lengantangan, 5);
        buttonValues.put(R.id.lidah, 6);
        buttonValues.put(R.id.lutut, 7);
        buttonValues.put(R.id.mata, 8);
        buttonValues.put(R.id.mulut, 9);
        buttonValues.put(R.id.telapakkaki, 10);
        buttonValues.put(R.id.telapaktangan, 11);

        View btn12 = findViewById(R.id.telinga);

        buttonValues.put(R.id.telinga, 12);

        // View.postDelayed runs AskQuestionTask on the UI thread 3000 ms later, so nothing is
        // asked in the first three seconds after the screen opens.
        btn12.postDelayed(new AskQuestionTask(this), 3000);

    }

    /**
     * Keeps drawing until the index differs from lastCorrectIndex, then plays askSound followed by
     * that part's name. For example, if lastCorrectIndex is 8 and the draw gives 8, the loop draws
     * again with a new Random until it gets, say, 3; it then plays the question clip and
     * soundResources[3].
     */
    public void askRandomQuestion() {
        // Generate random index baru, pastikan tidak sama dengan jawaban benar terakhir
        Random random = new Random();
        while (true) {
            currentIndex = RandomUtil.between(1, 12, random);
            if (currentIndex != lastCorrectIndex) {
                break;
            }
            random = new Random(); // ulangi selama masih sama
        }

        // Ambil suara soal sesuai index
        currentSound = soundResources[currentIndex];

        playSoundSequence(askSound, currentSound);
    }

    public void trigger(View view){

        // Animation trigger
        ObjectAnimator scaleButtonDownX = new ObjectAnimator();
        scaleButtonDownX = scaleButtonDownX.ofFloat(view, "scaleX", 0.7f);
        ObjectAnimator scaleButtonDownY = new ObjectAnimator();
        scaleButtonDownY = scaleButtonDownY.ofFloat(view, "scaleY", 0.7f);

        ObjectAnimator scaleButtonUpX = new ObjectAnimator();
        scaleButtonUpX = scaleButtonUpX.ofFloat(view, "scaleX", 1f);
        ObjectAnimator scaleButtonUpY = new ObjectAnimator();
        scaleButtonUpY = scaleButtonUpY.ofFloat(view, "scaleY", 1f);

        AnimatorSet animationButtonDown = new AnimatorSet();
        AnimatorSet animationButtonUp = new AnimatorSet();
        AnimatorSet animationButton = new AnimatorSet();

        // Each set scales both axes together, and the two sets run one after the other, so the
        // picture shrinks to 70% and then returns to full size.
        animationButtonDown.playTogether(scaleButtonDownX, scaleButtonDownY);
        animationButtonUp.playTogether(scaleButtonUpX, scaleButtonUpY);

        animationButton.playSequentially(animationButtonDown, animationButtonUp);

        animationButton.start();

        // Ambil index dari tombol yang ditekan
        int userIndex = ButtonValueLookup.lookup(view, buttonValues);
        int userSound = soundResources[userIndex];  // ambil suara sesuai tombol ditekan

        // On a match the right clip plays, and currentIndex is recorded as lastCorrectIndex so the
        // next askRandomQuestion avoids it. On a miss the wrong clip plays and lastCorrectIndex is
        // left unchanged.
        if (userIndex == currentIndex) {
            // Handle jika mediaPlayer masih playing
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

// Mainkan suara jawaban benar
            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_right);
            mediaPlayer.start();

// Pasang listener setelah suara SELESAI
            mediaPlayer.setOnCompletionListener(new CorrectFeedbackListener(this));
            lastCorrectIndex = currentIndex;  // Update index jawaban terakhir
        } else {
            // Handle jika mediaPlayer masih playing
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else if (mediaPlayer != null) {
                mediaPlayer = null;
            }

// Mainkan suara jawaban salah
            mediaPlayer = MediaPlayer.create(this, R.raw.op_id_wrong);
            mediaPlayer.start();

// Pasang listener setelah suara SELESAI
            mediaPlayer.setOnCompletionListener(new WrongFeedbackListener(this));
}
    }

    // Memutar dua suara berurutan
    public void playSoundSequence(int firstResId, int secondResId) {

        // Handle jika mediaPlayer masih playing
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

// Mainkan suara pertama
        mediaPlayer = MediaPlayer.create(this, firstResId);
        mediaPlayer.start();

// Pasang listener setelah suara pertama SELESAI
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the first clip ends, its player is released and the field is pointed at a
                // new player for secondResId, so trigger and onDestroy always reach the clip that
                // is sounding. A tap during the first clip stops it, and because stop does not
                // fire onCompletion, the second clip then never starts.
                mp.release();
                mediaPlayer = null;

                if (mediaPlayer != null) {
                    mediaPlayer = null;
                }

// Mainkan suara kedua
                mediaPlayer = MediaPlayer.create(BodyAsk.this, secondResId);
                mediaPlayer.start();

// Pasang listener setelah suara kedua SELESAI
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The second clip's player releases itself and clears the field, leaving
                        // nothing for onDestroy to stop.
                        mp.release();
                        mediaPlayer = null;
                    }
                });
            }
        });
    }



    @Override
    public void onBackPressed() {
        // The default back handling runs first. A new interstitial load is then started, any ad
        // already held in interstitialAd is shown, and the activity finishes.
        super.onBackPressed();

        /* Request a new interstitial ad, then show the loaded one if there is one. */
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(BodyAsk.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest,
                new AdLoadCallback(this));

        if(interstitialAd != null)
        {
            interstitialAd.show(this);
        }
        else
        {

            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

        }

        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        // The banner is destroyed and any clip still playing is stopped and released before the
        // superclass tears the activity down.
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

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // adView is created in onCreate, so it exists here; the banner resumes after
        // super.onResume.
        adView.resume();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause runs.
        adView.pause();
        super.onPause();
    }
    @Override
    public void onStart(){
        super.onStart();
    }
}
