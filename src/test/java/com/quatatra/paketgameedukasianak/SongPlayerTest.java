/*
 * Drives the song list activity through its player controls. setUp gives the song at index i of
 * SONGS a length of i minutes and 12 s, so assertSong can tell which song loaded from the duration
 * label and the seek bar maximum, alongside its resource id and background. Tests click list
 * buttons and controls, then check visibility, toasts, playback state and position through the
 * activity's fields. The last test runs the lifecycle to destruction and checks that the player
 * and the time updates are gone.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Song player (LoopFindViewByIDActivity): a song tap opens the player, whose controls act on it. */
@RunWith(RobolectricTestRunner.class)
public class SongPlayerTest {

    /** The songs in button order. */
    private static final int[] SONGS = {R.raw.anakayam, R.raw.anakkambing, R.raw.andaiaku,
            R.raw.balonkuadalima, R.raw.banguntidur, R.raw.bilakuingat, R.raw.bintangkecil,
            R.raw.bintangkejora, R.raw.burungkakatua, R.raw.burungkutilang, R.raw.cicakdinding,
            R.raw.disinisenang, R.raw.duamatasaya, R.raw.gelang};

    /**
     * Rebuilt before every test; the lifecycle test replaces it with its own controller's
     * activity.
     */
    private LoopFindViewByIDActivity a;

