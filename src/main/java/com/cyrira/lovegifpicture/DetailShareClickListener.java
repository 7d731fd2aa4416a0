/*
 * Forwards every click to the page's showNext, the same call a left swipe makes.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class DetailShareClickListener implements View.OnClickListener {

    final DetailPage page;

    DetailShareClickListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.showNext();
    }
}
