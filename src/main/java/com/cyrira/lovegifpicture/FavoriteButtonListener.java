/*
 * Selects spinner position 30 on ListPage; the change goes through CategorySpinnerListener, which
 * stores that category and reloads the grid.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class FavoriteButtonListener implements View.OnClickListener {
    final ListPage listPage;

    FavoriteButtonListener(ListPage listPage) {
        this.listPage = listPage;
    }

    @Override
    public void onClick(View v) {
        listPage.categorySpinner.setSelection(30);
    }
}
