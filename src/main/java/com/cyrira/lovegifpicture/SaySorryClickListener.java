/*
 * Click handler for the SaySorry button: it logs a home/button/SaySorry event, starts ListPage
 * with SELECTED_CATEGORY 20, and then calls finish on the home page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class SaySorryClickListener implements View.OnClickListener {
    final HomePage page;

    SaySorryClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "SaySorry");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 20);
        page.startActivity(intent);
        page.finish();
    }
}
