/*
 * Runs a listening quiz on the transport screen: a question prompt and one vehicle sound play, and
 * the child taps the matching vehicle button. onCreate sets up the banner, starts an interstitial
 * load and fills the answer-to-sound array and the button-to-answer map. It then posts
 * TransAskStartRunnable on the view that ButtonFinder.find returns, to run after three seconds.
 * chooseNewTarget draws an answer number different from the last correct one and plays the prompt
 * followed by that vehicle's sound; trigger compares the tapped button's number with targetAnswer
 * and plays a right or wrong sound. All sounds go through the one player field, and the question
 * state is static, so it persists across instances in the same process.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helpers.ButtonFinder;
import helpers.ButtonValueLookup;
import support.InterstitialLoadCallback;
import support.RightAnswerCompletionListener;
import support.TransAskStartRunnable;
import support.WrongAnswerCompletionListener;

import util.RandomUtil;

@SuppressLint("UseSparseArrays")
public class TransAsk extends Activity {




    /**
     * Indexed by answer number 1 to 12; onCreate sizes it at 13, so slot 0 is never assigned and
     * stays 0.
     */
    public int[] vehicleSounds;
    public InterstitialAd interstitialAd;

    // Variables to track the current question and answer
    public static int currentSound;
    /**
     * Both start at 1, so if the first question comes from chooseNewTarget it cannot be answer 1
     * (the car), because a draw equal to lastCorrectAnswer is rejected.
     */
    public static int targetAnswer = 1;
    public static int lastCorrectAnswer = 1;
    public static int askSound;

    public AdView adView;


    // Map all gambar (buttons) to their answer number
    public Map<Integer, Integer> buttonIds;




    public MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.p_transport);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        /**
         * ADS
         */
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");


        LinearLayout adLayout = findViewById(R.id.adsLayout);
        adLayout.addView(adView);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        /**
         * ADS INTERSTITIAL
         */
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

        // This is the question prompt that promptThenPlay plays before the vehicle sound.
        askSound = R.raw.ask_where;
        //Creating the Sound Array Assest
        vehicleSounds = new int[13];

        //Set value of every sounds element

        vehicleSounds[1] = R.raw.tra_car;
        vehicleSounds[2] = R.raw.tra_motor;
        vehicleSounds[3] = R.raw.tra_bus;
        vehicleSounds[4] = R.raw.tra_truck;
        vehicleSounds[5] = R.raw.tra_train;
        vehicleSounds[6] = R.raw.tra_plane;
        vehicleSounds[7] = R.raw.tra_ship;
        vehicleSounds[8] = R.raw.tra_bajaj;
        vehicleSounds[9] = R.raw.tra_bike;
        vehicleSounds[10] = R.raw.tra_becak;
        vehicleSounds[11] = R.raw.tra_helicopter;
        vehicleSounds[12] = R.raw.tra_delman;
        // Initialize the button-to-answer mapping
        buttonIds = new HashMap<>();
        // Each button ID maps to the answer number whose sound sits at that index of
        // vehicleSounds; for example, btn_bus maps to 3 and tra_bus. Eleven entries are put here,
        // and the delman button ID and answer 12 are passed to ButtonFinder.find below.
        buttonIds.put(R.id.btn_car,1);
        buttonIds.put(R.id.btn_motor,2);
        buttonIds.put(R.id.btn_bus,3);
        buttonIds.put(R.id.btn_truck,4);
        buttonIds.put(R.id.btn_train,5);
        buttonIds.put(R.id.btn_plane,6);
        buttonIds.put(R.id.btn_ship,7);
        buttonIds.put(R.id.btn_bajaj,8);
        buttonIds.put(R.id.btn_bike,9);
        buttonIds.put(R.id.btn_becak,10);
        buttonIds.put(R.id.btn_heli,11);

        // Start after a short delay
        ButtonFinder.find(12,buttonIds,R.id.btn_delman).postDelayed(new TransAskStartRunnable(this), 3000L);

    }
    /**
     * Repeats the draw from RandomUtil.between with bounds 1 and 12 while it equals
     * lastCorrectAnswer, so the vehicle just answered correctly is not asked again straight away.
     * For example, after a correct car answer (1), a draw of 1 is rejected and a draw of 7 selects
     * the ship.
     */
    public void chooseNewTarget() {
        Random generator = new Random();
        do {
            targetAnswer =  RandomUtil.between(1,12, generator);
            if (targetAnswer == lastCorrectAnswer) {
                generator = new Random();
            }
        } while (targetAnswer == lastCorrectAnswer);



        // For example, a targetAnswer of 5 gives tra_train, which is stored statically as the
        // current question's sound and played after the prompt.
        currentSound = vehicleSounds[targetAnswer];
        promptThenPlay(askSound, currentSound);


    }

    public void trigger(View v) {// TRIGGER Onclick Response Each Button




        ObjectAnimator shrinkX = new ObjectAnimator();
        shrinkX = ObjectAnimator.ofFloat(v, "scaleX", .7f);
        ObjectAnimator shrinkY = new ObjectAnimator();
        shrinkY = ObjectAnimator.ofFloat(v, "scaleY", .7f);
        ObjectAnimator restoreX = new ObjectAnimator();
        restoreX = ObjectAnimator.ofFloat(v, "scaleX", 1f);
        ObjectAnimator restoreY = new ObjectAnimator();
        restoreY = ObjectAnimator.ofFloat(v, "scaleY", 1f);

        AnimatorSet shrinkButtons = new AnimatorSet();
        AnimatorSet restoreButtons = new AnimatorSet();
        AnimatorSet aFullCycle = new AnimatorSet();
        shrinkButtons.playTogether(shrinkX, shrinkY);
        restoreButtons.playTogether(restoreX, restoreY);
        aFullCycle.playSequentially(shrinkButtons, restoreButtons);
        aFullCycle.start();


        // lookup gives the tapped button's answer number, which must be 0 to 12 or the
        // vehicleSounds index below throws ArrayIndexOutOfBoundsException.
        int tappedAnswer =  ButtonValueLookup.lookup(v,buttonIds);
        int answer = vehicleSounds[tappedAnswer];
        // A match plays the right-answer sound and records this target as lastCorrectAnswer, which
        // the next chooseNewTarget call must avoid. A miss plays the wrong-answer sound and leaves
        // targetAnswer and lastCorrectAnswer unchanged, so the same question stays open.
        if (tappedAnswer == targetAnswer) {


            if (player != null && player.isPlaying()) {

                player.stop();
                player.reset();
                player.release();
                player = null;
            } else if (player != null) {
                player = null;
            }
            //only play Sounds Right
            player = MediaPlayer.create(this, R.raw.op_id_right);
            player.start();
            player.setOnCompletionListener(new RightAnswerCompletionListener(this));
            lastCorrectAnswer = targetAnswer;
        } else {

            if (player != null && player.isPlaying()) {
                player.stop();
                player.reset();
                player.release();
                player = null;
            } else if (player != null) {
                player = null;

            }

            player = MediaPlayer.create(this, R.raw.op_id_wrong);
            player.start(); //Memulai Eksekusi Bunyi

            player.setOnCompletionListener(new WrongAnswerCompletionListener(this));

        }

    }

    // Play the first sound, then the second one when it finishes
    public void promptThenPlay(int sound, final int recordedSound) {


        // Only a still-playing sound is stopped and released. The prompt then starts on a new
        // player, cutting off whatever was sounding before it.
        if (player != null && player.isPlaying()) {

            player.stop();
            player.reset();
            player.release();
            player = null;

        } else if (player != null) {
            player = null;

        }
        player = MediaPlayer.create(this, sound);
        player.start(); //Memulai Eksekusi Bunyi
        // When the prompt finishes, its player is released and recordedSound starts on a fresh
        // player held in the same field; when that finishes, it is released and the field is
        // cleared. recordedSound is final so this anonymous listener can capture it. If trigger
        // stops the prompt early, stop() does not fire this listener, so the vehicle sound is not
        // started.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //release the resource
                mp.release();
                player = null;
                //create the new audio file and start it
                if (player != null) {
                    player = null;

                }

                player = MediaPlayer.create(TransAsk.this, recordedSound);

                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        player = null;

                    }
                });
            }
        });


    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();


        // Each back press starts a new interstitial load. Because the load reports asynchronously,
        // the ad shown here is one already stored in interstitialAd; if the field is null, a short
        // toast appears instead, and finish() then closes the screen either way.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));


        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }


        finish();

    }

    @Override
    public void onDestroy() {
        if (this.adView != null)
            this.adView.destroy();

        // This is the same teardown as in trigger, run before super.onDestroy so that a sound
        // still playing stops with the screen.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        } else if (player != null) {
            player = null;
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // adView is created unconditionally in onCreate, so it is non-null whenever pause and
        // resume are called.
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
