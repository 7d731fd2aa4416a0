package com.cyrira.lovegifpicture;

import android.view.View;

class DetailSecondaryClickListener implements View.OnClickListener {
    final DetailPage detailPage;

    DetailSecondaryClickListener(DetailPage detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public void onClick(View v) {
        // Delegates to BaseActivity.showMoreApps; this listener holds no state.
        detailPage.showMoreApps();
    }
}
