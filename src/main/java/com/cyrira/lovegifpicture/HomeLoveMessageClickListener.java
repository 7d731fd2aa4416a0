/*
 * Tracks a "LoveMessage" home button event, then opens the list page on category 13.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeLoveMessageClickListener implements View.OnClickListener {

    final HomePage page;

    HomeLoveMessageClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "LoveMessage");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 13);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
