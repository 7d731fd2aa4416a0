// Stand-in for Unity Ads: offline no placement is ever ready and nothing is shown; only a test
// may set testReady, which makes every placement ready.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static boolean testReady;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INTERNAL_ERROR
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return testReady;
    }

    /**
     * No listener calls here; Unity Ads reports start and finish.
     */
    public static void show(Activity activity, String placementId) {
    }
}
