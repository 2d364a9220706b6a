package unnamed;

// A source that is always exhausted.
public final class EmptySource implements cda {
    @Override
    public void close() {
    }

    @Override
    public long read(h21 sink, long byteCount) {
        return -1L;
    }

    @Override
    public w9b timeout() {
        return w9b.d_2;
    }
}
