package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class ChristmasButtonListener implements View.OnClickListener {
    final HomePage homePage;

    ChristmasButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs a home/button/Christmas event, opens ListPage on category 28 and finishes HomePage;
        // ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "Christmas");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 28);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
