/*
 * Click handler for the 3D love button: it records a home/button/3DLove event, opens ListPage with
 * SELECTED_CATEGORY 16, then calls finish on the page.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class LoveClickListener implements View.OnClickListener {
    final HomePage page;

    LoveClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("home", "button", "3DLove");
        Intent intent = new Intent(page.activity, ListPage.class);
        intent.putExtra("SELECTED_CATEGORY", 16);
        page.startActivity(intent);
        page.finish();
    }
}
