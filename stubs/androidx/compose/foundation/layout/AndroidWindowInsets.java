// Stand-in for androidx.compose.foundation.layout.AndroidWindowInsets: one inset type of the window, its insets as androidx.core Insets.
package androidx.compose.foundation.layout;

import androidx.core.graphics.Insets;

public final class AndroidWindowInsets {
    public final String name;
    private final Insets insets;

    public AndroidWindowInsets(String name, Insets insets) {
        this.name = name;
        this.insets = insets;
    }

    public Insets getInsets() {
        return insets;
    }
}
