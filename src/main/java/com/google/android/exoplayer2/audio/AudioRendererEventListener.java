/*
 * Callback interface for audio renderer events, plus a dispatcher that forwards each event to one
 * listener through a given Handler. Each notify method returns at once when there is no listener.
 * Otherwise it wraps its arguments in a small Runnable and posts it, so the listener runs on the
 * handler's thread rather than the caller's. The dispatcher keeps the same handler and listener
 * for its whole life.
 */
package com.google.android.exoplayer2.audio;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Assertions;

@SuppressWarnings("ALL")  
public interface AudioRendererEventListener {

    void onAudioEnabled(DecoderCounters counters);

    void onAudioSessionId(int audioSessionId);

    void onAudioDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioInputFormatChanged(Format format);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioSinkUnderrun(
            int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    final class EventDispatcher {

        private final Handler handler;
        /**
         * The notifier runnables in the same package read this field directly.
         */
        final AudioRendererEventListener listener;

        /**
         * With a null listener the handler is dropped, and every notify call becomes a no-op.
         */
        public EventDispatcher(final Handler handler, final AudioRendererEventListener listener) {
            // A handler is only required when there is a listener to notify.
            this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = listener;
        }

        public void notifyAudioEnabled(final DecoderCounters decoderCounters) {
            if (listener == null) {
                return;
            }
            // Posting delivers the event on the handler's thread, queued in order behind any
            // events posted earlier.
            handler.post(new AudioEnabledNotifier(this, decoderCounters));
        }

        public void notifyAudioInputFormatChanged(final Format inputFormat) {
            if (listener == null) {
                return;
            }
            handler.post(new AudioInputFormatNotifier(this, inputFormat));
        }

        public void notifyAudioDecoderInitialized(
                final String decoderName,
                final long initializedTimestampMs,
                final long initializationDurationMs) {
            if (listener == null) {
                return;
            }
            handler.post(new AudioDecoderInitializedNotifier(this, decoderName, initializedTimestampMs, initializationDurationMs));
        }

        public void notifyAudioDisabled(final DecoderCounters decoderCounters) {
            if (listener == null) {
                return;
            }
            handler.post(new AudioDisabledNotifier(this, decoderCounters));
        }

        public void notifyAudioSessionId(final int audioSessionId) {
            if (listener == null) {
                return;
            }
            handler.post(new AudioSessionIdNotifier(this, audioSessionId));
        }

        /**
         * Passes the buffer size, its duration in milliseconds and the time since the last feed
         * together in one posted runnable.
         */
        public void notifyAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            if (listener == null) {
                return;
            }
            handler.post(new AudioUnderrunNotifier(this, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }
    }

}
