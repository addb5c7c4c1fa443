package com.quatatra.paketgameedukasianak;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/*
 * Menu Matematika: addition, multiplication and division levels.
 * */
public class MatMenu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.menu_mat);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Button "Tambah 1". */
    public void plus1(View v) {
        startActivity(new Intent(this, PlusLev1.class));
    }

    /** Button "Tambah 2". */
    public void plus2(View v) {
        startActivity(new Intent(this, PlusLev2.class));
    }

    /** Button "Kali 1". */
    public void kali1(View v) {
        startActivity(new Intent(this, KaliLev1.class));
    }

    /** Button "Kali 2". */
    public void kali2(View v) {
        startActivity(new Intent(this, KaliLev2.class));
    }

    /** Button "Bagi 1". */
    public void bagi1(View v) {
        startActivity(new Intent(this, BagiLev1.class));
    }
}
