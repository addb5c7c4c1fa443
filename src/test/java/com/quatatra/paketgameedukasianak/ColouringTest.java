/*
 * Robolectric checks for the colouring corner, run with native graphics so bitmaps hold real
 * pixels that can be read back. Every screen is opened through Robolectric and the main looper is
 * idled before asserting, since layout and posted work only run then. Touches are built by hand as
 * MotionEvents and sent to the zoom layout, so the same helpers drive painting or pinch and pan
 * depending on the zoom switch. Paint is read from paintView.paintBitmap, the page from the
 * picture view's drawable, and saved files from the app's MyArtwork folder.
 */
package com.quatatra.paketgameedukasianak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.utils.ZoomLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import category.CategoryData;

/** Colouring corner: the page, brush strokes, zoom, saving, the category list and the saved pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColouringTest {

    /**
     * Idling after setup runs the new screen's posted tasks, so the picture and brush are in place
     * before the caller reads them.
     */
    private static SelectDrawingActivity open(Intent intent) {
        SelectDrawingActivity a = Robolectric.buildActivity(SelectDrawingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Pixel near the top middle of the page picture (inside its oval or square, off its word). */
    private static int pictureColour(SelectDrawingActivity a) {
        // Reads the drawable's bitmap directly; for a 400 by 400 bitmap the sampled pixel is (200,
        // 50).
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.drawing_picture)).getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 8);
    }

    /** Sends one event with the given pointers (x, y pairs) to the zoom layout, as the window would. */
    private static void touch(View target, int action, float... xy) {
        // Two floats make one pointer, so a trailing odd value is ignored: four floats give n = 2.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids follow the pair order, so pointer index and id match and the index shifted into
            // ACTION_POINTER_DOWN or ACTION_POINTER_UP names the same pair.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now; the remaining arguments are meta state, button
        // state, x and y precision, device id, edge flags, source and flags.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Advancing 20 ms gives the next event a later time and lets anything the view posted run
        // before it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static void stroke(View target, float x1, float y, float x2) {
        // The move to the midpoint gives the stroke a point between its ends, so the middle gets
        // painted too; every point shares one y.
        touch(target, MotionEvent.ACTION_DOWN, x1, y);
        touch(target, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y);
        touch(target, MotionEvent.ACTION_MOVE, x2, y);
        touch(target, MotionEvent.ACTION_UP, x2, y);
    }

    /** As the menu opens it (no extra): the first category's picture; the brush starts as the layout says. */
    @Test
    public void pageShowsFirstCategoryPictureAndBrushFromLayout() {
        SelectDrawingActivity a = open(new Intent());
        // These exact values are the layout's starting brush and the first category's picture;
        // changing either changes what must be asserted here.
        assertEquals(0xFFF57C00, pictureColour(a));
        assertEquals(10, a.brushView.getRadius());
        assertEquals(0xFFE53935, a.brushView.getColor());
        assertEquals(255, a.brushView.getAlphaValue());
    }

    /** A finger stroke paints with the chosen colour, radius and opacity, evenly along the stroke. */
    @Test
    public void strokePaintsWithChosenBrush() {
        SelectDrawingActivity a = open(new Intent());
        // The brush is changed only through the screen's own controls: blue swatch, size 6 and
        // opacity 128, not by setting its fields.
        a.findViewById(R.id.drawing_swatch_blue).performClick();
        ((SeekBar) a.findViewById(R.id.drawing_size)).setProgress(6);
        ((SeekBar) a.findViewById(R.id.drawing_opacity)).setProgress(128);
        stroke(a.zoomLayout, 40, 50, 120);

        Bitmap paint = a.paintView.paintBitmap;
        // Start, middle and end of the stroke are sampled; alpha allows 2 and each channel 3 of
        // rounding, so 128 may read as 126 to 130.
        for (int x : new int[] {40, 80, 120}) {
            int p = paint.getPixel(x, 50);
            assertEquals(128, Color.alpha(p), 2);
            assertEquals(0x1E, Color.red(p), 3);
            assertEquals(0x88, Color.green(p), 3);
            assertEquals(0xE5, Color.blue(p), 3);
        }
        // Five pixels off the line is still close to the stroke's alpha while eight pixels off is
        // untouched, which pins size 6 to a reach between those two distances.
        assertTrue(Color.alpha(paint.getPixel(80, 50 + 5)) > 100);
        assertEquals(0, Color.alpha(paint.getPixel(80, 50 + 8)));
    }

    /** Zoom on: pinch and pan move the page and paint nothing; zoom off: back to identity. */
    @Test
    public void zoomSwitchHandsTouchesToZoomLayoutAndResets() {
        SelectDrawingActivity a = open(new Intent());
        ZoomLayout z = a.zoomLayout;
        // Zoom on: from here touches go to pinching and panning instead of painting.
        a.findViewById(R.id.drawing_zoom_switch).performClick();

        touch(z, MotionEvent.ACTION_DOWN, 100, 100);
        // Second finger (pointer index 1) goes down, so the fingers sit at (100, 100) and (140,
        // 140).
        touch(z, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 140);
        // Moves with d = 20, 40, 60, 80, 100 spread the fingers; the span grows from 40 to 240 on
        // each axis, six times wider, while scale only has to exceed 1.2.
        for (int d = 20; d <= 100; d += 20) {
            touch(z, MotionEvent.ACTION_MOVE, 100 - d, 100 - d, 140 + d, 140 + d);
        }
        touch(z, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 240, 240);
        touch(z, MotionEvent.ACTION_UP, 0, 0);
        // X and Y scale must agree, so the zoom stays uniform.
        assertTrue(a.page.getScaleX() > 1.2f);
        assertEquals(a.page.getScaleX(), a.page.getScaleY(), 0.001f);

        // With zoom on, a one-finger drag from x 100 to 60 pans the page by -40 and must leave the
        // paint layer clear at its midpoint (80, 100).
        stroke(z, 100, 100, 60);
        assertEquals(-40f, a.page.getTranslationX(), 0.5f);
        Bitmap paint = a.paintView.paintBitmap;
        assertEquals(0, Color.alpha(paint.getPixel(80, 100)));

        // Switching off must restore scale 1 and translation 0 exactly, with zero tolerance.
        a.findViewById(R.id.drawing_zoom_switch).performClick();
        assertEquals(1f, a.page.getScaleX(), 0f);
        assertEquals(0f, a.page.getTranslationX(), 0f);
        // The same stroke as in strokePaintsWithChosenBrush must paint again once zoom is off.
        stroke(z, 40, 50, 120);
        assertTrue(Color.alpha(paint.getPixel(80, 50)) > 0);
    }

    /** Save writes page and paint as a PNG of the page's size into MyArtwork and says so. */
    @Test
    public void saveWritesPngIntoMyArtwork() throws Exception {
        SelectDrawingActivity a = open(new Intent());
        // A stroke at y 4 from x 2 to 60 with the default brush, close to the page's top edge.
        stroke(a.zoomLayout, 2, 4, 60);
        a.findViewById(R.id.drawing_save).performClick();

        // Exactly one file means save wrote one picture and the folder held nothing else.
        File[] files = a.getExternalFilesDir("MyArtwork").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(files[0])) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(a.page.getWidth(), saved.getWidth());
        assertEquals(a.page.getHeight(), saved.getHeight());
        // At (30, 4) on the stroke the saved pixel equals the default brush colour exactly; 26
        // pixels lower it is white, so the file holds page and paint together.
        assertEquals(0xFFE53935, saved.getPixel(30, 4));
        assertEquals(Color.WHITE, saved.getPixel(30, 30));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getName()));
    }

    /** The category grid lists every category; a tap opens the colouring page on that picture. */
    @Test
    public void categoryTapOpensItsPicture() {
        // The category screen is opened on its own, without an intent.
        CategoriAsset c = Robolectric.buildActivity(CategoriAsset.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = c.findViewById(R.id.my_recycler_view);
        // One child per entry of CategoryData.titles, so every row must be laid out at once.
        assertEquals(CategoryData.titles.length, list.getChildCount());
        // The third row (index 2) must be Vehicle, and its tap must pass "vehicle" under the
        // "constans" key.
        View row = list.getChildAt(2);
        assertEquals("Vehicle", ((TextView) row.findViewById(R.id.category_title)).getText().toString());

        row.performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(SelectDrawingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vehicle", next.getStringExtra("constans"));
        // The page opened from that intent must sample a different colour from the page opened
        // with no extra.
        assertEquals(0xFF1E88E5, pictureColour(open(next)));
    }

    /** Saved pictures are listed in two columns, each with its thumbnail and name. */
    @Test
    public void myArtworksListsSavedFilesInTwoColumns() throws Exception {
        // The three files exist before the screen opens, so they must be listed at creation.
        File folder = org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir("MyArtwork");
        for (String name : new String[] {"one.png", "two.png", "three.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // 40 by 30 PNGs; the thumbnail width check below shows each image is shown at its
                // full width of 40.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MyArtworksActivity m = Robolectric.buildActivity(MyArtworksActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridLayoutManager) m.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(3, m.recyclerView.getChildCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View row = m.recyclerView.getChildAt(i);
            names.append(((TextView) row.findViewById(R.id.artwork_name)).getText()).append(' ');
            Bitmap thumb = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.artwork_thumbnail)).getDrawable()).getBitmap();
            assertEquals(40, thumb.getWidth());
        }
        for (String name : new String[] {"one.png", "two.png", "three.png"}) {
            assertTrue(names.toString().contains(name));
        }
        // Rows 0 and 1 share a top edge, so they sit side by side in the two columns.
        assertEquals(m.recyclerView.getChildAt(0).getTop(), m.recyclerView.getChildAt(1).getTop());
        // The stand-in serves no interstitial.
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
    }

    /** An interstitial served a moment after its load starts, as the ad SDK answers. */
    @Implements(InterstitialAd.class)
    public static class ShadowServedInterstitial {
        /**
         * Counts show calls across every instance of the shadowed class.
         */
        static int shown;

        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest adRequest,
                InterstitialAdLoadCallback callback) {
            // Posting instead of calling makes onAdLoaded arrive after load() returns, as a real
            // asynchronous answer would, and only once the looper is idled.
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
        }

        @Implementation
        protected void show(Activity activity) {
            shown++;
        }
    }

    /** Opening the saved pictures shows the interstitial once it has loaded, with no failure toast. */
    @Test
    @Config(shadows = ShadowServedInterstitial.class,
            instrumentedPackages = "com.google.android.gms.ads.interstitial")
    public void myArtworksShowsTheInterstitialOnceItLoads() {
        // Reset first, since the static count outlives a single test; the instrumentedPackages
        // setting above is what lets the shadow apply to the SDK class.
        ShadowServedInterstitial.shown = 0;
        Robolectric.buildActivity(MyArtworksActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one show and no toast at all, so the failure path did not run.
        assertEquals(1, ShadowServedInterstitial.shown);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
