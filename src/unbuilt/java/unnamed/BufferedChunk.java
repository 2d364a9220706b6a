/*
 * A chunk backed by a ChunkBuffer of a given size; asBuffer and getBuffer both return that buffer,
 * and all three fields are transient, so default Java serialization skips them.
 */
package unnamed;

import java.io.Serializable;

public class BufferedChunk extends BaseChunk implements Serializable {
    public final transient ChunkBuffer buffer;

    public final transient int size;

    public transient ChunkCache cache;

    @Override
    public ChunkBuffer asBuffer() {
        return getBuffer();
    }

    public BufferedChunk(ChunkBuffer buffer, int size) {
        super(0);
        this.buffer = buffer;
        this.size = size;
        int count = ChunkCacheDefaults.DEFAULT_CAPACITY;
        Object[] values = ChunkBufferDefaults.EMPTY_VALUES;
    }

    public ChunkBuffer getBuffer() {
        return buffer;
    }
}
