// Stand-in for Facebook Audience Network: initialisation does nothing offline.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
