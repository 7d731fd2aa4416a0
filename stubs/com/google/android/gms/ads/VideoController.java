// Stand-in for Google Mobile Ads (AdMob): the video controller of a native ad.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Drops the callbacks, so onVideoEnd never runs.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
