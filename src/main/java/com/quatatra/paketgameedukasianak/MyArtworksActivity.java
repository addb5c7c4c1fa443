/*
 * Shows the files saved in the app's MyArtwork external directory as a two-column grid, with a
 * banner and interstitial ads. onCreate inflates the screen into baseView from AppBaseActivity,
 * lists the directory's file names into artworkFiles, hands them to ArtworkAdapter, sets the title
 * font, loads the banner and requests an interstitial that shows itself once loaded. The banner
 * follows the activity's pause, resume and destroy, and onResume requests another interstitial.
 */
package com.quatatra.paketgameedukasianak;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import adapters.ArtworkAdapter;
import decorations.GridSpacingItemDecoration;
import globals.GlobalVariable;
import helpers.MyArtworksAdLoadCallback;

public class MyArtworksActivity extends AppBaseActivity {

    /**
     * Holds names as returned by File.list, not full paths; the adapter receives this same list.
     */
    public ArrayList<String> artworkFiles;
    public RecyclerView recyclerView;
    public AdView adView;
    public MyArtworksActivity activity;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into baseView instead of set with setContentView, so it sits
        // inside the parent activity's frame; the findViewById calls below work only after this.
        LayoutInflater.from(this).inflate(R.layout.activity_my_artworks, baseView);
        recyclerView = findViewById(R.id.recyclerView);
        // mengambil global context
        GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();

        activity = this;
        // The names come in the order File.list gives, which is not guaranteed to be sorted.
        artworkFiles = new ArrayList<String>(Arrays.asList(getExternalFilesDir("MyArtwork").list()));

        /// konfigurasi recyclerview drawing utama

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        int spanCount = 2;
        int spacing = 10;
        boolean includeEdge = true;
        // The 10 dp gap is converted to pixels for this screen and rounded, for example 20 px at
        // density 2.0 and 15 px at density 1.5; includeEdge true also spaces the outer edges of
        // the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics())), includeEdge));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ArtworkAdapter adapter = new ArtworkAdapter(artworkFiles);
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new ArtworkAdapter.OnItemClickListener() {
        };
        // end of configuration
        //// Specif huruf pada title
        try {
            // A missing view or font file only prints a stack trace, and the title keeps its
            // default typeface.
            TextView tvTitle = (TextView) (findViewById(R.id.aMyDrawing_tvTitle));
            Typeface fontBAUH = Typeface.createFromAsset(getAssets(), "fonts/BAUHS93.ttf");
            tvTitle.setTypeface(fontBAUH);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //// Konfig and Load Admob ----
        adView = findViewById(R.id.adView);
        // The banner here comes from the layout, unlike the quiz screens, which build one in code.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The load answers later, so the ad is shown, or its absence told, when it does.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest1, new MyArtworksAdLoadCallback(this) {
            // A loaded ad is shown at once over this screen, and a failed load shows a toast
            // instead; both call super first so MyArtworksAdLoadCallback still runs.
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitialAd.show(MyArtworksActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Toast.makeText(MyArtworksActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onBackClicked(View view) {
        finish();
    }


    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();

        // onResume also runs right after onCreate, so a new activity starts two loads; this one
        // uses the plain callback and nothing in this class shows it.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest1, new MyArtworksAdLoadCallback(this));

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Both onCreateView overrides only delegate to the superclass.
     */
    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(view, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
