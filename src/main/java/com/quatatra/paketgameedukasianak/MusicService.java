/*
 * A started service that does nothing beyond staying alive: onStartCommand returns START_STICKY
 * and onBind hands out a MusicBinder that declares no methods.
 */
package com.quatatra.paketgameedukasianak;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

public class MusicService extends Service implements
        MediaPlayer.OnErrorListener {

    public final IBinder binder = new MusicBinder();

    public void onCreate() {
        super.onCreate();
    }

    /**
     * Dipanggil ketika service berakhir
     */
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    /*
     * IBinder dan MusicBinder untuk koneksi
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Kelas binder untuk koneksi.
     */
    public class MusicBinder extends Binder {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it then calls its
        // completion listener.
        return false;
    }
}
