/*
 * Click handler for views whose tag names an app; the tag's text alone decides which market page
 * opens.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

import app.common.ScreenUtils;

class TaggedViewClickListener implements View.OnClickListener {
    final BaseActivity activity;

    TaggedViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null tag or a "CyriRa" tag falls back to openDeveloperMarket.
        if (v.getTag() != null && !"CyriRa".equals(v.getTag().toString())) {
            // The tag's toString is passed to openMarketApp as the app identifier.
            ScreenUtils.openMarketApp(activity, v.getTag().toString());
        } else {
            ScreenUtils.openDeveloperMarket(activity);
        }
    }
}
