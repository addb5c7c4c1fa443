package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/*
 * Menu Hewan: the code holds no screen for this section, so it shows its title only.
 * */
public class AnimMenu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.menu_title);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ((TextView) findViewById(R.id.menu_title)).setText(R.string.menu_animal);
    }
}
