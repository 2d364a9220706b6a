/*
 * A message type with one string field, description, and a bit field. The static block creates the
 * default instance and registers it with the base class. newBuilder and dynamicMethod start from
 * that instance: dynamicMethod maps method codes to a constant byte, schema info, a fresh
 * instance, a builder, or the default instance itself.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageBase {
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private String description = "";

    public static ConfigMessage4Builder newBuilder() {
        return (ConfigMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearDescription(ConfigMessage4 message) {
        // Sets bit 0 of the bit field and resets the description to the empty string.
        message.bitField0 |= 1;
        message.description = "";
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 1 yields byte 1, 3 the schema info, 4 a new instance, 5 a builder and 6 the
        // default instance. Any other code, including 2, reaches throw null, which throws
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }

        throw null;
    }

    static {
        ConfigMessage4 message = new ConfigMessage4();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage4.class, message);
    }
}
