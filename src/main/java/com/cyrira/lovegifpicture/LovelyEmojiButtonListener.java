package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class LovelyEmojiButtonListener implements View.OnClickListener {
    final HomePage homePage;

    LovelyEmojiButtonListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        // Logs the LovelyEmoji button event, opens ListPage with SELECTED_CATEGORY 27 and finishes
        // HomePage; ListPage's back key later starts a fresh HomePage.
        homePage.trackEvent("home", "button", "LovelyEmoji");
        Intent intent = new Intent(homePage.activity,
                ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 27);
        homePage.startActivity(intent);
        homePage.finish();
    }
}
