/*
 * Serves as the main menu: seventeen image buttons each open one section activity, and back asks
 * whether to exit or rate the app. onCreate starts an interstitial load and registers this
 * activity as the click listener for every button. onClick animates the tapped button and maps its
 * id to the section to start. onBackPressed builds a dialog whose exit button shows the
 * interstitial when the interstitialAd field holds one and then finishes the menu. Its rate button
 * opens the store listing.
 */
package com.quatatra.paketgameedukasianak;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import helpers.SplashActivityAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/*
* Menu Permainan
* */
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Never assigned in this class; it is public and the load callback receives this activity, so
     * it is non-null only once something outside this class sets it.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar and fullscreen flags are set before setContentView, which Android requires
        // for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_menu);
            /*
             * Set the volume control stream type to STREAM_MUSIC.
             */
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Create the interstitial.
        // Loading starts here so an interstitial may be ready by the time the user leaves the
        // menu.
        InterstitialAd.load(SplashActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new SplashActivityAdLoadCallback(this));
        // Each id must exist in main_menu, or findViewById returns null and the matching
        // setOnClickListener throws.
        ImageView img1 = findViewById(R.id.btn_alphabet);
        ImageView img2 = findViewById(R.id.btn_color);
        ImageView img3 = findViewById(R.id.btn_fruit);
        ImageView img4 = findViewById(R.id.btn_number);
        ImageView img5 = findViewById(R.id.btn_shape);
        ImageView img6 = findViewById(R.id.btn_vegs);
        ImageView img7 = findViewById(R.id.btn_transportation);
        ImageView img8 = findViewById(R.id.btn_animal);
        ImageView img9 = findViewById(R.id.btn_body);
        ImageView img10 = findViewById(R.id.btn_laut);
        ImageView img11 = findViewById(R.id.btn_profession);
        ImageView img12 = findViewById(R.id.btn_music);
        ImageView img13 = findViewById(R.id.btn_tools);
        ImageView img14 = findViewById(R.id.btn_math);
        ImageView img15 = findViewById(R.id.btn_coloring);
        ImageView img16 = findViewById(R.id.btn_lagu);
        ImageView img17 = findViewById(R.id.btn_hijaiyah);


        // All seventeen buttons share one listener, so adding a button means adding its id here
        // and a case in onClick.
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);
        img9.setOnClickListener(this);
        img10.setOnClickListener(this);
        img11.setOnClickListener(this);
        img12.setOnClickListener(this);
        img13.setOnClickListener(this);
        img14.setOnClickListener(this);
        img15.setOnClickListener(this);
        img16.setOnClickListener(this);
        img17.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        ObjectAnimator upX = new ObjectAnimator();
        upX = ObjectAnimator.ofFloat(v, "scaleX", 0.7f);
        ObjectAnimator upY = new ObjectAnimator();
        upY = ObjectAnimator.ofFloat(v, "scaleY", 0.7f);
        ObjectAnimator downX = new ObjectAnimator();
        downX = ObjectAnimator.ofFloat(v, "scaleX", 1f);
        ObjectAnimator downY = new ObjectAnimator();
        downY = ObjectAnimator.ofFloat(v, "scaleY", 1f);
        // shrink the view, then restore its size
        AnimatorSet upXY = new AnimatorSet();
        AnimatorSet downXY = new AnimatorSet();
        AnimatorSet singleTap = new AnimatorSet();

        // Scale X and Y go to 0.7 together and then back to 1, giving the button a
        // press-and-release bounce.
        upXY.playTogether(upX, upY);
        downXY.playTogether(downX, downY);
        singleTap.playSequentially(upXY, downXY);
        // A new AnimatorSet is built on every tap, so repeated taps start overlapping animations
        // on the same button.
        singleTap.start();

        // Assigned in whichever case matches; an unmatched id starts nothing.
        Intent i;


        // startActivity pushes the section on top without finishing the menu, so leaving a section
        // returns here.
        switch (v.getId()) {

            case R.id.btn_body:

                i = new Intent(SplashActivity.this, BodyMenu.class);
                startActivity(i);
                break;
            case R.id.btn_animal:

                i = new Intent(SplashActivity.this, AnimMenu.class);
                startActivity(i);
                break;

            case R.id.btn_alphabet:

                i = new Intent(SplashActivity.this, AlphaMenu.class);
                startActivity(i);
                break;

            case R.id.btn_number:

                i = new Intent(SplashActivity.this, NumMenu.class);
                startActivity(i);
                break;

            case R.id.btn_fruit:

                i = new Intent(SplashActivity.this, FruitMenu.class);
                startActivity(i);
                break;

            case R.id.btn_vegs:

                i = new Intent(SplashActivity.this, SayurMenu.class);
                startActivity(i);
                break;

            case R.id.btn_color:

                i = new Intent(SplashActivity.this, ColorMenu.class);
                startActivity(i);
                break;

            case R.id.btn_shape:

                i = new Intent(SplashActivity.this, ShapeMenu.class);
                startActivity(i);
                break;

            case R.id.btn_transportation:

                i = new Intent(SplashActivity.this, TransMenu.class);
                startActivity(i);
                break;

            case R.id.btn_laut:

                i = new Intent(SplashActivity.this, LautMenu.class);
                startActivity(i);
                break;

            case R.id.btn_profession:

                i = new Intent(SplashActivity.this, ProMenu.class);
                startActivity(i);
                break;

            case R.id.btn_music:

                i = new Intent(SplashActivity.this, MusicMenu.class);
                startActivity(i);
                break;
            case R.id.btn_tools:

                i = new Intent(SplashActivity.this, ToolsMenu.class);
                startActivity(i);
                break;
            case R.id.btn_math:

                i = new Intent(SplashActivity.this, MatMenu.class);
                startActivity(i);
                break;
            case R.id.btn_coloring:

                i = new Intent(SplashActivity.this, SelectDrawingActivity.class);
                startActivity(i);
                break;
            case R.id.btn_lagu:

                i = new Intent(SplashActivity.this, LoopFindViewByIDActivity.class);
                startActivity(i);
                break;
            case R.id.btn_hijaiyah:

                i = new Intent(SplashActivity.this, hijaiyahmenu.class);
                startActivity(i);
            default:
                break;
        }


    }

    /**
     * Replaces the default back behavior without calling super, so back alone never closes the
     * menu; only the dialog's positive button does.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        // The title comes from the app_name string resource and the icon from the launcher
        // drawable.
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.drawable.ic_launcher);
        // Dialog text and button labels are literal strings, not string resources, unlike the
        // title.
        builder.setMessage("Yakin Ingin Keluar?");
        builder.setPositiveButton("Ya",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                        // Create the interstitial.
                        // A fresh load starts on each confirmation, but the check below uses
                        // whatever interstitialAd already holds.
                        InterstitialAd.load(SplashActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                                new SplashActivityAdLoadCallback(SplashActivity.this));

                        // If the field is still null, the toast appears and the exit goes ahead
                        // without an ad.
                        if (interstitialAd != null) {
                            interstitialAd.show(SplashActivity.this);
                        } else {
                            Toast.makeText(SplashActivity.this,
                                    "Ad did not load",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Finish runs in both branches, right after show or the toast, so the menu
                        // closes whether or not an ad appeared.
                        SplashActivity.this.finish();
                    }
                });
        // The rating button leaves the menu open; AlertDialog dismisses the dialog after either
        // button's handler runs.
        builder.setNegativeButton("Beri Rating",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                        // packageName is this app's own id, so both store links point at its
                        // listing.
                        String packageName = SplashActivity.this
                                .getPackageName();
                        // The market URI needs an app that handles it; when none does,
                        // ActivityNotFoundException sends the same package id to the web store
                        // page instead.
                        try {
                            SplashActivity.this
                                    .startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id="
                                                    + packageName)));
                        } catch (ActivityNotFoundException e) {
                            SplashActivity.this
                                    .startActivity(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + packageName)));
                        }
                    }
                });
        // Showing the dialog is the only effect of a back press here.
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds no banner or player, so there is nothing to pause, resume or release in these
     * lifecycle methods.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
