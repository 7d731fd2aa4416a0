/*
 * Click handler that forwards every click to DetailPage.showPrevious and keeps no state of its
 * own.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class DetailPrimaryClickListener implements View.OnClickListener {
    final DetailPage detailPage;

    DetailPrimaryClickListener(DetailPage detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public void onClick(View v) {
        detailPage.showPrevious();
    }
}
