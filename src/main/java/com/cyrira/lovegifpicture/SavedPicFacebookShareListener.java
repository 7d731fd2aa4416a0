/*
 * Calls the detail screen's shareImage with a fixed app package name on every click.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicFacebookShareListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicFacebookShareListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.shareImage("com.facebook.katana");
    }
}
