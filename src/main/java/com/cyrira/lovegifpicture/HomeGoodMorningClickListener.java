/*
 * Tracks a "GoodMorning" home button event, then opens the list page on category 10.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeGoodMorningClickListener implements View.OnClickListener {

    final HomePage page;

    HomeGoodMorningClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "GoodMorning");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 10);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
