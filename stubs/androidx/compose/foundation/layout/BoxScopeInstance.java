// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance: a Box child's alignment and parent-size match, carried as a modifier and not applied.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    /**
     * Both return modifier unchanged; Compose appends alignment or match-parent elements.
     */
    public Modifier align(Modifier modifier, Alignment alignment) {
        return modifier;
    }

    public Modifier matchParentSize(Modifier modifier) {
        return modifier;
    }
}
