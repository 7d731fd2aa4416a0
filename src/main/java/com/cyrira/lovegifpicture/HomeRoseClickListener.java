/*
 * Tracks a "Rose" home button event, then opens the list page on category 5.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeRoseClickListener implements View.OnClickListener {

    final HomePage page;

    HomeRoseClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "Rose");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 5);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
