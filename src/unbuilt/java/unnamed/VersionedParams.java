/*
 * Lite message with an int version (field 1) and a ConfigParams params field (field 3). Generic
 * operations such as creating instances, builders, the schema and the parser go through
 * dynamicMethod, selected by index. The class registers its default instance once at load, and
 * parseFrom and newBuilder both start from that instance.
 */
package unnamed;

/**
 * Message holding a version number and its params.
 */
public final class VersionedParams extends LiteMessage {

    /**
     * Presence bits; bit 1 is set once params has been assigned.
     */
    private int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private ConfigParams params_;
    private static volatile MessageParser PARSER;
    private static final VersionedParams DEFAULT_INSTANCE;

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Never returns null: an unset params yields ConfigParams' default instance.
     */
    public final ConfigParams getParams() {
        ConfigParams value = this.params_;
        return value == null ? ConfigParams.getDefaultInstance() : value;
    }

    public final void setParams(ConfigParams value) {
        this.params_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Index 0 returns 1, 2 the schema, 3 a new empty message, 4 a builder, 5 the default
        // instance and 6 the parser. Index 1 and unknown indexes execute throw null, which raises
        // a NullPointerException.
        switch (EnumUtils.toMethodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // Lists the backing field names in this order for the schema.
                return new SchemaInfo(
                    VersionedParams.DEFAULT_INSTANCE,
                    "",
                    new Object[]{
                    "bitField0_",
                    "version_",
                    "params_"
                }
                );
            case 3:
                return new VersionedParams();
            case 4:
                return new VersionedParamsBuilder(
                    VersionedParams.DEFAULT_INSTANCE
                );
            case 5:
                return VersionedParams.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so only one parser is created
                // even when threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    public static VersionedParams parseFrom(ByteData data, ExtensionLookup extensionRegistry) {
        // Parses with the default instance as the prototype, passing the extension registry
        // through.
        return (VersionedParams) LiteMessage.parseMessage(
            VersionedParams.DEFAULT_INSTANCE,
            data,
            extensionRegistry
        );
    }

    public static VersionedParamsBuilder newBuilder() {
        // Builders start from the default instance.
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // The default instance is created before it is registered; both steps run once, at class
        // load.
        DEFAULT_INSTANCE = new VersionedParams();
        LiteMessage.registerDefaultInstance(
            VersionedParams.class,
            VersionedParams.DEFAULT_INSTANCE
        );
    }
}
