// Stand-in for Compose's Saver (androidx.compose.runtime.saveable): turns a value into something savable and back.
package androidx.compose.runtime.saveable;

public interface Saver<Original, Saveable> {
    Saveable save(SaverScope scope, Original value);

    Original restore(Saveable value);
}
