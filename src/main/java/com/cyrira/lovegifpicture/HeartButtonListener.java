package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HeartButtonListener implements View.OnClickListener {
    final HomePage homePage;

    HeartButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the Heart button event, opens ListPage with SELECTED_CATEGORY 3 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "Heart");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 3);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
