/*
 * Runnable that reports one audio session id, captured at construction, to the dispatcher's
 * listener when it runs.
 */
package com.google.android.exoplayer2.audio;

class AudioSessionIdNotifier
        implements Runnable {
    final AudioRendererEventListener.EventDispatcher dispatcher;

    final int audioSessionId;

    AudioSessionIdNotifier(AudioRendererEventListener.EventDispatcher dispatcher, int audioSessionId) {
        this.dispatcher = dispatcher;
        this.audioSessionId = audioSessionId;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSessionId(audioSessionId);
    }
}
