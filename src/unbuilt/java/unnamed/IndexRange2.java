/*
 * Holds a run of size items starting at startIndex in an IndexedSource, and reports a negative
 * start or a size of zero or less through ArgumentChecks.fail.
 */
package unnamed;

public final class IndexRange2 {
    public final int startIndex;
    public final int size;
    public final IndexedSource source;

    public IndexRange2(int startIndex, int size, IndexedSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            ArgumentChecks.fail("startIndex should be >= 0");
        }
        if (size > 0) {
            return;
        }
        ArgumentChecks.fail("size should be > 0");
    }
}
