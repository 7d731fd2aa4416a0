/*
 * Decides when the loading wait for an interstitial ends, working only on fields of the
 * BaseActivity it was built with. Each run lowers adCountdown and polls checkAdShown; once an ad
 * is showing or the countdown drops below zero, it stops and clears adTimer and closes
 * adLoadingDialog.
 */
package com.cyrira.lovegifpicture;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

class AdTimerTask
  implements Runnable
{
  final BaseActivity activity;
  
  AdTimerTask(BaseActivity baseActivity)
  {
    activity = baseActivity;
  }
  
  @Override
  public void run()
  {
    activity.adCountdown -= 1;
    if (!activity.adShown) {
      activity.adShown = activity.checkAdShown();
    }
    // If no ad was showing when the countdown ran out, the first ready source wins: Unity video,
    // then interstitialAd, fallbackInterstitial, fallbackAd. With adCountdown at 2 before the
    // first run, the third run reaches -1.
    if ((activity.adShown) || (activity.adCountdown < 0))
    {
      if (!activity.adShown)
      {
        if (UnityAds.isReady("video"))
        {
          UnityAds.show(activity, "video");
          activity.adShown = true;
          activity.adNetwork = 3;
        }
        else if ((!activity.adShown) && (activity.interstitialAd != null) && (activity.interstitialAd.isLoaded()))
        {
          activity.interstitialAd.show();
          activity.adShown = true;
          activity.adNetwork = 0;
        }
        else if ((activity.fallbackInterstitial != null) && (activity.fallbackInterstitial.isReady()))
        {
          activity.adShown = true;
          activity.fallbackInterstitial.show();
          activity.adNetwork = 1;
        }
        else if ((activity.fallbackAd != null) && (activity.fallbackAd.isReady()))
        {
          activity.fallbackAd.showAd();
          activity.adShown = true;
          activity.adNetwork = 2;
        }
        activity.adNetwork = activity.nextAdNetwork();
      }
      activity.adTimerRunning = false;
      if (activity.adTimer != null) {
        activity.adTimer.cancel();
      }
      activity.adTimer = null;
      if (activity.adShown)
      {
        // A shown ad gets a 1000 ms delay on the main looper before DialogDismisser runs.
        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismisser(this), 1000L);
      }
      else if (activity.adLoadingDialog != null)
      {
        activity.adLoadingDialog.dismiss();
      }
    }
  }
}
