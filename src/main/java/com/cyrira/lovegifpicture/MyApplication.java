package com.cyrira.lovegifpicture;

import android.support.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Audience Network is ready before the
        // first native ad load.
        AudienceNetworkAds.initialize(this);
    }
}
