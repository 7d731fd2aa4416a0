// Replacement for ExoPlayer's CryptoInfo (not served by the registry): encryption data of a buffer.
package com.google.android.exoplayer2.decoder;

public final class CryptoInfo {
}
