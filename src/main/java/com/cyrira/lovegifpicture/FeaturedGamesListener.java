/*
 * Forwards clicks on ListPage's featured-games button to showMoreApps. ListPage attaches it only
 * once launch_count reaches 4.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class FeaturedGamesListener implements View.OnClickListener {
    final ListPage listPage;

    FeaturedGamesListener(ListPage listPage) {
        this.listPage = listPage;
    }

    @Override
    public void onClick(View v) {
        listPage.showMoreApps();
    }
}
