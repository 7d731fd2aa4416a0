/*
 * Click handler for the HappyWeekend button: it records a home/button/HappyWeekend event, opens
 * ListPage with SELECTED_CATEGORY 19, and then calls finish on the home page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HappyWeekendClickListener implements View.OnClickListener {
    final HomePage page;

    HappyWeekendClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "HappyWeekend");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 19);
        page.startActivity(intent);
        page.finish();
    }
}
