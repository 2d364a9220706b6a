// Stand-in for androidx.compose.ui.platform.TestTagKt: a test tag on a modifier; it becomes the tag of the layout node's view it is set on.
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

public final class TestTagKt {
    private TestTagKt() {
    }

    public static final Modifier testTag(Modifier modifier, String tag) {
        return new Tagged(modifier, tag);
    }

    /** A tagged modifier, kept through later chaining (the stand-in's then keeps the first). */
    public static final class Tagged implements Modifier.Element {
        public final Modifier inner;
        public final String tag;

        Tagged(Modifier inner, String tag) {
            this.inner = inner;
            this.tag = tag;
        }
    }
}
