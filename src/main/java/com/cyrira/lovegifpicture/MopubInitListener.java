/*
 * Receives the MoPub SDK's initialization-finished callback and takes no action when it arrives.
 */
package com.cyrira.lovegifpicture;

import com.mopub.common.SdkInitializationListener;

class MopubInitListener implements SdkInitializationListener {

    final BaseActivity activity;

    MopubInitListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        // do nothing
    }
}
