package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class ValentineButtonListener implements View.OnClickListener {
    final HomePage homePage;

    ValentineButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the Valentine button event, opens ListPage with SELECTED_CATEGORY 2 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "Valentine");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 2);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
