/*
 * Sends the page's currentUrl to downloadAndShare with a null package name on every click.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class DetailSystemShareListener implements View.OnClickListener {

    final DetailPage page;

    DetailSystemShareListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.downloadAndShare(page.currentUrl, null);
    }
}
