/*
 * Lite protobuf-style message with one shared DEFAULT_INSTANCE. The instance is registered with
 * GeneratedMessage2 when the class loads and serves as the prototype for parsing, builders and the
 * parser. newMessageInstance answers the runtime's numbered requests. parseFrom reads a message
 * from a stream and checks that it is initialized before returning it.
 */
package unnamed;

import java.io.InputStream;

public final class ProtoMessageLite2 extends GeneratedMessage2 {

    private static final ProtoMessageLite2 DEFAULT_INSTANCE = new ProtoMessageLite2();
    private int zzb;
    private boolean zze;
    private int zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    /**
     * zzd starts as an empty string and zzf as the shared empty list, so a fresh message has
     * non-null values for both.
     */
    private String zzd = "";
    private ProtoListField zzf = EmptyList2.EMPTY;

    public static ProtoMessageLite2 parseFrom(
            final InputStream input,
            final ExtensionLookup extensions
    ) throws ProtoParseException {

        // Parsing starts from the default instance and reads through a coded input wrapping the
        // stream, resolving extensions through the given lookup.
        final GeneratedMessage2 builder =
                GeneratedMessage2.parseFrom(
                        DEFAULT_INSTANCE,
                        CodedInputFactory.newCodedInput(input),
                        extensions
                );

        GeneratedMessage2.checkMessageInitialized(builder);

        return (ProtoMessageLite2) builder;
    }

    static {
        GeneratedMessage2.registerDefaultInstance(
                ProtoMessageLite2.class,
                DEFAULT_INSTANCE
        );
    }

    @Override
    public final Object newMessageInstance(int methodToInvoke) {
        // Requests are numbered from 1, so subtracting 1 maps them to cases 2 to 6: field info,
        // new instance, builder, default instance and parser. Any other number returns null.
        switch (methodToInvoke - 1) {
            case 2:
                // Field-info table of nine entries, passed along with the default instance; its
                // sixth entry is ValueValidator.INSTANCE.
                final Object[] objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                ValueValidator.INSTANCE,
                                "",
                                "",
                                ""
                        };
                return new RawMessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.createParser(ProtoMessageLite2.class);
            default:
                return null;
        }
    }

    public final String getText() {
        return zzd;
    }

    public final boolean isActive() {
        return zze;
    }

}
