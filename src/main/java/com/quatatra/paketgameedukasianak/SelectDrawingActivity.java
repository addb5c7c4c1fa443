/*
 * Builds the colouring screen on AppBaseActivity's empty frame and picks the page picture by
 * looking the incoming key up in CategoryData. All controls share one BrushView: two seek bars set
 * its radius and alpha, and five swatches set its colour. PaintView reads that brush on each
 * stroke, and the zoom switch hands touches to the ZoomLayout instead. Save renders the page view
 * into a PNG file, and two more buttons open the category list and the saved artworks.
 */
package com.quatatra.paketgameedukasianak;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import com.utils.BrushView;
import com.utils.PaintView;
import com.utils.ZoomLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import category.CategoryData;

/**
 * Colouring page: the picture of the category named by the extra "constans" (the first category
 * without it), painted over with the brush shown in the BrushView; saved as PNG into the
 * MyArtwork folder.
 */
public class SelectDrawingActivity extends AppBaseActivity {

    public ZoomLayout zoomLayout;
    public View page;
    public PaintView paintView;
    public BrushView brushView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseView must already exist, so super.onCreate has to run first.
        LayoutInflater.from(this).inflate(R.layout.activity_select_drawing, baseView);

        String key = getIntent().getStringExtra("constans");
        // This is the default for a missing or unknown key: equals against a null key is false, so
        // index 0's picture stays.
        int picture = CategoryData.iconResIds[0];
        for (int i = 0; i < CategoryData.keys.length; i++) {
            if (CategoryData.keys[i].equals(key)) {
                picture = CategoryData.iconResIds[i];
            }
        }
        ((ImageView) findViewById(R.id.drawing_picture)).setImageResource(picture);

        zoomLayout = findViewById(R.id.drawing_zoom);
        page = findViewById(R.id.drawing_page);
        brushView = findViewById(R.id.drawing_brush);
        paintView = findViewById(R.id.drawing_paint);
        // Until it has a brush, PaintView ignores touches and draws no live stroke.
        paintView.setBrush(brushView);

        SeekBar size = findViewById(R.id.drawing_size);
        // The start value is set before the listener exists, so this call does not write back into
        // the brush.
        size.setProgress(brushView.getRadius());
        size.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Radius 0 would paint hairlines.
                brushView.setRadius(Math.max(1, progress));
            }
        });
        SeekBar opacity = findViewById(R.id.drawing_opacity);
        // As with the size bar, the value is set first and the listener after it, so the start
        // value is not written back.
        opacity.setProgress(brushView.getAlphaValue());
        opacity.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushView.setAlphaValue(progress);
            }
        });

        // Each swatch gives the brush its own background colour.
        int[] swatches = {R.id.drawing_swatch_red, R.id.drawing_swatch_yellow,
                R.id.drawing_swatch_green, R.id.drawing_swatch_blue, R.id.drawing_swatch_black};
        // Each listener reads the swatch's background at click time; that background must be a
        // ColorDrawable, or the cast below fails.
        for (int swatch : swatches) {
            findViewById(swatch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brushView.setColor(((ColorDrawable) v.getBackground()).getColor());
                }
            });
        }

        ((Switch) findViewById(R.id.drawing_zoom_switch)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean on) {
                        // While zoom is on, PaintView returns false for touches, so gestures reach
                        // the ZoomLayout instead.
                        paintView.setZoomMode(on);
                        if (!on) {
                            // The ZoomLayout is reset only when zoom is switched off; switching it
                            // on keeps the current state.
                            zoomLayout.reset();
                        }
                    }
                });

        findViewById(R.id.drawing_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.drawing_pictures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectDrawingActivity.this, CategoriAsset.class));
            }
        });
        findViewById(R.id.drawing_my_artworks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectDrawingActivity.this, MyArtworksActivity.class));
            }
        });
    }

    /** Writes the page with its paint, unzoomed, as a new PNG in the MyArtwork folder. */
    public void save() {
        // Before layout the page has no size, and createBitmap rejects a zero size, so nothing is
        // saved.
        if (page.getWidth() <= 0 || page.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the page view, with any children it holds, at its own size.
        page.draw(new Canvas(bitmap));
        File folder = getExternalFilesDir("MyArtwork");
        // The name is artwork_ followed by the current milliseconds, in the folder that
        // ArtworkAdapter lists.
        File file = new File(folder, "artwork_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }

    /** Seek bar listener that needs only onProgressChanged. */
    abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
