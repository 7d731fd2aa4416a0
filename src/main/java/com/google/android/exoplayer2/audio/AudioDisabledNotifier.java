/*
 * Runnable posted by EventDispatcher.notifyAudioDisabled. On the handler's thread it calls
 * ensureUpdated on the counters and then passes them to the listener's onAudioDisabled.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.decoder.DecoderCounters;

class AudioDisabledNotifier
        implements Runnable {
    final AudioRendererEventListener.EventDispatcher dispatcher;

    final DecoderCounters counters;

    AudioDisabledNotifier(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        counters.ensureUpdated();
        dispatcher.listener.onAudioDisabled(counters);
    }
}
