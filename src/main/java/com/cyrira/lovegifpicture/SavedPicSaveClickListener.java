/*
 * Calls the detail screen's shareImage with a null package name on every click.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicSaveClickListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicSaveClickListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.shareImage(null);
    }
}
