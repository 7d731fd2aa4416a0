/*
 * Opens the market page for the app whose identifier is the clicked view's tag, so the view must
 * carry a non-null tag.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

import app.common.ScreenUtils;

class AppPromoClickListener implements View.OnClickListener {
    final HomePage homePage;

    AppPromoClickListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        ScreenUtils.openMarketApp(homePage, v.getTag().toString());
    }
}
