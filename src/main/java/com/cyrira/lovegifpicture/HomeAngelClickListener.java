/*
 * Tracks an "Angel" home button event, then opens the list page on category 14.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeAngelClickListener implements View.OnClickListener {

    final HomePage page;

    HomeAngelClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "Angel");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 14);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
