package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class CoupleButtonListener implements View.OnClickListener {
    final HomePage homePage;

    CoupleButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the Couple button event, then opens ListPage with SELECTED_CATEGORY 4 and finishes
        // HomePage, so Back from the list goes through ListPage's own handler.
        homePage.trackEvent("home", "button", "Couple");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 4);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
