// Stand-in for Facebook Audience Network: renders a native ad into a view (here an empty one).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
