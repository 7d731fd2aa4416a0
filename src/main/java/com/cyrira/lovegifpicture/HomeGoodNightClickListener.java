/*
 * Tracks a "GoodNight" home button event, then opens the list page on category 11.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeGoodNightClickListener implements View.OnClickListener {

    final HomePage page;

    HomeGoodNightClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "GoodNight");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 11);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
