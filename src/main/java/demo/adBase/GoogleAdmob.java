/*
 * Sets up Google AdMob banner, medium-rectangle, interstitial and rewarded ads on the activity
 * held in MainActivity.sInstance as soon as an instance is built. The constructor picks ad unit
 * IDs from isDebug, starts SDK initialization and then starts all three loads at once. Loaded
 * interstitial and rewarded ads are kept in fields; the Ready methods report whether those fields
 * are non-null, and callers must check them before the show methods, which use the fields
 * directly. Rewarded results go back to MainActivity through onVideoSuccess, onVideoErroe and
 * onVideoFail, and both banner views sit in the activity's content hidden until showBannerAd makes
 * the bottom banner visible.
 */
package demo.adBase;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import demo.MainActivity;

public class GoogleAdmob {
    public String TAG = "MainActivity";
    private String ADMOB_BANNER_ID_debug = "ca-app-pub-3940256099942544/6300978111";
    private String ADMOB_BANNER_ID_release = "YOUR_ADMOB_BANNER_ID";
    private AdView mAdMobBanner = null;
    protected AdView mAdMobMRect;
    private RewardedAd mRewardedAd = null;
    private InterstitialAd mInterstitialAd;
    private String ADMOB_INTER_ID_debug  = "ca-app-pub-3940256099942544/1033173712";
    private String ADMOB_INTER_ID_release="YOUR_ADMOB_INTERSTITIAL_ID";
    private String ADMOB_REWARDEDVIDEO_ID_debug  ="ca-app-pub-3940256099942544/5224354917";
    private String ADMOB_REWARDEDVIDEO_ID_release="YOUR_ADMOB_REWARDED_ID";
    /**
     * The three effective IDs stay empty until setAdIDs runs in the constructor; every load below
     * reads these fields rather than the debug or release constants.
     */
    private String ADMOB_BANNER_ID="";
    private String ADMOB_INTER_ID="";
    private String ADMOB_REWARDEDVIDEO_ID="";
    /**
     * Nothing in this class assigns isDebug, so setAdIDs takes the release branch unless this
     * initial value is changed.
     */
    private Boolean isDebug = false;

    /**
     * setAdIDs must run before initGoogleAdmob because the loads read the ID fields.
     * MainActivity.sInstance must already be set, since every view, load and show call uses it.
     */
    public GoogleAdmob() {
        Log.d(TAG, "GoogleAdmob:");
        //设置广告id
        setAdIDs();
        //初始化广告
        initGoogleAdmob();
    }

    private void setAdIDs() {
        if (isDebug) {
            ADMOB_BANNER_ID = ADMOB_BANNER_ID_debug;
            ADMOB_INTER_ID = ADMOB_INTER_ID_debug;
            ADMOB_REWARDEDVIDEO_ID = ADMOB_REWARDEDVIDEO_ID_debug;
        } else {
            ADMOB_BANNER_ID = ADMOB_BANNER_ID_release;
            ADMOB_INTER_ID = ADMOB_INTER_ID_release;
            ADMOB_REWARDEDVIDEO_ID = ADMOB_REWARDEDVIDEO_ID_release;
        }
    }

