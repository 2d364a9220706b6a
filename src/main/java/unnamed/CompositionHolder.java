package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds a single Function0 in a final field.
 */
public final class CompositionHolder {
    public final Function0 composition;

    public CompositionHolder(Function0 composition) {
        this.composition = composition;
    }
}
