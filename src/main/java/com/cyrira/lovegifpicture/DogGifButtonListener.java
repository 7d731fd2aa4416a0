package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class DogGifButtonListener implements View.OnClickListener {
    final HomePage homePage;

    DogGifButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the DogGif button event, opens ListPage with SELECTED_CATEGORY 26 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "DogGif");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 26);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
