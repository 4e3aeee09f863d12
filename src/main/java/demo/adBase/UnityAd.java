/*
 * Wraps Unity Ads setup, loading and showing of one rewarded and one interstitial placement for
 * MainActivity.sInstance. The constructor sets the game ID and placement names and then
 * initializes the SDK, and only a successful initialization starts the two loads. One shared load
 * listener tells the placements apart by name and sets readiness flags. One shared show listener
 * reports results to MainActivity and reloads a placement after its show completes.
 */
package demo.adBase;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import demo.MainActivity;

public class UnityAd {
    public String TAG = "MainActivity";
    private String UNITYADS_ID_debug = "YOUR_UNITY_GAME_ID_DEBUG";
    private String UNITYADS_ID_release = "YOUR_UNITY_GAME_ID_RELEASE";
    private String UNITYADS_REWARDEDVIDEO_debug ="rewardedVideo";
    private String UNITYADS_REWARDEDVIDEO_release ="Android_Rewarded";
    private String UNITYADS_INTERSTIAL_debug ="video";
    private String UNITYADS_INTERSTIAL_release ="Android_Interstitial";
    /**
     * The load and show listeners compare incoming placement IDs with these two fields, so the
     * fields must hold different names for the two placements to be told apart.
     */
    private String UNITYADS_INTERSTIAL="";
    private String UNITYADS_REWARDEDVIDEO="";
    private String UNITYADS_ID="";
    /**
     * This value is also passed to UnityAds.initialize as its test-mode argument.
     */
    private Boolean isDebug = false;

    public UnityAd() {
        Log.d(TAG, "GoogleAdmob:");
        //设置广告id
        setAdIDs();
        //初始化广告
        initUnityAds();
    }

    private void setAdIDs() {
        //设置广告id
        if (isDebug) {
            UNITYADS_INTERSTIAL = UNITYADS_INTERSTIAL_debug;
            UNITYADS_REWARDEDVIDEO = UNITYADS_REWARDEDVIDEO_release;
            UNITYADS_ID = UNITYADS_ID_release;
        } else {
            UNITYADS_INTERSTIAL = UNITYADS_INTERSTIAL_release;
            UNITYADS_REWARDEDVIDEO = UNITYADS_REWARDEDVIDEO_debug;
            UNITYADS_ID = UNITYADS_ID_debug;
        }

    }
    private void initUnityAds() {
        // Loads start only from the success callback. If initialization fails, nothing loads and
        // both ready flags stay false.
        UnityAds.initialize(MainActivity.sInstance, UNITYADS_ID, isDebug,  new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.i(TAG, "onInitializationComplete: ");
                //load rewardedVideo ad
                loadUnityAdsRewardVideo();
                //load Interstitial ad
                loadUnityAdsInterstitial();
            }
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                Log.i(TAG, "onInitializationFailed: "+"["+unityAdsInitializationError+"] "+message);
            }
        });
    }
    //load RewardVideo ad
    private void loadUnityAdsRewardVideo() {
        // The flag is reset before loading, so RewardIsReady returns false until
        // onUnityAdsAdLoaded reports this placement.
        isLoadUnityAdsRewardVideo = false;
        UnityAds.load(UNITYADS_REWARDEDVIDEO, mIUnityAdsLoadListener);
    }
    //load Interstitial ad
    private void loadUnityAdsInterstitial() {
        isLoadUnityAdsInterstitial = false;
        UnityAds.load(UNITYADS_INTERSTIAL, mIUnityAdsLoadListener);
    }
    //check RewardedVideo ad if ready
    private boolean isLoadUnityAdsRewardVideo = false;
    public boolean RewardIsReady() {
        return isLoadUnityAdsRewardVideo;
    }

    //Show RewardedVideo ad
    public void showRewardedVideoAd() {
        // No readiness check is made here, and the flag is not cleared on show. It stays true
        // until the reload after completion resets it.
        UnityAds.show(MainActivity.sInstance, UNITYADS_REWARDEDVIDEO,mIUnityAdsShowListener);
    }

    private boolean isLoadUnityAdsInterstitial = false;
    /**
     * A single listener serves both placements. A placement name that matches neither field is
     * logged and ignored.
     */
    private IUnityAdsLoadListener mIUnityAdsLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            Log.i(TAG, "onUnityAdsAdLoaded: "+placementId);
            if (placementId.equals(UNITYADS_REWARDEDVIDEO)) {
                isLoadUnityAdsRewardVideo = true;
            } else if (placementId.equals(UNITYADS_INTERSTIAL)) {
                isLoadUnityAdsInterstitial = true;
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
            Log.i(TAG, "onUnityAdsAdLoaded: "+placementId+", error: "+unityAdsLoadError+",str: "+message);
            // A failed load only clears the flag. Nothing here retries, so that placement stays
            // unready.
            if (placementId.equals(UNITYADS_REWARDEDVIDEO)) {
                isLoadUnityAdsRewardVideo = false;
            } else if (placementId.equals(UNITYADS_INTERSTIAL)) {
                isLoadUnityAdsInterstitial = false;
            }
        }
    };

    //showAd callback
    private IUnityAdsShowListener mIUnityAdsShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
            Log.i(TAG, "onUnityAdsShowFailure: "+placementId+", error: "+unityAdsShowError+",str: "+message);
            // A show failure is reported but starts no reload, and the ready flag keeps its
            // current value.
            MainActivity.sInstance.onVideoErroe();
        }
        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            Log.i(TAG, "onUnityAdsShowComplete: "+placementId+", state: "+unityAdsShowCompletionState);
            // The completion state is only logged. Any completion of the reward placement calls
            // onVideoSuccess and then reloads, and the interstitial only reloads.
            if (placementId.equals(UNITYADS_REWARDEDVIDEO)) {
                MainActivity.sInstance.onVideoSuccess();
                loadUnityAdsRewardVideo();
            } else if (placementId.equals(UNITYADS_INTERSTIAL)) {
                loadUnityAdsInterstitial();
            }
        }
    };

    //check Interstitial ad if ready
    public boolean InterstitialIsReady() {
        return isLoadUnityAdsInterstitial;
    }

    //Show Interstitial ad
    public void showInterstitialAd() {
        // As with the rewarded show, callers are expected to check InterstitialIsReady first. The
        // flag is reset only when loadUnityAdsInterstitial runs after completion.
        UnityAds.show(MainActivity.sInstance, UNITYADS_INTERSTIAL,mIUnityAdsShowListener);
    }
}
