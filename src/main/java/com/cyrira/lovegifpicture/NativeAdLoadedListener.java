/*
 * Handles an arriving unified native ad: shows the container, inflates the ad layout, lets the
 * activity fill in the ad's content, swaps it in for anything the container held and then notifies
 * the optional callback.
 */
package com.cyrira.lovegifpicture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.core.model.AdLoadCallback;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdLoadCallback callback;
    final BaseActivity activity;
    final LinearLayout container;

    NativeAdLoadedListener(BaseActivity activity, LinearLayout container, AdLoadCallback callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        container.setVisibility(View.VISIBLE);
        // Inflated with a null parent, so the view is attached only by the addView call below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        activity.populateNativeAdView(unifiedNativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        // Replaces the container's layout params so it wraps the ad view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);

        // The callback may be null, in which case the ad is shown without notification.
        if (callback != null)
        {
            callback.onSuccess();
        }
    }
}
