/*
 * Shows a short toast with the media access denied message, using the detail activity as context,
 * whenever its dialog button is pressed.
 */
package com.cyrira.lovegifpicture;

import android.content.DialogInterface;
import android.widget.Toast;

class SavedPicDeniedClickListener implements DialogInterface.OnClickListener {

    final ActSavedPicDetail detail;

    SavedPicDeniedClickListener(ActSavedPicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // permission denied. Show a message
        Toast.makeText(detail, detail.getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
    }
}
