/*
 * Click handler for the NewWeek button: it logs a home/button/NewWeek event, starts ListPage with
 * SELECTED_CATEGORY 21, then calls finish on the page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class NewWeekClickListener implements View.OnClickListener {
    final HomePage page;

    NewWeekClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "NewWeek");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 21);
        page.startActivity(intent);
        page.finish();
    }
}
