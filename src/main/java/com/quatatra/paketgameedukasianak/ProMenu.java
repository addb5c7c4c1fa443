package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/*
 * Menu Profesi: learn (ProKnowing).
 * */
public class ProMenu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.menu_pro);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Button "Belajar". */
    public void learn(View v) {
        startActivity(new Intent(this, ProKnowing.class));
    }
}
