/*
 * Runs once when the app process starts, before any activity: it initializes the Mobile Ads SDK
 * and fixes the app to the light theme.
 */
package com.quatatra.paketgameedukasianak;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {


    @Override
    public void onCreate()
    {
        super.onCreate();

        // When you pass an OnInitializationCompleteListener, the code block executes once initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // MODE_NIGHT_NO keeps AppCompat screens in the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    }


}
