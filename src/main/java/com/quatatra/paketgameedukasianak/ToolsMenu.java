package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/*
 * Menu Alat: learn (ToolsKnowing) or play (ToolsAsk).
 * */
public class ToolsMenu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.menu_learn_play);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ((TextView) findViewById(R.id.menu_title)).setText(R.string.menu_tools);
    }

    /** Button "Belajar". */
    public void learn(View v) {
        startActivity(new Intent(this, ToolsKnowing.class));
    }

    /** Button "Bermain". */
    public void play(View v) {
        startActivity(new Intent(this, ToolsAsk.class));
    }
}
