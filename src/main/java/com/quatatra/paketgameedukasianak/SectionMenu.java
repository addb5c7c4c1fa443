/*
 * Each subclass passes its layout, its title string id and its two screen classes once, through
 * the constructor. onCreate then builds an untitled, full-screen window with that layout. The
 * learn and play buttons each start one of the stored classes.
 */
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
 * Base of the section menus: a layout, its title (0 for none) and, for the menus that offer them,
 * the learn and play screens its buttons open.
 * */
public class SectionMenu extends Activity {

    private final int layoutId;
    private final int titleId;
    private final Class<?> learnScreen;
    private final Class<?> playScreen;

    /**
     * A title id of 0 stands for no title; the screen classes are stored as given, null included.
     */
    protected SectionMenu(int layoutId, int titleId, Class<?> learnScreen, Class<?> playScreen) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.learnScreen = learnScreen;
        this.playScreen = playScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layoutId);
        // While this menu shows, the volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A nonzero title needs a view with id menu_title in the layout.
        if (titleId != 0) {
            ((TextView) findViewById(R.id.menu_title)).setText(titleId);
        }
    }

    /** Button "Belajar". */
    public void learn(View v) {
        // Takes a View so that a layout's android:onClick can name it.
        startActivity(new Intent(this, learnScreen));
    }

    /** Button "Bermain". */
    public void play(View v) {
        startActivity(new Intent(this, playScreen));
    }
}
