// Stand-in for the StartApp SDK: base of every StartApp ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
