/*
 * Shows twelve tappable images with a banner ad, and each tap plays a shrink-and-restore animation
 * on the image and a sound clip chosen by its view id. onCreate builds the banner and registers
 * this activity as the click listener for every image. onClick animates the image and routes its
 * id to playSound. playSound and onDestroy share the mediaPlayer field, which holds one player at
 * a time and is cleared when a clip completes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class ShapeKnowing extends Activity implements View.OnClickListener {
    /**
     * Null when no clip is loaded; the completion listener in playSound sets it back to null after
     * releasing the player.
     */
    public MediaPlayer mediaPlayer;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these two calls
        // have to stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.p_shape);


        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Create the adView
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // adsLayout must exist in p_shape; otherwise findViewById returns null and addView throws.
        LinearLayout layout = findViewById(R.id.adsLayout);
        layout.addView(adView);
        // Start loading the ad
        adView.loadAd(new AdRequest.Builder().build());

        ImageView bintang = findViewById(R.id.bintang);
        ImageView bintangsegibanyak = findViewById(R.id.bintangsegibanyak);
        ImageView elipse = findViewById(R.id.elipse);
        ImageView lingkaran = findViewById(R.id.lingkaran);
        ImageView segidelapan = findViewById(R.id.segidelapan);
        ImageView segiempat = findViewById(R.id.segiempat);
        ImageView segienam = findViewById(R.id.segienam);
        ImageView segitigasamakaki = findViewById(R.id.segitigasamakaki);
        ImageView segitigasamasiku = findViewById(R.id.segitigasamasiku);
        ImageView segitigasamasisi = findViewById(R.id.segitigasamasisi);
        ImageView setengahlingkaran = findViewById(R.id.setengahlingkaran);
        ImageView trapesium = findViewById(R.id.trapesium);

        // One listener serves all twelve images, and onClick tells them apart by view id.
        bintang.setOnClickListener(this);
        bintangsegibanyak.setOnClickListener(this);
        elipse.setOnClickListener(this);
        lingkaran.setOnClickListener(this);
        segidelapan.setOnClickListener(this);
        segiempat.setOnClickListener(this);
        segienam.setOnClickListener(this);
        segitigasamakaki.setOnClickListener(this);
        segitigasamasiku.setOnClickListener(this);
        segitigasamasisi.setOnClickListener(this);
        setengahlingkaran.setOnClickListener(this);
        trapesium.setOnClickListener(this);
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

        upXY.playTogether(upX, upY);
        downXY.playTogether(downX, downY);
        // Both scale axes drop to 0.7 together, then both return to 1, so the image dips and
        // springs back; each tap builds fresh animators for the tapped view.
        singleTap.playSequentially(upXY, downXY);
        singleTap.start();
        // An id with no case falls to default and plays nothing, though the animation has already
        // started.
        switch (v.getId()) {
            case R.id.bintang:
                playSound(R.raw.bintang);
                break;

            case R.id.bintangsegibanyak:
                playSound(R.raw.bintangsegibanyak);
                break;

            case R.id.elipse:
                playSound(R.raw.elipse);
                break;

            case R.id.lingkaran:
                playSound(R.raw.lingkaran);
                break;

            case R.id.segidelapan:
                playSound(R.raw.segidelapan);
                break;

            case R.id.segiempat:
                playSound(R.raw.segiempat);
                break;

            case R.id.segienam:
                playSound(R.raw.segienam);
                break;

            case R.id.segitigasamakaki:
                playSound(R.raw.segitigasamakaki);
                break;

            case R.id.segitigasamasiku:
                // The raw resource name here differs from the view id, so renaming either one must
                // keep this pairing.
                playSound(R.raw.segitigasikusiku);
                break;

            case R.id.segitigasamasisi:
                playSound(R.raw.segitigasamasisi);
                break;

            case R.id.setengahlingkaran:
                playSound(R.raw.setengahlingkaran);
                break;

            case R.id.trapesium:
                playSound(R.raw.trapesium);
                break;

            default:
                break;
        }

    }

    /**
     * Plays one clip at a time: a playing clip is stopped and released first, while a loaded but
     * idle player is only dropped from the field.
     */
    public void playSound(int soundRes) {
        // handle sound playing here...
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, in which case
        // start throws NullPointerException.
        mediaPlayer = MediaPlayer.create(this, soundRes);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing here frees the finished player, and clearing the field lets the next
                // playSound or onDestroy skip it.
                mp.release();
                mediaPlayer = null;

            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        super.finish();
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
        // Stops and releases a clip that is still playing so sound does not continue after the
        // screen closes.
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
        // The banner is destroyed before super.onDestroy, just as onPause pauses it before the
        // superclass call and onResume resumes it after.
        adView.destroy();
        super.onDestroy();
    }
}
