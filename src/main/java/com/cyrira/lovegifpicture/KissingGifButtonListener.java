package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class KissingGifButtonListener implements View.OnClickListener {
    final HomePage homePage;

    KissingGifButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the KissingGif button event, opens ListPage with SELECTED_CATEGORY 25 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "KissingGif");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 25);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
