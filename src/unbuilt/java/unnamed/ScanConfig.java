/*
 * Message type with a bit field and five int fields starting at 14, 11, 60, 13 and 11, whose
 * static block creates the shared default instance and registers it through x5d.o.
 */
package unnamed;

public final class ScanConfig extends x5d {
    private static final ScanConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int firstValue = 14;
    private int secondValue = 11;
    private int thirdValue = 60;
    private int fourthValue = 13;
    private int fifthValue = 11;

    @Override
    public final Object s(int method) {
        // Cases are keyed on method minus one: method 3 gives a w7d over the default, 4 a new
        // instance, 5 a p3e around the default, 6 the default itself, 7 the result of m, and any
        // other value null.
        switch (method - 1) {
            case 2:
                Object[] fields = new Object[]{"", "", "", "", "", ""};
                ScanConfig defaultInstance = DEFAULT_INSTANCE;
                return new w7d(defaultInstance, "", fields);
            case 3:
                return new ScanConfig();
            case 4:
                return new p3e(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return m(ScanConfig.class);
            default:
                return null;
        }
    }

    static {
        ScanConfig defaultInstance = new ScanConfig();
        DEFAULT_INSTANCE = defaultInstance;
        x5d.o(ScanConfig.class, defaultInstance);
    }
}
