/*
 * Dialog button handler that, whichever button is pressed, asks the system for write-storage
 * permission on DetailPage with request code 5. The answer arrives in DetailPage's permission
 * result callback.
 */
package com.cyrira.lovegifpicture;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class StoragePermissionRequestListener implements DialogInterface.OnClickListener {
    final DetailPage detailPage;

    StoragePermissionRequestListener(DetailPage detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(detailPage, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                5);
    }
}
