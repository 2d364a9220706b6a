// Stand-in for androidx.compose.ui.Alignment: the named alignments layouts are given (the stand-in lays views out plainly and does not apply them).
package androidx.compose.ui;

public interface Alignment {

    Companion Companion = new Companion();

    interface Horizontal {
    }

    interface Vertical {
    }

    final class Companion {
        private static final Alignment TOP_START = new Alignment() { };
        private static final Alignment TOP_CENTER = new Alignment() { };
        private static final Alignment CENTER = new Alignment() { };
        private static final Alignment CENTER_START = new Alignment() { };
        private static final Alignment BOTTOM_CENTER = new Alignment() { };
        private static final Horizontal START = new Horizontal() { };
        private static final Horizontal CENTER_HORIZONTALLY = new Horizontal() { };
        private static final Horizontal END = new Horizontal() { };
        private static final Vertical TOP = new Vertical() { };
        private static final Vertical CENTER_VERTICALLY = new Vertical() { };
        private static final Vertical BOTTOM = new Vertical() { };

        public Alignment getTopStart() { return TOP_START; }
        public Alignment getTopCenter() { return TOP_CENTER; }
        public Alignment getCenter() { return CENTER; }
        public Alignment getCenterStart() { return CENTER_START; }
        public Alignment getBottomCenter() { return BOTTOM_CENTER; }
        public Horizontal getStart() { return START; }
        public Horizontal getCenterHorizontally() { return CENTER_HORIZONTALLY; }
        public Horizontal getEnd() { return END; }
        public Vertical getTop() { return TOP; }
        public Vertical getCenterVertically() { return CENTER_VERTICALLY; }
        public Vertical getBottom() { return BOTTOM; }
    }
}
