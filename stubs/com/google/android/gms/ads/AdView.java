// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, unlike the real SDK's AdView, which is a ViewGroup holding the ad.
 */
public class AdView extends View {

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
        // An empty banner has no size to keep.
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is requested, so the unit is not kept.
    }

    public void loadAd(AdRequest adRequest) {
        // Nothing to load: the banner stays empty.
    }

    public void destroy() {
        // Nothing loads, so there is nothing to free, pause or resume.
    }

    public void pause() {
    }

    public void resume() {
    }
}
