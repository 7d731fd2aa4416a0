/*
 * Holds one exit interstitial for an activity. load requests it early, and handleBackPress shows
 * it if it is ready, then always finishes the activity. load must run before handleBackPress,
 * since exitAd is null until then.
 */
package app.common;

import com.cyrira.lovegifpicture.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The exit interstitial of the home screen: loaded ahead, shown as the back key leaves the app.
 */
public class AdManager {
	private final BaseActivity activity;
	private InterstitialAd exitAd;

	public AdManager(BaseActivity activity) {
		this.activity = activity;
	}

	public void load() {
		exitAd = new InterstitialAd(activity);
		exitAd.setAdUnitId("admob-exit");
		exitAd.loadAd(new AdRequest.Builder().build());
	}

	public void handleBackPress() {
		if (exitAd.isLoaded()) {
			exitAd.show();
		}
		activity.finish();
	}
}
