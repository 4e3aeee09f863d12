// Stand-in for the Google Mobile Ads SDK: no real ad serving, no network; see README.md.
package com.google.android.gms.ads;

/** A size in dp; a width of FULL_WIDTH takes the screen's width. */
public final class AdSize {
    static final int FULL_WIDTH = -1;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
