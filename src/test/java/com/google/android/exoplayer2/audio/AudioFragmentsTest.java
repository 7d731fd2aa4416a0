/*
 * Exercises three ExoPlayer classes compiled into the app: EventDispatcher, which passes each
 * notification to the listener through a Handler; DecoderInputBuffer, which replaces its
 * ByteBuffer when more room is asked for; and AudioCapabilities, whose equality ignores the order
 * of encodings. The dispatcher test tags each callback with the name of the thread it ran on and
 * waits on a latch, so order, arguments and thread are all checked. The tests share no state.
 */
package com.google.android.exoplayer2.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The ExoPlayer classes kept in the app: the audio event dispatcher, the growing input buffer and
 * the audio capabilities.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentsTest {
    @Test
    public void dispatcherDeliversEachEventOnTheHandlersThread() throws Exception {
        // Its name, audio, is what each recorded event must end with.
        HandlerThread thread = new HandlerThread("audio");
        thread.start();
        // Callbacks add on the handler thread while the test thread reads, hence a thread-safe
        // list.
        List<String> events = new CopyOnWriteArrayList<>();
        // One count per notify call; await returns false after five seconds if any callback is
        // lost, failing the assertion.
        CountDownLatch all = new CountDownLatch(6);
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            private void record(String event) {
                // For example notifyAudioSessionId(7) records session 7@audio.
                events.add(event + "@" + Thread.currentThread().getName());
                all.countDown();
            }

            public void onAudioEnabled(DecoderCounters counters) {
                record("enabled");
            }

            public void onAudioSessionId(int audioSessionId) {
                record("session " + audioSessionId);
            }

            public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
                record(decoderName + " " + initializedTimestampMs + " " + initializationDurationMs);
            }

            public void onAudioInputFormatChanged(Format format) {
                record("format");
            }

            public void onAudioDisabled(DecoderCounters counters) {
                record("disabled");
            }

            public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
                record("underrun " + bufferSize + " " + bufferSizeMs + " " + elapsedSinceLastFeedMs);
            }
        };
        AudioRendererEventListener.EventDispatcher dispatcher =
                new AudioRendererEventListener.EventDispatcher(new Handler(thread.getLooper()), listener);
        // All six post to one looper, which runs them first in, first out, so the records keep
        // this order.
        dispatcher.notifyAudioEnabled(new DecoderCounters());
        dispatcher.notifyAudioSessionId(7);
        dispatcher.notifyAudioDecoderInitialized("mp3", 10, 20);
        dispatcher.notifyAudioInputFormatChanged(new Format());
        dispatcher.notifyAudioUnderrun(512, 30, 40);
        dispatcher.notifyAudioDisabled(new DecoderCounters());
        assertTrue(all.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new String[] {"enabled@audio", "session 7@audio", "mp3 10 20@audio", "format@audio",
                "underrun 512 30 40@audio", "disabled@audio"}, events.toArray());
        thread.quit();

        // Without a listener no handler is needed and nothing happens.
        AudioRendererEventListener.EventDispatcher silent = new AudioRendererEventListener.EventDispatcher(null, null);
        silent.notifyAudioEnabled(new DecoderCounters());
        silent.notifyAudioUnderrun(1, 2, 3);
    }

    @Test
    public void inputBufferGrowsKeepingItsBytesAndMode0Refuses() {
        // Asking for 4 bytes when there is no data allocates 4; unlike mode 0 below, this mode
        // lets later calls replace the data.
        DecoderInputBuffer buffer = new DecoderInputBuffer(1);
        buffer.ensureSpaceForWrite(4);
        buffer.data.put(new byte[] {1, 2, 3});
        // Three bytes are written and ten more asked for, so the data becomes 3 + 10 = 13 bytes
        // with 1, 2, 3 copied and the position kept at 3.
        buffer.ensureSpaceForWrite(10);
        assertEquals(13, buffer.data.capacity());
        buffer.data.put((byte) 4);
        // Flips the data: limit becomes the position, 4, and the position 0, so remaining() is 4.
        buffer.prepareForRead();
        byte[] read = new byte[buffer.data.remaining()];
        buffer.data.get(read);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, read);

        // No data and mode 0, so asking for one byte throws with capacity 0 and the required 1 in
        // the message.
        DecoderInputBuffer fixed = DecoderInputBuffer.createWithoutReplacement();
        assertTrue(fixed.isFlagsOnly());
        try {
            fixed.ensureSpaceForWrite(1);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Buffer too small (0 < 1)", expected.getMessage());
        }
    }

    @Test
    public void capabilitiesCompareTheirEncodingsInAnyOrder() {
        // The constructor keeps encodings sorted, so {5, 2} and {2, 5} give equal objects and hash
        // codes.
        AudioCapabilities capabilities = new AudioCapabilities(new int[] {5, 2}, 2);
        assertTrue(capabilities.supportsEncoding(5));
        assertFalse(capabilities.supportsEncoding(3));
        assertEquals(new AudioCapabilities(new int[] {2, 5}, 2), capabilities);
        assertEquals(new AudioCapabilities(new int[] {2, 5}, 2).hashCode(), capabilities.hashCode());
        // The same encodings with another channel count are not equal.
        assertNotEquals(new AudioCapabilities(new int[] {2, 5}, 6), capabilities);
        // Null encodings support nothing.
        assertFalse(new AudioCapabilities(null, 2).supportsEncoding(2));
    }
}
