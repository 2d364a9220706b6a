/*
 * Message with a details submessage, a byte key and an integer version; the base class reaches its
 * generic operations through dispatch. One default instance, registered in the static block,
 * serves as the parse template and the builder prototype. The static setters change the given
 * message in place.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage7 extends ServiceContext
{
    public static final int DEFAULT_FIELD_NUMBER;
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    /**
     * Bit 0x1 records that details were set explicitly.
     */
    private int bitField0;
    private DetailsMessage details;
    private ByteData key;
    private int version;

    public ProtoMessage7() {
        // The key starts as the shared empty ByteData rather than null.
        this.key = ByteData.EMPTY;
    }

    public static void setDetails(final ProtoMessage7 protoMessage7, final DetailsMessage details) {
        protoMessage7.details = details;
        protoMessage7.bitField0 |= 0x1;
    }

    public static ProtoMessage7Builder newBuilder() {
        return (ProtoMessage7Builder)ProtoMessage7.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage7 parseFrom(final ByteData byteData, final ExtensionTable extensionTable) throws ProtoParseException {
        return (ProtoMessage7)ServiceContext.parseMessage(ProtoMessage7.DEFAULT_INSTANCE, byteData, extensionTable);
    }

    public static void setKey(final ProtoMessage7 protoMessage7, final ByteSource b) {
        // A null key throws NullPointerException, and no presence bit is set for the key.
        Objects.requireNonNull(b);
        protoMessage7.key = b;
    }

    @Override
    public final Object dispatch(final int n) {
        // Operation codes are shifted down by one before matching. n = 4 gives 3 and returns a new
        // empty message; 3 gives schema info, 5 a builder and 6 the default instance. Any other
        // code returns null.
        final int n2 = n - 1;
        if (n2 == 2) {
            return new MessageSchemaInfo(ProtoMessage7.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
        }
        if (n2 == 3) {
            return new ProtoMessage7();
        }
        if (n2 == 4) {
            return new ProtoMessage7Builder(ProtoMessage7.DEFAULT_INSTANCE);
        }
        if (n2 != 5) {
            return null;
        }
        return ProtoMessage7.DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    public final DetailsMessage getDetails() {
        final DetailsMessage details = this.details;
        if (details == null) {
            // Unset details read as the details default instance, never as null.
            return DetailsMessage.getDefaultInstance();
        }
        return details;
    }

    public final ByteData getKey() {
        return this.key;
    }

    static {
        DEFAULT_FIELD_NUMBER = 0;
        DEFAULT_INSTANCE = new ProtoMessage7();
        ServiceContext.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }
}
