/*
 * Exposes two fixed InputSources constants, pointer input and semantics; the marker constructor
 * only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SourceProvider {
    private SourceProvider() {
    }

    public SourceProvider(DefaultConstructorMarker marker) {
        this();
    }

    public final InputSource getPointerInputSource() {
        return InputSources.POINTER_INPUT;
    }

    public final InputSource getSemanticsSource() {
        return InputSources.SEMANTICS;
    }

}
