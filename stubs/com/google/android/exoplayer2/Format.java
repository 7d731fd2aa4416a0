// Replacement for ExoPlayer's Format (not served by the registry): the format of a media stream,
// handed to listeners as it is.
package com.google.android.exoplayer2;

public final class Format {
}
