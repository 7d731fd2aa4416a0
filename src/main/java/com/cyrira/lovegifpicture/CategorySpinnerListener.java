/*
 * Handles category spinner selections on ListPage. The first callback only re-syncs the spinner;
 * later ones store the position and rebuild the photo grid.
 */
package com.cyrira.lovegifpicture;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final ListPage listPage;

    CategorySpinnerListener(ListPage listPage) {
        this.listPage = listPage;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Hides the spinner's own selected-item text. Any failure, such as a missing or
            // non-TextView child, is swallowed.
            TextView selectedText = (TextView) parent.getChildAt(0);
            selectedText.setVisibility(View.GONE);
        } catch (Exception ignore) {
        }
        // The callback that fires during setup is skipped, so the category taken from the intent
        // is kept rather than replaced.
        if (!listPage.initialSelection) {
            listPage.selectedCategory = position;
            listPage.refreshPhotos();
        }
        listPage.categorySpinner.setSelection(listPage.selectedCategory);
        listPage.initialSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
