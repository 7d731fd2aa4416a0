/*
 * Home-screen button handler that logs a tracking event, opens ListPage with SELECTED_CATEGORY 24
 * and finishes HomePage.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class CatGifClickListener implements View.OnClickListener {
    final HomePage page;

    CatGifClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.trackEvent("home", "button", "CatGif");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 24);
        page.startActivity(intent);
        page.finish();
    }
}
