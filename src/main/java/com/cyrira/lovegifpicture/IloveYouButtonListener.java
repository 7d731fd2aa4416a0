package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class IloveYouButtonListener implements View.OnClickListener {
    final HomePage homePage;

    IloveYouButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the IloveYou button event, opens ListPage on category 0, the same index ListPage
        // falls back to, and finishes HomePage.
        homePage.trackEvent("home", "button", "IloveYou");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 0);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
