/*
 * Runnable that hands one changed audio input format to the dispatcher's listener when it runs;
 * the format is captured at construction.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;

class AudioInputFormatNotifier
        implements Runnable {
    final AudioRendererEventListener.EventDispatcher dispatcher;

    final Format format;

    AudioInputFormatNotifier(AudioRendererEventListener.EventDispatcher dispatcher, Format format) {
        this.dispatcher = dispatcher;
        this.format = format;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioInputFormatChanged(format);
    }
}
