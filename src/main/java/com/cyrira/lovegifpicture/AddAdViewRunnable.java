/*
 * Swaps a native ad into place. When run, it empties the listener's container, which drops the
 * loading view, and adds the rendered ad at full width and the given pixel height.
 */
package com.cyrira.lovegifpicture;

import android.view.View;
import android.view.ViewGroup;

class AddAdViewRunnable implements Runnable {
    final NativeAdLoadListener owner;
    final View adView;
    final int adHeight;

    AddAdViewRunnable(NativeAdLoadListener owner, View adView, int adHeight) {
        this.owner = owner;
        this.adView = adView;
        this.adHeight = adHeight;
    }

    @Override
    public void run() {
        owner.container.removeAllViews();
        owner.container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
    }
}
