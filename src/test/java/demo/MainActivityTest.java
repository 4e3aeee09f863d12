/*
 * Robolectric tests that drive MainActivity by clicking its buttons and then check the toasts,
 * full-screen dialogs and banner views that result. Ad loads finish through messages on the main
 * looper, so idle() must run before a requested ad counts as ready. start() brings the activity up
 * and idles once, and most tests begin with it. showAd detects a newly opened full-screen ad by
 * comparing the latest dialog before and after a click. close() dismisses that ad by clicking the
 * dialog's content.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private void start() {
        // setup() takes the activity through create, start, resume and becoming visible; the idle
        // afterwards lets the loads started there complete.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every queued main-looper task, including posted load callbacks; without it a
        // freshly requested ad stays not ready.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int buttonId) {
        activity.findViewById(buttonId).performClick();
    }

    private void assertToast(int stringId) {
        // Only the most recent toast is compared, so earlier toasts never make this pass.
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    private Dialog showAd(int buttonId) {
        // Comparing with the dialog that was latest before the click stops an ad left open by an
        // earlier step from counting as a new show.
        Dialog before = ShadowDialog.getLatestDialog();
        press(buttonId);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(before, ad);
        assertTrue(ad.isShowing());
        return ad;
    }

    /**
     * Clicks the first view inside the dialog's content frame, which is expected to close the ad
     * and run its close callback.
     */
    private static void close(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /** Shows the ad, closes it, asks again before the reload ends, then after it. */
    private void showCloseAndShowAgain(int buttonId) {
        close(showAd(buttonId));
        // This press must fail with ad_not_ready because the reload started by closing only
        // completes after idle().
        press(buttonId);
        assertToast(R.string.ad_not_ready);
        idle();
        showAd(buttonId);
    }

    private AdView banner() {
        // The layout set by setContentView is child 0 of the content frame; the banner is taken to
        // be child 1, and startLoadsEveryAd takes child 2 to be the medium rectangle.
        return (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    @Test
    public void startLoadsEveryAd() {
        start();
        assertSame(activity, MainActivity.sInstance);
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdView mediumRectangle = (AdView) content.getChildAt(2);
        for (AdView adView : new AdView[] {banner(), mediumRectangle}) {
            // Both AdViews must start GONE even though isLoading is already false after the idle
            // in start().
            assertEquals(View.GONE, adView.getVisibility());
            assertFalse(adView.isLoading());
        }
        for (int id : new int[] {R.id.admob_interstitial, R.id.admob_rewarded,
                R.id.unity_interstitial, R.id.unity_rewarded}) {
            // Every ad type must be ready right after start; each one is closed before the next
            // button is pressed.
            close(showAd(id));
        }
    }

    @Test
    public void bannerShowsAndHidesAndIsSmartOnDefaultScreen() {
        start();
        // The default device configuration expects SMART_BANNER, while the two configured tests
        // below expect BANNER on a 360dp by 800dp screen in either orientation.
        assertSame(AdSize.SMART_BANNER, banner().getAdSize());
        press(R.id.show_banner);
        assertEquals(View.VISIBLE, banner().getVisibility());
        press(R.id.hide_banner);
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void tallLargePhoneGetsFixedBanner() {
        start();
        assertSame(AdSize.BANNER, banner().getAdSize());
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp-land")
    public void tallLargePhoneInLandscapeGetsFixedBanner() {
        start();
        assertSame(AdSize.BANNER, banner().getAdSize());
    }

    @Test
    public void admobInterstitialShowsClosesAndReloads() {
        start();
        showCloseAndShowAgain(R.id.admob_interstitial);
    }

    @Test
    public void admobRewardedRewardsClosesAndReloads() {
        start();
        showCloseAndShowAgain(R.id.admob_rewarded);
        // Both toasts must have appeared at some point during the flow, not necessarily last, so
        // the order of the reward and fail callbacks is not checked.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.video_success)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.video_fail)));
    }

    @Test
    public void unityInterstitialShowsClosesAndReloads() {
        start();
        showCloseAndShowAgain(R.id.unity_interstitial);
    }

    @Test
    public void unityRewardedRewardsAndReloads() {
        start();
        showCloseAndShowAgain(R.id.unity_rewarded);
        // Unlike the AdMob rewarded test, only video_success is required here.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.video_success)));
    }

    @Test
    public void adsAreNotReadyBeforeTheirLoadsEnd() {
        // create() alone, without setup() or idle(), leaves every posted load unrun, so each
        // button must report ad_not_ready.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        for (int id : new int[] {R.id.admob_interstitial, R.id.admob_rewarded,
                R.id.unity_interstitial, R.id.unity_rewarded}) {
            press(id);
            assertToast(R.string.ad_not_ready);
        }
    }

    @Test
    public void showingAnOpenRewardedAdAgainFails() {
        start();
        for (int id : new int[] {R.id.admob_rewarded, R.id.unity_rewarded}) {
            // showAd leaves the ad open; pressing the same button again while it is on screen must
            // toast video_error, for both networks.
            showAd(id);
            press(id);
            assertToast(R.string.video_error);
        }
    }
}
