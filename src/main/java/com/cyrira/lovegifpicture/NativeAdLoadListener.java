/*
 * Audience Network native ad listener for a container in a BaseActivity. When an ad loads, the
 * container becomes visible and shows a 300dp loading layout; two seconds later AddAdViewRunnable
 * swaps in the rendered ad. On errors other than no-fill, it clears the container and starts
 * another native load with the same callback.
 */
package com.cyrira.lovegifpicture;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.model.AdLoadCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class NativeAdLoadListener implements NativeAdListener {
    final BaseActivity activity;
    final LinearLayout container;
    final AdLoadCallback callback;
    final NativeAd nativeAd;

    NativeAdLoadListener(BaseActivity activity, LinearLayout container, AdLoadCallback callback, NativeAd nativeAd) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every error other than no-fill starts a new load right away; on no-fill the container
        // keeps its current content.
        if (adError.getErrorCode() != AdError.NO_FILL_ERROR_CODE) {
            container.removeAllViews();
            activity.loadNativeAd(container, callback);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The callback is optional; ListPage passes null.
        if (callback != null) {
            callback.onSuccess();
        }
        container.setVisibility(View.VISIBLE);
        container.setBackgroundResource(R.drawable.nativeborder);
        // Converts 300dp to pixels for the current density, for example 900 px at a density of
        // 3.0. The loading view and the ad both use this height.
        int adHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300,
                activity.getResources().getDisplayMetrics());

        // Inflated without a parent, so its layout params are set explicitly right after.
        LinearLayout loadingMessage = (LinearLayout) activity.getLayoutInflater()
                .inflate(R.layout.loading_ads_layout, null);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(screenWidth, adHeightPx);
        loadingMessage.setLayoutParams(lParams);

        View adView = NativeAdView.render(activity, nativeAd);
        // WRAP_CONTENT lets the container size to whichever child it is holding.
        container.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(loadingMessage);
        // The loading layout stays for 2000 ms; the runnable then runs on the UI thread, removes
        // it and adds the ad at the same height.
        container.postDelayed(new AddAdViewRunnable(this, adView, adHeightPx), 2000);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
