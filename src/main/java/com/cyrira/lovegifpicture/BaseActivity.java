/*
 * Base activity that holds the ad state of one screen and the dialogs shared by all screens.
 * initAds starts the ad networks once per process, preloads interstitials on three networks and
 * loads a banner from the first network still flagged. showInterstitialAd opens a loading dialog
 * and starts a countdown that AdTimerTask serves. checkAdShown, together with the adState that
 * onResume and onPause set, decides whether an ad may show. The native loaders each take a
 * container and an AdLoadCallback.
 */
package com.cyrira.lovegifpicture;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Timer;

import app.core.model.AdLoadCallback;

/**
 * Base of every screen: ads (banner, native and interstitial chains over several networks), the
 * more-apps and rate dialogs, and event logging.
 */
public class BaseActivity extends Activity {
    private static final String ADMOB_BANNER_ID = "admob-banner";
    private static final String ADMOB_NATIVE_ID = "admob-native";
    private static final String ADMOB_INTERSTITIAL_ID = "admob-interstitial";
    private static final String MOPUB_BANNER_ID = "mopub-banner";
    private static final String MOPUB_NATIVE_ID = "mopub-native";
    private static final String MOPUB_INTERSTITIAL_ID = "mopub-interstitial";
    private static final String AUDIENCE_BANNER_ID = "audience-banner";
    private static final String AUDIENCE_NATIVE_ID = "audience-native";
    private static final String STARTAPP_ID = "startapp";
    private static final String UNITY_GAME_ID = "unity";
    /**
     * Static, so the SDKs start only once per process even though several screens call initAds.
     */
    private static boolean adNetworksStarted = false;

    /**
     * Seconds an interstitial request waits for an ad before giving up; each screen sets it before
     * initAds.
     */
    int adInterval;
    /**
     * Banner networks still worth trying: AdMob, MoPub, StartApp.
     */
    boolean[] adLoadedFlags = {true, true, true};
    int adFailCount;
    /**
     * Seconds left to wait. showInterstitialAd sets it to adInterval, for example 5 for an
     * interval of 5.
     */
    int adCountdown;
    boolean adShown;
    /**
     * Index of the current network, from 0 to 3; nextAdNetwork gives the one after it.
     */
    int adNetwork;
    /**
     * Set when a request starts; showInterstitialAd drops new requests while it is set.
     */
    boolean adTimerRunning;
    Timer adTimer;
    Dialog adLoadingDialog;
    /**
     * 0 while the screen is in front, 1 while it is paused; no ad shows over another app.
     */
    int adState;
    /**
     * Set by a request and cleared once an interstitial is shown for it; checkAdShown returns its
     * opposite.
     */
    boolean showAdPending;
    InterstitialAd interstitialAd;
    MoPubInterstitial fallbackInterstitial;
    StartAppAd fallbackAd;
    /**
     * A single AdTimerTask, created with the activity and kept for its lifetime.
     */
    final Runnable uiRefreshTask = new AdTimerTask(this);
    /**
     * Holds the latest more-apps dialog; each showMoreApps call replaces it.
     */
    Dialog primaryDialog;
    /**
     * Holds the latest rate dialog; each showRateDialog call replaces it.
     */
    Dialog secondaryDialog;
    FirebaseRemoteConfig remoteConfig;

    /**
     * The content view must be set first, because the banner loads only when the layout has
     * banner_container. Each call creates new interstitial objects for all three networks and
     * starts loading them, so ads can be ready before showInterstitialAd runs.
     */
    public void initAds() {
        if (!adNetworksStarted) {
            adNetworksStarted = true;
            UnityAds.initialize(this, UNITY_GAME_ID, new UnityAdsListener(this));
            MoPub.initializeSdk(this, new SdkConfiguration.Builder(MOPUB_BANNER_ID).build(), new MopubInitListener(this));
            StartAppSDK.init(this, STARTAPP_ID, false);
        }
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // TaskCompleteListener handles the fetch result, and it is registered with this activity
        // as its scope.
        remoteConfig.fetch().addOnCompleteListener(this, new TaskCompleteListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        fallbackInterstitial = new MoPubInterstitial(this, MOPUB_INTERSTITIAL_ID);
        fallbackInterstitial.setInterstitialAdListener(new MopubInterstitialListener(this));
        fallbackInterstitial.load();
        fallbackAd = new StartAppAd(this);
        fallbackAd.loadAd();
        if (findViewById(R.id.banner_container) != null) {
            loadFallbackBanner();
        }
    }

    /**
     * Loads a banner from the first network whose flag is still set.
     */
    void loadFallbackBanner() {
        // The layout's banner_container must be a LinearLayout, or the cast throws.
        LinearLayout container = (LinearLayout) findViewById(R.id.banner_container);
        // Earlier flags win: with {false, true, true} MoPub loads, and with all three false
        // nothing loads.
        if (adLoadedFlags[0]) {
            AdView banner = new AdView(this);
            banner.setAdSize(AdSize.BANNER);
            banner.setAdUnitId(ADMOB_BANNER_ID);
            banner.setAdListener(new AdMobFailListener(this, container));
            container.addView(banner);
            banner.loadAd(new AdRequest.Builder().build());
        } else if (adLoadedFlags[1]) {
            MoPubView banner = new MoPubView(this);
            banner.setAdUnitId(MOPUB_BANNER_ID);
            banner.setBannerAdListener(new MoPubBannerFailListener(this, container));
            container.addView(banner);
            banner.loadAd();
        } else if (adLoadedFlags[2]) {
            Banner banner = new Banner(this, new StartAppBannerListener(this, container));
            container.addView(banner);
            banner.loadAd();
        }
    }

    /**
     * The Audience Network banner, the last of the banner chain.
     */
    void showFallbackAd() {
        LinearLayout container = (LinearLayout) findViewById(R.id.banner_container);
        com.facebook.ads.AdView banner = new com.facebook.ads.AdView(this, AUDIENCE_BANNER_ID,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new AdFallbackListener(this, container));
        container.addView(banner);
        banner.loadAd();
    }

    /**
     * Native ad chain: AdMob, then MoPub, then StartApp.
     */
    void loadNativeAd(LinearLayout container, AdLoadCallback callback) {
        // Loaded ads go to NativeAdLoadedListener and failures go to AdFailedListener; both get
        // the container and the callback.
        new AdLoader.Builder(this, ADMOB_NATIVE_ID)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this, container, callback))
                .withAdListener(new AdFailedListener(this, container, callback))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    void loadAlternativeAd(LinearLayout container, AdLoadCallback callback) {
        new MoPubNative(this, MOPUB_NATIVE_ID,
                new MoPubAdLoader(this, container, callback, new AdapterHelper(this, 0, 2))).makeRequest();
    }

