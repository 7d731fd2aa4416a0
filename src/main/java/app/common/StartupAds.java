/*
 * Counts cold starts in preferences and picks what each one shows: only the fifth launch opens the
 * rate dialog, and every other launch requests an interstitial. The activity must be a
 * BaseActivity, or the cast throws.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyrira.lovegifpicture.BaseActivity;

/**
 * What a cold start of the app shows: the rate dialog on the fifth launch, else an interstitial.
 */
public class StartupAds {
	public static void show(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		// The new count is stored before the choice is made, so launch 5 is never seen twice.
		prefs.edit().putLong("launch_count", launchCount).commit();
		if (launchCount == 5) {
			((BaseActivity) activity).showRateDialog();
		} else {
			((BaseActivity) activity).showInterstitialAd();
		}
	}
}
