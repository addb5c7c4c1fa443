package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Intermediate screen with a banner that hands over to SplashActivity after 15 seconds unless back
 * was pressed.
 */
public class Splash extends Activity {

    public AdView adView;

    public boolean backPressed = false;

    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Create the adView
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout layout = findViewById(R.id.adsLayout);
        layout.addView(adView);

        // Start loading the ad
        adView.loadAd(new AdRequest.Builder().build());

        // Create a handler to wait for 15 seconds
        handler = new Handler();
        // The delayed task runs after 15000 ms unless onDestroy cancelled it (left by back, or
        // rotated away and created again); backPressed also stops it from opening the menu.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Finish the current activity
                finish();


                if (!backPressed) {
                    // Start the activity
                    startActivity(new Intent(Splash.this, SplashActivity.class));
                }
            }
        }, 15000);
    }

    @Override
    public void onStart() {
        super.onStart();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Read by the pending task, which would otherwise open the menu even after the user left
        // this screen.
        backPressed = true;
        super.onBackPressed();
    }
}
