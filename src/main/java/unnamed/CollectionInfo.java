/*
 * Immutable pair of a row count and a column count that compares, hashes and prints by both
 * values, so two instances with the same counts are interchangeable as map keys.
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollectionInfo)) {
            return false;
        }
        CollectionInfo other = (CollectionInfo) o;
        int rowCount = other.rowCount;
        if (this.rowCount != rowCount) {
            return false;
        }
        return columnCount == other.columnCount;
    }

    @Override
    public final int hashCode() {
        // Works out to 31 * rowCount + columnCount; for 2 rows and 3 columns that is 62 + 3 = 65.
        int hash = Integer.hashCode(rowCount) * 31;
        return Integer.hashCode(columnCount) + hash;
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=" + rowCount + ", columnCount=" + columnCount + ")";
    }
}
