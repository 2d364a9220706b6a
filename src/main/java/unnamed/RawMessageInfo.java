/*
 * Holds a message's default instance, an info string and its object table, and decodes an integer
 * of flags from the leading chars of that string. getSyntax then maps two flag bits to a syntax
 * number.
 */
package unnamed;

public final class RawMessageInfo {
    public final GeneratedMessageBase defaultInstance;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Larger values are spread over several chars, 13 bits per char
        int result = charAt & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            // Every char of 55296 or above adds 13 more low bits, and the first char below 55296
            // supplies the top bits.
            if (next >= 55296) {
                result |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                // For example, a first char of 55297 gives 55297 & 8191 = 6145, and a next char of
                // 2 gives (2 << 13) | 6145 = 22529.
                this.flags = (next << shift) | result;
                return;
            }
        }
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 takes priority over bit 4: flags 5 give 1, flags 4 give 3, and flags 0 give 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
