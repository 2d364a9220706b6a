// Stand-in for Compose's boxed velocity/offset delta of a gesture (two floats packed in a long: x high, y low).
package unnamed;

public final class Delta {
    public final long value;

    public Delta(long value) {
        this.value = value;
    }
}
