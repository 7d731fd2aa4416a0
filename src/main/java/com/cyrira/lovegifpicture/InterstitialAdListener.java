/*
 * Reacts to the main interstitial's load, close and failure callbacks for a BaseActivity. A show
 * request is honoured only while adState is 0 and showAdPending is set. The flag is cleared before
 * showing, so later load or failure events for the same request show nothing more. Closing the ad
 * hands control back to the activity's onAdDismissed.
 */
package com.cyrira.lovegifpicture;

import com.google.android.gms.ads.AdListener;
import com.unity3d.ads.UnityAds;

class InterstitialAdListener extends AdListener {
    final BaseActivity activity;

    InterstitialAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (activity.adState == 0 && activity.showAdPending) {
            activity.showAdPending = false;
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClosed() {
        activity.onAdDismissed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failure with no pending request, or in a nonzero adState, shows nothing from any
        // network.
        if (activity.adState != 0 || !activity.showAdPending) {
            return;
        }
        activity.showAdPending = false;

        // Try the other ad networks in turn: Unity, then the fallback interstitial, then StartApp.
        boolean shown = false;
        if (UnityAds.isReady("video")) {
            UnityAds.show(activity, "video");
            shown = true;
        } else if (activity.fallbackInterstitial != null && activity.fallbackInterstitial.isReady()) {
            activity.fallbackInterstitial.show();
            shown = true;
        }
        if (!shown && activity.fallbackAd != null && activity.fallbackAd.isReady()) {
            activity.fallbackAd.showAd();
        }
    }
}
