/*
 * Listens for ad load failures and, for any error other than a network error, empties the ad
 * container and asks the activity to load an alternative ad with the same callback.
 */
package com.cyrira.lovegifpicture;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.core.model.AdLoadCallback;

class AdFailedListener extends AdListener {
    final AdLoadCallback callback;
    final BaseActivity activity;
    final LinearLayout container;

    AdFailedListener(BaseActivity activity, LinearLayout container, AdLoadCallback callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A network error leaves the container untouched; every other code triggers the fallback.
        if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
            // Cleared first so the alternative ad is added to an empty container.
            container.removeAllViews();
            activity.loadAlternativeAd(container, callback);
        }
    }
}
