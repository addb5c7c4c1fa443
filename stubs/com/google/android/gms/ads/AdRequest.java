// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Keeps nothing from the builder, unlike the real SDK request.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
