/*
 * Input buffer for a decoder that carries sample data, its timestamp and crypto info. The
 * replacement mode fixed at construction decides whether ensureSpaceForWrite may swap in a larger
 * heap or direct ByteBuffer, or must throw. Writers call ensureSpaceForWrite before putting data,
 * and prepareForRead then flips the buffer for the reader. clear resets the buffer for reuse.
 */
package com.google.android.exoplayer2.decoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@SuppressWarnings("ALL")
public class DecoderInputBuffer
        extends DecoderBuffer {

    public final CryptoInfo cryptoInfo = new CryptoInfo();
    private final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public static DecoderInputBuffer createWithoutReplacement() {
        return new DecoderInputBuffer(0);
    }

    @Override
    public void clear() {
        super.clear();
        // Resets the position and limit but keeps the contents and the capacity.
        if (data != null) {
            ((Buffer) data).clear();
        }

    }

    public void ensureSpaceForWrite(int length) throws IllegalStateException {
        if (data == null) {
            data = allocateBuffer(length);
            return;
        }
        int capacity = data.capacity();
        int position = data.position();
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            return;
        }
        // Grow the buffer and copy over what has been written so far.
        ByteBuffer newData = allocateBuffer(requiredCapacity);
        // Example: with position 100, length 50 and capacity 128, 150 bytes are needed. The first
        // 100 bytes are copied into the new buffer, which leaves its position at 100 for the next
        // write.
        if (position > 0) {
            ((Buffer) data).position(0);
            ((Buffer) data).limit(position);
            newData.put(data);
        }
        data = newData;
    }

    public final void prepareForRead() {
        ((Buffer) data).flip();
    }

    public final boolean requiresSecureDecryption() {
        // 0x40000000 marks an encrypted buffer.
        return hasFlag(1073741824);
    }

    public final boolean isFlagsOnly() {
        // True for mode 0 when no data buffer has been set, because in that mode allocateBuffer
        // throws instead of creating one.
        return data == null && bufferReplacementMode == 0;
    }

    private ByteBuffer allocateBuffer(int length) {
        // Mode 1 allocates a heap buffer, mode 2 a direct buffer; any other mode cannot replace the buffer.
        if (bufferReplacementMode == 1) {
            return ByteBuffer.allocate(length);
        } else {
            if (bufferReplacementMode != 2) {
                int currentCapacity = data == null ? 0 : data.capacity();
                throw new IllegalStateException("Buffer too small (" + currentCapacity + " < " + length + ")");
            } else {
                return ByteBuffer.allocateDirect(length);
            }
        }
    }

}
