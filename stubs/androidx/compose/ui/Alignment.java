// Stand-in for androidx.compose.ui.Alignment: the named alignments layouts are given (the stand-in lays views out plainly and does not apply them).
package androidx.compose.ui;

/**
 * Declares no align method here, so the two-axis alignments below place nothing, unlike Compose's
 * Alignment.
 */
public interface Alignment {

    Companion Companion = new Companion();

    interface Horizontal {
        /** Where content of the given size starts in the given space. */
        default int align(int size, int space, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
            // Falls back to 0 here; Compose declares align abstract.
            return 0;
        }
    }

    interface Vertical {
        /** Where content of the given size starts in the given height. */
        default int align(int size, int space) {
            return 0;
        }
    }

    final class Companion {
        private static final Alignment TOP_START = new Alignment() { };
        private static final Alignment TOP_CENTER = new Alignment() { };
        private static final Alignment CENTER = new Alignment() { };
        private static final Alignment CENTER_START = new Alignment() { };
        private static final Alignment BOTTOM_CENTER = new Alignment() { };
        private static final Alignment CENTER_END = new Alignment() { };
        private static final Alignment BOTTOM_START = new Alignment() { };
        private static final Horizontal START = new Horizontal() {
            @Override
            public int align(int size, int space, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
                return layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr ? 0 : space - size;
            }
        };
        private static final Horizontal CENTER_HORIZONTALLY = new Horizontal() {
            @Override
            public int align(int size, int space, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
                // Integer division truncates: a difference of 5 gives 2 here, where Compose rounds
                // 2.5 to 3.
                return (space - size) / 2;
            }
        };
        private static final Horizontal END = new Horizontal() {
            @Override
            public int align(int size, int space, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
                return layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr ? space - size : 0;
            }
        };
        private static final Vertical TOP = new Vertical() { };
        private static final Vertical CENTER_VERTICALLY = new Vertical() {
            @Override
            public int align(int size, int space) {
                // Truncates like the horizontal centre, so an odd difference lands a pixel higher
                // than Compose.
                return (space - size) / 2;
            }
        };
        private static final Vertical BOTTOM = new Vertical() {
            @Override
            public int align(int size, int space) {
                return space - size;
            }
        };

        public Alignment getTopStart() { return TOP_START; }
        public Alignment getTopCenter() { return TOP_CENTER; }
        public Alignment getCenter() { return CENTER; }
        public Alignment getCenterStart() { return CENTER_START; }
        public Alignment getBottomCenter() { return BOTTOM_CENTER; }
        public Alignment getCenterEnd() { return CENTER_END; }
        public Alignment getBottomStart() { return BOTTOM_START; }
        public Horizontal getStart() { return START; }
        public Horizontal getCenterHorizontally() { return CENTER_HORIZONTALLY; }
        public Horizontal getEnd() { return END; }
        public Vertical getTop() { return TOP; }
        public Vertical getCenterVertically() { return CENTER_VERTICALLY; }
        public Vertical getBottom() { return BOTTOM; }
    }
}
