// Stand-in for the StartApp SDK: what a native ad request asks for.
package com.startapp.android.publish.ads.nativead;

/**
 * Empty here, unlike StartApp's, which has setters such as setAdsNumber.
 */
public class NativeAdPreferences {
}
