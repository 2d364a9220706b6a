/*
 * Lite protobuf message with one registered default instance. dispatch answers the runtime's
 * numbered requests for message info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage2 {
    private static final SettingsProto DEFAULT_INSTANCE;
    // Field names are kept because the message runtime finds these fields by name.
    private int zzb;
    private int zzd = 1;
    /**
     * Starts as the shared empty list instead of a new list per message.
     */
    private ProtoListField zze = EmptyList2.EMPTY;

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dispatch(int method) {
        // Requests are 1-based: request 5 gives index 4 and returns a builder, and any request
        // outside 3 to 7 returns null.
        int index = method - 1;
        if (index == 2) {
            Object[] objects = {"", "", EnumCheck.VERIFIER, "", SettingsEntry.class};
            SettingsProto defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);
        }
        if (index == 3) {
            return new SettingsProto();
        }
        if (index == 4) {
            return new SettingsProtoBuilder(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        if (index != 6) {
            return null;
        }
        return GeneratedMessage2.createParser(SettingsProto.class);
    }
}
