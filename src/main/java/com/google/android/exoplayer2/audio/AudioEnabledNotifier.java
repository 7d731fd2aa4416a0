/*
 * Runnable posted by EventDispatcher.notifyAudioEnabled. On the handler's thread it calls
 * ensureUpdated on the counters and then hands them to the listener's onAudioEnabled.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.decoder.DecoderCounters;

class AudioEnabledNotifier
        implements Runnable {
    final AudioRendererEventListener.EventDispatcher dispatcher;

    final DecoderCounters counters;

    AudioEnabledNotifier(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        counters.ensureUpdated();
        dispatcher.listener.onAudioEnabled(counters);
    }
}
