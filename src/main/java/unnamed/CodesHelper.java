/*
 * Its sole constructor takes a DefaultConstructorMarker and ignores it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Codes' companion (its defaultHolder); it holds no state.
 */
public final class CodesHelper {
    public CodesHelper(DefaultConstructorMarker marker) {
    }
}
