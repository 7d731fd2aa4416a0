/*
 * Calls the detail screen's shareImage with a fixed app package name on every click.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicWhatsAppShareListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicWhatsAppShareListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.shareImage("com.whatsapp");
    }
}
