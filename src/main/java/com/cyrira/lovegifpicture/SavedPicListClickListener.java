package com.cyrira.lovegifpicture;

import android.view.View;

class SavedPicListClickListener implements View.OnClickListener {

    final ActSavedPicList list;

    SavedPicListClickListener(ActSavedPicList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked and always calls showMoreApps.
        list.showMoreApps();
    }
}
