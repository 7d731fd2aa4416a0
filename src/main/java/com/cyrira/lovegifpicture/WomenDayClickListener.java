/*
 * Click handler for the WomenDay button: it logs a home/button/WomenDay event, starts ListPage
 * with SELECTED_CATEGORY 18, and then calls finish on the home page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class WomenDayClickListener implements View.OnClickListener {
    final HomePage page;

    WomenDayClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "WomenDay");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 18);
        page.startActivity(intent);
        page.finish();
    }
}