    void loadStartAppNative(LinearLayout container, AdLoadCallback callback) {
        StartAppNativeAd nativeAd = new StartAppNativeAd(this);
        // The ad object is passed to its listener together with the container and the callback.
        nativeAd.loadAd(new NativeAdPreferences(), new StartAppAdListener(this, container, nativeAd, callback));
    }

    /**
     * Audience Network native ad; its listener falls back to loadNativeAd.
     */
    void loadTopNativeAd(LinearLayout container, AdLoadCallback callback) {
        NativeAd nativeAd = new NativeAd(this, AUDIENCE_NATIVE_ID);
        nativeAd.setAdListener(new NativeAdLoadListener(this, container, callback, nativeAd));
        nativeAd.loadAd();
    }

    /**
     * The layout must hold ad_headline and ad_body as TextViews and ad_call_to_action as a Button,
     * or the casts fail. The texts are filled in before setNativeAd binds the ad to the view.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows the loading dialog and waits up to adInterval seconds for an interstitial; AdTimerTask
     * then shows one of any network or closes the dialog. A request while one is waiting, or while
     * the last loading dialog still shows, is dropped.
     */
    public void showInterstitialAd() {
        if (adTimerRunning || (adLoadingDialog != null && adLoadingDialog.isShowing())) {
            return;
        }
        adLoadingDialog = new Dialog(this);
        adLoadingDialog.setContentView(R.layout.loading_ads_layout);
        adLoadingDialog.setOnCancelListener(new DialogCancelListener(this));
        adLoadingDialog.show();
        // Fresh state for this request: pending, not yet shown, full countdown, timer on.
        showAdPending = true;
        adShown = false;
        adCountdown = adInterval;
        adTimerRunning = true;
        // An ad that has already loaded is kept rather than replaced; only an unloaded one is
        // requested again.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // TimerStarter runs on the UI thread, after the dialog is up and the state is set.
        runOnUiThread(new TimerStarter(this));
    }

    /**
     * True once the pending request has been served: by InterstitialAdListener, or here, by an
     * AdMob interstitial that has loaded meanwhile.
     */
    boolean checkAdShown() {
        // Shows an ad only while a request waits and the screen is in front (adState 0). For
        // example, while paused with a loaded ad it returns false and keeps the request pending.
        if (showAdPending && adState == 0 && interstitialAd.isLoaded()) {
            showAdPending = false;
            interstitialAd.show();
        }
        return !showAdPending;
    }

    int nextAdNetwork() {
        // Wraps after 3, so 0 gives 1 and 3 gives 0. It returns the next index without changing
        // adNetwork.
        return (adNetwork + 1) % 4;
    }

    void onAdDismissed() {
        // Starts loading a fresh AdMob interstitial, so a later request can find one ready.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The more-apps dialog: each view of its list opens the store page named by its tag.
     */
    public void showMoreApps() {
        primaryDialog = new Dialog(this);
        primaryDialog.setContentView(R.layout.dialog_more_apps);
        // Only direct children get listeners; Buttons and other views get different tag listeners.
        ViewGroup apps = (ViewGroup) primaryDialog.findViewById(R.id.containerMoreApps);
        for (int i = 0; i < apps.getChildCount(); i++) {
            View app = apps.getChildAt(i);
            if (app instanceof Button) {
                app.setOnClickListener(new TaggedButtonClickListener(this));
            } else {
                app.setOnClickListener(new TaggedViewClickListener(this));
            }
        }
        primaryDialog.findViewById(R.id.btnClose).setOnClickListener(new PrimaryDialogDismissListener(this));
        primaryDialog.show();
    }

    public void showRateDialog() {
        secondaryDialog = new Dialog(this);
        secondaryDialog.setContentView(R.layout.dialog_rate);
        secondaryDialog.findViewById(R.id.txtRate).setOnClickListener(new TaggedViewClickListener(this));
        secondaryDialog.findViewById(R.id.btnLater).setOnClickListener(new SecondaryDialogDismissListener(this));
        // Cancelling the dialog goes to its own listener, separate from the Later button.
        secondaryDialog.setOnCancelListener(new RateDialogCancelListener(this));
        secondaryDialog.show();
    }

    public void trackEvent(String category, String action, String label) {
        // Only logs, at info level, with the parts joined by slashes: ("share", "tap", "gif") logs
        // "share/tap/gif" under the tag Event.
        Log.i("Event", category + "/" + action + "/" + label);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super, marking the screen as in front so that checkAdShown may show an ad.
        adState = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops checkAdShown from showing an ad while the screen is paused.
        adState = 1;
    }
}
