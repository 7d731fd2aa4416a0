package com.cyrira.lovegifpicture;

import android.view.View;

import app.common.ScreenUtils;

/**
 * A missing tag or the tag "CyriRa" opens the developer page; any other tag string goes to
 * openMarketApp.
 */
class PageTagClickListener implements View.OnClickListener {

    final ListPage page;

    PageTagClickListener(ListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null || "CyriRa".equals(v.getTag().toString())) {
            ScreenUtils.openDeveloperMarket(page);
        } else {
            ScreenUtils.openMarketApp(page, v.getTag().toString());
        }
    }
}
