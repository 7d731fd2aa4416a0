/*
 * Immutable description of the audio encodings an output supports and its maximum channel count.
 * The constructor copies and sorts the encoding array so that supportsEncoding can use a binary
 * search. Equality and hashing compare the sorted arrays, so two instances built from the same
 * encodings in a different order are equal. DEFAULT describes 16-bit PCM with two channels.
 */
package com.google.android.exoplayer2.audio;

import android.annotation.TargetApi;
import android.media.AudioFormat;

import java.util.Arrays;

@TargetApi(21)
@SuppressWarnings("ALL")
public final class AudioCapabilities {

    public static final AudioCapabilities DEFAULT =
            new AudioCapabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 2);

    private final int[] supportedEncodings;
    private final int maxChannelCount;

    AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
        if (supportedEncodings != null) {
            this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
            Arrays.sort(this.supportedEncodings);
        } else {
            // A null array becomes an empty one, so supportsEncoding then returns false for every
            // encoding.
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    public boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(supportedEncodings, encoding) >= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioCapabilities)) {
            return false;
        }

        AudioCapabilities audioCapabilities = (AudioCapabilities) o;
        return Arrays.equals(supportedEncodings, audioCapabilities.supportedEncodings)
                && maxChannelCount == audioCapabilities.maxChannelCount;
    }

    @Override
    public int hashCode() {
        // Example: encodings {2} with 2 channels give 2 + 31 * Arrays.hashCode({2}) = 2 + 31 * 33
        // = 1025.
        return maxChannelCount + (31 * Arrays.hashCode(supportedEncodings));
    }

    @Override
    public String toString() {
        return "AudioCapabilities[maxChannelCount="
                + maxChannelCount
                + ", supportedEncodings="
                + Arrays.toString(supportedEncodings)
                + "]";
    }
}
