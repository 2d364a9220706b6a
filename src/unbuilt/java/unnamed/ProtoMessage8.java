/*
 * Message class with a bit field and two nested message fields, whose dynamicMethod answers
 * framework requests by number. The static block creates the shared default instance and registers
 * it with GeneratedMessageBase as soon as the class loads.
 */
package unnamed;

public final class ProtoMessage8 extends GeneratedMessageBase {

    private static final ProtoMessage8 DEFAULT_INSTANCE;

    private int bitField0;
    private ConfigMessage2 schemaValues;
    private ProtoBaseMessage nestedValues;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Shifted by one: 1 returns byte 1, 3 the schema info, 4 a new instance, 5 a builder on
        // the default instance, 6 the default instance itself; e.g. 4 becomes case 3.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", ""};
                ProtoMessage8 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objectArray);
            }
            case 3: {
                return new ProtoMessage8();
            }
            case 4: {
                return new ProtoMessage8Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        // Any other request, 2 included, ends in throw null, which throws NullPointerException.
        throw null;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage8();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage8.class, DEFAULT_INSTANCE);
    }
}
