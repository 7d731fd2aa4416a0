/*
 * When its dialog button is pressed, asks the system for write access to external storage on
 * behalf of the detail activity.
 */
package com.cyrira.lovegifpicture;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionListener implements DialogInterface.OnClickListener {

    final ActSavedPicDetail detail;

    StoragePermissionListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    /**
     * Request code 5 is what the activity's permission result callback receives for this request.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // request to the user
        ActivityCompat.requestPermissions(detail,
                new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 5);
    }
}
