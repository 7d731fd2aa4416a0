/*
 * Applies a category picked in the page's spinner, unless the page's loaded flag asks to skip this
 * one selection.
 */
package com.cyrira.lovegifpicture;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DetailSpinnerListener implements AdapterView.OnItemSelectedListener {

    final DetailPage page;

    DetailSpinnerListener(DetailPage page) {
        this.page = page;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // A null or non-TextView first child throws here, and the empty catch ignores it.
        try {
            TextView spinnerSelected = (TextView) parent.getChildAt(0);
            spinnerSelected.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        // Example: loaded is true, position 3, category 1, so category stays 1, the spinner is set
        // back to 1, and loaded clears so the next pick applies.
        if (!page.loaded) {
            page.category = position;
            page.refreshPicture();
        }
        page.categorySpinner.setSelection(page.category);

        page.loaded = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
