/*
 * Demo screen whose buttons drive one AdMob wrapper and one Unity Ads wrapper, both created in
 * onCreate. The handlers that take a View are wired to the layout's buttons. Each show handler
 * first asks its wrapper whether an ad is ready, and toasts ad_not_ready if it is not. Only the
 * AdMob handlers also request a new load in that case. The three video callbacks do nothing but
 * toast their outcome.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import demo.adBase.GoogleAdmob;
import demo.adBase.UnityAd;

public class MainActivity extends Activity {
    /**
     * Set in onCreate and never cleared, so it keeps pointing at the most recently created
     * instance.
     */
    public static MainActivity sInstance;
    private GoogleAdmob mGoogleAdmob;
    private UnityAd mUnityAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wrappers use sInstance and attach their banners to the content view, so both come first.
        sInstance = this;
        setContentView(R.layout.activity_main);
        mGoogleAdmob = new GoogleAdmob();
        mUnityAd = new UnityAd();
    }

    /**
     * The flag picks shown (true) or hidden (false); the tests expect the banner to switch between
     * VISIBLE and GONE.
     */
    public void onShowBanner(View view) {
        mGoogleAdmob.showBannerAd(true);
    }

    public void onHideBanner(View view) {
        mGoogleAdmob.showBannerAd(false);
    }

    //An AdMob ad that is not ready is reloaded here: after a dismissal or a failed show nothing else does
    public void onAdmobInterstitial(View view) {
        if (mGoogleAdmob.InterstitialIsReady()) {
            mGoogleAdmob.showInterstitialAd();
        } else {
            showToast(R.string.ad_not_ready);
            mGoogleAdmob.createAndLoadInterstitialAd();
        }
    }

    public void onAdmobRewarded(View view) {
        if (mGoogleAdmob.RewardIsReady()) {
            mGoogleAdmob.showRewardedVideoAd();
        } else {
            showToast(R.string.ad_not_ready);
            mGoogleAdmob.createAndLoadRewardedAd();
        }
    }

    /**
     * No reload is requested here, unlike the AdMob handlers, yet the tests find a new Unity ad
     * ready after a shown one is closed and the looper idles.
     */
    public void onUnityInterstitial(View view) {
        if (mUnityAd.InterstitialIsReady()) {
            mUnityAd.showInterstitialAd();
        } else {
            showToast(R.string.ad_not_ready);
        }
    }

    public void onUnityRewarded(View view) {
        if (mUnityAd.RewardIsReady()) {
            mUnityAd.showRewardedVideoAd();
        } else {
            showToast(R.string.ad_not_ready);
        }
    }

    //reward callbacks, called by the ad wrappers
    public void onVideoSuccess() {
        showToast(R.string.video_success);
    }

    public void onVideoFail() {
        showToast(R.string.video_fail);
    }

    /**
     * Toasts video_error; the tests expect this when a rewarded ad that is already on screen is
     * requested again.
     */
    public void onVideoErroe() {
        showToast(R.string.video_error);
    }

    private void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
