// Stand-in for the MoPub SDK: a loaded native ad (offline none is ever loaded).
package com.mopub.nativeads;

/**
 * Empty here; MoPub's class carries the ad's content and rendering.
 */
public class NativeAd {
}
