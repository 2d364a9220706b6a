// Stand-in for androidx.compose.runtime.CompositionLocal: a value a composition provides, else its default.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

/**
 * Can be built directly here, unlike Compose's sealed CompositionLocal.
 */
public class CompositionLocal<T> {

    private final Function0<? extends T> defaultFactory;

    public CompositionLocal(Function0<? extends T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    T defaultValue() {
        return defaultFactory.invoke();
    }
}
