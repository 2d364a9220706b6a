// Stand-in for androidx.compose.runtime.MutableState: a value whose change composes the screen again.
package androidx.compose.runtime;

/**
 * Lacks the component1 and component2 destructuring of Compose's MutableState.
 */
public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
