/*
 * Value object describing a selection handle: which handle, its packed position, its anchor and
 * whether it is visible. equals and hashCode use exactly these four fields.
 */
package unnamed;

public final class SelectionHandleInfo {

    public final SelectionHandle handle;

    public final long position;

    public final SelectionAnchor anchor;

    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle handle, long position, SelectionAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) other;
        // Handle and anchor are compared by identity, and position through OffsetValues.areEqual
        // instead of a plain comparison of the packed long.
        if (this.handle != selectionHandleInfo.handle || !OffsetValues.areEqual(this.position, selectionHandleInfo.position) || this.anchor != selectionHandleInfo.anchor || this.visible != selectionHandleInfo.visible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields in sequence, handle then position then anchor then visible.
        // Objects that are equal therefore get the same hash.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + StringConcat.mixHash(this.handle.hashCode() * 31, this.position, 31)) * 31);
    }

    @Override
    public final String toString() {
        // The position is formatted through OffsetValues rather than printed as its raw packed
        // long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + OffsetValues.format(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ")";
    }
}
