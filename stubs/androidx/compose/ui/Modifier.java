// Stand-in for androidx.compose.ui.Modifier: the stand-in lays views out plainly, so modifiers are carried and not applied.
package androidx.compose.ui;

public interface Modifier {

    Companion Companion = new Companion();

    final class Companion implements Modifier {
    }
}
