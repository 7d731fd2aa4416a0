/*
 * Drives the home, grid and viewer activities under Robolectric to check three things: the launch
 * counter kept in the "apprater" preferences, the rating and more-apps dialogs, and how each ad
 * slot falls from one network to the next. Static fill switches on the ad classes are set inside
 * single tests and reset after each one. grid() and viewer() build screens in the order the app
 * opens them, and wait for the grid's random interstitial request to finish before a test touches
 * the page. Most checks read package-visible activity fields such as adLoadingDialog,
 * adTimerRunning, adFailCount and adLoadedFlags.
 */
package com.cyrira.lovegifpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The launch count, the rate and more-apps dialogs, and the ad chains on the
 * stand-ins of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DeviceSpinner.class)
public class AdsTest {
    /**
     * The fill switches are static, so a value set in one test would carry into every later test
     * in the same JVM; resetting them after each test restores the no-fill default the other tests
     * expect.
     */
    @After
    public void noFill() {
        InterstitialAd.testFill = false;
        StartAppNativeAd.testFill = null;
        UnityAds.testReady = false;
    }

    /**
     * Seeds the counter that the home screen increments on each new launch; the native ad test
     * relies on its value before the grid is built.
     */
    private static void setLaunchCount(long count) {
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the activity built next reads
        // the new count.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", count).commit();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Runs the grid through create, start and resume, then drains the main looper so posted work
     * runs. It then polls until the countdown has stopped and any loading dialog is closed, so
     * assertions start on a quiet page.
     */
    private static ListPage grid() throws Exception {
        ListPage page = Robolectric.buildActivity(ListPage.class, intent(ListPage.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The grid shows an interstitial at random; its request is over once its dialog is gone.
        TestSupport.await(() -> !page.adTimerRunning && (page.adLoadingDialog == null || !page.adLoadingDialog.isShowing()));
        return page;
    }

    /**
     * Opens the grid first, as the app does. It returns the controller rather than the activity so
     * a test can pause and resume the viewer.
     */
    private static ActivityController<DetailPage> viewer() throws Exception {
        grid();
        ActivityController<DetailPage> viewer = Robolectric.buildActivity(DetailPage.class, intent(DetailPage.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static String startedUri(BaseActivity page) {
        // getNextStartedActivity consumes one intent, so each click that starts an activity needs
        // its own call here.
        return shadowOf(page).getNextStartedActivity().getData().toString();
    }

    /**
     * Robolectric gives each test fresh preferences, so the count starts at 0. Launches 1 to 4
     * each create an ad loading dialog. Launch 5 creates none, stores 5 and shows the rating
     * dialog instead.
     */
    @Test
    public void fifthLaunchAsksForARatingOthersShowAnInterstitial() {
        for (int launch = 1; launch <= 4; launch++) {
            HomePage home = Robolectric.buildActivity(HomePage.class, intent(HomePage.class)).setup().get();
            assertNotNull(home.adLoadingDialog);
        }
        HomePage home = Robolectric.buildActivity(HomePage.class, intent(HomePage.class)).setup().get();
        assertNull(home.adLoadingDialog);
        assertEquals(5, home.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        assertTrue(home.secondaryDialog.isShowing());
        // Rate opens the store details page of this package; Later only dismisses the same dialog.
        home.secondaryDialog.findViewById(R.id.txtRate).performClick();
        assertEquals("market://details?id=com.cyrira.lovegifpicture", startedUri(home));
        home.secondaryDialog.findViewById(R.id.btnLater).performClick();
        assertFalse(home.secondaryDialog.isShowing());

        // Back to home from a screen is no new launch.
        Robolectric.buildActivity(HomePage.class, intent(HomePage.class).putExtra("GoHome", true)).setup();
        // The count is read again from the same preferences and must still be 5.
        assertEquals(5, home.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }

    @Test
    public void moreAppsDialogOpensStorePagesByTag() throws Exception {
        setLaunchCount(4);
        ListPage page = grid();
        // The button opens primaryDialog, whose container holds one clickable view per listed app.
        // The first child leads to a developer page and the second to this app's details page.
        page.findViewById(R.id.btnFeaturedGames).performClick();
        assertTrue(page.primaryDialog.isShowing());
        ViewGroup apps = page.primaryDialog.findViewById(R.id.containerMoreApps);
        apps.getChildAt(0).performClick();
        assertEquals("market://developer?id=ExampleStudio", startedUri(page));
        apps.getChildAt(1).performClick();
        assertEquals("market://details?id=com.cyrira.lovegifpicture", startedUri(page));
        page.primaryDialog.findViewById(R.id.btnClose).performClick();
        assertFalse(page.primaryDialog.isShowing());
    }

    @Test
    public void nativeAdFallsFromAdMobThroughMoPubToStartApp() throws Exception {
        // One-slot array, so the anonymous details class can record the view it is handed.
        View[] registered = new View[1];
        StartAppNativeAd.testFill = new ArrayList<>();
        StartAppNativeAd.testFill.add(new NativeAdDetails() {
            public Bitmap getImageBitmap() {
                // A real bitmap, so the page has pixels to put into its ImageView.
                return Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
            }

            public String getTitle() {
                return "Roses";
            }

            public String getDescription() {
                return "Flowers";
            }

            public double getRating() {
                return 4.5;
            }

            public String getImageUrl() {
                return "image";
            }

            public String getSecondaryImageUrl() {
                return "icon";
            }

            public void registerViewForInteraction(View view) {
                registered[0] = view;
            }
        });
        // MoPub hands on to StartApp only after the third launch.
        setLaunchCount(3);
        // With count 3 the chain stops before StartApp, so the native container is left empty.
        assertEquals(0, ((LinearLayout) grid().findViewById(R.id.native_ad_container)).getChildCount());
        setLaunchCount(4);
        ListPage page = grid();
        LinearLayout container = page.findViewById(R.id.native_ad_container);
        // At count 4 the StartApp fill is drawn as an ImageView followed by a text view whose text
        // begins with the title.
        assertTrue(container.getChildAt(0) instanceof ImageView);
        assertTrue(((TextView) container.getChildAt(1)).getText().toString().startsWith("Title: Roses"));
        // The whole container, not a child, is the view registered for clicks.
        assertSame(container, registered[0]);

        // A MoPub fill is rendered into its own layout.
        LinearLayout moPub = new LinearLayout(page);
        // Calls onNativeLoad directly because MoPub gave no fill in the grid above; this checks
        // that its rendering inflates a layout holding native_title into the given container.
        new MoPubAdLoader(page, moPub, null, new AdapterHelper(page, 0, 2)).onNativeLoad(new NativeAd());
        assertNotNull(moPub.getChildAt(0).findViewById(R.id.native_title));
    }

    @Test
    public void bannerChainEndsWithAudienceNetwork() throws Exception {
        DetailPage page = viewer().get();
        LinearLayout banner = page.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertFalse(page.adLoadedFlags[0] || page.adLoadedFlags[1] || page.adLoadedFlags[2]);
        assertEquals(1, page.adFailCount);
    }

    @Test
    public void interstitialRequestShowsTheLoadingDialogUntilAnAdOrTheTimeout() throws Exception {
        ListPage page = grid();
        // adInterval 0 removes the gap between ads, so this call is not skipped right after the
        // grid's own request.
        page.adInterval = 0;
        page.showInterstitialAd();
        assertTrue(page.adLoadingDialog.isShowing());
        // With no fill the dialog closes by itself once the countdown ends.
        TestSupport.await(() -> !page.adLoadingDialog.isShowing());

        // With fill on, a new grid's AdMob ad loads. Showing it sets adShown and consumes the ad,
        // so isLoaded turns false.
        InterstitialAd.testFill = true;
        ListPage filled = grid();
        TestSupport.await(() -> filled.interstitialAd.isLoaded() && !filled.adTimerRunning);
        filled.showInterstitialAd();
        assertTrue(filled.adLoadingDialog.isShowing());
        TestSupport.await(() -> !filled.adLoadingDialog.isShowing());
        assertTrue(filled.adShown);
        assertFalse(filled.interstitialAd.isLoaded());
    }

    @Test
    public void aReadyUnityVideoIsTheOnlyAdShown() throws Exception {
        ListPage page = grid();
        // The AdMob request is still loading when the countdown ends.
        page.interstitialAd = new InterstitialAd(page) {
            public void loadAd(AdRequest request) {
            }
        };
        boolean[] fallbackShown = new boolean[1];
        // The empty ad unit id only serves construction. isReady reports a ready fallback, and
        // show records that it was called.
        page.fallbackInterstitial = new MoPubInterstitial(page, "") {
            public boolean isReady() {
                return true;
            }

            public boolean show() {
                // The assignment's value true is also the return value.
                return fallbackShown[0] = true;
            }
        };
        // With a Unity video ready, the countdown ends with adShown true while the ready MoPub
        // fallback is never shown.
        UnityAds.testReady = true;
        page.adInterval = 0;
        page.showInterstitialAd();
        TestSupport.await(() -> !page.adTimerRunning);
        assertTrue(page.adShown);
        assertFalse(fallbackShown[0]);
    }

    @Test
    public void secondRequestWhileTheLoadingDialogShowsOpensNoOther() throws Exception {
        InterstitialAd.testFill = true;
        ListPage page = grid();
        TestSupport.await(() -> page.interstitialAd.isLoaded() && !page.adTimerRunning);
        page.showInterstitialAd();
        Dialog first = page.adLoadingDialog;
        // After a shown ad the dialog closes one second after the timer ends.
        TestSupport.await(() -> !page.adTimerRunning);
        assertTrue(first.isShowing());
        page.showInterstitialAd();
        // Same instance: no second dialog was created.
        assertSame(first, page.adLoadingDialog);
        TestSupport.await(() -> !first.isShowing());
    }

    @Test
    public void homeBackKeyLeavesTheApp() {
        HomePage home = Robolectric.buildActivity(HomePage.class, intent(HomePage.class).putExtra("GoHome", true)).setup().get();
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(home.isFinishing());
    }

    @Test
    public void adMobBannerStopsFallingBackAfterItsFifthFailure() throws Exception {
        DetailPage page = viewer().get();
        // A detached container; the fallback view lands in the page's own banner_container, not
        // here.
        LinearLayout container = new LinearLayout(page);
        AdMobFailListener listener = new AdMobFailListener(page, container);
        // Starting from 3 failures with every flag set lets the test step the count to 4 and then
        // 5.
        page.adFailCount = 3;
        page.adLoadedFlags = new boolean[] {true, true, true};
        listener.onAdFailedToLoad(2);
        assertEquals(3, page.adFailCount);
        listener.onAdFailedToLoad(3);
        assertEquals(4, page.adFailCount);
        assertFalse(page.adLoadedFlags[0]);
        assertTrue(((ViewGroup) page.findViewById(R.id.banner_container)).getChildAt(1) instanceof MoPubView);

        page.adLoadedFlags[0] = true;
        // At the fifth failure the count still rises to 5, but the flag set back to true stays
        // true, so no further fallback runs.
        listener.onAdFailedToLoad(3);
        assertEquals(5, page.adFailCount);
        assertTrue(page.adLoadedFlags[0]);
    }

    @Test
    public void noFillKeepsTheContainerOtherErrorsFallBack() throws Exception {
        DetailPage page = viewer().get();
        LinearLayout container = new LinearLayout(page);
        // One child, so it is visible whether a listener cleared the container.
        container.addView(new View(page));
        new AdFallbackListener(page, container).onError(null, AdError.NO_FILL);
        new NativeAdLoadListener(page, container, null, null).onError(null, AdError.NO_FILL);
        new AdFailedListener(page, container, null).onAdFailedToLoad(2);
        assertEquals(1, container.getChildCount());
        new AdFallbackListener(page, container).onError(null, new AdError(2000));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noInterstitialShowsWhileTheScreenIsPaused() throws Exception {
        InterstitialAd.testFill = true;
        ActivityController<DetailPage> controller = viewer();
        DetailPage page = controller.get();
        assertTrue(page.interstitialAd.isLoaded());
        controller.pause();
        page.showAdPending = true;
        new InterstitialAdListener(page).onAdLoaded();
        assertTrue(page.interstitialAd.isLoaded());
        controller.resume();
        new InterstitialAdListener(page).onAdLoaded();
        assertFalse(page.interstitialAd.isLoaded());
        assertFalse(page.showAdPending);
    }
}