    @Before
    public void setUp() {
        // Song i (button i + 1) lasts i min 12 s, so each shows its own length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            int i = 0;
            // Finds the song's index by comparing data sources; a source not in SONGS leaves i at
            // SONGS.length.
            while (i < SONGS.length && !ds.equals(DataSource.toDataSource(
                    "android.resource://com.quatatra.paketgameedukasianak/" + SONGS[i]))) {
                i++;
            }
            // Example: andaiaku is index 2, so 60000 * 2 + 12000 = 132000 ms, shown as "2 min, 12
            // sec".
            return new ShadowMediaPlayer.MediaInfo(60000 * i + 12000, 0);
        });
        a = Robolectric.buildActivity(LoopFindViewByIDActivity.class).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            // The resource entry name labels the failing view.
            assertEquals(a.getResources().getResourceEntryName(id), visibility,
                    a.findViewById(id).getVisibility());
        }
    }

    /** The player plays raw over background and shows its length on the label and the seek bar. */
    private void assertSong(int raw, int background, int minutes) {
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(raw, shadowOf(a.mediaPlayer).getSourceResId());
        assertEquals(background,
                shadowOf(a.findViewById(R.id.imageView).getBackground()).getCreatedFromResId());
        assertEquals(minutes + " min, 12 sec", a.durasiAudio.getText().toString());
        assertEquals(60000 * minutes + 12000, a.seekBar.getMax());
    }

    @Test
    public void songTapShowsThePlayerPlayingThatSong() {
        // button3 holds the third song, index 2 of SONGS, so it lasts 2 min 12 s.
        Button song = a.findViewById(R.id.button3);
        assertEquals("Andai Aku", song.getText().toString());
        // Before the tap only the list shows.
        assertVisibility(View.GONE, R.id.imageView, R.id.tombol, R.id.sBar, R.id.btnPause);
        song.performClick();
        assertVisibility(View.GONE, R.id.gulung, R.id.labelatas, R.id.btnPlay);
        assertVisibility(View.VISIBLE, R.id.imageView, R.id.imageviewku, R.id.tombol, R.id.sBar,
                R.id.btnBackward, R.id.btnForward, R.id.btnPause, R.id.btnNext, R.id.btnPrev,
                R.id.btnClose);
        assertSong(R.raw.andaiaku, R.drawable.andaibesarnanti, 2);
        // Song 3 asks for an interstitial; the stand-in never serves one.
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
        // One second of playback moves the elapsed label to 1 s and the seek bar progress to 1000
        // ms.
        idle(1000);
        assertEquals("0 min, 1 sec", a.mulaiAudio.getText().toString());
        assertEquals(1000, a.seekBar.getProgress());
    }

    @Test
    public void pauseAndPlay() {
        click(R.id.button1);
        click(R.id.btnPause);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals("Pausing Audio", ShadowToast.getTextOfLatestToast());
        assertVisibility(View.GONE, R.id.btnPause);
        assertVisibility(View.VISIBLE, R.id.btnPlay);
        click(R.id.btnPlay);
        assertTrue(a.mediaPlayer.isPlaying());
        assertVisibility(View.GONE, R.id.btnPlay);
        assertVisibility(View.VISIBLE, R.id.btnPause);
    }

    @Test
    public void pauseWorksAgainAfterClosingAPausedSongAndPickingAnother() {
        // Pausing, closing, then opening another song must leave the controls in their playing
        // state, with pause shown and enabled.
        click(R.id.button1);
        click(R.id.btnPause);
        click(R.id.btnClose);
        click(R.id.button2);
        assertVisibility(View.GONE, R.id.btnPlay);
        assertVisibility(View.VISIBLE, R.id.btnPause);
        assertTrue(a.findViewById(R.id.btnPause).isEnabled());
        click(R.id.btnPause);
        assertFalse(a.mediaPlayer.isPlaying());
    }

    @Test
    public void jumpsFiveSecondsWithinTheSong() {
        // Song 1 lasts 12 s. Backward at 0 is refused, and forward goes 0 -> 5000 -> 10000. A
        // third forward is refused because 15000 would pass 12000, and backward then returns to
        // 5000.
        click(R.id.button1); // 12 s
        click(R.id.btnBackward);
        assertEquals("Cannot jump backward 5 seconds", ShadowToast.getTextOfLatestToast());
        jump(R.id.btnForward, 5000);
        jump(R.id.btnForward, 10000);
        jump(R.id.btnForward, 10000);
        assertEquals("Cannot jump forward 5 seconds", ShadowToast.getTextOfLatestToast());
        jump(R.id.btnBackward, 5000);
    }

    /** Clicks a jump control and lets the seek finish (within the 100 ms between position reads). */
    private void jump(int id, int expectedPosition) {
        click(id);
        // idle() runs only tasks already due, so the position is read before any more playback
        // time passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedPosition, a.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndPrevStepThroughTheSongsUpToTheEnds() {
        ImageButton next = a.findViewById(R.id.btnNext);
        ImageButton prev = a.findViewById(R.id.btnPrev);
        // button13 is index 12 (duamatasaya). next reaches index 13, the last song, which disables
        // next.
        click(R.id.button13);
        next.performClick();
        assertSong(R.raw.gelang, R.drawable.b_gelang, 13);
        assertFalse(next.isEnabled());
        // getCurrent picks the state drawable now showing, which must be the disabled next image.
        assertEquals(R.drawable.lagu_next_disabled,
                shadowOf(next.getDrawable().getCurrent()).getCreatedFromResId());
        prev.performClick();
        assertSong(R.raw.duamatasaya, R.drawable.dua_matasaya, 12);
        assertTrue(next.isEnabled());
        // Twelve prev taps step from index 12 down to index 0, where prev is disabled and next
        // enabled.
        for (int i = 0; i < 12; i++) {
            prev.performClick();
        }
        assertSong(R.raw.anakayam, R.drawable.anakayam, 0);
        assertFalse(prev.isEnabled());
        assertTrue(next.isEnabled());
    }

    @Test
    public void closeReturnsToTheListAndOnlyTheListLeavesOnBack() {
        click(R.id.button1);
        // While the player is showing, back does not finish the activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        click(R.id.btnClose);
        assertFalse(a.mediaPlayer.isPlaying());
        assertVisibility(View.VISIBLE, R.id.labelatas, R.id.gulung, R.id.demotable, R.id.button1);
        assertVisibility(View.GONE, R.id.imageView, R.id.imageviewku, R.id.tombol, R.id.sBar,
                R.id.btnPause, R.id.btnClose);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingWhileASongPlaysReleasesItAndStopsTheUpdates() {
        ActivityController<LoopFindViewByIDActivity> c =
                Robolectric.buildActivity(LoopFindViewByIDActivity.class).setup();
        a = c.get();
        click(R.id.button1);
        MediaPlayer song = a.mediaPlayer;
        // Stopping and destroying must release the song (END state) and remove any pending
        // UpdateSongTime callbacks from the handler.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
        assertFalse(a.handler.hasCallbacks(a.UpdateSongTime));
    }
}
