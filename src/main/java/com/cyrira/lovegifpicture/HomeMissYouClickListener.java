/*
 * Tracks a "MissYou" home button event, then opens the list page on category 6.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeMissYouClickListener implements View.OnClickListener {

    final HomePage page;

    HomeMissYouClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "MissYou");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 6);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
