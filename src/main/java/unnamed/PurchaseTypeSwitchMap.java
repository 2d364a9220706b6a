package unnamed;

// Switch table for PurchaseChoice: index is the constant's ordinal, value is the case label.
public abstract class PurchaseTypeSwitchMap {
    /**
     * A constant missing at run time throws NoSuchFieldError, which leaves its slot at 0, the
     * default case.
     */
    public static final int[] choiceMapping;

    static {
        int[] is = new int[PurchaseChoice.values().length];
        try {
            PurchaseChoice state = PurchaseChoice.PURCHASED;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseChoice state = PurchaseChoice.ACCESS_GRANTED;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        choiceMapping = is;
    }
}
