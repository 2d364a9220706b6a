/*
 * Describes a selection layout made of exactly one selectable: head, tail, root and last all
 * return the same node, size is 1, and seekTo finds the node only by its selectableId. getSnapshot
 * derives a crossed state from depth and count, and lookup maps the node's id to a selection whose
 * crossed flag agrees with its offsets.
 */
package unnamed;

public final class SingleSelectionLayout implements Navigable {

    static {
        new SingleSelectionLayoutCompanion(null);
    }

    public final TextSelection2 selection;

    public final boolean valid;

    public final SelectableInfo node;

    public final int depth;

    public final int count;

    @Override
    public final boolean isValid() {
        return valid;
    }

    @Override
    public final SelectableInfo getHead() {
        return node;
    }

    @Override
    public final SelectableInfo seekTo(long l) {
        SelectableInfo node = this.node;
        // Any id other than the node's selectableId gives null.
        return l == node.selectableId ? node : null;
    }

    @Override
    public final TextSelection2 getIterator() {
        return selection;
    }

    @Override
    public final SelectableInfo getTail() {
        return node;
    }

    @Override
    public final void setListener(SelectableInfoConsumer consumer) {
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final SelectableInfo getRoot() {
        return node;
    }

    @Override
    public final CrossStatus getSnapshot() {
        int depth = this.depth;
        int count = this.count;

        // Compares depth with count: depth 2 and count 3 give NOT_CROSSED, 3 and 2 give CROSSED,
        // and equal values defer to the node's own crossStatus.
        CrossStatus snapshot = depth < count ? CrossStatus.NOT_CROSSED
                : depth > count ? CrossStatus.CROSSED
                : node.crossStatus();
        return snapshot;
    }

    @Override
    public final SelectableInfo getLast() {
        return node;
    }

    @Override
    public final int getDepth() {
        return depth;
    }

    @Override
    public final boolean isEqualTo(Navigable other) {
        boolean result = true;
        if (selection != null && other != null && other instanceof SingleSelectionLayout) {
            SingleSelectionLayout otherSSL = (SingleSelectionLayout) other;
            SelectableInfo thisBox = this.node;
            SelectableInfo otherBox = otherSSL.node;

            if (depth == otherSSL.depth && count == otherSSL.count && valid == otherSSL.valid && thisBox.selectableId == otherBox.selectableId && thisBox.startOffset == otherBox.startOffset && thisBox.endOffset == otherBox.endOffset)
                result = false;
        }
        return result;
    }

    @Override
    public final MutableLongMap lookup(TextSelection2 pr) {
        // Flips handlesCrossed when it disagrees with the offsets: a start offset above the end
        // offset must be marked crossed, and one at or below it must not. For example start 8, end
        // 3 with handlesCrossed false is copied with handlesCrossed true.
        if(
        ((!pr.handlesCrossed && pr.start.offset > pr.end.offset) ||
                (pr.handlesCrossed && pr.start.offset <= pr.end.offset)
        )
        ) {
            pr = TextSelection2.copy(pr, null, null, !pr.handlesCrossed, 3);
        }
        long nodeStartOffset = node.selectableId;

        MutableLongMap emptyMap = Constants3.ZERO;
        MutableLongMap map = new MutableLongMap();
        // The single entry is keyed by the node's selectableId and holds the possibly adjusted
        // selection.
        map.put(nodeStartOffset, pr);

        return map;
    }

    @Override
    public final String toString() {
        CrossStatus snap = getSnapshot();
        return "SingleSelectionLayout(isStartHandle=" + valid + ", crossed=" + snap + ", info=\n\t" + node + ")";
    }

    public SingleSelectionLayout(boolean valid, int depth, int count, TextSelection2 selection, SelectableInfo node) {
        this.valid = valid;
        this.depth = depth;
        this.count = count;
        this.selection = selection;
        this.node = node;
    }
}
