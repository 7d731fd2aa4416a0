// Stand-in for Google Mobile Ads (AdMob): the view that holds a native ad's views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds nothing; AdMob's registers the ad with this view.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
