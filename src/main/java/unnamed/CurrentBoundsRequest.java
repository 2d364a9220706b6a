/*
 * Pairs a bounds-supplying function with a suspended coroutine continuation, so a holder of the
 * request can later read the bounds and resume the waiting coroutine; only toString has logic
 * beyond storing the two.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;

public final class CurrentBoundsRequest {

    public final Function0 currentBounds;

    public final CancellableContinuation continuation;

    public CurrentBoundsRequest(Function0 currentBounds,
                                CancellableContinuation continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        CancellableContinuation continuation = this.continuation;
        CoroutineName coroutineName = ((CoroutineName) continuation.getContext().get(CoroutineName.Key));
        String name = coroutineName != null ? coroutineName.getName() : null;
        // Checks that 16 is a valid radix (Kotlin throws for values outside 2..36) before the
        // hexadecimal conversion that follows.
        CharsKt.checkRadix(16);
        String hash = Integer.toString(hashCode(), 16);
        String namePart = name != null ? "[" + name + "](" : "(";

        // Invokes currentBounds every time toString runs; e.g. hash 255 and coroutine name io give
        // "Request@ff[io](currentBounds()=...", and with no name the brackets are left out.
        return "Request@" + hash + namePart +
                "currentBounds()=" + currentBounds.invoke() +
                ", continuation=" + continuation +
                ")";
    }
}
