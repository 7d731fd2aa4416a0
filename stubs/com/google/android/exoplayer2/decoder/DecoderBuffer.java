// Replacement for ExoPlayer's DecoderBuffer (not served by the registry): a buffer with flags.
package com.google.android.exoplayer2.decoder;

public abstract class DecoderBuffer {
    private int flags;

    public void clear() {
        flags = 0;
    }

    protected final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
