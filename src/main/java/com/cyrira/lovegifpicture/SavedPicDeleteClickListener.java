/*
 * Forwards every click to the detail screen's showPreviousImage, the same call a right swipe
 * makes.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicDeleteClickListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicDeleteClickListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.showPreviousImage();
    }
}
