// Stand-in for androidx.compose.ui.Modifier: the stand-in lays views out plainly, so modifiers are carried and not applied.
package androidx.compose.ui;

public interface Modifier {

    Companion Companion = new Companion();

    /** Modifiers are not applied, so chaining keeps the first. */
    default Modifier then(Modifier other) {
        return this;
    }

    final class Companion implements Modifier {
    }
}
