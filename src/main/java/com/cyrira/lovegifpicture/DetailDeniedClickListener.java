/*
 * Shows a short toast with the media access denied message when the dialog button it is attached
 * to is pressed.
 */
package com.cyrira.lovegifpicture;

import android.content.DialogInterface;
import android.widget.Toast;

class DetailDeniedClickListener implements DialogInterface.OnClickListener {

    final DetailPage page;

    DetailDeniedClickListener(DetailPage page) {
        this.page = page;
    }

    /**
     * Both the dialog and the button index are ignored, so any button wired to this listener shows
     * the same message.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // permission denied. Show a message
        Toast.makeText(page, page.getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
    }
}
