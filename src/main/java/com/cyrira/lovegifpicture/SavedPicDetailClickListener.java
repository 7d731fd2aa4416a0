package com.cyrira.lovegifpicture;

import android.view.View;

/**
 * Forwards every click to showMoreApps; the clicked view is not used.
 */
class SavedPicDetailClickListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicDetailClickListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.showMoreApps();
    }
}
