// Stand-in for androidx.compose.foundation.ScrollState: a scroll position in pixels (the stand-in lays content out unscrolled).
package androidx.compose.foundation;

public final class ScrollState {
    private int value;

    public ScrollState(int initial) {
        this.value = initial;
    }

    public int getValue() {
        return value;
    }
}
