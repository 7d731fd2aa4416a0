/*
 * Forwards every click on its view to the page's saveOrRequestPermission; the clicked view itself
 * is not read.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class DetailRefreshClickListener implements View.OnClickListener {

    final DetailPage page;

    DetailRefreshClickListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.saveOrRequestPermission();
    }
}
