/*
 * Builds a simple native ad view when a StartApp native ad request completes. It takes the first
 * loaded ad and puts its image and a text block into the container: title, description, rating and
 * both image URLs. It then registers the container for ad interaction and sizes it to the image's
 * aspect ratio before reporting success. Failed requests are ignored, so the callback fires only
 * after an ad has been put on screen.
 */
package com.cyrira.lovegifpicture;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.model.AdLoadCallback;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

class StartAppAdListener implements AdEventListener {
    final BaseActivity activity;
    final LinearLayout container;
    final StartAppNativeAd nativeAd;
    final AdLoadCallback callback;

    StartAppAdListener(BaseActivity activity, LinearLayout container,
                       StartAppNativeAd nativeAd, AdLoadCallback callback) {
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
        // Only the first ad is used; an empty list ends the method here, leaving the container as
        // it was and the callback uncalled.
        NativeAdDetails nativeAdDetails = ads.size() > 0 ? ads.get(0) : null;
        if (nativeAdDetails == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);

        ImageView img = new ImageView(activity);
        // The bitmap may be null. The image view is still added, and the height step below is
        // skipped.
        img.setImageBitmap(nativeAdDetails.getImageBitmap());
        container.addView(img);

        TextView textView = new TextView(activity);
        // A null value from any getter appears as the text "null", through string concatenation.
        String text = "Title: " + nativeAdDetails.getTitle() + "\n\n" +
                "Description: " + nativeAdDetails.getDescription() + "\n\n" +
                "Rating: " + nativeAdDetails.getRating() + "\n\n" +
                "ImageUrl: " + nativeAdDetails.getImageUrl() + "\n\n" +
                "SecondaryImageUrl: " + nativeAdDetails.getSecondaryImageUrl();
        textView.setText(text);
        container.addView(textView);

        nativeAdDetails.registerViewForInteraction(container);
        if (nativeAdDetails.getImageBitmap() != null) {
            // Scale the container height so the image keeps its aspect ratio at full screen width.
            int imageWidth = nativeAdDetails.getImageBitmap().getWidth();
            int imageHeight = nativeAdDetails.getImageBitmap().getHeight();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int newWidth = metrics.widthPixels;
            // Example: a 600x300 image on a screen 1080 pixels wide gives 1080*300/600 = 540
            // pixels of height. Integer division truncates any fraction.
            int newHeight = (newWidth * imageHeight) / imageWidth;
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, newHeight));
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
