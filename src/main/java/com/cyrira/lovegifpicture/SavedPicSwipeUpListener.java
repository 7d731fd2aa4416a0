/*
 * Forwards every click to the detail screen's showNextImage, the same call a left swipe makes.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicSwipeUpListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicSwipeUpListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.showNextImage();
    }
}
