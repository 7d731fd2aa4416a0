package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class RomanticButtonListener implements View.OnClickListener {
    final HomePage homePage;

    RomanticButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the Romantic button event, opens ListPage with SELECTED_CATEGORY 1 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "Romantic");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 1);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
