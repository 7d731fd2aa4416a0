package com.cyrira.lovegifpicture;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdMobFailListener extends AdListener {
    final BaseActivity activity;
    final LinearLayout container;

    AdMobFailListener(BaseActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A network error is not counted. Other failures increment adFailCount, and only failures 1 to 4
        // trigger a fallback load; from the fifth on, nothing is reloaded.
        if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
            activity.adFailCount++;
            if (activity.adFailCount < 5) {
                container.removeAllViews();
                activity.adLoadedFlags[0] = false;
                activity.loadFallbackBanner();
            }
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
