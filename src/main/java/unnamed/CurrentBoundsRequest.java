package unnamed;

/**
 * Holds a bounds supplier and a pending continuation; toString calls the supplier each time it
 * runs.
 */
public final class CurrentBoundsRequest {

    public final BoundsSupplier currentBounds;

    public final PendingContinuation continuation;

    public CurrentBoundsRequest(BoundsSupplier currentBounds,
                                PendingContinuation continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        PendingContinuation continuation = this.continuation;
        // If the continuation's context has a coroutine name, it appears in brackets before the
        // field list.
        CoroutineNameElement coroutineName = ((CoroutineNameElement) continuation.context.get(CoroutineNameElement.KEY));
        String name = coroutineName != null ? coroutineName.name : null;
        RadixUtils.checkRadix(16);
        // The hash is printed in base 16, so a hash code of 31 shows as "Request@1f".
        String hash = Integer.toString(hashCode(), 16);
        String namePart = name != null ? HashUtils.concat("[", name, "](") : "(";

        return "Request@" + hash + namePart +
                "currentBounds()=" + currentBounds.invoke() +
                ", continuation=" + continuation +
                ")";
    }
}
