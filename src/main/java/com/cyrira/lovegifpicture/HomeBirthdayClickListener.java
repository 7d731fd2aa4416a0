/*
 * Tracks a "Birthday" home button event, then opens the list page on category 12.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeBirthdayClickListener implements View.OnClickListener {

    final HomePage page;

    HomeBirthdayClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "Birthday");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 12);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
