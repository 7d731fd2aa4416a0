/*
 * Tracks an "ArtLove" home button event, then opens the list page on category 7.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeArtLoveClickListener implements View.OnClickListener {

    final HomePage page;

    HomeArtLoveClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "ArtLove");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 7);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
