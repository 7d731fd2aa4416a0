// Replacement for ExoPlayer's DecoderCounters (not served by the registry).
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    /**
     * Entering the lock makes counts written on another thread visible to the caller.
     */
    public synchronized void ensureUpdated() {
    }
}
