package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/*
 * Menu Huruf: play (AlphaAsk).
 * */
public class AlphaMenu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.menu_alpha);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Button "Bermain". */
    public void play(View v) {
        startActivity(new Intent(this, AlphaAsk.class));
    }
}
