/*
 * Maps a left swipe to the detail screen's showNextImage and a right swipe to showPreviousImage;
 * vertical swipes fall through to the base class's empty handlers.
 */
package com.cyrira.lovegifpicture;

import android.content.Context;

class SavedPicSwipeTouchListener extends SwipeTouchListener {

    final ActSavedPicDetail detail;

    SavedPicSwipeTouchListener(ActSavedPicDetail detail, Context context) {
        super(context);
        this.detail = detail;
    }

    @Override
    public void onSwipeLeft() {
        detail.showNextImage();
    }

    @Override
    public void onSwipeRight() {
        detail.showPreviousImage();
    }
}
