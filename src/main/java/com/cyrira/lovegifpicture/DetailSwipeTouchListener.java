/*
 * Maps a left swipe to the page's showNext and a right swipe to showPrevious; vertical swipes keep
 * the base class's empty handlers.
 */
package com.cyrira.lovegifpicture;

import android.content.Context;

class DetailSwipeTouchListener extends SwipeTouchListener {

    final DetailPage page;

    DetailSwipeTouchListener(DetailPage page, Context context) {
        super(context);
        this.page = page;
    }

    @Override
    public void onSwipeLeft() {
        page.showNext();
    }

    @Override
    public void onSwipeRight() {
        page.showPrevious();
    }
}
