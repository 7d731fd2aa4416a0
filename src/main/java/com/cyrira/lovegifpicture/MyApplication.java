package com.cyrira.lovegifpicture;

import android.support.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

import app.common.BackgroundMusic;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Audience Network is ready before the
        // first native ad load.
        AudienceNetworkAds.initialize(this);
        // The sound setting last chosen on the home screen, on unless it was turned off.
        BackgroundMusic.soundEnabled = getSharedPreferences("Signature", MODE_PRIVATE).getBoolean("IsSound", true);
    }
}
