/*
 * Button handler that dismisses the activity's secondaryDialog; that field must hold a dialog
 * before any click arrives.
 */
package com.cyrira.lovegifpicture;

import android.view.View;

class SecondaryDialogDismissListener implements View.OnClickListener {
    final BaseActivity activity;

    SecondaryDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
    }
}
