package unnamed;

public final class UtilityHolder5 {
    private UtilityHolder5() {
    }

    /**
     * The marker argument is ignored; it only selects this public constructor.
     */
    public UtilityHolder5(aw2 marker) {
        this();
    }
}
