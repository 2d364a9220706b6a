/*
 * Protocol-buffer-style message with a name and a one-of value that is a long, boolean, double,
 * string or ByteString. One shared default instance is built and registered in the static block,
 * and dynamicMethod hands out new messages, builders, parsers and that instance. Each value setter
 * overwrites both value and valueCase, so only the last one survives. A typed getter returns its
 * type's default unless valueCase matches it.
 */
package unnamed;

import java.util.Objects;

public final class ValueMessage extends GeneratedMessage2 {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Object value;
    /**
     * Stored tag: 0 none, 1 long, 2 boolean, 3 double, 4 string, 5 bytes.
     */
    private int valueCase = 0;
    private String uniqueNameOrTypeKey = "";

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        GeneratedMessage2.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String str) {
        Objects.requireNonNull(str);
        // Bit 0 of bitField0 records that a name was set, even when the name is empty.
        this.bitField0 = 1 | this.bitField0;
        this.uniqueNameOrTypeKey = str;
    }

    public final void setLongValue(long j) {
        this.valueCase = 1;
        this.value = Long.valueOf(j);
    }

    public final void setBoolValue(boolean z) {
        this.valueCase = 2;
        this.value = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.valueCase = 3;
        this.value = Double.valueOf(d);
    }

    /**
     * No null check here, unlike setName and setBytesValue, so a null passed in is stored and
     * later returned by getStringValue.
     */
    public final void setStringValue(String str) {
        this.valueCase = 4;
        this.value = str;
    }

    public final void setBytesValue(ByteString byteString) {
        Objects.requireNonNull(byteString);
        this.valueCase = 5;
        this.value = byteString;
    }

    /**
     * Maps the stored tag to the case number: 1 to 5 pass through, an unset stored 0 becomes 6,
     * and any other stored value becomes 0.
     */
    public final int getValueCase() {
        switch (this.valueCase) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i minus 1: i = 3 gives the message info, 4 a new message, 5 a new builder,
        // 6 the default instance and 7 a parser; every other i returns null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.createParser(ValueMessage.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.uniqueNameOrTypeKey;
    }

    public final long getLongValue() {
        return this.valueCase == 1 ? ((Long) this.value).longValue() : 0L;
    }

    public final boolean getBoolValue() {
        return this.valueCase == 2 && ((Boolean) this.value).booleanValue();
    }

    public final double getDoubleValue() {
        return this.valueCase == 3 ? ((Double) this.value).doubleValue() : 0.0d;
    }

    public final String getStringValue() {
        return this.valueCase == 4 ? (String) this.value : "";
    }

    public final ByteString getBytesValue() {
        return this.valueCase == 5 ? (ByteString) this.value : ByteString.EMPTY;
    }
}
