/*
 * Defines six static ProviderSlot instances indexed 0 to 5, most declared beside a ProviderEntry
 * that ties ViewModelMarker.class to another class with a float, int, long or boolean spec. All of
 * them are created once, during class initialization, and they are related only by being static
 * fields of this class.
 */
package unnamed;

public final class ProviderSlot {
    public static final ProviderSlot slotZero = new ProviderSlot(0);
    public static final ProviderEntry zeroEntry = new ProviderEntry(ViewModelMarker.class, ViewHolderType.class, new FloatSpec(0x05));

    public static final ProviderSlot slotOne = new ProviderSlot(1);
    public static final ProviderEntry oneEntry = new ProviderEntry(ViewModelMarker.class, ScreenState.class, new IntSpec(0x16));

    public static final ProviderSlot slotTwo = new ProviderSlot(2);
    public static final ProviderEntry twoEntry = new ProviderEntry(ViewModelMarker.class, ScreenEvent.class, new IntSpec(0x1a));

    public static final ProviderSlot slotThree = new ProviderSlot(3);
    public static final ProviderEntry threeEntry = new ProviderEntry(ViewModelMarker.class, ScreenAction.class, new LongSpec(0x1a));

    /**
     * No entry is declared alongside slot 4.
     */
    public static final ProviderSlot slotFour = new ProviderSlot(4);

    public static final ProviderSlot slotFive = new ProviderSlot(5);
    public static final ProviderEntry fiveEntry = new ProviderEntry(ViewModelMarker.class, ScreenRoute.class, new BoolSpec(0x01));

    public final int index;

    public ProviderSlot(int index) {
        this.index = index;
    }
}
