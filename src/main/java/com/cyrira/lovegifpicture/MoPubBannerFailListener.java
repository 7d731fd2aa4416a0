/*
 * MoPub banner listener that, on any failure, empties the banner container, clears
 * adLoadedFlags[1] and loads the fallback banner. Unlike the AdMob and Audience Network listeners,
 * no error code is exempt.
 */
package com.cyrira.lovegifpicture;

import android.widget.LinearLayout;

import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MoPubBannerFailListener extends DefaultBannerAdListener {
    final BaseActivity activity;
    final LinearLayout container;

    MoPubBannerFailListener(BaseActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        container.removeAllViews();
        activity.adLoadedFlags[1] = false;
        activity.loadFallbackBanner();
    }
}
