// Stand-in for the Google Mobile Ads SDK, which no registry here serves: events of a shown full-screen ad.
package com.google.android.gms.ads;

/**
 * Has none of the real class's event methods.
 */
public class FullScreenContentCallback {
}
