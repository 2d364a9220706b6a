package unnamed;

/**
 * A generated-style protocol message with string and int fields and a bitField that marks which
 * fields have been set. Static helpers write a field and set its bit. handleOperation dispatches
 * the framework's numbered operations to the default instance, message info, a new instance or a
 * builder. The static initializer creates and registers DEFAULT_INSTANCE, which newBuilder and
 * handleOperation rely on.
 */
public final class ProtoMessage3 extends GeneratedMessageBase {
    private int bitField;
    private String packageName = "";
    private String versionName = "";
    private String deviceModel = "";
    private String osVersion = "";
    private int retryCount;
    private int timeoutSeconds;
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    public ProtoMessage3() {}

    /**
     * Builders are made from the shared default instance through the base class.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets bit 0x4; unlike the device and OS setters, the name is not null-checked first.
     */
    public static void setPackageName(ProtoMessage3 message, String name) {
        int value = 0x4;

        message.bitField |= value;
        message.packageName = name;
    }

    public static void setDeviceModel(ProtoMessage3 message, String model) {
        // getClass() throws NullPointerException on a null model before the bit is set.
        model.getClass();

        int value = 0x10;
        message.bitField |= value;
        message.deviceModel = model;
    }

    public static void setOsVersion(ProtoMessage3 message, String version) {
        version.getClass();

        int value = 0x20;
        message.bitField |= value;
        message.osVersion = version;
    }

    public static void clearVersionName(ProtoMessage3 message) {
        int value = 0x8;

        // Marks bit 0x8 present even though the stored value becomes the empty string.
        message.bitField |= value;
        message.versionName = "";
    }

    public static void setTimeoutSeconds(ProtoMessage3 message) {
        int value = 0x1;

        message.bitField |= value;
        // Always stores 0x18, that is 24, and sets bit 0x1.
        message.timeoutSeconds = 0x18;
    }

    @Override
    public final Object handleOperation(int arg) {
        // Shifts the operation number down by one: 1 gives the byte 1, 3 message info, 4 a new
        // instance, 5 a builder, 6 the default instance; any other value throws.
        int value = arg - 1;
        switch (value) {
            default:
                throw null;
            case 0:
                Object temp = (byte)1;
                return temp;
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                Object[] structInfo = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };

                Object messageInfo = new RawMessageInfo(DEFAULT_INSTANCE,
                        (String)"",
                        (Object[])structInfo);
                return messageInfo;
            case 3:
                return new ProtoMessage3();
            case 4:
                Object builder = new MessageBuilder(DEFAULT_INSTANCE);
                return builder;
        }
    }

    static {
        // Registered with the base class when the class loads, before any caller can reach it
        // through newBuilder or handleOperation.
        DEFAULT_INSTANCE = new ProtoMessage3();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }
}
