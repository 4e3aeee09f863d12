// Stand-in for the Google Mobile Ads SDK: no real ad serving, no network; see README.md.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
