/*
 * Tracks a "Flower" home button event, then opens the list page on category 8.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeFlowerClickListener implements View.OnClickListener {

    final HomePage page;

    HomeFlowerClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "Flower");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 8);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
