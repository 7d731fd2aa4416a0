/*
 * Opens the market page for the app named by the clicked view's tag; the view must carry a
 * non-null tag.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

import app.common.ScreenUtils;

class SavedPicListTagClickListener implements View.OnClickListener {

    final ActSavedPicList list;

    SavedPicListTagClickListener(ActSavedPicList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ScreenUtils.openMarketApp(list, v.getTag().toString());
    }
}
