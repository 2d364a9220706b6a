/*
 * Message class with two int fields, mode and status, and a bit field that records which of them
 * have been set. The static initializer creates one default instance and registers it with the
 * base class. dynamicMethod answers the base class's requests for message info, a new instance, a
 * builder, the default instance or a parser.
 */
package unnamed;

public final class GeneratedMessage extends GeneratedMessage2 {
    private static final GeneratedMessage DEFAULT_INSTANCE;
    private int bitField;
    private int mode;
    private int status;

    static {
        GeneratedMessage generatedMessage;
        generatedMessage = new GeneratedMessage();
        DEFAULT_INSTANCE = generatedMessage;
        GeneratedMessage2.registerDefaultInstance(GeneratedMessage.class, generatedMessage);
    }

    public static GeneratedMessageBuilder getDefaultBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch is on i - 1. For example, i = 5 lands in case 4 and returns a builder. Values
        // of 1, 2, or 8 and above return null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new GeneratedMessage();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.createParser(GeneratedMessage.class);
            default:
                return null;
        }
    }

    public final void setMode(int i) {
        // Stores the value shifted down by 2 and sets bit 0. For example, setMode(3) stores 1 and
        // bitField gains the value 1.
        this.mode = i - 2;
        this.bitField |= 1;
    }

    public final void setStatus(int i) {
        // An input of 1 is reported as an unknown enum value and nothing is stored. Any other
        // value is stored as i - 2, with bit 1 (value 2) set in bitField.
        if (i == 1) {
            byte[] bArr = EnumConstants.DATA;
            ErrorReporter.report("Can't get the number of an unknown enum value.");
        } else {
            this.status = i - 2;
            this.bitField |= 2;
        }
    }
}
