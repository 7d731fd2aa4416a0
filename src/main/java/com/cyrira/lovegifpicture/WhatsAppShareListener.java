/*
 * Sends the page's currentUrl to downloadAndShare with a fixed app package name on every click.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class WhatsAppShareListener implements View.OnClickListener {

    final DetailPage page;

    WhatsAppShareListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.downloadAndShare(page.currentUrl, "com.whatsapp");
    }
}
