// Stand-in for the Google Mobile Ads SDK: no real ad serving, no network; see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

/** Once loaded, shows a solid placeholder with the word "Ad" at its AdSize; nothing before. */
public class AdView extends TextView {
    private AdSize adSize;
    private AdListener adListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFD54F);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Any unit ID is accepted. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            setText("Ad");
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getText().length() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = adSize.widthDp == AdSize.FULL_WIDTH
                ? metrics.widthPixels : Math.round(adSize.widthDp * metrics.density);
        setMeasuredDimension(width, Math.round(adSize.heightDp * metrics.density));
    }
}
