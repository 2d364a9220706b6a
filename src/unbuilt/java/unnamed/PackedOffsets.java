package unnamed;

public abstract class PackedOffsets {

    public static final OffsetPacker unpacker;
    public static final long DEFAULT;

    static {
        unpacker = new OffsetPacker(null);
        DEFAULT = PackedOffsets.unpacker.pack$ui(0, 0, 0, 0, true);
    }

    public static final int getStartOffset(long packedOffset, TextLayoutDirection effectiveLayoutDirection) {
        // When the high bit is set and the direction is not Ltr, start and end are swapped
        return (0x8000000000000000L & packedOffset) != 0L
            && effectiveLayoutDirection != TextLayoutDirection.Ltr
            ? PackedOffsets.unpacker.unpack(
                packedOffset,
                2
            )
            : PackedOffsets.unpacker.unpack(
                packedOffset,
                0
            );
    }

    public static final int getEndOffset(long packedOffset, TextLayoutDirection effectiveLayoutDirection) {
        // When the high bit is set and the direction is not Ltr, start and end are swapped
        return (0x8000000000000000L & packedOffset) != 0L
            && effectiveLayoutDirection != TextLayoutDirection.Ltr
            ? PackedOffsets.unpacker.unpack(
                packedOffset,
                0
            )
            : PackedOffsets.unpacker.unpack(
                packedOffset,
                2
            );
    }

    public static final int getStartLine(long packedOffset) {
        return PackedOffsets.unpacker.unpack(
            packedOffset,
            3
        );
    }

    public static final int getEndLine(long packedOffset) {
        return PackedOffsets.unpacker.unpack(
            packedOffset,
            1
        );
    }
}
