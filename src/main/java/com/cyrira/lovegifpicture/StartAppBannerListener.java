/*
 * Handles StartApp banner events for one layout; only a failed load acts, emptying the layout and
 * handing over to the activity's fallback ad.
 */
package com.cyrira.lovegifpicture;

import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.BannerListener;

class StartAppBannerListener implements BannerListener {

    final BaseActivity activity;
    final LinearLayout layout;

    StartAppBannerListener(BaseActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Received ads and clicks need no action, so these bodies stay empty.
     */
    @Override
    public void onReceiveAd(View view) {

    }

    @Override
    public void onFailedToReceiveAd(View view) {
        layout.removeAllViews();

        // mark this banner as not loaded and fall back to another ad
        activity.adLoadedFlags[2] = false;
        activity.showFallbackAd();
    }

    @Override
    public void onClick(View view) {

    }
}
