package unnamed;

/**
 * Holds a single Invokable in a final field.
 */
public final class CompositionHolder {
    public final Invokable composition;

    public CompositionHolder(Invokable composition) {
        this.composition = composition;
    }
}
