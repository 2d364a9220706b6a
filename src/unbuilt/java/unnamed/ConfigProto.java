/*
 * Message type with an int version and a yfd payload, registered in the static block through a
 * shared default instance. Builders, parsing and the generic p dispatch all start from that
 * instance.
 */
package unnamed;

import java.util.Objects;

public final class ConfigProto extends ogd {
    public static final int FORMAT_VERSION;
    private static final ConfigProto DEFAULT_INSTANCE;
    private int version_;
    private yfd payload_ = yfd.b;

    static {
        FORMAT_VERSION = 0;
        DEFAULT_INSTANCE = new ConfigProto();
        ogd.k(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder) DEFAULT_INSTANCE.q();
    }

    public static ConfigProto parseFrom(yfd data, jgd extensionRegistry) throws bhd {
        return (ConfigProto) ogd.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * A null payload throws NullPointerException before the field changes. Until this is called,
     * payload_ holds yfd.b.
     */
    public static void setPayload(ConfigProto message, xfd payload) {
        Objects.requireNonNull(payload);
        message.payload_ = payload;
    }

    /**
     * Dispatches on i - 1: 2 gives a thd built from the default instance, 3 a new instance, 4 a
     * builder over the default instance, and 5 the default instance itself; anything else gives
     * null. For example, p(5) returns a builder.
     */
    @Override
    public final Object p(int i) {
        int op = i - 1;
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        return null;
                    }
                    return ConfigProto.DEFAULT_INSTANCE;
                }
                return new ConfigProtoBuilder(ConfigProto.DEFAULT_INSTANCE);
            }
            return new ConfigProto();
        }
        Object[] fieldNames = {"", ""};
        ConfigProto defaultInstance = ConfigProto.DEFAULT_INSTANCE;
        return new thd(defaultInstance, "", fieldNames);
    }

    public final int getVersion() {
        return version_;
    }

    public final yfd getPayload() {
        return payload_;
    }
}
