package unnamed;

// Switch table for PurchaseState: index is the constant's ordinal, value is the case label.
public abstract class PurchaseTypeSwitchMap {
    /**
     * A constant missing at run time throws NoSuchFieldError, which leaves its slot at 0, the
     * default case.
     */
    public static final int[] $SwitchMap$unnamed$PurchaseState;

    static {
        int[] is = new int[PurchaseState.values().length];
        try {
            PurchaseState state = PurchaseState.PURCHASED;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseState state = PurchaseState.PURCHASED;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PurchaseState = is;
    }
}
