/*
 * Builds five-byte key output prefixes: one marker byte, then the id as a big-endian int. For
 * example, id 7 gives 01 00 00 00 07 for TINK and 00 00 00 00 07 for LEGACY. A null id fails on
 * unboxing.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * The output prefixes of keys: none, the TINK form (byte 1 then the key id, big-endian) and the
 * LEGACY/CRUNCHY form (byte 0 then the key id).
 */
public final class OutputPrefixes {
    public static final PrefixBytes EMPTY = PrefixBytes.copyFrom(new byte[0]);

    private OutputPrefixes() {
    }

    public static PrefixBytes tinkPrefix(Integer id) {
        return PrefixBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static PrefixBytes legacyPrefix(Integer id) {
        return PrefixBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }
}
