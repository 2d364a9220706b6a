// Stand-in for Compose foundation's Selection: a text selection's start and end anchors (selectable id and offset each).
package androidx.compose.foundation.text.selection;

/**
 * Compose's Selection and AnchorInfo are data classes compared by value; here both compare by
 * identity.
 */
public final class Selection {
    private final AnchorInfo start;
    private final AnchorInfo end;
    private final boolean handlesCrossed;

    public Selection(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    public AnchorInfo getStart() {
        return start;
    }

    public AnchorInfo getEnd() {
        return end;
    }

    public boolean getHandlesCrossed() {
        return handlesCrossed;
    }

    public static final class AnchorInfo {
        private final Object direction;
        private final int offset;
        private final long selectableId;

        public AnchorInfo(Object direction, int offset, long selectableId) {
            this.direction = direction;
            this.offset = offset;
            this.selectableId = selectableId;
        }

        public Object getDirection() {
            return direction;
        }

        public int getOffset() {
            return offset;
        }

        public long getSelectableId() {
            return selectableId;
        }
    }
}
