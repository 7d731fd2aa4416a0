// Stand-in for Facebook Audience Network: offline, every load is answered "no fill" on the main
// looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static void post(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
