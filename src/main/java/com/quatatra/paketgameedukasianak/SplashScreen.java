/*
 * Shows a portrait splash layout whose banner ad comes from the layout, then opens the game menu
 * after six seconds. A CountDownTimer drives the wait: onCreate starts it, onFinish starts
 * SplashActivity and finishes this screen so back does not return here, and onDestroy cancels it.
 */
package com.quatatra.paketgameedukasianak;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.splash_screen);

        AdView mAdView = findViewById(R.id.ad_view);
        // Start loading the ad
        mAdView.loadAd(new AdRequest.Builder().build());

        // 6000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(getBaseContext(),
                        SplashActivity.class));
                SplashScreen.this.finish();
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Left before six seconds: the menu is not opened after the user exited.
        timer.cancel();
        super.onDestroy();
    }
}
