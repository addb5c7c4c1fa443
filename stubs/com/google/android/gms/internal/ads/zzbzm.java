// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the anchored adaptive banner size.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbzm {

    /** The banner size for a width in dp: the given height, or 50 dp when it is 0. */
    public static d3.AdSize zzc(Context context, int widthDp, int heightDp, int orientation) {
        return new d3.AdSize(widthDp, heightDp > 0 ? heightDp : 50);
    }
}
