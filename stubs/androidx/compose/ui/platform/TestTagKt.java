// Stand-in for androidx.compose.ui.platform.TestTagKt: a test tag on a modifier (kept by nothing in the stand-in).
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

public final class TestTagKt {
    private TestTagKt() {
    }

    public static final Modifier testTag(Modifier modifier, String tag) {
        return modifier;
    }
}
