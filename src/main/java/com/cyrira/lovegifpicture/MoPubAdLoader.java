/*
 * Handles the result of a MoPub native ad request for one container. On success it reveals the
 * container, tells the caller, and inflates the ad into the container through the AdapterHelper,
 * using a view binder that maps the title, text, main image and call-to-action ids. On failure it
 * empties the container and may pass the same container and callback on to the activity's StartApp
 * native loader.
 */
package com.cyrira.lovegifpicture;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import app.core.model.AdLoadCallback;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

class MoPubAdLoader implements MoPubNative.MoPubNativeNetworkListener {
    final BaseActivity activity;
    final LinearLayout container;
    final AdLoadCallback callback;
    final AdapterHelper adHelper;

    MoPubAdLoader(BaseActivity activity, LinearLayout container,
                  AdLoadCallback callback, AdapterHelper adHelper) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.adHelper = adHelper;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        container.setVisibility(View.VISIBLE);
        // The callback is optional, and success is reported before the ad view is added.
        if (callback != null) {
            callback.onSuccess();
        }
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_ad_mopub).titleId(R.id.native_title)
                .textId(R.id.native_text).mainImageId(R.id.native_main_image).callToActionId(R.id.native_cta).build();
        View adView = adHelper.getAdView(null, container, nativeAd, viewBinder);
        container.addView(adView);
        // Replaces the container's layout params so that it wraps the newly added ad view in both
        // directions.
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        container.removeAllViews();
        // Fall back to a StartApp native ad once the app has been launched more than three times.
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // A missing launch_count reads as 0, so on a first launch no fallback is tried and the
        // container stays empty.
        if (prefs.getLong("launch_count", 0L) > 3L) {
            activity.loadStartAppNative(container, callback);
        }
    }
}
