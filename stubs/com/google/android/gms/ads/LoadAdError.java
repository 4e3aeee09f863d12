// Stand-in for the Google Mobile Ads SDK: no real ad serving, no network; see README.md.
package com.google.android.gms.ads;

/** Never made here: every load of the stand-in succeeds. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
