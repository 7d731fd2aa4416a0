package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicFavoriteClickListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicFavoriteClickListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Forwards every click to showMoreApps; the view is not used.
        detail.showMoreApps();
    }
}
