/*
 * Runnable that delivers one audio decoder initialization event to the listener of the given
 * dispatcher when it runs. The decoder name and both times are captured at construction, so the
 * listener receives the values from the moment of the event.
 */
package com.google.android.exoplayer2.audio;

class AudioDecoderInitializedNotifier
        implements Runnable {
    final AudioRendererEventListener.EventDispatcher dispatcher;

    final String decoderName;

    final long initializedTimestampMs;

    final long initializationDurationMs;

    AudioDecoderInitializedNotifier(AudioRendererEventListener.EventDispatcher dispatcher, String decoderName,
                                    long initializedTimestampMs, long initializationDurationMs) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
