/*
 * Once an ad load succeeds, hides the home page's cover image.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

import app.core.model.AdLoadCallback;

class HomeAdSuccessListener implements AdLoadCallback {

    final HomePage page;

    HomeAdSuccessListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onSuccess() {
        // The cover image field may be null, in which case nothing is hidden.
        if (page.homeCoverImage != null) {
            page.homeCoverImage.setVisibility(View.GONE);
        }
    }
}
