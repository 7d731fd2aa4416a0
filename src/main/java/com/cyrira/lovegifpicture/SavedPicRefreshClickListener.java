/*
 * Forwards every click on its view to the detail screen's onDeleteClicked, ignoring the clicked
 * view.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicRefreshClickListener implements View.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicRefreshClickListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.onDeleteClicked();
    }
}
