/*
 * Sends the page's currentUrl to downloadAndShare with a fixed app package name on every click.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class FacebookShareListener implements View.OnClickListener {

    final DetailPage page;

    FacebookShareListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.downloadAndShare(page.currentUrl, "com.facebook.katana");
    }
}
