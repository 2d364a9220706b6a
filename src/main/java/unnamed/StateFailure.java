package unnamed;

/**
 * Unchecked base for failures reporting an invalid state.
 */
public abstract class StateFailure extends IllegalStateException {
    public StateFailure(String str) {
        super(str);
    }
}
