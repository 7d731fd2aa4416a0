/*
 * Video lifecycle callback tied to an activity; its one override, video end, only calls the base
 * implementation.
 */
package com.cyrira.lovegifpicture;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    final BaseActivity activity;

    VideoLifecycleListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
