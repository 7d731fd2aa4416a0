/*
 * Runnable that reports one audio sink underrun to the dispatcher's listener when it runs. The
 * buffer size, its length in milliseconds and the time since the last feed are captured at
 * construction and passed on unchanged.
 */
package com.google.android.exoplayer2.audio;

class AudioUnderrunNotifier
        implements Runnable {
    final AudioRendererEventListener.EventDispatcher dispatcher;

    final int bufferSize;

    final long bufferSizeMs;

    final long elapsedSinceLastFeedMs;

    AudioUnderrunNotifier(AudioRendererEventListener.EventDispatcher dispatcher, int bufferSize,
                          long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
