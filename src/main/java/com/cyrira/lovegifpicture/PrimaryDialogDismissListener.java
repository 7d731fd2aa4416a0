/*
 * Button handler that dismisses the activity's primaryDialog; that field must be set before the
 * button can be clicked.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class PrimaryDialogDismissListener implements View.OnClickListener {
    final BaseActivity activity;

    PrimaryDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.primaryDialog.dismiss();
    }
}
