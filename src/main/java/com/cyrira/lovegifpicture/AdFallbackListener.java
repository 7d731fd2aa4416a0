/*
 * Audience Network banner listener: on any load error other than no-fill it empties the banner
 * container and asks the activity for its fallback banner. Load, click and impression events do
 * nothing.
 */
package com.cyrira.lovegifpicture;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AdFallbackListener implements AdListener {
    final BaseActivity activity;
    final LinearLayout container;

    AdFallbackListener(BaseActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // On no-fill the container is left as it is.
        if (error.getErrorCode() != AdError.NO_FILL_ERROR_CODE) {
            container.removeAllViews();
            activity.loadFallbackBanner();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
