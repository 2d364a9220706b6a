package unnamed;

/**
 * A selector that never selects anything.
 */
public final class NothingSelector extends IndexMath {
    public static final NothingSelector INSTANCE = new NothingSelector();

    @Override // unnamed.IndexMath
    public final boolean matches(Candidate candidate) {
        // Never matches, so no candidate is ever selected.
        return false;
    }

    @Override // unnamed.IndexMath
    public final Object select() {
        // Always throws, because there is never a match to return.
        throw new IllegalStateException("");
    }
}
