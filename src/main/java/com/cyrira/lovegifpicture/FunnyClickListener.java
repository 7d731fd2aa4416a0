/*
 * Click handler for the home page's Funny button: it logs a home/button/Funny event through
 * trackEvent, starts ListPage with SELECTED_CATEGORY 15, then calls finish on the page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class FunnyClickListener implements View.OnClickListener {
    final HomePage page;

    FunnyClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "Funny");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 15);
        page.startActivity(intent);
        page.finish();
    }
}
