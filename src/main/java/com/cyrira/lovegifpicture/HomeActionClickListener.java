/*
 * Click handler that forwards each click on its HomePage view to showMoreApps, holding only the
 * page reference.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class HomeActionClickListener implements View.OnClickListener {
    final HomePage homePage;

    HomeActionClickListener(HomePage h) {
        homePage = h;
    }

    @Override
    public void onClick(View v) {
        homePage.showMoreApps();
    }
}
