/*
 * MoPub interstitial listener that keeps its BaseActivity and inherits every callback unchanged
 * from DefaultInterstitialAdListener.
 */
package com.cyrira.lovegifpicture;

import com.mopub.mobileads.DefaultInterstitialAdListener;

class MopubInterstitialListener extends DefaultInterstitialAdListener {
    final BaseActivity activity;

    MopubInterstitialListener(BaseActivity activity) {
        this.activity = activity;
    }
}
