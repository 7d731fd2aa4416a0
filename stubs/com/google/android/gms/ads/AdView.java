// Stand-in for Google Mobile Ads (AdMob): a banner view that shows nothing; offline it never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Checks no size or unit ID; AdMob's throws when either is unset.
     */
    public void loadAd(AdRequest request) {
        NoFill.post(listener);
    }
}
