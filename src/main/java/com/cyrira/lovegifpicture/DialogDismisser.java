/*
 * Runnable that closes the loading dialog held by the activity of the given AdTimerTask, and does
 * nothing when that dialog is null.
 */
package com.cyrira.lovegifpicture;

import android.app.Dialog;

class DialogDismisser implements Runnable {
    final AdTimerTask holder;

    DialogDismisser(AdTimerTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Dialog loadingDialog = holder.activity.adLoadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
