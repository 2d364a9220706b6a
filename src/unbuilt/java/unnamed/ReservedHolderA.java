package unnamed;

/**
 * Holds no state; the public constructor ignores its marker and delegates.
 */
public final class ReservedHolderA {
    private ReservedHolderA() {
    }

    public ReservedHolderA(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
