package com.cyrira.lovegifpicture;

import android.content.DialogInterface;

/**
 * Cancel handler that dismisses the dialog being cancelled and leaves the activity's state as it
 * is.
 */
class RateDialogCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    RateDialogCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
