/*
 * Tracks a "CuteLove" home button event, then opens the list page on category 9.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeCuteLoveClickListener implements View.OnClickListener {

    final HomePage page;

    HomeCuteLoveClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "CuteLove");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 9);
        page.startActivity(intent);
        // Finishing here means pressing Back on the list page does not return to home.
        page.finish();
    }
}
