// Stand-in for the Google Mobile Ads SDK: no real ad serving, no network; see README.md.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
