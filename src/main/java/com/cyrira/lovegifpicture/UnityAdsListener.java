/*
 * Receives the Unity Ads ready, start, finish and error callbacks for the activity but takes no
 * action on any of them, so ad events change no state here.
 */
package com.cyrira.lovegifpicture;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

class UnityAdsListener implements IUnityAdsListener {

    final BaseActivity activity;

    UnityAdsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsReady(final String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
