// Stand-in for the StartApp SDK: native ads. Offline every request fails on the main looper; only
// a test may set testFill, whose ads are then delivered.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    public static ArrayList<NativeAdDetails> testFill;
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Preferences are ignored here; StartApp uses them to choose which ads to request.
     */
    public boolean loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        final StartAppNativeAd ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (testFill == null) {
                    listener.onFailedToReceiveAd(ad);
                    return;
                }
                ads.addAll(testFill);
                listener.onReceiveAd(ad);
            }
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
