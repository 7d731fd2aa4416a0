// Stand-in for the MoPub SDK: why a native ad did not load.
package com.mopub.nativeads;

public enum NativeErrorCode {
    /**
     * Only one value here; MoPub's enum lists many more codes.
     */
    NETWORK_NO_FILL
}
