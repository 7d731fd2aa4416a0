// Stand-in for the StartApp SDK: one received native ad.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    double getRating();

    String getImageUrl();

    String getSecondaryImageUrl();

    void registerViewForInteraction(View view);
}
