/*
 * Message type holding three stored numbers. It serves its runtime through dynamicMethod and a
 * default instance that is registered when the class loads. getLevel and getKind turn the stored
 * numbers into codes that start at 1.
 */
package unnamed;

public final class CountersMessage extends GeneratedMessage2 {
    private int bitField0;
    private int sizeValue;
    private int kindValue;
    private int levelValue;
    private static final CountersMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int method) {
        // The selector is shifted by one: 3 returns the field table, 4 a new message, 5 a builder,
        // 6 the shared default and 7 a parser. Any other value yields null.
        switch (method - 1) {
            case 2: {
                Object[] fields = new Object[]{"", "", CounterVerifiers.LEVEL, "", CounterVerifiers.KIND, "", CounterVerifiers.SIZE};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new CountersMessage();
            case 4:
                return new CountersMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.createParser(CountersMessage.class);
            default:
                return null;
        }
    }

    public final int getLevel() {
        int level = LevelMapping.forNumber(this.levelValue);
        // A 0 from LevelMapping is reported as 1.
        return level == 0 ? 1 : level;
    }

    public final int getKind() {
        int kind;
        // Example: kindValue 2 gives 3, while kindValue 0 and any unlisted value, such as 7, both
        // give 1.
        switch (this.kindValue) {
            case 0:
                kind = 1;
                break;
            case 1:
                kind = 2;
                break;
            case 2:
                kind = 3;
                break;
            default:
                kind = 0;
        }
        if (kind == 0) {
            return 1;
        }
        return kind;
    }

    static {
        CountersMessage defaultInstance = new CountersMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(CountersMessage.class, defaultInstance);
    }
}
