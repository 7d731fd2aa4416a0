/*
 * Opens the saved pictures list and finishes HomePage, with no tracking event and no intent
 * extras.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class SavedPicsViewListener implements View.OnClickListener {
    final HomePage homePage;

    SavedPicsViewListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homePage.activity,
                ActSavedPicList.class);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
