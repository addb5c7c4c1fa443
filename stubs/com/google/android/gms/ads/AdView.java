// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad is served here, so the banner takes no room.
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // Nothing to load: the banner stays empty.
    }

    public void destroy() {
        paused = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Second name of destroy. */
    public void a() {
        destroy();
    }

    /** Second name of loadAd. */
    public void b(AdRequest adRequest) {
        loadAd(adRequest);
    }

    /** Second name of pause. */
    public void c() {
        pause();
    }

    /** Second name of resume. */
    public void d() {
        resume();
    }
}
