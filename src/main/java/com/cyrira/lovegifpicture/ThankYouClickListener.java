/*
 * Click handler for the ThankYou button: it logs a home/button/ThankYou event, starts ListPage
 * with SELECTED_CATEGORY 17, and then calls finish on the home page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class ThankYouClickListener implements View.OnClickListener {
    final HomePage page;

    ThankYouClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "ThankYou");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 17);
        page.startActivity(intent);
        page.finish();
    }
}