    /**
     * MobileAds.initialize runs asynchronously and its listener is empty, so the three loads are
     * issued straight after it rather than from the completion callback.
     */
    private void initGoogleAdmob() {
        MobileAds.initialize(MainActivity.sInstance, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Banner ad
        createAndLoadBannerAd();
        //Interstitial ad
        createAndLoadInterstitialAd();
        //Rewarded ad
        createAndLoadRewardedAd();
    }

    /**
     * Both AdViews use the banner unit ID. Each is loaded first and then attached with visibility
     * GONE, so it loads while off-screen. showBannerAd only changes the bottom banner; mAdMobMRect
     * is protected, and no method in this class shows it.
     */
    private void createAndLoadBannerAd() {
        FrameLayout.LayoutParams layoutParamsbanner = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsbanner.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mAdMobBanner = new AdView(MainActivity.sInstance);
        // Screens that isPhoneLargeDP accepts get the fixed BANNER size. All other screens get
        // SMART_BANNER.
        if (isPhoneLargeDP()) {
            mAdMobBanner.setAdSize(AdSize.BANNER);
        } else {
            mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
        }
        mAdMobBanner.setAdUnitId(ADMOB_BANNER_ID);
        mAdMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded:success ");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d(TAG, "onAdFailedToLoad: " + adError.getCode());
                super.onAdFailedToLoad(adError);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobBanner.loadAd(adRequest);
        MainActivity.sInstance.addContentView(mAdMobBanner, layoutParamsbanner);
        // The view is attached and then hidden, so it has a place in the layout and showBannerAd
        // only needs to change its visibility.
        mAdMobBanner.setVisibility(View.GONE);

        FrameLayout.LayoutParams layoutParamsbanner_rect = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //ad center
        layoutParamsbanner_rect.gravity = Gravity.CENTER;
        mAdMobMRect = new AdView(MainActivity.sInstance);
        mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdMobMRect.setAdUnitId(ADMOB_BANNER_ID);
        mAdMobMRect.setVisibility(View.GONE);
        AdRequest b_adRequest = new AdRequest.Builder().build();
        mAdMobMRect.loadAd(b_adRequest);
        MainActivity.sInstance.addContentView(mAdMobMRect, layoutParamsbanner_rect);
    }

    //Check if the phone is in the large screen section
    private boolean isPhoneLargeDP() {
        // Returns true only for a tall screen that is also large in dp. For example, real pixels
        // 1080x2400 give a ratio of 2.22, and an app height of 2160 px at density 2.75 gives 785
        // dp, so the result is true. A 1080x1920 screen at density 3 gives 640 dp and a ratio of
        // 1.78, so the result is false.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) MainActivity.sInstance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        DisplayMetrics dm1 = MainActivity.sInstance.getResources().getDisplayMetrics();
        final float scale = dm1.density;
        int screenHeight = dm1.heightPixels;
        int screenWidth = dm1.widthPixels;
        float widthDp = screenWidth / scale;
        float heightDp = screenHeight / scale;
        float windowsWH;
        int GuiBaoApp_dpwidthDp = 720;
        double GuiBaoApp_ScreenWH = 2d;
        // In landscape, heightDp is replaced with widthDp and the ratio is inverted, so both
        // checks always use the longer side over the shorter one.
        if (height < width) {
            heightDp = widthDp;
            windowsWH = (float) width / height;
        } else {
            windowsWH = (float) height / width;
        }
        // The dp value is truncated to int before the check, and both comparisons are strict, so
        // exactly 720 dp or an exactly 2:1 screen returns false.
        if ((int) heightDp > GuiBaoApp_dpwidthDp && windowsWH > GuiBaoApp_ScreenWH) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each call starts a new load, and the callback overwrites mInterstitialAd when the load
     * finishes. Only initGoogleAdmob calls this here, and nothing reloads after a dismissal, so
     * callers must call it again to get the next interstitial.
     */
    public void createAndLoadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.sInstance, ADMOB_INTER_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "createAndLoadInterstitialAd onAdLoaded");
                        // The callback is attached to each new ad so that a dismissal or a failure
                        // to show clears the field. After either one, InterstitialIsReady returns
                        // false.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage() );
                        // Clearing the field on failure keeps InterstitialIsReady false, so
                        // showInterstitialAd is not called on a missing ad.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * The null guard skips loading while an ad is held, so a ready ad is never replaced. A load
     * still in flight leaves the field null, though, so a second call during it starts another
     * load, and whichever finishes last is kept.
     */
    public void createAndLoadRewardedAd() {
        if(mRewardedAd ==null) {
            Log.i(TAG, "createAndLoadRewardedAd: ");
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(MainActivity.sInstance, ADMOB_REWARDEDVIDEO_ID,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, "video onAdFailedToLoad" + loadAdError);
                            Log.d(TAG, loadAdError.getMessage());
                            mRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            Log.d(TAG, "video onAdLoaded");
                            mRewardedAd = rewardedAd;
                        }
                    });
        }
    }

    //check RewardedVideo ad if ready
    public boolean RewardIsReady() {
        // True means a rewarded ad has loaded and has not yet been dismissed or failed to show.
        if (mRewardedAd != null) {
            return true;
        } else {
            return false;
        }
    }

    //Show RewardedVideo ad
    public void showRewardedVideoAd() {
        // Requires RewardIsReady to be true. The shared callback is set right before show, so the
        // dismissal and failure handling below applies to this ad.
        mRewardedAd.setFullScreenContentCallback(mFullScreenContentCallback);
        mRewardedAd.show(MainActivity.sInstance, mOnUserEarnedRewardListener);
    }

    /**
     * The failure path reports onVideoErroe and clears the ad without reloading. The dismissal
     * path clears the ad, calls onVideoFail on every dismissal whether or not the reward listener
     * fired, and then reloads.
     */
    private FullScreenContentCallback mFullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
           Log.d(TAG, "onAdShowedFullScreenContent");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            Log.d(TAG, "onAdFailedToShowFullScreenContent");
            // This path starts no reload, so RewardIsReady stays false until
            // createAndLoadRewardedAd is called again.
            MainActivity.sInstance.onVideoErroe();
            // Set the ad reference to null so you don't show the ad a second time.
            mRewardedAd = null;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            Log.d(TAG, "onAdDismissedFullScreenContent");
            // Set the ad reference to null so you don't show the ad a second time.
            mRewardedAd = null;
            MainActivity.sInstance.onVideoFail();
            // The field must be cleared before this call, because createAndLoadRewardedAd only
            // loads when mRewardedAd is null.
            createAndLoadRewardedAd();
        }
    };

    private OnUserEarnedRewardListener mOnUserEarnedRewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            // Handle the reward.
            Log.d(TAG, "The user earned the reward.");
            // Success is reported from the reward listener, which is separate from dismissal. The
            // dismissal callback still runs onVideoFail and the reload.
            MainActivity.sInstance.onVideoSuccess();
        }

    };

    //check Interstitial ad if ready
    public boolean InterstitialIsReady() {
        // True means an interstitial has loaded and has not yet been dismissed or failed to show.
        if (mInterstitialAd != null) {
            return true;
        } else {
            return false;
        }
    }

    //Show Interstitial ad
    public void showInterstitialAd() {
        // Requires InterstitialIsReady to be true, because the field is used without a check.
        mInterstitialAd.show(MainActivity.sInstance);
    }

    //show or hide Banner ad
    public void showBannerAd(boolean show) {
        // isLoading is only logged. Visibility changes whether or not an ad has loaded.
        Log.d(TAG, "showBannerAd: "+mAdMobBanner .isLoading());
        if (show) {
            mAdMobBanner.setVisibility(View.VISIBLE);
        } else {
            mAdMobBanner.setVisibility(View.GONE);
        }
    }
}
