package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class NewYearButtonListener implements View.OnClickListener {
    final HomePage homePage;

    NewYearButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the NewYear button event, opens ListPage with SELECTED_CATEGORY 29 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "NewYear");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 29);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
