/*
 * Packs two shorts into one int, the first in the high 16 bits and the second in the low 16, and
 * splits them back.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShortPacking {
    private ShortPacking() {
    }

    public ShortPacking(DefaultConstructorMarker defaultArgument) {
        this();
    }

    final int packShorts(short s, short s2) {
        // s2 is masked so its sign extension cannot fill the high half; packing 1 and -1 gives
        // 0x0001FFFF.
        return (s << 16) | (s2 & 65535);
    }

    final short unpackShort1(int i) {
        return (short) (i >>> 16);
    }

    final short unpackShort2(int i) {
        return (short) (i & 65535);
    }
}
